/*
 * Public mutable static build settings: debug flag, version name and code, message, Tinker id and
 * platform.
 */
package disk.micro.tinker.app;

public class BuildInfo {
    public static boolean DEBUG = false;

    public static String VERSION_NAME = "2.2.2";
    public static int VERSION_CODE = 19;

    public static String MESSAGE = "I am the base apk";

    public static String TINKER_ID = "1.7.11";

    public static String PLATFORM = "all";
}
