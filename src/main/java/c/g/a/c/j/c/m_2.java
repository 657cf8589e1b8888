package c.g.a.c.j.c;

import android.os.IBinder;

import ipc.binder.BinderProxy;

import app.strings.StringDecoder;

/** The proxy of a media-router callback (n_2) that lives in another process. */
public final class m_2 extends BinderProxy implements n_2 {
    public m_2(IBinder binder) {
        super(binder, StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745e4876c28ca2c889eabfdddf3caaedee77c1ede7d9a46f47e1f2d4dc69f45b483ad89016b218f0882fc2a002f2da5b892"));
    }
}
