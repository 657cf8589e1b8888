package c.g.a.c.j.c;

import java.util.Iterator;
import java.util.Map;

import ads.internal.LazyField;

/** Iterates over entries, wrapping those whose value is a {@link LazyField} in a {@link db}. */
public final class gb<K> implements Iterator {
  public Iterator<Map.Entry<K, Object>> b;

  public gb(Iterator<Map.Entry<K, Object>> entryIterator) {
    this.b = entryIterator;
  }

  @Override
  public final boolean hasNext() {
    return this.b.hasNext();
  }

  @Override
  public final Object next() {
    Map.Entry entry = this.b.next();
    // Only LazyField values are wrapped; other entries come back unchanged, so callers get both kinds.
    return entry.getValue() instanceof LazyField ? new db<>(entry, null) : entry;
  }

  @Override
  public final void remove() {
    // Removal goes to the wrapped iterator and so affects what it walks.
    this.b.remove();
  }
}
