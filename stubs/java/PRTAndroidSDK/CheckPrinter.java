// Stand-in for the printer vendor's genuine-printer check PRTAndroidSDK.CheckPrinter. The vendor's
// challenge/answer secret is not known here and none is made up: the stand-in fills the challenge
// with random bytes and the expected answer with other random bytes, so no printer passes the check.
package PRTAndroidSDK;

import java.security.SecureRandom;

public class CheckPrinter {
    public CheckPrinter(byte[] challenge, byte[] expectedAnswer) {
        SecureRandom random = new SecureRandom();
        random.nextBytes(challenge);
        random.nextBytes(expectedAnswer);
    }
}
