package app.host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import app.api.server.MovieApiServer;
import app.config.AppHelper;
import app.strings.StringDecoder;

/**
 * The start's host part under Robolectric, standing in for what an installed platform gives the
 * app on a device; MyApplication calls bringUp when it runs there. It installs the store's and the
 * platform services' packages, registers the platform services' binders with the device (the
 * get-service broker that every shared binding reaches, the messenger service of the messenger
 * IPC) and the store's services (install referrer, asset packs), and starts the loopback
 * replacements of the movie-database and stream APIs once, with the catalogue and stream list of
 * catalogue.json (stubs/app/api/server), at the addresses that the settings name: where one is
 * taken, on a free port, the setting then pointing there.
 */
public final class PlatformHost {
    /** The platform services' package, as the code's hidden constants name it. */
    public static final String SERVICES_PACKAGE = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a");
    /** The store's package, as the code's hidden constants name it. */
    public static final String STORE_PACKAGE = StringDecoder.decode("ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92");
    /** The action that the messenger IPC binds with (a hidden constant). */
    private static final String MESSENGER_ACTION = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f2fb31e6f98704f916f22202c8a31a133d49c6477b6e7afcbe65ca4d79e38d39f");
    /** The platform services' version: the one that the client library is built for. */
    private static final int SERVICES_VERSION = 12451000;

    private static ServiceBroker broker;
    private static MovieApiServer movieApi;
    private static MovieApiServer streamApi;

    private PlatformHost() {
    }

    public static void bringUp(Application application) {
        ShadowPackageManager packages = Shadows.shadowOf(application.getPackageManager());
        for (String name : new String[] {STORE_PACKAGE, SERVICES_PACKAGE}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = SERVICES_VERSION;
            // Both packages get this one fixed version and a fixed three-byte signature, while
            // installed copies each carry their own version and signing certificate.
            info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
            packages.installPackage(info);
        }
        ShadowApplication device = Shadows.shadowOf(application);
        broker = new ServiceBroker();
        device.setComponentNameAndServiceForBindService(
                new ComponentName(SERVICES_PACKAGE, ServiceBroker.class.getName()), broker);
        device.setComponentNameAndServiceForBindServiceForIntent(new Intent(MESSENGER_ACTION).setPackage(SERVICES_PACKAGE),
                new ComponentName(SERVICES_PACKAGE, MessengerEchoService.class.getName()), new MessengerEchoService());
        cast.receiver.DeviceController.bringUp(broker);
        app.analytics.internal.StoreReferrerService.bringUp(application);
        app.oblanex.session.StoreAssetService.bringUp(application);
        startServers();
        AppHelper.movieApiBaseUrl = movieApi.baseUrl();
        AppHelper.apiBaseUrl = streamApi.baseUrl();
    }

    /** The broker that the last bring-up registered. */
    public static ServiceBroker broker() {
        return broker;
    }

    private static synchronized void startServers() {
        if (movieApi != null) {
            return;
        }
        try (Reader in = new InputStreamReader(
                PlatformHost.class.getResourceAsStream("/app/api/server/catalogue.json"), StandardCharsets.UTF_8)) {
            JsonObject data = new Gson().fromJson(in, JsonObject.class);
            movieApi = serve(data.getAsJsonObject("movieApi"), AppHelper.movieApiBaseUrl);
            streamApi = serve(data.getAsJsonObject("streamApi"), AppHelper.apiBaseUrl);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static MovieApiServer serve(JsonObject part, String address) throws IOException {
        String key = StringDecoder.decode(part.get("key").getAsString());
        MovieApiServer server;
        try {
            server = new MovieApiServer(key, URI.create(address).getPort());
        } catch (BindException taken) {
            server = new MovieApiServer(key, 0);
        }
        server.load(part);
        return server;
    }
}
