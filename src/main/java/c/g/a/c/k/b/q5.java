package c.g.a.c.k.b;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import ads.internal.sb;
import ads.internal.vb;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.strings.StringDecoder;

/**
 * Builds one upload bundle for a single event of appId and returns it serialized. It returns an
 * empty array when the check at 45 fails, the app record is missing or refused, or a
 * SecurityException occurs. It returns null when the event name is not one of the two accepted
 * names or when serialization fails, so callers must handle both results.
 */
public final class q5 implements Callable<byte[]> {
    private static String[] decodedStrings = new String[20];
    public final t a;
    public final String b;
    public final v5 c_4;

    public q5(v5 owner, t event, String appId) {
        this.c_4 = owner;
        this.a = event;
        this.b = appId;
    }

    @Override
    public final byte[] call() {
        // Read once because the same key is written twice, at 201 and again at 207.
        String flagKey = Array.get(decodedStrings, 0).toString();
        v5.I2(this.c_4).p();
        l7 component = v5.I2(this.c_4).d0();
        t event = this.a;
        String appId = this.b;
        component.g();
        c5.u();
        c.g.a.c.f.q.o_2.i(event);
        c.g.a.c.f.q.o_2.e(appId);
        if (!component.a_5.z().w(appId, m3.W)) {
            component.a_5.c().v().b(Array.get(decodedStrings, 1).toString(), appId);
            return new byte[0];
        } else if (Array.get(decodedStrings, 2).toString().equals(event.b) || Array.get(decodedStrings, 3).toString().equals(event.b)) {
            c.g.a.c.j.h.v1 batchBuilder = c.g.a.c.j.h.w1.y();
            // K() runs before the try, and M() in the finally always runs, including after the
            // early empty-array returns inside the try. L() is reached only when the whole bundle
            // has been built and b0(app) has run.
            component.b.Z().K();
            try {
                g5 app = component.b.Z().a0(appId);
                if (app == null) {
                    component.a_5.c().v().b(Array.get(decodedStrings, 5).toString(), appId);
                    return new byte[0];
                } else if (!app.f()) {
                    component.a_5.c().v().b(Array.get(decodedStrings, 6).toString(), appId);
                    return new byte[0];
                }
                c.g.a.c.j.h.x1 bundleBuilder = c.g.a.c.j.h.y1.K0();
                bundleBuilder.Z(1);
                bundleBuilder.u(Array.get(decodedStrings, 7).toString());
                if (!TextUtils.isEmpty(app.N())) {
                    bundleBuilder.D(app.N());
                }
                if (!TextUtils.isEmpty(app.i0())) {
                    bundleBuilder.B(app.i0());
                }
                if (!TextUtils.isEmpty(app.e0())) {
                    bundleBuilder.E(app.e0());
                }
                // A value equal to Integer.MIN_VALUE is not written. Any other value is cast to
                // int, so values outside the int range are truncated.
                if (app.g0() != -2147483648L) {
                    bundleBuilder.b0((int) app.g0());
                }
                bundleBuilder.F(app.k0());
                bundleBuilder.m0(app.d());
                sb.a();
                // With flag j0_2, Q is preferred, then U, then S. Without it, U is never
                // consulted.
                if (component.a_5.z().w(app.N(), m3.j0_2)) {
                    if (TextUtils.isEmpty(app.Q())) {
                        if (!TextUtils.isEmpty(app.U())) {
                            bundleBuilder.p0(app.U());
                        } else if (!TextUtils.isEmpty(app.S())) {
                            bundleBuilder.j0(app.S());
                        }
                    } else {
                        bundleBuilder.T(app.Q());
                    }
                } else if (!TextUtils.isEmpty(app.Q())) {
                    bundleBuilder.T(app.Q());
                } else if (!TextUtils.isEmpty(app.S())) {
                    bundleBuilder.j0(app.S());
                }
                g_2 settings = component.b.m0(appId);
                bundleBuilder.N(app.b());
                if (component.a_5.k() && component.a_5.z().F(bundleBuilder.C())) {
                    c.g.a.c.j.h.ha.a();
                    if (component.a_5.z().w(null, m3.I0)) {
                        if (settings.f() && !TextUtils.isEmpty(null)) {
                            bundleBuilder.g0(null);
                        }
                    } else {
                        bundleBuilder.C();
                        if (!TextUtils.isEmpty(null)) {
                            bundleBuilder.g0(null);
                        }
                    }
                }
                c.g.a.c.j.h.ha.a();
                if (component.a_5.z().w(null, m3.I0)) {
                    bundleBuilder.q0(settings.d());
                }
                c.g.a.c.j.h.ha.a();
                // The pair is fetched only when flag I0 is off or settings.f() holds. When it
                // holds, bundle field H still requires app.G() and a non-empty first value.
                if (!component.a_5.z().w(null, m3.I0) || settings.f()) {
                    Pair pair = component.b.f0().l(app.N(), settings);
                    if (app.G() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                        try {
                            // A SecurityException from l7.l drops the whole bundle. 139 applies
                            // the same rule to the second call.
                            bundleBuilder.H(l7.l((String) pair.first, Long.toString(event.e)));
                            Object second = pair.second;
                            if (second != null) {
                                bundleBuilder.J(((Boolean) second).booleanValue());
                            }
                        } catch (SecurityException e) {
                            component.a_5.c().v().b(Array.get(decodedStrings, 8).toString(), e.getMessage());
                            return new byte[0];
                        }
                    }
                }
                component.a_5.S().k();
                bundleBuilder.y(Build.MODEL);
                component.a_5.S().k();
                bundleBuilder.w(Build.VERSION.RELEASE);
                bundleBuilder.A((int) component.a_5.S().o());
                bundleBuilder.z(component.a_5.S().p());
                try {
                    c.g.a.c.j.h.ha.a();
                    if (!component.a_5.z().w(null, m3.I0) || settings.h()) {
                        bundleBuilder.L(l7.l(app.O(), Long.toString(event.e)));
                    }
                } catch (SecurityException e2) {
                    component.a_5.c().v().b(Array.get(decodedStrings, 19).toString(), e2.getMessage());
                    return new byte[0];
                }
                if (!TextUtils.isEmpty(app.Y())) {
                    bundleBuilder.a0(app.Y());
                }
                String packageName = app.N();
                List<ca> properties = component.b.Z().T(packageName);
                Iterator<ca> iterator = properties.iterator();
                ca existing = null;
                while (iterator.hasNext()) {
                    ca candidate = iterator.next();
                    if (Array.get(decodedStrings, 9).toString().equals(candidate.c_4)) {
                        existing = candidate;
                        break;
                    }
                }
                // The new entry goes into the in-memory list and is also stored through R. A found
                // entry whose e is null is not removed.
                if (existing == null || existing.e == null) {
                    ca created = new ca(packageName, Array.get(decodedStrings, 10).toString(), Array.get(decodedStrings, 9).toString(), component.a_5.a().a(), 0L);
                    properties.add(created);
                    component.b.Z().R(created);
                }
                z9 utils = component.b.e0();
                utils.a_5.c().w().a(Array.get(decodedStrings, 11).toString());
                if (utils.a_5.S().s()) {
                    String currentPackage = app.N();
                    c.g.a.c.f.q.o_2.i(currentPackage);
                    if (app.G() && utils.b.X().q(currentPackage)) {
                        utils.a_5.c().v().a(Array.get(decodedStrings, 12).toString());
                        // Replace any earlier entry with this name by a fresh one
                        Iterator<ca> propertyIterator = properties.iterator();
                        while (propertyIterator.hasNext()) {
                            if (Array.get(decodedStrings, 13).toString().equals(propertyIterator.next().c_4)) {
                                propertyIterator.remove();
                                break;
                            }
                        }
                        // Unlike the entry at 158, this one has 1L as its last argument and is
                        // only added to the list, not stored through R.
                        properties.add(new ca(currentPackage, Array.get(decodedStrings, 10).toString(), Array.get(decodedStrings, 13).toString(), utils.a_5.a().a(), 1L));
                    }
                }
                // Sized after the additions above, so entries added at 159 and 177 are included.
                c.g.a.c.j.h.j2[] propertyMessages = new c.g.a.c.j.h.j2[properties.size()];
                for (int i = 0; i < properties.size(); i++) {
                    c.g.a.c.j.h.i2 propertyBuilder = c.g.a.c.j.h.j2.F();
                    propertyBuilder.w(properties.get(i).c_4);
                    propertyBuilder.u(properties.get(i).d);
                    component.b.e0().u(propertyBuilder, properties.get(i).e);
                    propertyMessages[i] = (c.g.a.c.j.h.j2) propertyBuilder.m();
                }
                bundleBuilder.H0(Arrays.asList(propertyMessages));
                vb.a();
                Bundle params;
                // Both B0 and C0 must be on to take the z3 path. Otherwise params come from
                // event.c_4.K().
                if (component.a_5.z().w(null, m3.B0) && component.a_5.z().w(null, m3.C0)) {
                    z3 eventData = z3.a(event);
                    component.a_5.G().v(eventData.d, component.b.Z().u(appId));
                    component.a_5.G().u(eventData, component.a_5.z().m(appId));
                    params = eventData.d;
                } else {
                    params = event.c_4.K();
                }
                // These puts follow the assignment of params, so they replace any entries already
                // under the same keys.
                params.putLong(Array.get(decodedStrings, 14).toString(), 1L);
                component.a_5.c().v().a(Array.get(decodedStrings, 15).toString());
                params.putLong(flagKey, 1L);
                params.putString(Array.get(decodedStrings, 16).toString(), event.d);
                if (component.a_5.G().H(bundleBuilder.C())) {
                    ea eventUtils = component.a_5.G();
                    Long one = 1L;
                    eventUtils.z(params, Array.get(decodedStrings, 17).toString(), one);
                    component.a_5.G().z(params, flagKey, one);
                }
                p stored = component.b.Z().O(appId, event.b);
                p stats;
                long previousCount;
                // With no stored row, the stats start at zero with event.e as the timestamp and
                // previousCount 0. Otherwise previousCount is read from stored.f before a(event.e)
                // is applied.
                if (stored == null) {
                    stats = new p(appId, event.b, 0L, 0L, 0L, event.e, 0L, null, null, null, null);
                    previousCount = 0L;
                } else {
                    previousCount = stored.f;
                    stats = stored.a(event.e);
                }
                // The updated stats are written before the event record is built from
                // previousCount.
                component.b.Z().P(stats);
                o_2 eventRecord = new o_2(component.a_5, event.d, appId, event.b, event.e, previousCount, params);
                c.g.a.c.j.h.p1 eventBuilder = c.g.a.c.j.h.q1.G();
                eventBuilder.K(eventRecord.d);
                eventBuilder.H(eventRecord.b);
                eventBuilder.M(eventRecord.e);
                q keyIterator = new q(eventRecord.f);
                while (keyIterator.hasNext()) {
                    String name = keyIterator.next();
                    c.g.a.c.j.h.t1 paramBuilder = c.g.a.c.j.h.u1.I();
                    paramBuilder.u(name);
                    component.b.e0().v(paramBuilder, eventRecord.f.b(name));
                    eventBuilder.C(paramBuilder);
                }
                bundleBuilder.x0(eventBuilder);
                c.g.a.c.j.h.z1 listBuilder = c.g.a.c.j.h.d2.w();
                c.g.a.c.j.h.r1 entryBuilder = c.g.a.c.j.h.s1.w();
                entryBuilder.w(stats.c_4);
                entryBuilder.u(event.b);
                listBuilder.u(entryBuilder);
                bundleBuilder.k0(listBuilder);
                // eventBuilder.J() is passed for both of the last two arguments.
                bundleBuilder.X(component.b.c0().l(app.N(), Collections.emptyList(), bundleBuilder.B0(), eventBuilder.J(), eventBuilder.J()));
                if (eventBuilder.I()) {
                    bundleBuilder.L0(eventBuilder.J());
                    bundleBuilder.N0(eventBuilder.J());
                }
                long previousTimestamp = app.c0();
                if (previousTimestamp != 0L) {
                    bundleBuilder.Q0(previousTimestamp);
                }
                // A zero timestamp is treated as unset. For example, c0 = 1000 and a0 = 0 give Q0
                // = 1000 and O0 = 1000. With c0 = 0 and a0 = 0, neither field is set.
                long latestTimestamp = app.a0();
                if (latestTimestamp != 0L) {
                    bundleBuilder.O0(latestTimestamp);
                } else if (previousTimestamp != 0L) {
                    bundleBuilder.O0(previousTimestamp);
                }
                app.n();
                // app.i() is narrowed to int, which truncates values above Integer.MAX_VALUE.
                bundleBuilder.O((int) app.i());
                component.a_5.z().p();
                bundleBuilder.G(37000L);
                bundleBuilder.J0(component.a_5.a().a());
                bundleBuilder.W(true);
                batchBuilder.w(bundleBuilder);
                // These values are read back from the builder after all setters have run, so the
                // app record stores what the bundle carries.
                app.b0(bundleBuilder.K0());
                app.d0(bundleBuilder.M0());
                component.b.Z().b0(app);
                component.b.Z().L();
            } finally {
                component.b.Z().M();
            }
            try {
                // Serialization happens after the finally, so M() has already run. An IOException
                // here returns null rather than an empty array, even though the app record was
                // already written at 264.
                return component.b.e0().H(((c.g.a.c.j.h.w1) batchBuilder.m()).d());
            } catch (IOException e3) {
                component.a_5.c().o().c(Array.get(decodedStrings, 18).toString(), y3.x(appId), e3);
                return null;
            }
        } else {
            component.a_5.c().v().c(Array.get(decodedStrings, 4).toString(), appId, this.a.b);
            return null;
        }
    }

    // Decodes the protected strings used by this class.
    static {
        // All twenty slots, 0 to 19, are filled here in no set order. A new index needs the array
        // at 23 to grow, or the access will throw.
        decodedStrings[16] = StringDecoder.decode("ScKit-7a8359566581e0cf7742319886cd65bc");
        decodedStrings[7] = StringDecoder.decode("ScKit-43fadb51dbfde3d8b633e9686ef555fc");
        decodedStrings[11] = StringDecoder.decode("ScKit-005bf7a909d1729bd4f651b8cb5b18989a179c146fd4caf0ec18354849c2c8aa760c990851378d7a237609547861bc844ace304ae8f66214fa57191d668c9824");
        decodedStrings[10] = StringDecoder.decode("ScKit-cff46eea224d1710596c587fb13864bc");
        decodedStrings[2] = StringDecoder.decode("ScKit-c38502de5e432479fc21c71225a7cbba");
        decodedStrings[4] = StringDecoder.decode("ScKit-d29698f95c39cb5ace790aaebb38aa6450ecdb50949b8cc8fb76363e896e9f32ebcd17b60bfb90d1916d636b82d951963fdd3b805acaa124b74c70fddeee1440355b4db4fadd2a7f7e77532f4f7006bf");
        decodedStrings[5] = StringDecoder.decode("ScKit-b93943399bc8dd3471c5033a436d5ac249dd700bf1da55078ef2ba6981ee8bb9cea140c5f84cbd65e1a4b629608b9715");
        decodedStrings[0] = StringDecoder.decode("ScKit-c5bfcacaad83b9afe961fb6922e492e8");
        decodedStrings[19] = StringDecoder.decode("ScKit-db85ef3293be847d20385018430b0b1de177177ff53fa9f786eebfd6d09a41e4eb23857af36a30c842cc3f8574b4044d");
        decodedStrings[17] = StringDecoder.decode("ScKit-bff75f5fca2acc9eb850283c7c1249c9");
        decodedStrings[14] = StringDecoder.decode("ScKit-314e81b72dae8c904dea8e755fc69aed");
        decodedStrings[13] = StringDecoder.decode("ScKit-83f66cf5c586e8bc1b51fbda982f69a8");
        decodedStrings[3] = StringDecoder.decode("ScKit-f3d21378d970e80d7e6747a0db22710e");
        decodedStrings[1] = StringDecoder.decode("ScKit-586e0cb8d02bb2c2e272ba123b4828f2aa0c6ba56da99c6f7bbbef047a14ccf5a20ca1828caa02b37160f985f10a49c5");
        decodedStrings[15] = StringDecoder.decode("ScKit-5a5db8196f8cb3be059b740305b09ece3d30b1df82c2ce35b51b01b294c7b723cc67e7ac88a776bccd46223264d06420");
        decodedStrings[18] = StringDecoder.decode("ScKit-831bc263e8f0dadaa932c75162697325dd3ff7c76c6ec2005b211cfa89e91494ec81d74555f6674c2791d0479ccc134a7cf41b734b71cc317c3a369c286f74df");
        decodedStrings[8] = StringDecoder.decode("ScKit-dca5fa9007f66ec210515a100b3e820138c3c1f498bccda76312e883c190147a33f89f9d1bb00a37db414b6e8d6758be");
        decodedStrings[6] = StringDecoder.decode("ScKit-d998b5d936c4ac0432157c0c0b145644445b1ea7af2005d27d88beae369bf642dcccbb663189db79abe6c0a54989aa5b");
        decodedStrings[9] = StringDecoder.decode("ScKit-3fe5d34fe7628694740af6e26852ba43");
        decodedStrings[12] = StringDecoder.decode("ScKit-f0208118c956edba1c2433e2e25389accaa7b343050ed20bbfd2276e3fb1481e272d7a121a4432ca5ac8c67121983b032bfe77f6975157aa44e0c59ccafa0248");
    }
}
