/*
 * Sets up the entry point for a cast client API: the static block builds the client builder a, the
 * Api b keyed to it and the holder c_4, and a creates a client for a context and options. Options
 * are c_2 objects made by the nested builder c_2.a_2, which takes a device, a listener and
 * optional extras and hands its values over through static accessors. Each c_2 also gets a random
 * UUID string that equals and hashCode include. As a result, separately built options compare
 * unequal in practice even with the same device, extras and flag.
 */
package c.g.a.c.d;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.UUID;

import app.service.connection.Objects;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class e_2 {
    public static final Api.AbstractClientBuilder<cast.media.CastServiceClient, c_2> a;
    public static final Api<c_2> b;
    public static final b_2 c_4;
    /**
     * This initializer runs before the static block below, which reads slot 0 as the Api name;
     * with the two swapped, stringTable would still be null there.
     */
    private static String[] stringTable = {StringDecoder.decode((new String[]{"ScKit-707c90f75074ee4a9251432a68cd81f0"})[0])};

    static {
        Api.AbstractClientBuilder<cast.media.CastServiceClient, c_2> key = new cast.model.ClientBuilder();
        a = key;
        String str = Array.get(stringTable, 0).toString();
        Api.ClientKey<cast.media.CastServiceClient> key2 = new Api.ClientKey<>();
        // A fresh ClientKey is made here, and b pairs it with builder a under the decoded name.
        b = new Api<>(str, key, key2);
        c_4 = new b_2.a_2();
    }

    /**
     * Each call builds a new CastClientImpl; nothing is cached.
     */
    public static y1 a(Context context, c_2 sessionRecord) {
        return new cast.model.CastClientImpl(context, sessionRecord);
    }

    @Deprecated
    public interface b_2 {

        final class a_2 implements b_2 {
            private static String[] stringTable;

        }
    }

    public interface e_3 {
        void a(CastDevice castDevice, String str, String str2);
    }

    public static class d_2 {
        private static String[] stringTable;

        /**
         * Every callback in d_2 has an empty body, so a plain d_2 ignores all events and a
         * subclass overrides only the ones it handles.
         */
        public void a(int i) {
        }

        public void b(int i) {
        }

        public void c(c.g.a.c.d.d_2 metadata) {
        }

        public void d() {
        }

        public void e(int i) {
        }

        public void f() {
        }
    }

    public interface a_2 extends Result {
        boolean d();

        String f();

        String getSessionId();

        c.g.a.c.d.d_2 t();
    }

    public static final class c_2 implements Api.ApiOptions.HasOptions {
        private static String[] stringTable;
        public final CastDevice a;
        public final d_2 b;
        public final int d;
        public final Bundle c_4;
        public final String e;

        public c_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
            this.d = a_2.b(builder);
            this.c_4 = a_2.d(builder);
            // A new UUID is drawn on each constructor call, so e differs between instances built
            // from the same builder.
            this.e = UUID.randomUUID().toString();
        }

        public c_2(a_2 builder, cast.model.ClientBuilder clientBuilder) {
            // clientBuilder is not read; this constructor only delegates, and a() passes null for
            // it.
            this(builder);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof c_2)) {
                return false;
            }
            c_2 other = (c_2) obj;
            if (!Objects.equal(this.a, other.a)) {
                return false;
            }
            // Extras match when both are null or hold equal values for the same keys
            Bundle bundle = this.c_4;
            Bundle bundle2 = other.c_4;
            boolean extrasEqual;
            if (bundle == null || bundle2 == null) {
                extrasEqual = bundle == bundle2;
            } else if (bundle.size() == bundle2.size() && bundle.keySet().containsAll(bundle2.keySet())) {
                extrasEqual = true;
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (!Objects.equal(bundle.get(next), bundle2.get(next))) {
                        extrasEqual = false;
                        break;
                    }
                }
            } else {
                extrasEqual = false;
            }
            return extrasEqual && this.d == other.d && Objects.equal(this.e, other.e);
        }

        @Override
        public final int hashCode() {
            // Hashes the same four fields that equals compares, so equal options hash alike.
            return Objects.hashAll(this.a, this.c_4, Integer.valueOf(this.d), this.e);
        }

        public static final class a_2 {
            private static String[] stringTable;
            public Bundle d;
            public CastDevice a;
            public d_2 b;
            public int c_4;

            public a_2(CastDevice castDevice2, d_2 listener) {
                // A null device or listener fails here with a message from stringTable, before any
                // field is set.
                Preconditions.checkNotNullMessage(castDevice2, Array.get(stringTable, 0).toString());
                Preconditions.checkNotNullMessage(listener, Array.get(stringTable, 1).toString());
                this.a = castDevice2;
                this.b = listener;
                // c_4 starts at 0 and becomes the option's d unless the public field is assigned
                // before a() is called.
                this.c_4 = 0;
            }

            public static int b(a_2 builder) {
                return builder.c_4;
            }

            public static Bundle d(a_2 builder) {
                return builder.d;
            }

            public final e_2.c_2 a() {
                return new e_2.c_2(this, null);
            }

            /**
             * Stores the bundle reference as given and returns this so calls can chain, as in new
             * a_2(device, listener).c(extras).a().
             */
            public final a_2 c(Bundle bundle) {
                this.d = bundle;
                return this;
            }

            static {
                String[] strArr = new String[2];
                String decode = StringDecoder.decode("ScKit-c00a9c00a2962fe32728e5987d62af57f9aa395ad456a6484eb1428316ad3633465064a8ee47c9b71f3f1e93bf180d0d");
                strArr[0] = decode;
                String decode2 = StringDecoder.decode("ScKit-c48081ab65196cab1abf7af1eca66cbcda54fa1c31e61620f42a5fb8c0ae9195174dc5a976004106322179e03aacd65f");
                strArr[1] = decode2;
                // stringTable is set only after both messages are in place, since the constructor
                // reads slots 0 and 1.
                stringTable = strArr;
            }
        }
    }
}
