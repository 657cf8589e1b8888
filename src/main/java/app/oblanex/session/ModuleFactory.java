package app.oblanex.session;

import android.content.Context;

import app.integrity.util.DoubleCheck;
import app.integrity.util.Provider;

/**
 * Single-provider counterpart of ObjectFactory. classId picks what get() builds.
 */
public final class ModuleFactory implements Provider {
  private static String[] strings;
  // Selects which object get() builds; set by the chosen constructor.
  public final int classId;
  public final Provider provider;

  public ModuleFactory(Provider<DiskCache> provider) {
    classId = 0;
    this.provider = provider;
  }

  // The trailing array parameters only distinguish the constructor overloads.
  public ModuleFactory(Provider<CacheResult> provider, byte[] marker) {
    classId = 1;
    this.provider = provider;
  }

  /**
   * The provider must be a ContextProvider, because get() casts it.
   */
  public ModuleFactory(Provider<Context> provider, char[] marker) {
    classId = 2;
    this.provider = provider;
  }

  /**
   * classId 3 is served by the default branch of get().
   */
  public ModuleFactory(Provider<DiskCache> provider, short[] marker) {
    classId = 3;
    this.provider = provider;
  }

  @Override 
  public final Object get() {
    switch (classId) {
      case 0: {
        Object o = provider.get();
        return new SplitInstaller((DiskCache) o);
      }
      case 1: {
        // The CacheResult provider is wrapped lazily, not resolved here.
        return new SliceStreamOpener(DoubleCheck.lazy(this.provider));
      }
      case 2: {
        Context context = ((ContextProvider) provider).get();
        return new VersionCodeProvider(context);
      }
      default: {
        Object o = provider.get();
        return new AssetPackInstaller((DiskCache) o);
      }
    }
  }
}
