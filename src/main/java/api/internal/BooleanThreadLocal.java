/*
 * Thread-local flag whose value starts as Boolean.FALSE on each thread.
 */
package api.internal;

public final class BooleanThreadLocal extends ThreadLocal {
    public BooleanThreadLocal() {}

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
