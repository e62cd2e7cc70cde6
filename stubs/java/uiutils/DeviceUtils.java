// Stand-in for the device helpers of the XPopup library's utils (package uiutils in this tree), not served by any registry.
package uiutils;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * True on the vivo devices whose notch the popup dialog has to work around.
     */
    public static boolean hasNotchSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
