package c.g.a.c.j.h;

import android.database.ContentObserver;
import android.os.Handler;

public final class j3 extends ContentObserver {
    private static String[] ⁱˈـˑᵔˋʾʽʻʼʾˋᐧٴᵎ;

    /**
     * Both arguments are ignored and null goes to ContentObserver; every change calls x3.c().
     */
    public j3(k3 view, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        x3.c();
    }
}
