package app.common;

/**
 * Groups two ModuleLoader byte-token loaders into one shared array.
 */
public final class SharedDelegates {

  public static final AbstractByteToken[] HOLDERS = {
    ModuleLoader.tertiaryLoader, ModuleLoader.quaternaryLoader
  };

  private static String[] resourceStrings;
}
