/*
 * Fixed build constants for the rating implementation library; MarketPackages reads FLAVOR from
 * here to choose a market package.
 */
package optional.rating;

public final class RatingBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.module.rating.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.9.0-alpha4";
  public static final String LIBRARY_VERSION_NAME = "2.9.0-alpha4";
}
