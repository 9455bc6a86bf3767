package disk.micro.ui.microdisk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "disk.micro.com.microdisk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.2.2";
  public static final String PLATFORM = "all";
  public static final String TINKER_ID = "1.7.11";
  public static final String MESSAGE = "I am the base apk";
}
