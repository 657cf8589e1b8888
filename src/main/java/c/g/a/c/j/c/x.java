/*
 * Implementations convert an arbitrary call outcome object into a Result.
 */
package c.g.a.c.j.c;

import com.google.android.gms.common.api.Result;

/** Turns what a call gives into the call's Result. */
public interface x {
    Result a(Object info);
}
