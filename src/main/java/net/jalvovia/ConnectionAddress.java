/*
 * Bundles the host, port, proxy, socket factories, TLS verification objects, authenticator,
 * protocols and connection specs that describe how to reach a server. The constructor rejects bad
 * required values, then stores everything in final fields, wrapping both lists with
 * HttpUtil.immutableList. Two addresses are equal when eight of the fields match. socketFactory
 * and connectionSpecs are left out of both equals and hashCode, so addresses that differ only
 * there count as equal.
 */
package net.jalvovia;

import java.net.Proxy;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.strings.StringDecoder;
import net.jalvovia.util.HttpUtil;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Protocol;

/**
 * Connection address.
 */
public final class ConnectionAddress {

    private static String[] strings = new String[4];

    static {
        strings[0] = StringDecoder.decode("ScKit-476aba263c683f92e3027311c191645c8c897730a3e8df1ca1f5c3eaabfda5fc");
        strings[1] = StringDecoder.decode("ScKit-c5258666fb028b241bb3e0a613ef1945174dc5a976004106322179e03aacd65f");
        strings[2] = StringDecoder.decode("ScKit-beb38b5942e06493911428a725bf4578");
        strings[3] = StringDecoder.decode("ScKit-f7daaadc839677c468909ff849d68c49");
    }

    public final String host;
    public final int port;
    public final Proxy proxy;
    public final HostnameVerifier hostnameVerifier;
    public final Authenticator authenticator;
    public final CertificatePinner certificatePinner;
    public final List<Protocol> protocols;
    public final List<ConnectionSpec> connectionSpecs;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;

    public ConnectionAddress(
            String host, int port, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory,
            HostnameVerifier hostnameVerifier, CertificatePinner certificatePinner,
            Authenticator authenticator, Proxy proxy, List<Protocol> protocols,
            List<ConnectionSpec> connectionSpecs) {
        // Checks run in this order, so with several bad arguments only the first failure is
        // reported: null host, then a non-positive port, then null authenticator, then null
        // protocols.
        if (host == null)
            throw new NullPointerException(strings[3]);
        // Any positive int passes; e.g. 0 or -1 fail, and the message ends with that port value.
        if (port <= 0)
            throw new IllegalArgumentException(strings[2] + port);
        if (authenticator == null)
            throw new IllegalArgumentException(strings[1]);
        if (protocols == null)
            throw new IllegalArgumentException(strings[0]);

        // socketFactory, sslSocketFactory, hostnameVerifier, certificatePinner, proxy and
        // connectionSpecs are stored without any checks.
        this.proxy = proxy;
        this.host = host;
        this.port = port;
        this.socketFactory = socketFactory;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
        this.authenticator = authenticator;
        this.protocols = HttpUtil.immutableList(protocols);
        this.connectionSpecs = HttpUtil.immutableList(connectionSpecs);
    }

    public List<ConnectionSpec> getConnectionSpecs() {
        return connectionSpecs;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public String getHost() {
        return host;
    }

    @Override
    public boolean equals(Object other) {
        // host is compared directly since the constructor rejected null; the other object fields
        // go through HttpUtil.equal.
        return other instanceof ConnectionAddress
                && HttpUtil.equal(proxy, ((ConnectionAddress) other).proxy)
                && host.equals(((ConnectionAddress) other).host)
                && port == ((ConnectionAddress) other).port
                && HttpUtil.equal(sslSocketFactory, ((ConnectionAddress) other).sslSocketFactory)
                && HttpUtil.equal(hostnameVerifier, ((ConnectionAddress) other).hostnameVerifier)
                && HttpUtil.equal(certificatePinner, ((ConnectionAddress) other).certificatePinner)
                && HttpUtil.equal(authenticator, ((ConnectionAddress) other).authenticator)
                && HttpUtil.equal(protocols, ((ConnectionAddress) other).protocols);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields equals compares, guarding the ones the constructor allows
        // to be null; e.g. after host the result is 31*17 + host.hashCode() = 527 + host hash.
        int result = 17;
        result = 31 * result + host.hashCode();
        result = 31 * result + port;
        result = 31 * result + (sslSocketFactory != null ? sslSocketFactory.hashCode() : 0);
        result = 31 * result + (hostnameVerifier != null ? hostnameVerifier.hashCode() : 0);
        result = 31 * result + (certificatePinner != null ? certificatePinner.hashCode() : 0);
        result = 31 * result + authenticator.hashCode();
        result = 31 * result + (proxy != null ? proxy.hashCode() : 0);
        result = 31 * result + protocols.hashCode();
        return result;
    }
}
