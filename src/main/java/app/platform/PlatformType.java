/*
 * Lists four platform kinds; allPlatforms builds a new array on each call.
 */
package app.platform;

public enum PlatformType {
  WINDOWS,
  UNIX,
  MAC_OS,
  ANDROID;

  public static PlatformType[] allPlatforms() {
    return new PlatformType[] { WINDOWS, UNIX, MAC_OS, ANDROID };
  }
}
