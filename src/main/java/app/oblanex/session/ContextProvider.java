package app.oblanex.session;

import android.content.Context;

import app.integrity.util.PatchUtils;
import app.integrity.util.Provider;

public final class ContextProvider implements Provider<Context> {
  private static String[] strings;
  public final AppMetaReader source;

  public ContextProvider(AppMetaReader source) {
    this.source = source;
  }

  /**
   * Static, so it can be called without an instance. Fails through checkNotNull when the reader
   * has no context.
   */
  public static Context resolveContext(AppMetaReader reader) {
    Context context = reader.getContext();
    PatchUtils.requireNonNull(context);
    return context;
  }

  @Override
  public final Context get() {
    return resolveContext(this.source);
  }
}
