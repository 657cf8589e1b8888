/*
 * Implements CountedWakeLock.Provider with no members. CountedWakeLock installs it as the default
 * provider when that class initializes.
 */
package app.wakelock;

public final class DefaultProvider
  implements CountedWakeLock.Provider
{
  private static String[] strings;
}
