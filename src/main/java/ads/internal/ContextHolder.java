/*
 * Pairs a required Android Context with an optional provider of an Optional FlagMap, and gives the
 * pair value equality against any ContextProvider by comparing both parts.
 */
package ads.internal;

import android.content.Context;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

public final class ContextHolder extends ContextProvider {
  public final Context context;
  @Nullable
  public final Provider<Optional<FlagMap>> provider;
  private static String[] strings;

  public ContextHolder(Context context2, @Nullable Provider<Optional<FlagMap>> provider2) {
    // A null context fails at once; a null provider is allowed.
    if (context2 != null) {
      context = context2;
      provider = provider2;
    } else
      throw new NullPointerException(strings[0]);
  }

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  @Nullable
  public final Provider<Optional<FlagMap>> getProvider() {
    return provider;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ContextProvider) {
      ContextProvider ContextProvider = (ContextProvider)obj;
      // A null provider equals only a null provider, and the other side is read through its
      // getters.
      if (context.equals(ContextProvider.getContext()) && (provider == null ? ContextProvider.getProvider() == null : provider.equals(ContextProvider.getProvider()))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XORs the provider hash, or 0 when it is null, into the context hash scaled by 1000003, which
    // matches the rule in equals.
    return ((context.hashCode() ^ 1000003) * 1000003) ^ (provider == null ? 0 : provider.hashCode());
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(context);
    String valueOf2 = String.valueOf(provider);
    // Adds 46 to both text lengths to presize the builder for the fixed text around them.
    return new StringBuilder(((String.valueOf(valueOf).length() + 46)) + String.valueOf(valueOf2).length()).append(strings[1]).append(valueOf).append(strings[2]).append(valueOf2).append(strings[3]).toString();
  }

  static {
    // Decoded once at class load; entry 0 is the constructor's message, and entries 1 to 3 frame
    // toString.
    String[] values = new String[] { "ScKit-03b0f56f2591b753b90e7123f285c1b7", "ScKit-73230ee6a0b0c7457dc33005f3d41544c2a9ec627177ecf1b5b9b36bdc7d734c", "ScKit-08ff9a6983ec6f99f6d1ac1e2a46d842ea5f9568debdc9cff6042783c864cf7d", "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b" };
    values[3] = StringDecoder.work(values[3]);
    values[2] = StringDecoder.work(values[2]);
    values[0] = StringDecoder.work(values[0]);
    values[1] = StringDecoder.work(values[1]);
    strings = values;
  }
}
