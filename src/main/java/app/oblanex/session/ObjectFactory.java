package app.oblanex.session;

import app.integrity.util.Provider2;
import android.content.ComponentName;
import android.content.Context;

import app.integrity.util.DoubleCheck;
import app.integrity.util.PatchUtils;
import app.integrity.util.Provider;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Builds one of five objects, chosen by classId. The role of secondary and arg1 depends on the
 * constructor, and get() casts them to match.
 */
public final class ObjectFactory implements Provider {
  private static String[] strings;
  // Selects which object get() builds; set by the chosen constructor.
  public final int classId;
  public final Provider secondary;
  public final Provider arg1;

  static {
    String[] encoded = {
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988236cecd2d73adc50e3d910c4e5c2ad2023ae718490a49db99694846ec78fc334bd35f26f623b2ef55a0215932dd11880f9",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823b18ad9d2ff2ef0b4681ed0f3137783f89ed4d71a3db0b010e112de445fbc7f7c698cc6ca80b3eedd7a46026c98084ff7"};
    String[] decoded = new String[2];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    strings = decoded;
  }

  /**
   * Here arg1 must be a ContextProvider, because get() casts it.
   */
  public ObjectFactory(Provider<ExtractionCoordinator> secondary, Provider<Context> arg1) {
    classId = 0;
    this.secondary = secondary;
    this.arg1 = arg1;
  }

  // The trailing array parameters only distinguish the constructor overloads.
  public ObjectFactory(Provider<Context> arg1, Provider<DiskCache> secondary, byte[] marker) {
    classId = 1;
    this.arg1 = arg1;
    this.secondary = secondary;
  }

  /**
   * Here secondary must be a ContextProvider, because get() casts it.
   */
  public ObjectFactory(Provider<Context> secondary, Provider<ProgressTracker> arg1, char[] marker) {
    classId = 2;
    this.secondary = secondary;
    this.arg1 = arg1;
  }

  /**
   * classId 4 is served by the default branch of get().
   */
  public ObjectFactory(Provider<DiskCache> arg1, Provider<CacheResult> secondary, int[] marker) {
    classId = 4;
    this.arg1 = arg1;
    this.secondary = secondary;
  }

  public ObjectFactory(Provider<Context> secondary, Provider<VersionCodeProvider> arg1, short[] marker) {
    classId = 3;
    this.secondary = secondary;
    this.arg1 = arg1;
  }

  @Override 
  public final Object get() {
    switch (classId) {
      case 0: {
        Object o = secondary.get();
        Context context = ((ContextProvider) arg1).get();
        ExtractionCoordinator coordinator = (ExtractionCoordinator) o;
        // This component setup and the dialog activity call are repeated on every get() before the
        // coordinator is returned.
        PatchUtils.enableComponent(
            context.getPackageManager(),
            new ComponentName(context.getPackageName(), Array.get(strings, 0).toString()),
            4);
        PatchUtils.enableComponent(
            context.getPackageManager(),
            new ComponentName(context.getPackageName(), Array.get(strings, 1).toString()),
            4);
        PlayCoreDialogWrapperActivity.a(context);
        // The null check runs only after the side effects above.
        PatchUtils.requireNonNull(coordinator);
        return coordinator;
      }
      case 1: {
        Context context = ((ContextProvider) arg1).get();
        Object o = secondary.get();
        return new ExtractionStarter(context, (DiskCache) o);
      }
      case 2: {
        Context context = ((ContextProvider) secondary).get();
        Object o = arg1.get();
        return new AssetPackServiceClient(context, (ProgressTracker) o);
      }
      case 3: {
        Context context = ((ContextProvider) secondary).get();
        Object o = arg1.get();
        return new DiskCache(context, (VersionCodeProvider) o);
      }
      default: {
        Object o = arg1.get();
        // The CacheResult provider is wrapped lazily rather than resolved here.
        Provider2 lazy = DoubleCheck.lazy(secondary);
        return new CacheWriter((DiskCache) o, lazy);
      }
    }
  }
}
