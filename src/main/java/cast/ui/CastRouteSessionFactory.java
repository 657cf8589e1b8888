/*
 * Provides CastSession objects built from the cast options. The base class receives a value built
 * from the options' L() and O() results. Availability is read straight from the options. Each
 * createSession call wires a new session to the shared options, the shared client factory and a
 * fresh CastMediaSessionManager built with the bridge.
 */
package cast.ui;

import android.content.Context;

import app.ads.client.CastClient;
import app.ads.client.CastOptions;
import app.ads.client.CastSession;
import app.ads.client.RemoteClient;
import cast.media.notification.CastMediaSessionManager;

public final class CastRouteSessionFactory extends CastClient {
  public final CastOptions d;
  public final CastSessionBridge e;
  public final ClientFactory f;

  public CastRouteSessionFactory(
      Context context,
      CastOptions castOptions,
      CastSessionBridge clientCallbacks) {
    // An empty O() list picks f_2.a with L() alone; otherwise O() is passed with L() to f_2.b.
    super(
        context,
        castOptions.O().isEmpty()
            ? c.g.a.c.d.f_2.a(castOptions.L())
            : c.g.a.c.d.f_2.b(castOptions.L(), castOptions.O()));
    d = castOptions;
    e = clientCallbacks;
    // One ClientFactory instance is created here and handed to every session this provider makes.
    f = new c.g.a.c.j.c.f_2();
  }

  @Override
  public final boolean isAvailable() {
    // Availability is whatever the options' M() flag reports; nothing else is checked.
    return d.M();
  }

  @Override
  public final RemoteClient createSession(String s) {
    // Every session shares the same d and f; only the id s differs.
    return new CastSession(
        getAppContext(),
        getAppId(),
        s,
        d,
        f,
        new CastMediaSessionManager(getAppContext(), d, e));
  }
}
