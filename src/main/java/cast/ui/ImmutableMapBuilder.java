/*
 * Empty generic class typed by key K and value V.
 */
package cast.ui;

public final class ImmutableMapBuilder<K, V> {
}
