/*
 * Abstract base for generated messages that also implement r7, adding a public zza field set
 * initialised from FieldSet.empty().
 */
package c.g.a.c.j.h;

import ads.internal.FieldSet;
import ads.internal.GeneratedMessage;
import ads.internal.MessageBuilderBase;
import ads.internal.r7;

public abstract class j6<MessageType extends j6<MessageType, BuilderType>, BuilderType extends MessageBuilderBase<MessageType, BuilderType>> extends GeneratedMessage<MessageType, BuilderType> implements r7 {
    private static String[] strings;
    public final FieldSet zza = FieldSet.empty();
}
