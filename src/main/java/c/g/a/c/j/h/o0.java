package c.g.a.c.j.h;

/**
 * Has no members; it only supplies the o6<q0> type.
 */
public final class o0 implements o6<q0>
{ 
}
