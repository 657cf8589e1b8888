package c.g.a.c.j.h;

public abstract class j6<MessageType extends j6<MessageType, BuilderType>, BuilderType> extends l6<MessageType, BuilderType> implements r7 {
    private static String[] ᐧˑﹳˏיˆˊʼˋʼˋʾﹶـᐧᵢ;
    /**
     * zza is set from d6.a() once per instance and is final.
     */
    public final d6 zza = d6.a();
}
