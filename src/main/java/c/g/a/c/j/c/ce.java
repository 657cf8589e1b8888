/*
 * The caller picks a method by each field's wire kind and passes the field number first. A group
 * is written as B, then the group's fields, then F with the same field number. Every method may
 * throw ProtoException, which ends the write.
 */
package c.g.a.c.j.c;

import ads.internal.ByteString;
import ads.internal.ProtoException;

/** Writes a message's fields, in the order that L() gives (oa.e_2.l ascending, m descending). */
public interface ce {
    int L();

    /** A varint field. */
    void t(int field, long value) throws ProtoException;

    /** A fixed 64-bit field. */
    void k(int field, long value) throws ProtoException;

    /** A field of bytes. */
    void D(int field, ByteString value) throws ProtoException;

    /** A group's start. */
    void B(int field) throws ProtoException;

    /** A group's end. */
    void F(int field) throws ProtoException;

    /** A fixed 32-bit field. */
    void c(int field, int value) throws ProtoException;

    /** An item of a message set: its field number and its bytes. */
    void g(int field, Object value) throws ProtoException;
}
