/*
 * Holds a global on/off switch and five configuration key strings written as space-separated hex
 * byte values, each ending with a trailing space.
 */
package app.bluetooth;

public class PrintConfig {

    public static boolean enabled = true;

    public static String configKeyOne   = "6B 65 79 73 74 61 3D 50 72 65 73 73 54 77 69 63 65 ";
    public static String configKeyTwo   = "70 6F 6F 6C 69 5F 73 74 61 3D ";
    public static String configKeyThree = "64 69 74 68 65 72 69 6E 67 5F 66 69 6E 69 73 68 ";
    public static String configKeyFour  = "67 61 72 79 5F 66 69 6E 69 73 68 ";
    public static String configKeyFive  = "67 72 61 79 ";
}
