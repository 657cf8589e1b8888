/*
 * Binds to a remote service, reads two values from it into a ClientInfo, and can drop the binding
 * after a period without queries. bind checks that a package is installed and that the
 * availability code is 0 or 2, then binds and waits up to 10 seconds for the binder. queryInfo
 * reads through that binder and rebinds first if a TimeoutWatchdog has expired and disconnected.
 * State shared with the binding is guarded by this, while the watchdog reference is guarded by
 * lock. bind, queryInfo and disconnect refuse to run on the main thread.
 */
package app.net.probe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.common.AvailabilityChecker;
import app.common.StatusException;
import app.service.connection.Preconditions;
import cast.ipc.e_2;
import cast.ipc.f_2;

import com.google.android.gms.common.BlockingServiceConnection;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import app.strings.StringDecoder;

@ParametersAreNonnullByDefault
public class ServiceClient {

  /** Class representing info about this client object. */
  public static final class ClientInfo {
    public final boolean valid;
    public final String token;

    public ClientInfo(String token, boolean valid) {
      this.token = token;
      this.valid = valid;
    }

    @RecentlyNullable
    public String getToken() {
      return token;
    }

    public boolean isValid() {
      return valid;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
      String token = this.token;
      boolean valid = this.valid;
      // The capacity is only a starting size: String.valueOf turns a null token into "null", so a
      // null token gives 4 + 7 = 11, and a token "abc" gives 10.
      StringBuilder sb = new StringBuilder(String.valueOf(token).length() + 7);
      sb.append(strings[0]).append(token).append(strings[1]).append(valid);
      return sb.toString();
    }

    private static String[] strings;

    static {
      String[] strings2 = new String[2];
      strings2[0] = StringDecoder.decode((new String[]{"ScKit-f8f34087959a586da3a85b9228f0ca6f"})[0]);
      strings2[1] = StringDecoder.decode((new String[]{"ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"})[0]);
      strings = strings2;
    }
  }

  public ServiceClient(@RecentlyNonNull Context context) {
    // A 30000 ms inactivity timeout, with the given context stored as is rather than its
    // application context.
    this(context, 30000, false, false);
  }

  public ServiceClient(@RecentlyNonNull Context context, long timeoutMillis, boolean useApplicationContext, boolean flag) {
    Context storedContext = context;
    lock = new Object();
    Preconditions.checkNotNull(context);
    // When getApplicationContext returns null, the context passed in is kept.
    if (useApplicationContext) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        storedContext = applicationContext;
      }
    }
    this.context = storedContext;
    connected = false;
    this.timeoutMillis = timeoutMillis;
  }

  /** Creates a temporary client, queries its info, reports the outcome and disconnects. */
  @RecentlyNonNull
  public static ClientInfo getInfo(@RecentlyNonNull Context context)
      throws StatusException, IOException {
    // A timeout of -1 stops resetWatchdog from ever creating a watchdog, and bind(false) skips it
    // too, so this client lives only for this call.
    ServiceClient sdkClient = new ServiceClient(context, -1L, true, false);

    long latency = 0;
    long start = 0;
    try {
      try {
        start = SystemClock.elapsedRealtime();
        sdkClient.bind(false);
        ClientInfo info = sdkClient.queryInfo();
        // elapsedRealtime is monotonic, so the latency in milliseconds is not affected by
        // wall-clock changes.
        latency = SystemClock.elapsedRealtime() - start;
        sdkClient.report(info, true, 0f, latency, "", null);
        return info;
      } catch (Throwable e) {
        // A failure is reported with null info and latency -1 before the exception is rethrown;
        // the finally block disconnects on both paths.
        sdkClient.report(null, true, 0f, -1L, "", e);
        throw e;
      }
    } finally {
      sdkClient.disconnect();
    }
  }

  /** Does nothing. */
  public static void setDebugMode(boolean enabled) {
  }

  /**
   * Queries the info from the bound service, binding again if the watchdog closed the
   * connection.
   */
  @RecentlyNonNull
  public ClientInfo queryInfo() throws IOException {
    Preconditions.checkNotMainThread(strings[0]);
    ClientInfo clientInfo;
    synchronized (this) {
      // A client that is not connected is rebound only when a watchdog exists and has expired; a
      // client that was never bound, or was disconnected by a caller, gets an IOException instead.
      if (!connected) {
        synchronized (lock) {
          TimeoutWatchdog watchdog = this.watchdog;
          if (watchdog == null || !watchdog.expired) {
            throw new IOException(strings[2]);
          }
        }

        // Try to connect again
        try {
          // bind(false) starts no watchdog here; the timer is restarted after the query succeeds.
          this.bind(false);
        } catch (Exception e) {
          throw new IOException(strings[1], e);
        }

        // Has it connected again successfully?
        if (!connected) {
          throw new IOException(strings[1]);
        }
      }
      Preconditions.checkNotNull(connection);
      Preconditions.checkNotNull(service);
      try {
        clientInfo = new ClientInfo(service.l(), service.U(true));
      } catch (RemoteException remoteException) {
        Log.i(strings[3], strings[4], remoteException);
        // The RemoteException is logged but not attached as the cause of the IOException.
        throw new IOException(strings[5]);
      }
    }
    // Each successful query restarts the inactivity timer, so the binding is dropped only after
    // timeoutMillis pass without a query.
    resetWatchdog();
    return clientInfo;
  }

  /** Connects to the service and starts the inactivity watchdog. */
  public void connect() throws StatusException, IOException {
    this.bind(true);
  }

  /** Closes the connection to the service. */
  public final void disconnect() {
    Preconditions.checkNotMainThread(strings[0]);
    synchronized (this) {
      // Does nothing when no connection was ever stored, so calling it twice or before bind is
      // harmless.
      if (context != null && connection != null) {
        try {
          // Unbinding happens only while connected, and a failure to unbind is only logged; the
          // fields below are cleared in every case.
          if (connected) {
            ConnectionTracker.getInstance().unbindService(context, connection);
          }
        } catch (Throwable e) {
          Log.i(strings[3], strings[6], e);
        }

        // Clearing these makes a later queryInfo take its reconnect path.
        connected = false;
        service = null;
        connection = null;
      }
    }
  }

  /** Binds to the service; restarts the inactivity watchdog when {@code isConnected} is set. */
  public final void bind(boolean isConnected) throws StatusException, IOException {
    Preconditions.checkNotMainThread(strings[0]);
    // Drop an existing connection before binding again
    synchronized (this) {
      // disconnect re-enters the same monitor, which Java allows because monitors are reentrant.
      if (this.connected) {
        this.disconnect();
      }

      Context ctx = context;
      try {
        // Only the presence of the package is checked; its returned info is discarded.
        ctx.getPackageManager().getPackageInfo(strings[7], 0);
      } catch (PackageManager.NameNotFoundException e) {
        // A missing package is reported as StatusException with code 9, not as IOException.
        throw new StatusException(9);
      }
      int status =
          AvailabilityChecker.getInstance()
              .getAvailabilityCode(ctx, 12451000);
      // Any other availability code fails with the IOException carrying strings[8].
      if (status == 0 || status == 2) {
        BlockingServiceConnection newConnection = new BlockingServiceConnection();
        Intent intent = new Intent(strings[9]);
        intent.setPackage(strings[10]);
        boolean useful = false;
        try {
          // Flag 1 is Context.BIND_AUTO_CREATE. A false result means the bind was refused, which
          // is reported as the IOException with strings[12].
          useful = ConnectionTracker.getInstance().bindService(ctx, intent, newConnection, 1);
        } catch (Throwable e) {
          throw new IOException(e);
        }

        if (useful) {
          // The connection is stored before the wait, but connected becomes true only once the
          // binder arrives.
          this.connection = newConnection;
          try {
            // getServiceWithTimeout blocks for up to 10000 ms. An interrupt becomes the
            // IOException with strings[11], and a timeout or any other failure is wrapped as the
            // cause.
            this.service = e_2.I(newConnection.getServiceWithTimeout(10000L, TimeUnit.MILLISECONDS));
          } catch (InterruptedException interruptedException) {
            throw new IOException(strings[11]);
          } catch (Throwable e) {
            throw new IOException(e);
          }

          this.connected = true;
          if (isConnected) {
            this.resetWatchdog();
          }

          return;
        } else {
          throw new IOException(strings[12]);
        }
      } else {
        throw new IOException(strings[8]);
      }
    }
  }

  @Override
  public final void finalize() throws Throwable {
    // Unbinds when the object is collected without an explicit disconnect.
    this.disconnect();
    super.finalize();
  }

  /**
   * Starts a ping with the outcome of a query; the sampling check lets it through only when
   * {@code Math.random()} returns 0.0.
   */
  public final boolean report(
          ClientInfo info,
          boolean success,
          float f,
          long latency,
          String s,
          Throwable throwable) {
    if (!(Math.random() > 0.0)) {
      // Keys and values are Strings so that ReportTask can cast them when building the query.
      HashMap params = new HashMap();
      String key = strings[13];
      // strings[14] is always stored under strings[13]; for an invalid info the same variable
      // switches to strings[15] before it is stored under strings[16].
      String value = strings[14];
      params.put(key, value);
      if (info != null) {
        if (!info.isValid()) {
          value = strings[15];
        }

        params.put(strings[16], value);
        String token = info.getToken();
        if (token != null) {
          // Only the token's length is sent, never the token itself; a 36-character token becomes
          // "36".
          String length = Integer.toString(token.length());
          params.put(strings[17], length);
        }
      }

      if (throwable != null) {
        // Only the exception's class name is sent, not its message.
        params.put(strings[18], throwable.getClass().getName());
      }

      params.put(strings[19], strings[3]);
      String latencyText = Long.toString(latency);
      // getInfo passes -1 here on failure.
      params.put(strings[20], latencyText);
      // Each report runs on its own new thread, and true is returned without waiting for the
      // request.
      new ReportTask(this, params).start();
      return true;
    }

    return false;
  }

  /**
   * Counting down the old latch makes its await return true, so that watchdog ends without
   * expiring. join waits for it to finish, and then a fresh watchdog starts only when
   * timeoutMillis is positive; with getInfo's -1 the old reference is kept. Holding lock keeps
   * queryInfo's expired check from seeing a half-replaced watchdog.
   */
  public final void resetWatchdog() {
    synchronized (lock) {
      TimeoutWatchdog watchdog = this.watchdog;
      if (watchdog != null) {
        watchdog.latch.countDown();

        try {
          // An interrupt while joining is swallowed, and the new watchdog is still created.
          watchdog.join();
        } catch (InterruptedException ignored) {
        }
      }

      if (this.timeoutMillis > 0L) {
        this.watchdog = new TimeoutWatchdog(this, this.timeoutMillis);
      }
    }
  }

  /** The context the service is bound in. */
  @GuardedBy("this")
  public final Context context;

  /** The connection via which the service is received. */
  @GuardedBy("this")
  public BlockingServiceConnection connection;

  /** The bound service. If non-{@code null}, the service is bound. */
  @GuardedBy("this")
  public f_2 service;

  /**
   * Whether service is bound.
   */
  @GuardedBy("this")
  public boolean connected;

  /**
   * Inactivity limit in milliseconds; zero or negative disables the watchdog.
   */
  public final long timeoutMillis;

  /**
   * An inactivity watchdog that disconnects from the service if the client remains inactive
   * too long.
   *
   * <p>This field is guarded by {@code lock}.
   */
  @GuardedBy("mAutoDisconnectTaskLock")
  public TimeoutWatchdog watchdog;

  /**
   * Guards watchdog separately from this, so replacing the watchdog and checking expired do not
   * depend on the monitor of this.
   */
  public final Object lock;

  /**
   * Messages, log tags, query keys and values, and the package and action names used by this
   * class, filled once when the class loads.
   */
  private static String[] strings;

  static {
    String[] strings2 = new String[21];
    strings2[0] = StringDecoder.decode((new String[]{"ScKit-6629c50619bb01ec0f33940318d5cffec278e257ae0d3f6d9d658e067917b8212ca5e9c5992d3e071ceb901ef747cd1a849518137cb2e0bd7317e2ccb0732a8a"})[0]);
    strings2[1] = StringDecoder.decode((new String[]{"ScKit-e28fa8c7f482dc216f34e4eb4d7fb92eb3c57b142e1bdb5f513e3784af87b53a52aced0fcfd9b9dd3196cb9be99e5e5a"})[0]);
    strings2[2] = StringDecoder.decode((new String[]{"ScKit-e28fa8c7f482dc216f34e4eb4d7fb92e34de6568d811df6e79505f99917fa9c74a0ada61c265524f2f5d052b44ccf309"})[0]);
    strings2[3] = StringDecoder.decode((new String[]{"ScKit-e28fa8c7f482dc216f34e4eb4d7fb92eab0a58ac941d4b56a9ef689b7aae79c7"})[0]);
    strings2[4] = StringDecoder.decode((new String[]{"ScKit-b26f8c9fa303aca07bf0b433df54a5bfa53a253c9f75ea079ea109f905204133"})[0]);
    strings2[5] = StringDecoder.decode((new String[]{"ScKit-beb30ebcc5f26df75496e2383ec4b8017cf41b734b71cc317c3a369c286f74df"})[0]);
    strings2[6] = StringDecoder.decode((new String[]{"ScKit-e28fa8c7f482dc216f34e4eb4d7fb92e75a252afa4a5a3825cc42e539fb0da4ef6c63a083efee87bdbcf0352cb819a27"})[0]);
    strings2[7] = StringDecoder.decode((new String[]{"ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92"})[0]);
    strings2[8] = StringDecoder.decode((new String[]{"ScKit-52be5a79b043ec9e952f104ae135eda38a25ee957dc20160a2c96ca66af65ea7143d99979e561a078024b87eb82ecfe7"})[0]);
    strings2[9] = StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f88d28386ded4baabb02d1645449503de4ea1048bc6db810675c0d8c5b3d0aa5e7913ce667e1e85a369dfa2ac1ef0df14"})[0]);
    strings2[10] = StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"})[0]);
    strings2[11] = StringDecoder.decode((new String[]{"ScKit-e4506fec2136c0dc5f9b16b75c931489085fe0abd6fec218ed0224083b874bd9"})[0]);
    strings2[12] = StringDecoder.decode((new String[]{"ScKit-217ff0b934f177ae4d9b884fc4d1c7ed0971f78b9d17b2b3dcc176af0d0b6298"})[0]);
    strings2[13] = StringDecoder.decode((new String[]{"ScKit-3a13b1efb26fbb0ece7c5eda8849f9f8"})[0]);
    strings2[14] = StringDecoder.decode((new String[]{"ScKit-18db97672fa7614b7576ae0e7ecce6da"})[0]);
    strings2[15] = StringDecoder.decode((new String[]{"ScKit-3fe95e73f38b41824dd0aee881331feb"})[0]);
    strings2[16] = StringDecoder.decode((new String[]{"ScKit-e0daa05bb8435e54c51ac0172968148763a6783dd3bec9230eb5a91534033cbd"})[0]);
    strings2[17] = StringDecoder.decode((new String[]{"ScKit-768d4c8493fd345446ae681f7352cd36"})[0]);
    strings2[18] = StringDecoder.decode((new String[]{"ScKit-f7858cdf587eaab4bf349af4ba52b473"})[0]);
    strings2[19] = StringDecoder.decode((new String[]{"ScKit-ac96598c06856877d57e22e81906de44"})[0]);
    strings2[20] = StringDecoder.decode((new String[]{"ScKit-6e79caa1d0260fd87f46cdd515e451f4"})[0]);
    strings = strings2;
  }
}
