/*
 * Reports whether the device has a connected active network and opens HTTP connections with fixed
 * settings. Below API level 19 it wraps the default HTTPS socket factory and installs that wrapper
 * on every HTTPS connection it opens. On newer levels the field stays null and the platform
 * default applies. Each connection gets a 60 s connect timeout and a 61 s read timeout, does not
 * follow redirects, and has caching turned off by default.
 */
package app.analytics.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.strings.StringDecoder;

public final class NetworkConnectionHelper
extends OneShotTask {
    private static String[] strings = new String[] { StringDecoder.decode("ScKit-f1480e94fa241afddfac9a4ca4584570"), StringDecoder.decode("ScKit-e730032e31fb94bc84d0bfb9ed93df3fdd0c54cc58cbde00887aa6aa4ba346107cf41b734b71cc317c3a369c286f74df") };
    public final SSLSocketFactory sslSocketFactory;
    
    public NetworkConnectionHelper(final ServiceRunner batchUploader) {
        super(batchUploader);
        // Stays null from API level 19 onward, which is the condition openConnection checks before
        // installing a factory.
        SSLSocketFactory sslSocketFactory = null;
        if (Build.VERSION.SDK_INT < 19) {
            sslSocketFactory = new WrappedSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
        }
        this.sslSocketFactory = sslSocketFactory;
    }
    
    @Override
    public final boolean performInitialize() {
        return false;
    }
    
    public final boolean isNetworkConnected() {
        this.checkInitialized();
        final ConnectivityManager connectivityManager = (ConnectivityManager)super.appComponent.getContext().getSystemService(NetworkConnectionHelper.strings[0].toString());
        NetworkInfo activeNetworkInfo = null;
        try {
            // A SecurityException, such as one thrown when network-state permission is missing,
            // leaves the info null, so the method reports "not connected" instead of throwing.
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        catch (SecurityException ex) {}
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    
    public final HttpURLConnection openConnection(final URL url) throws IOException {
        final URLConnection openConnection = url.openConnection();
        // Non-HTTP schemes such as file: are rejected here with an IOException rather than failing
        // later on the cast.
        if (!(openConnection instanceof HttpURLConnection)) {
            throw new IOException(NetworkConnectionHelper.strings[1].toString());
        }
        if (this.sslSocketFactory != null && openConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection)openConnection).setSSLSocketFactory(this.sslSocketFactory);
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection)openConnection;
        // In java.net, setDefaultUseCaches changes the default for URLConnections created later in
        // the process, not only for this connection.
        httpURLConnection.setDefaultUseCaches(false);
        super.appComponent.getConfig();
        // Timeouts are in milliseconds, so these values mean 60 s to connect and 61 s to read.
        httpURLConnection.setConnectTimeout(60000);
        super.appComponent.getConfig();
        httpURLConnection.setReadTimeout(61000);
        // Redirects are not followed, so a 3xx response is returned to the caller unchanged.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setDoInput(true);
        return httpURLConnection;
    }
}
