package c.g.a.c.j.h;

public final class jb implements f4<kb> {
    public static final jb b = new jb();
    /**
     * lb is wrapped by j4.b, then passed through j4.a.
     */
    public final f4<kb> c_4 = j4.a(j4.b(new lb()));
    private static String[] ᵎٴˉʼˊᵎˈˋٴˏٴᴵﹳﾞˉﾞ;

    /**
     * Calls zza() for its effect only and always returns true.
     */
    public static boolean a() {
        b.zza().zza();
        return true;
    }

    @Override
    public final kb zza() {
        return this.c_4.zza();
    }

    public static boolean b() {
        return b.zza().k();
    }
}
