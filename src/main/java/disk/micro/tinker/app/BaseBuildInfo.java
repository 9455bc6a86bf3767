/*
 * Static message text and the base Tinker id, held in public mutable fields.
 */
package disk.micro.tinker.app;

public class BaseBuildInfo {
    public static String TEST_MESSAGE = "I won't change with tinker patch!";
    public static String BASE_TINKER_ID = "1.7.11";
}
