/*
 * Walks the key names of the bundle held by a BundleWrapper, passing next and hasNext to that
 * bundle's key-set iterator, which is taken once at construction. Removal is refused with an
 * UnsupportedOperationException, so the bundle is not changed through this iterator.
 */
package app.analytics.internal;

import java.util.Iterator;

import app.strings.StringDecoder;

public final class KeyIterator implements Iterator<String> {
    private static String[] messages;
    public final BundleWrapper owner;
    public final Iterator<String> keys;

    static {
        messages = new String[]{
                StringDecoder.decode("ScKit-b06f075efcf523f5d892d7e786a6c199ec5d5427e472aa2f6e06867970f11b32")
        };
    }

    public KeyIterator(BundleWrapper serviceSession) {
        this.owner = serviceSession;
        this.keys = BundleWrapper.getBundle(serviceSession).keySet().iterator();
    }
    @Override
    public final String next() { return keys.next(); }
    @Override
    public final boolean hasNext() { return keys.hasNext(); }
    @Override
    public final void remove() { throw new UnsupportedOperationException(messages[0].toString()); } }
