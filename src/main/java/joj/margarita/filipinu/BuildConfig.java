package joj.margarita.filipinu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "joj.margarita.filipinu";
  public static final String BUILD_TYPE = "release";
  public static final String PURCHASE_SKU_ID = "new_console_id";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
