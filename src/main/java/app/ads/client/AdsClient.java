package app.ads.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import app.packages.PackageHelperProvider;
import app.security.util.DeviceFlags;
import app.service.connection.Preconditions;
import app.cast.media.ApiClient;
import app.cast.media.TaggedLogger;
import cast.ui.AbstractMutableList;
import cast.ui.CastRouteSessionFactory;
import cast.ui.CastSessionBridge;
import cast.ui.CastUtils;
import cast.ui.ControlStrings;
import cast.ui.DynamiteBridge;
import cast.ui.EventRecord;
import cast.ui.EventRecorder;
import cast.ui.EventTransformer;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * Process-wide client that holds the service connection, the session objects built on it and the
 * measurement setup.
 *
 * <p>Obtain the shared instance through {@link #getOrCreate(Context)} or
 * {@link #tryGetInstance(Context)}.</p>
 */
public class AdsClient {

  private static String[] lookupStrings;

  static {
    // Entries are looked up by index everywhere in this class, so the position of each value must
    // stay fixed. Appending is fine; reordering or removing shifts every later lookup.
    String[] rawValues = {"ScKit-3d078934e5dc8afec55f08625f2b9c5d",
        "ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb",
        "ScKit-f961ed212e1cfbed98795518f8a61c754d3769c6d7e0b36b32a7d9f9b0a883c5",
        "ScKit-19aebec0682105d0a8246bed5af7ad3b9082528c4678cd866688873cb3af30c3",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f50005d476ca03c62b3f6867c3c71507e3b5594b6f4e45509219500e1b9a9bf2d4025c19fe92e337f2159d5e4c2ee62ed596e232e4d932eb65c1de847be910a16",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f50005d476ca03c62b3f6867c3c71507e3145a1c682291e70c663b8aa59ab7b90a56c23c936b985e06de7bea796893032",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f50005d476ca03c62b3f6867c3c71507e88ff3549300821446c55ed6b048d52adec68e22dec198a02db1cc15b0291b39916045b00042bcf9df5e331dc7105f502",
        "ScKit-c6512ae2d8524a8bd981c4d83b670efa2e86bfee9e83b7798de77b3f3a850937c2b2439e5a265ba5f6dabb5566b4d04b",
        "ScKit-c8a75f5f031c9f8a437280981d91b496937f81d895e8ed95d180a56cbc8222324bf26efbd86e451e6de75463ef86c55b",
        "ScKit-8676a22153b99cb2c5567f3e6663a797bbc22290fe657418f64a0e79fd8ed23815f8e92897150cbc254de6a3ad4097b90aa71f84b4126635221ff268a2ead35231a18ac8afa24e2b7e4195233a0b49f49c68ee0bf8027a94c43776d4de463f78b04d7a012ac93f76879727d50cc4577d39714299912ff6cfc1565b6d4a72d06f480125b6adfed2af5d7152d8748021052fceccd355d5b653d5873b7715062ad7",
        "ScKit-375e2cc243a56bd0a88f47114fe2f35c",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745a48f801ea3f5101dc1a66beee66d62518cc5825823148baf029793946b0a08892f01a7470f1a430585cb6af43f29583b",
        "ScKit-d3d4fa0117e4a75eceb6ae2ffeada688ddfb49b5bffab01ddce6c751cd4a1d38069ead5cb44225fda1db519d5e1355154fe949dbb689b89fb6b4085b8fe786a84bcdd1ada3538bd6130cbed481014619040c0a51fac102d8cb255dc30833d8106501c4771682f3767600341cc6273588caff028cbc8b5b46bed95ca15c3b79a3d389b83efa5b6ef5b88990ecd46cb65d52e4b8ef0a9c595243c7d60e32c306d36ed1821508595a413f8aafc7c5bc38415d8584ad6b4aeec669a1a6e06033a0e9073889b6070bad0ce8ba0e2eeea28f53",
        "ScKit-df3ec4b6fe31dd264ac61128c11becd2dcb870d12ebf68f46603db450e51004de9a44b8858b123ec12c93df5fe293687",
        "ScKit-df4643e3cb7fcadfdfd8292fab614c7ebdfda5e5c5c439912b62f4cfb7287bd5",
        "ScKit-b22fe76a92384087612fbfa5f33aca2f84653d37c7a4f57a82e6e8d4e0a30a60",
        "ScKit-ca6e58f8be2e25034cba946b014ed434", "ScKit-caadcbeede3accc22dc1154ac2f7577e",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092fff4fc19b88484c934857fde5349d5d850d5e52c07e779ba030494a016a56465febc44f8c3d245a782bd86bc6fcfc79c11e451a1179f1b5292d452049157ed23e",
        "ScKit-ba3e8b5cd78f7610604f1094f21b092fff4fc19b88484c934857fde5349d5d850d5e52c07e779ba030494a016a56465febc44f8c3d245a782bd86bc6fcfc79c15d388640a0fe2afb48d88bf25150796cf62262115b5c0186d72b1ee1a2a1a598",
        "ScKit-d3795037e1b1305e8dea735fbe99b6a1a84bad43a8b10575324d9dec89489ca9fe66e329247407b3939b88cb14be7a1c",
        "ScKit-bfd838e269dc92039c30be039d9583bf2e8c5bcfe3bc8b611c82e15e93d52b82a906c46da264fad2c835586681e4174ba726f5717cd656e3954eaf1789aa8f66",
        "ScKit-51f24d5fddaada2d15978ad4af717ff2cdb7d524926ecbca7ad2a31fc4f8fb04c8332160a4d84332db19516812b44696",
        "ScKit-c2551e85975e041fe7f1fde33d73fdaeb41289eaea0ae75961d1a1c28b039f0b"};
    // Sized to match rawValues, so indices run 0 to 23. The order of the decode calls below does
    // not matter, but each result must land at the same index it was read from.
    String[] decodedValues = new String[24];
    decodedValues[3] = StringDecoder.decode(rawValues[3]);
    decodedValues[2] = StringDecoder.decode(rawValues[2]);
    decodedValues[14] = StringDecoder.decode(rawValues[14]);
    decodedValues[23] = StringDecoder.decode(rawValues[23]);
    decodedValues[6] = StringDecoder.decode(rawValues[6]);
    decodedValues[7] = StringDecoder.decode(rawValues[7]);
    decodedValues[16] = StringDecoder.decode(rawValues[16]);
    decodedValues[0] = StringDecoder.decode(rawValues[0]);
    decodedValues[4] = StringDecoder.decode(rawValues[4]);
    decodedValues[10] = StringDecoder.decode(rawValues[10]);
    decodedValues[22] = StringDecoder.decode(rawValues[22]);
    decodedValues[8] = StringDecoder.decode(rawValues[8]);
    decodedValues[12] = StringDecoder.decode(rawValues[12]);
    decodedValues[19] = StringDecoder.decode(rawValues[19]);
    decodedValues[17] = StringDecoder.decode(rawValues[17]);
    decodedValues[1] = StringDecoder.decode(rawValues[1]);
    decodedValues[13] = StringDecoder.decode(rawValues[13]);
    decodedValues[11] = StringDecoder.decode(rawValues[11]);
    decodedValues[15] = StringDecoder.decode(rawValues[15]);
    decodedValues[20] = StringDecoder.decode(rawValues[20]);
    decodedValues[9] = StringDecoder.decode(rawValues[9]);
    decodedValues[21] = StringDecoder.decode(rawValues[21]);
    decodedValues[5] = StringDecoder.decode(rawValues[5]);
    decodedValues[18] = StringDecoder.decode(rawValues[18]);
    lookupStrings = decodedValues;
  }

  /**
   * Static initializers run in source order, so this field must stay below the static block.
   * Placed above it, lookupStrings would still be null here.
   */
  public static final TaggedLogger logger = new TaggedLogger(Array.get(lookupStrings, 0).toString());

  /**
   * Shared instance, created lazily.
   */
  public static AdsClient instance;

  /**
   * Guarding mutex object for initialization.
   */
  public static final Object lock = new Object();

  /**
   * Application context given to us on initialization.
   */
  public final Context context;

  /**
   * Options given to us on initialization.
   */
  public final CastOptions config;

  /**
   * Bridge object passed on to the service connection and the optional helper.
   */
  public CastSessionBridge options;

  /**
   * Interface to talk to our backing service.
   */
  public final ServiceInterface service;

  /**
   * Wrapper around the remote interface returned by the service, or null if it was unavailable.
   */
  public final ResultFetcher bridge;

  /**
   * Wrapper around the primary remote service, or null if it was unavailable.
   */
  public final RemoteManager volumeSource;

  /**
   * Holder built on {@link #volumeSource}.
   */
  public final SessionHolder wrapper;

  /**
   * Session handler, or null if {@link #volumeSource} is null.
   */
  public final ClientSession lifecycleHandler;

  /**
   * Recorder for measurement events, set up in {@link #initMeasurement(Bundle)}.
   */
  public EventRecorder eventRecorder;

  /**
   * Preferences used by the measurement events.
   */
  public SharedPreferences preferences;

  /**
   * Optional helper, or null if no app id is configured.
   */
  public CastRouteSessionFactory helper;

  /**
   * Additional clients whose binders are handed to the service.
   */
  public final List<CastClient> listeners;

  public AdsClient(
      Context context,
      CastOptions config,
      List<CastClient> listeners,
      CastSessionBridge options) throws ServiceException {
    this.context = context.getApplicationContext();
    this.config = config;
    this.options = options;
    this.listeners = listeners;
    // Must run after config, context and options are assigned, because it reads all three. It must
    // also run before collectBinders(), which reads helper.
    initOptionalHelper();
    // The binder map is built once, here. Listeners or a helper added later are never handed to
    // the service.
    service = DynamiteBridge.createConnection(this.context, config, options, collectBinders());

    // Wrap the interfaces returned by the service; either may be unavailable.
    ClientInterface remote = null;
    // A RemoteException on either call is logged, not rethrown, and leaves the matching wrapper
    // null. Construction still succeeds with partial service access.
    try {
      remote = service.getRemote();
    } catch (RemoteException e) {
      logger.debugWithCause(e, Array.get(lookupStrings, 1).toString(),
          Array.get(lookupStrings, 2).toString(), ServiceInterface.class.getSimpleName());
    }
    bridge = (remote == null) ? null : new ResultFetcher(remote);
    IRemoteClient primary = null;
    try {
      primary = service.getPrimary();
    } catch (RemoteException e) {
      logger.debugWithCause(e, Array.get(lookupStrings, 1).toString(),
          Array.get(lookupStrings, 3).toString(), ServiceInterface.class.getSimpleName());
    }
    volumeSource = (primary == null) ? null : new RemoteManager(primary, this.context);

    // Built even when volumeSource is null, so wrapper itself is never null.
    wrapper = new SessionHolder(volumeSource);
    // The session handler is only created when the primary service is available.
    lifecycleHandler = (volumeSource != null) ? new ClientSession(
        config, volumeSource, createDispatcher(this.context)) : null;
    // Kept as the last statement so every final field is assigned before this is handed to the
    // completion listener.
    createDispatcher(this.context).listen(new String[]{
        Array.get(lookupStrings, 4).toString(),
        Array.get(lookupStrings, 5).toString(),
        Array.get(lookupStrings, 6).toString()})
        .addOnSuccessListener(new ResultForwarder(this));
  }

  /**
   * Returns the shared instance, or null if it has not been created yet.
   */
  public static AdsClient getInstance() {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    return instance;
  }

  /**
   * Returns the shared instance, creating it on first use.
   *
   * @throws RuntimeException if creating the instance fails
   */
  public static AdsClient getOrCreate(Context context) {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());

    // If the instance hasn't been set yet, acquire the initialization lock and set it.
    if (instance == null) {
      // The second null check inside the lock ensures only the first thread to enter constructs
      // the instance. Later threads return that one.
      synchronized (lock) {
        if (instance == null) {
          // An IllegalStateException or ClassCastException from the metadata lookup is not caught
          // below and reaches the caller unchanged.
          CastOptionsProvider helper = createFromMetadata(context.getApplicationContext());
          try {
            instance =
                new AdsClient(
                    context,
                    helper.getCastOptions(context.getApplicationContext()),
                    helper.getListeners(context.getApplicationContext()),
                    new CastSessionBridge(MediaRouter.getInstance(context)));
          } catch (ServiceException e) {
            // On failure instance stays null, so the next call tries to construct again.
            throw new RuntimeException(e);
          }
        }
      }
    }

    return instance;
  }

  /**
   * Adds {@code volumeChange} to the session volume, capped at 1.0, if {@code shouldConsume} is
   * true. Always returns true.
   */
  public static boolean adjustVolume(CastSession castSession, double volumeChange, boolean shouldConsume) {
    // Only an ACTION_DOWN changes the volume. An ACTION_UP still returns true, so both halves of a
    // key press are consumed. Example: volume 0.95 plus an increment of 0.1 is clamped to 1.0.
    if (shouldConsume) {
      try {
        castSession.setVolume(Math.min(1.0, castSession.getVolume() + volumeChange));
      } catch (IOException | IllegalStateException e) {
        logger.error(Array.get(lookupStrings, 8).toString(), e);
      }
    }

    return true;
  }

  /**
   * Like {@link #getOrCreate(Context)}, but logs the failure and returns {@code null} instead of
   * throwing.
   */
  public static AdsClient tryGetInstance(Context context) {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    try {
      return getOrCreate(context);
    } catch (RuntimeException e) {
      logger.error(Array.get(lookupStrings, 9).toString(), e);
      return null;
    }
  }

  /**
   * Instantiates the {@link CastOptionsProvider} whose class name is given in the application's
   * manifest metadata.
   */
  public static CastOptionsProvider createFromMetadata(Context context) {
    try {
      Bundle metaData =
          PackageHelperProvider.getPackageHelper(context)
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      // Execution continues after logging. The getString call below then throws
      // NullPointerException, which the catch turns into an IllegalStateException.
      if (metaData == null) {
        logger.error(Array.get(lookupStrings, 10).toString());
      }
      String factoryName =
          metaData.getString(
              Array.get(lookupStrings, 11).toString());
      // Thrown directly, not wrapped, because IllegalStateException is not in the catch list.
      if (factoryName == null) {
        throw new IllegalStateException(
            Array.get(lookupStrings, 12).toString());
      }
      // asSubclass throws ClassCastException if the named class is not a CastOptionsProvider. That
      // exception is not caught here.
      Class factoryClass = Class.forName(factoryName).asSubclass(CastOptionsProvider.class);
      // The class needs a no-argument constructor. If that constructor is missing or not
      // accessible, the failure is wrapped below.
      return (CastOptionsProvider) factoryClass.getDeclaredConstructor().newInstance();

    } catch (PackageManager.NameNotFoundException
        | ClassNotFoundException
        | NullPointerException
        | InstantiationException
        | IllegalAccessException
        | NoSuchMethodException
        | InvocationTargetException e) {
      throw new IllegalStateException(
          Array.get(lookupStrings, 13).toString(), e);
    }
  }

  /**
   * Creates a new {@link ApiClient} for the given context.
   */
  public static ApiClient createDispatcher(Context context) {
    return new ApiClient(context);
  }

  /** Returns the options. */
  public CastOptions getConfig() {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    return this.config;
  }

  /**
   * Returns the selector built from the service's bundle, or {@code null} if the service call
   * fails.
   */
  public MediaRouteSelector getSession() {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    try {
      return MediaRouteSelector.fromBundle(service.getBundle());

    } catch (RemoteException e) {
      logger.debugWithCause(e, Array.get(lookupStrings, 1).toString(),
          Array.get(lookupStrings, 14).toString(),
          ServiceInterface.class.getSimpleName());
      // null here means the service call failed.
      return null;
    }
  }

  /**
   * Returns the {@link RemoteManager}, or null if the primary service was unavailable.
   */
  public RemoteManager getVolumeSource() {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    return volumeSource;
  }

  /**
   * Handles volume up/down key events by adjusting the volume of the active session.
   *
   * @param event the key event
   * @return true if the event was handled, otherwise false
   */
  public boolean onKeyEvent(KeyEvent event) {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    // Returning false leaves the key event to the system.
    if (DeviceFlags.isTelevision() || volumeSource == null) {
      return false;
    }

    CastSession castClient = volumeSource.getTypedClient();
    if (castClient == null || !castClient.isActive()) {
      return false;
    }

    // The same increment is used for both directions; volume down negates it.
    double volumeIncrement = getConfig().getVolumeIncrement();
    boolean shouldConsume = event.getAction() == KeyEvent.ACTION_DOWN;
    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_VOLUME_UP:
        return adjustVolume(castClient, volumeIncrement, shouldConsume);
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        return adjustVolume(castClient, -volumeIncrement, shouldConsume);
      default:
        return false;
    }
  }

  /**
   * Sets up the preferences and the event recorder according to the flags in {@code bundle}.
   */
  public final void initMeasurement(Bundle bundle) {
    // When measurement is disabled, or neither flag is set, preferences and eventRecorder stay
    // null. reportEvent then passes those nulls on.
    if (!EventRecorder.enabled) {
      return;
    }
    // Uses the same table entries, 4 and 6, as the keys requested in the constructor's listen
    // call. The app flag is ignored when the primary service is unavailable.
    boolean appListening =
        bundle.getBoolean(Array.get(lookupStrings, 4).toString())
            && volumeSource != null;
    boolean libraryListening =
        bundle.getBoolean(
            Array.get(lookupStrings, 6).toString());
    // Nothing to do if neither flag is set.
    if (!appListening && !libraryListening) {
      return;
    }
    String packageName = context.getPackageName();
    // Locale.ROOT keeps the formatted name the same on every device locale, so the same
    // preferences file is reopened.
    String sharedPrefsName =
        String.format(
            Locale.ROOT,
            Array.get(lookupStrings, 16).toString(),
            context.getPackageName(),
            Array.get(lookupStrings, 15).toString());
    preferences = context.getApplicationContext().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    c.g.a.a.j.r.f(context);
    c.g.a.a.g_2 factory = c.g.a.a.j.r.c().g(c.g.a.a.i.a_2.e);
    c.g.a.a.f_2 eventClient =
        factory.a(
            Array.get(lookupStrings, 17).toString(),
            EventRecord.class,
            EventTransformer.INSTANCE);
    // Reads entry 5, the third key from the constructor's listen call. getLong gives 0 if the key
    // is absent.
    long maxAge = bundle.getLong(Array.get(lookupStrings, 5).toString());
    eventRecorder = EventRecorder.create(preferences, eventClient, maxAge);
    // The app path registers for further bundles. The library path instead hands the recorder to
    // CastUtils and logs one event immediately.
    if (appListening) {
      createDispatcher(context)
          .register(new String[]{
              Array.get(lookupStrings, 18).toString(),
              Array.get(lookupStrings, 19).toString()})
          .addOnSuccessListener(new BundleForwarder(this));
    }
    if (libraryListening) {
      CastUtils.registerRecorder(preferences, eventRecorder, packageName);
      CastUtils.logEvent(ControlStrings.MEASUREMENT_EVENT);
    }
  }

  /**
   * Hands {@code bundle} together with the preferences and the event recorder on to the
   * {@link RemoteManager}.
   */
  public final void reportEvent(Bundle bundle) {
    // Uses preferences, eventRecorder and volumeSource as they stand. Each may be null if
    // measurement or the primary service was not set up.
    String packageName = context.getPackageName();
    (new AbstractMutableList(preferences, eventRecorder, bundle, packageName))
        .send(volumeSource);
  }

  /**
   * Maps the app id of the helper and of each listener to its binder.
   */
  public final Map<String, IBinder> collectBinders() {
    // The result is empty when there is neither a helper nor a listener.
    Map<String, IBinder> out = new HashMap<>();

    // The helper's entry goes in first and is not checked. A listener with the same app id then
    // fails the uniqueness check below.
    if (helper != null) {
      out.put(helper.getAppId(), helper.getBinder());
    }

    if (listeners != null) {
      for (CastClient client : listeners) {
        Preconditions.checkNotNullMessage(client, Array.get(lookupStrings, 20).toString());
        String appId = Preconditions.checkNotEmptyMessage(
            client.getAppId(),
            Array.get(lookupStrings, 21).toString());
        // False when this app id is already present, whether from the helper or an earlier
        // listener.
        boolean unique =
            !out.containsKey(appId);
        Preconditions.checkArgumentMessage(unique,
            String.format(
                Array.get(lookupStrings, 22).toString(),
                appId));
        out.put(appId, client.getBinder());
      }
    }

    return out;
  }

  /** Creates the optional helper only if an app id is configured. */
  public final void initOptionalHelper() {
    // TextUtils.isEmpty treats both null and "" as empty, so either one leaves helper null.
    helper =
        (!TextUtils.isEmpty(config.getAppId()))
            ? new CastRouteSessionFactory(context, config, options)
            : null;
  }

  /** Asks the service whether it is ready; returns false if the call fails. */
  public final boolean isReady() {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    try {
      return service.isReady();
    } catch (RemoteException e) {
      logger.debugWithCause(e, Array.get(lookupStrings, 1).toString(),
          Array.get(lookupStrings, 23).toString(),
          ServiceInterface.class.getSimpleName());
      // false covers both a service that is not ready and one that could not be reached.
      return false;
    }
  }

  /** Returns the bridge */
  public final ResultFetcher getBridge() {
    Preconditions.checkMainThread(Array.get(lookupStrings, 7).toString());
    return bridge;
  }
}
