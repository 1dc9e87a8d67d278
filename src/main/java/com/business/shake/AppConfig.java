/*
 * Build constants plus two service base URLs, which the JVM system properties shake.oss.url and
 * shake.server.url can override at class load, otherwise falling back to the example hosts.
 */
package com.business.shake;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.musicCustomer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.1.0";
  public static final String OSS_BASE_URL = System.getProperty("shake.oss.url", "http://media.example/");
  public static final String SERVER_URL = System.getProperty("shake.server.url", "http://server.example/");
}
