package cast.ui;

import java.util.AbstractMap;

/** A map that can't be changed (AbstractMap's put throws). */
public abstract class ReadOnlyMap<K, V> extends AbstractMap<K, V> {
}
