/*
 * Caches one TypeAdapter per class in a shared singleton. getOrCreateAdapter returns a cached
 * adapter when one exists. Otherwise it asks the reflective factory for one and stores it with
 * putIfAbsent, so concurrent callers for the same class all return the adapter that reached the
 * map first. The static block decodes the two messages used by its null checks before INSTANCE is
 * created.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.strings.StringDecoder;

public final class ProtoRegistry {
  private static String[] strings;
  public static final ProtoRegistry INSTANCE;

  /**
   * A concurrent map gives a lock-free lookup and an atomic putIfAbsent per key.
   */
  public final ConcurrentMap<Class<?>, TypeAdapter<?>> cache = new ConcurrentHashMap<>();
  public final AdapterFactory factory;

  static {
    String[] encoded = {
      "ScKit-ff3eb4ee3c2a2867f36ad1537353a397",
      "ScKit-72bd01c40b2a2c3e33084d4d6ab6322c",
    };
    String[] decoded = new String[2];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    // The messages are decoded before INSTANCE exists, so they are ready by the time any caller
    // reaches getOrCreateAdapter.
    strings = decoded;
    INSTANCE = new ProtoRegistry();
  }

  public ProtoRegistry() {
    factory = new ReflectiveAdapterFactory();
  }

  /** Returns the shared instance of ProtoRegistry. */
  public static ProtoRegistry getInstance() {
    return INSTANCE;
  }

  public final <T> TypeAdapter<T> getOrCreateAdapter(Class<T> key) {
    Utf8Helper.checkNotNull(key, Array.get(strings, 0).toString());
    // The cast is unchecked, but each stored value was created by the factory for its own key
    // class, so the types match.
    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<T> adapter = (TypeAdapter<T>) cache.get(key);
    if (adapter != null) {
      // already exists
      return adapter;
    }

    // Otherwise create a new one. Note that this may occur concurrently; the first adapter stored wins.
    Utf8Helper.checkNotNull(key, Array.get(strings, 0).toString());
    // Several threads may each build an adapter here for the same key; only one of them is kept.
    TypeAdapter<T> newAdapter = factory.createAdapter(key);
    Utf8Helper.checkNotNull(newAdapter, Array.get(strings, 1).toString());
    TypeAdapter<?> actualAdapter = cache.putIfAbsent(key, newAdapter);

    // A non-null result means another thread stored its adapter first, so that one is returned and
    // this thread's newAdapter is dropped.
    return actualAdapter != null ? (TypeAdapter<T>) actualAdapter : newAdapter;
  }
}
