package device;

import java.util.UUID;

/**
 * Makes the device code sent with a print record when the job was given none: 32 lowercase hex
 * digits from a random UUID, so each generated code is new.
 */
public final class DeviceCodeGenerator {
    private DeviceCodeGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
