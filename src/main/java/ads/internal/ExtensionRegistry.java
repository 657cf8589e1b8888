/*
 * Maps an ExtensionKey, built from a containing type's default instance and a field number, to its
 * extension descriptor. Two shared registries are published lazily through volatile fields with
 * double-checked locking. The lite one is always EMPTY, whose map is an immutable empty map; the
 * other is whatever RegistryUtils.load returns for this class.
 */
package ads.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry extends EventSink {

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    public static volatile ExtensionRegistry emptyRegistryLite;
    public static volatile ExtensionRegistry emptyRegistry;

    private static String[] keys;

    public final Map<ExtensionKey, ExtensionDescriptor<?, ?>> extensionsByKey;

    public static ExtensionRegistry getEmptyRegistryLite() {
        // Reads the volatile field once, then rechecks under the class lock so only one thread
        // publishes the value.
        ExtensionRegistry registry = emptyRegistryLite;
        if (registry == null) {
            synchronized (ExtensionRegistry.class) {
                registry = emptyRegistryLite;
                if (registry == null) {
                    registry = EMPTY;
                    emptyRegistryLite = registry;
                }
            }
        }
        return registry;
    }

    public ExtensionRegistry() {
        extensionsByKey = new HashMap<>();
    }

    public ExtensionRegistry(boolean emptyOnly) {
        // The flag is not read; this constructor always gives an empty, unmodifiable map.
        extensionsByKey = Collections.emptyMap();
    }

    public static ExtensionRegistry getEmptyRegistry() {
        ExtensionRegistry second = emptyRegistry;
        if (second != null) {
            return second;
        }
        synchronized (ExtensionRegistry.class) {
            second = emptyRegistry;
            if (second != null) {
                return second;
            }
            second = RegistryUtils.load(ExtensionRegistry.class);
            emptyRegistry = second;
            return second;
        }
    }

    @SuppressWarnings("unchecked")
    public final <ContainingType extends MessageLite>
    ExtensionDescriptor<ContainingType, ?> findLiteExtensionByNumber(
            ContainingType containingTypeDefaultInstance, int fieldNumber) {
        // Returns null when no descriptor is registered for that pair.
        return (ExtensionDescriptor<ContainingType, ?>)
                extensionsByKey.get(
                        new ExtensionKey(containingTypeDefaultInstance, fieldNumber));
    }
}
