/*
 * Tracks one service binding for one ConnectionConfig and relays its connect and disconnect
 * callbacks to every registered client connection. bindService sets the state to pending and posts
 * a delayed handler message keyed by the config; either callback or unbindService cancels that
 * message. The callbacks run under the owner's connections lock and record the binder and
 * component name so they can be read later.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ServiceConnectionTracker implements ServiceConnection, ServiceCallbacks {
  /**
   * Holds the result of the last bindService attempt. It is cleared after a failed bind and on
   * unbind.
   */
  public boolean bound;
  
  public IBinder binder;
  
  public ComponentName componentName;
  
  public final ConnectionConfig config;
  
  /**
   * Keyed by client connection; the values are what receive callbacks. The conName arguments to
   * addConnection and removeConnection are not used.
   */
  public final Map<ServiceConnection, ServiceConnection> connections;
  
  public final ConnectionManager2 owner;
  
  /**
   * Values seen here: 2 after construction, a failed bind, unbind or disconnect; 3 while a bind is
   * pending; 1 after onServiceConnected.
   */
  public int state;
  
  public ServiceConnectionTracker(ConnectionManager2 owner, ConnectionConfig config) {
    this.owner = owner;
    this.config = config;
    this.connections = new HashMap<>();
    this.state = 2;
  }
  
  public final void bindService(String conName) {
    this.state = 3;
    // The intent is rebuilt from the config on every bind, so with bindFromProvider the provider
    // is queried again each time.
    this.bound = ConnectionManager2.getAvailability(this.owner).bindService(ConnectionManager2.getContext(this.owner), conName, this.config.createIntent(ConnectionManager2.getContext(this.owner)), this, this.config.getBaseAction());
    if (this.bound) {
      // Message 1 with the config as its object fires after the retry delay only if no callback or
      // unbind removes it first.
      Message message = ConnectionManager2.getHandler(this.owner).obtainMessage(1, this.config);
      ConnectionManager2.getHandler(this.owner).sendMessageDelayed(message, ConnectionManager2.getRetryDelayMs(this.owner));
    } else {
      this.state = 2;
      // Even after a failed bind, unbinding is still attempted. The IllegalArgumentException it
      // may throw is swallowed so the failure path returns normally.
      try {
        ConnectionManager2.getAvailability(this.owner).unbindService(ConnectionManager2.getContext(this.owner), this);
      } catch (IllegalArgumentException illegalArgumentException) {}
    } 
  }
  
  public final void unbindService(String conName) {
    // The pending timeout is cancelled before unbinding so it cannot fire for a tracker that is no
    // longer bound.
    ConnectionManager2.getHandler(this.owner).removeMessages(1, this.config);
    ConnectionManager2.getAvailability(this.owner).unbindService(ConnectionManager2.getContext(this.owner), this);
    this.bound = false;
    this.state = 2;
  }
  
  public final void addConnection(ServiceConnection connection, ServiceConnection wrappedConnection, String conName) {
    this.connections.put(connection, wrappedConnection);
  }
  
  public final void removeConnection(ServiceConnection connection, String conName) {
    this.connections.remove(connection);
  }
  
  public final boolean isBound() {
    return this.bound;
  }
  
  public final int getState() {
    return this.state;
  }
  
  public final boolean containsConnection(ServiceConnection connection) {
    return this.connections.containsKey(connection);
  }
  
  public final boolean isEmpty() {
    return this.connections.isEmpty();
  }
  
  public final IBinder getBinder() {
    return this.binder;
  }
  
  public final ComponentName getComponentName() {
    return this.componentName;
  }
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    // Locks the owner's connections map so the binder, component and client set are updated
    // together with respect to other code that locks that map.
    synchronized (ConnectionManager2.getConnections(this.owner)) {
      ConnectionManager2.getHandler(this.owner).removeMessages(1, this.config);
      this.binder = service;
      this.componentName = name;
      // Only clients registered at this moment are notified; clients added later are not called
      // from here.
      for (ServiceConnection connection : this.connections.values())
        connection.onServiceConnected(name, service); 
      this.state = 1;
      return;
    } 
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    synchronized (ConnectionManager2.getConnections(this.owner)) {
      ConnectionManager2.getHandler(this.owner).removeMessages(1, this.config);
      this.binder = null;
      // The component name is kept after disconnect while the binder is cleared, so getBinder
      // returns null until the service reconnects.
      this.componentName = name;
      Iterator<ServiceConnection> iterator = this.connections.values().iterator();
      while (true) {
        if (iterator.hasNext()) {
          ServiceConnection serviceConnection = iterator.next();
          serviceConnection.onServiceDisconnected(name);
          continue;
        } 
        this.state = 2;
        return;
      } 
    } 
  }
}
