/*
 * An SSLSocketFactory that delegates every call to another factory and wraps each socket it
 * creates in an SslSocketWrapper, which is given this factory and the delegate's socket. The
 * cipher-suite queries pass straight through without wrapping. Every createSocket overload
 * forwards its arguments unchanged, so the host, port, local binding and autoClose flag all behave
 * as the delegate defines them.
 */
package app.analytics.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class WrappedSslSocketFactory extends SSLSocketFactory {
    /**
     * Every call forwards here; the wrapper only adds the SslSocketWrapper around the sockets the
     * delegate returns.
     */
    public final SSLSocketFactory delegate;

    public WrappedSslSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        // The cast requires the delegate to return an SSLSocket; any other socket type throws
        // ClassCastException before any wrapping happens.
        SSLSocket socket = (SSLSocket) this.delegate.createSocket();
        SslSocketWrapper sslSocketWrapper = new SslSocketWrapper(this, socket);
        return sslSocketWrapper;
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(String str, int i) throws IOException {
        SSLSocket socket = (SSLSocket) this.delegate.createSocket(str, i);
        SslSocketWrapper sslSocketWrapper = new SslSocketWrapper(this, socket);
        return sslSocketWrapper;
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        SSLSocket socket = (SSLSocket) this.delegate.createSocket(str, i, inetAddress, i2);
        SslSocketWrapper sslSocketWrapper = new SslSocketWrapper(this, socket);
        return sslSocketWrapper;
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        SSLSocket socket = (SSLSocket) this.delegate.createSocket(inetAddress, i);
        SslSocketWrapper sslSocketWrapper = new SslSocketWrapper(this, socket);
        return sslSocketWrapper;
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        SSLSocket socket = (SSLSocket) this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
        SslSocketWrapper sslSocketWrapper = new SslSocketWrapper(this, socket);
        return sslSocketWrapper;
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // This layered variant wraps an existing socket, and the flag z is passed through to the
        // delegate.
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(socket, str, i, z);
        SslSocketWrapper sslSocketWrapper = new SslSocketWrapper(this, sslSocket);
        return sslSocketWrapper;
    }
}
