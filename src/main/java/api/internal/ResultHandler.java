/*
 * A single-method callback, generic in the result type, so one interface serves every call's
 * result.
 */
package api.internal;

/**
 * Takes the result of a call once it is there.
 */
public interface ResultHandler<R> {

    void setResult(R result);
}
