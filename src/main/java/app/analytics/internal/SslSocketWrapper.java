/*
 * An SSLSocket that forwards each call it overrides to a wrapped SSLSocket that holds all the real
 * connection state. The one change in behavior is setEnabledProtocols, which handles requests that
 * include the protocol named in keys[0] differently. close and the receive-buffer, send-buffer and
 * timeout getters and setters run inside synchronized(this), so these calls exclude each other
 * when made through the same wrapper; the other calls take no lock here. Streams, sessions and
 * handshakes all come from the delegate, so data passes to it directly once a stream has been
 * obtained.
 */
package app.analytics.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import app.strings.StringDecoder;

public final class SslSocketWrapper extends SSLSocket {
    /**
     * Holds one encoded protocol name, decoded when the class loads and compared in
     * setEnabledProtocols.
     */
    private static String[] keys = {
        StringDecoder.decode("ScKit-44bea5464b0df7a5783cf9732d673fa8")
    };
    /**
     * The socket that does all connecting, handshaking and I/O; the wrapper adds no state of its
     * own.
     */
    public final SSLSocket delegate;

    /**
     * Only the socket is stored; the factory argument is not kept.
     */
    public SslSocketWrapper(WrappedSslSocketFactory factory, SSLSocket socket) {
        this.delegate = socket;
    }

    @Override
    public final void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
        // The listener is registered on the delegate, so a handshake completion event refers to
        // the delegate socket, not to this wrapper.
        this.delegate.addHandshakeCompletedListener(listener);
    }

    @Override
    public final void bind(SocketAddress localAddr) throws IOException {
        this.delegate.bind(localAddr);
    }

    @Override // java.net.Socket, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Runs under the wrapper's monitor, so closing cannot interleave with the locked
        // buffer-size or timeout calls made through this wrapper.
        synchronized (this) {
            this.delegate.close();
        }
    }

    @Override
    public final void connect(SocketAddress remoteAddr) throws IOException {
        this.delegate.connect(remoteAddr);
    }

    @Override
    public final void connect(SocketAddress remoteAddr, int timeoutMillis) throws IOException {
        this.delegate.connect(remoteAddr, timeoutMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        // The delegate's equals decides the result, and obj is compared with the delegate rather
        // than with this wrapper.
        return this.delegate.equals(obj);
    }

    @Override
    public final SocketChannel getChannel() {
        return this.delegate.getChannel();
    }

    @Override
    public final boolean getEnableSessionCreation() {
        return this.delegate.getEnableSessionCreation();
    }

    @Override
    public final String[] getEnabledCipherSuites() {
        return this.delegate.getEnabledCipherSuites();
    }

    @Override
    public final String[] getEnabledProtocols() {
        return this.delegate.getEnabledProtocols();
    }

    @Override
    public final InetAddress getInetAddress() {
        return this.delegate.getInetAddress();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // The stream belongs to the delegate, so later reads do not pass through the wrapper or
        // its lock.
        return this.delegate.getInputStream();
    }

    @Override
    public final boolean getKeepAlive() throws SocketException {
        return this.delegate.getKeepAlive();
    }

    @Override
    public final InetAddress getLocalAddress() {
        return this.delegate.getLocalAddress();
    }

    @Override
    public final int getLocalPort() {
        return this.delegate.getLocalPort();
    }

    @Override
    public final SocketAddress getLocalSocketAddress() {
        return this.delegate.getLocalSocketAddress();
    }

    @Override
    public final boolean getNeedClientAuth() {
        return this.delegate.getNeedClientAuth();
    }

    @Override
    public final boolean getOOBInline() throws SocketException {
        return this.delegate.getOOBInline();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        // Writes on the returned stream go straight to the delegate.
        return this.delegate.getOutputStream();
    }

    @Override
    public final int getPort() {
        return this.delegate.getPort();
    }

    @Override
    public final int getReceiveBufferSize() throws SocketException {
        int size;
        synchronized (this) {
            // Read under the same lock as setReceiveBufferSize, so a read cannot overlap a
            // concurrent set made through the wrapper.
            size = this.delegate.getReceiveBufferSize();
        }
        return size;
    }

    @Override
    public final SocketAddress getRemoteSocketAddress() {
        return this.delegate.getRemoteSocketAddress();
    }

    @Override
    public final boolean getReuseAddress() throws SocketException {
        return this.delegate.getReuseAddress();
    }

    @Override
    public final int getSendBufferSize() throws SocketException {
        int size;
        synchronized (this) {
            size = this.delegate.getSendBufferSize();
        }
        return size;
    }

    @Override
    public final SSLSession getSession() {
        // Follows the standard SSLSocket contract: if no handshake has happened yet, this call
        // starts one on the delegate.
        return this.delegate.getSession();
    }

    @Override
    public final int getSoLinger() throws SocketException {
        return this.delegate.getSoLinger();
    }

    @Override
    public final int getSoTimeout() throws SocketException {
        int timeout;
        synchronized (this) {
            timeout = this.delegate.getSoTimeout();
        }
        return timeout;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final String[] getSupportedProtocols() {
        return this.delegate.getSupportedProtocols();
    }

    @Override
    public final boolean getTcpNoDelay() throws SocketException {
        return this.delegate.getTcpNoDelay();
    }

    @Override
    public final int getTrafficClass() throws SocketException {
        return this.delegate.getTrafficClass();
    }

    @Override
    public final boolean getUseClientMode() {
        return this.delegate.getUseClientMode();
    }

    @Override
    public final boolean getWantClientAuth() {
        return this.delegate.getWantClientAuth();
    }

    @Override
    public final boolean isBound() {
        return this.delegate.isBound();
    }

    @Override
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final boolean isInputShutdown() {
        return this.delegate.isInputShutdown();
    }

    @Override
    public final boolean isOutputShutdown() {
        return this.delegate.isOutputShutdown();
    }

    @Override
    public final void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
        this.delegate.removeHandshakeCompletedListener(listener);
    }

    @Override
    public final void sendUrgentData(int i) throws IOException {
        this.delegate.sendUrgentData(i);
    }

    @Override
    public final void setEnableSessionCreation(boolean flag) {
        this.delegate.setEnableSessionCreation(flag);
    }

    @Override
    public final void setEnabledCipherSuites(String[] strArr) {
        this.delegate.setEnabledCipherSuites(strArr);
    }

    /**
     * Example: the delegate currently has [A, B, K] enabled, K being the keys[0] name, and the
     * caller passes [K, B]. Because K is requested, the list becomes the delegate's current [A, B,
     * K]; its size of 3 is over 1, so K is removed and [A, B] is applied. In that branch the
     * caller's other entries are not used.
     */
    @Override
    public final void setEnabledProtocols(String[] protocols) {
        String[] strArr = protocols;
        // A null array skips all filtering and is passed to the delegate as it is, so the
        // delegate's own argument checks apply.
        if (protocols != null) {
            List asList = Arrays.asList(protocols);
            String obj = Array.get(keys, 0).toString();
            // The comparison is exact and case-sensitive, done with List.contains.
            if (asList.contains(obj)) {
                // Builds a mutable copy of what the delegate has enabled now, not of the requested
                // array, because the list returned by Arrays.asList cannot shrink.
                List arrayList = new ArrayList(Arrays.asList(this.delegate.getEnabledProtocols()));
                // K is removed only when another protocol remains. If the delegate has just [K]
                // enabled, [K] is applied again, so the socket never ends up with an empty
                // protocol list.
                if (arrayList.size() > 1) {
                    arrayList.remove(obj);
                }
                // Converts the list back to an array of exactly its size for the SSLSocket call.
                strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            }
        }
        // A request that does not contain the keys[0] name reaches the delegate unchanged.
        this.delegate.setEnabledProtocols(strArr);
    }

    @Override
    public final void setKeepAlive(boolean z) throws SocketException {
        this.delegate.setKeepAlive(z);
    }

    @Override
    public final void setNeedClientAuth(boolean flag) {
        this.delegate.setNeedClientAuth(flag);
    }

    @Override
    public final void setOOBInline(boolean flag) throws SocketException {
        this.delegate.setOOBInline(flag);
    }

    @Override
    public final void setPerformancePreferences(int i, int i2, int i3) {
        this.delegate.setPerformancePreferences(i, i2, i3);
    }

    @Override
    public final void setReceiveBufferSize(int size) throws SocketException {
        synchronized (this) {
            this.delegate.setReceiveBufferSize(size);
        }
    }

    @Override
    public final void setReuseAddress(boolean on) throws SocketException {
        this.delegate.setReuseAddress(on);
    }

    @Override
    public final void setSendBufferSize(int size) throws SocketException {
        synchronized (this) {
            this.delegate.setSendBufferSize(size);
        }
    }

    @Override
    public final void setSoLinger(boolean on, int timeout) throws SocketException {
        this.delegate.setSoLinger(on, timeout);
    }

    @Override
    public final void setSoTimeout(int timeout) throws SocketException {
        // Set under the wrapper's lock, the same lock getSoTimeout takes.
        synchronized (this) {
            this.delegate.setSoTimeout(timeout);
        }
    }

    @Override
    public final void setTcpNoDelay(boolean on) throws SocketException {
        this.delegate.setTcpNoDelay(on);
    }

    @Override
    public final void setTrafficClass(int i) throws SocketException {
        this.delegate.setTrafficClass(i);
    }

    @Override
    public final void setUseClientMode(boolean flag) {
        this.delegate.setUseClientMode(flag);
    }

    @Override
    public final void setWantClientAuth(boolean flag) {
        this.delegate.setWantClientAuth(flag);
    }

    @Override
    public final void shutdownInput() throws IOException {
        this.delegate.shutdownInput();
    }

    @Override
    public final void shutdownOutput() throws IOException {
        this.delegate.shutdownOutput();
    }

    @Override
    public final void startHandshake() throws IOException {
        // The handshake runs on the delegate, and the listeners registered through this wrapper
        // are notified from there.
        this.delegate.startHandshake();
    }

    @Override
    public final String toString() {
        // Returns the delegate's text, so logs show the underlying socket.
        return this.delegate.toString();
    }
}
