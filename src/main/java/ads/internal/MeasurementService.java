/*
 * Client facade for a measurement backend, created once per process through getInstance. Most
 * operations wrap their arguments in a TaskRunnable and hand it to submit, so the work runs on the
 * executor; GetConditionalUserPropertiesTask, for one, reaches the backend through the volatile
 * proxy field that setProxy fills. Getters create a BundleWaiter, submit a task that replies into
 * it, and block the caller for a fixed timeout, several falling back to a default. The constructor
 * picks the log tag and origin, may mark the client disabled, queues a ModuleLoadTask and
 * registers lifecycle callbacks, while initialize separately resolves the process-wide
 * collectionEnabled flag.
 */
package ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import app.event.forward.EventForwarder;
import app.analytics.internal.EventSink;
import app.analytics.internal.ResourceLookup;
import app.analytics.internal.ResourceLookup2;
import app.service.connection.Preconditions;
import app.packages.PackageHelperProvider;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import app.strings.StringDecoder;

public final class MeasurementService {
	/**
	 * Published by getInstance under double-checked locking; it is volatile so a thread that sees
	 * it non-null also sees a fully constructed object.
	 */
	public static volatile MeasurementService instance;
	private static String[] strings;
	/**
	 * Incremented on each fallback in generateEventId and added to the random value there.
	 */
	public int eventIdCounter;
	public final String origin;
	public final String tag;
	/**
	 * Stays null until setProxy stores a value; it is volatile so a value stored on one thread is
	 * visible to tasks reading it through getProxy on another.
	 */
	public volatile IMeasurementService proxy;
	public final Clock clock;
	public final ExecutorService executor;
	public final EventForwarder listenerRegistry;
	public final List<Pair<EventSink, ?>> pendingEvents;
	/**
	 * Set in the constructor when a required class is missing, or by logException when its first
	 * flag is true; nothing in this class ever clears it.
	 */
	public boolean disabled;
	/**
	 * Null until initialize resolves it from manifest meta-data or preferences;
	 * getCollectionEnabled returns it as is, so callers can see null.
	 */
	public static Boolean collectionEnabled;

	static
	{
		// Decode the protected string constants used by this class.
		String[] encoded = {"ScKit-83edfcdde1ced96a0fec0020b9384b66", "ScKit-704f35d81c64ee7174336fafb1a5afe8",
				"ScKit-9649961acc9e602410a232c8e75f027d5de893627c2c3aecc2aca2ac3eae0c3adfcdc206ee0b9c36fa886ea469ebd9fe0285b98f9e590a6c65d59ae8c88d402234bfcae1f7f32e0c22201a0a3903a7db584d01876ac63f5e3dfd2d403b6ce0e5c74cc9c5ab77d471276737c7a9f80d5492857e8a22258088961efb82856bca63d8194830e4b809875677e57e843b996b8fc808785bd1226c55e93eb7d039dee8ca7b2ba1e3caa00391b20eb5e9c5705aeef7a2b1e288e939b1e5eb41b5cfa166",
				"ScKit-6437bc7cac4b3e4d90c96dbbc8cc543b",
				"ScKit-896a73435f470f04a6b7750d09209d0b6ce6e8df7898e78b782714ce91cba094c39aa9fb468f61df4a10c58f8905ea67d286b71e1ca9c7ff81288c8e0996e038ba90fed00a0ed796502f399f2b1aa37f6ce3a6672dd20538b2f2347f82b854a6",
				"ScKit-dc50dec94b3b59154623afbf347ef70f80f65d9c4549b61495f8cdcedd21fb4d94c15fe936f4c828dc999cf03815c74e8b4a497bea2861f6b53c1b12804d5f0b91d208605cd76192e0160a7d6a99c06e",
				"ScKit-f6e84ee6bbe6c4ef2315d6e00dfb44771517e09c8c9cfccb3953d7b145b1cad8a85319d857ad0ec067553c0de921a4a1beea60802308feb9058ec65e536c1a18",
				"ScKit-903dfea0dd8d8d590229cc0dec9af1920707661b1380f58f3d191237e2f81f78",
				"ScKit-388b548220e7982bd0e44e3d36a527b5f55f2a3984c168c0240dc04747d5f4c3b320cf4dc6109048e08814ff7e6872f5",
				"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a303f6d02091d3e35333fde240f1f11b8",
				"ScKit-732c9a437dfd94f1946deca2efef971f1889870375bb873d4036c2c65d8a053048f6c071fe220c43fbb375d62258cc86",
				"ScKit-f0c3f2b560f0abe820476e30dc2a7770a74b1e2c5441917869cb7b63601788ba19012eedb29328867dc34812da683e17",
				"ScKit-87b13ea5f23e1e3158c96d0e40816c748e68f39a84390a5df38da25afb10c0de77676c968b24fe5cc2476c81dc3dce87dc62b3ec09f4dcb057636fdab36c9f28",
				"ScKit-866fd2651f64febbf8f6acb5065fb5dc3e7e314d445ba239db7c5caae5e7dc82072553fdb5fcb75d4f98d2be2acacd05",
				"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184ad26bae7a23e7e30dfff32d551710af3d",
				"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3b9de6ce9846471c0c3c0cd24be8d9acb9b8bf54f8fcb024f2ed2255173026dd37904645ead845e46a724c7ca9b149b7"};
		// Each slot i receives the decoding of encoded[i], so the indexes used throughout the
		// class refer to positions in the encoded list.
		String[] decoded = new String[16];
		decoded[10] = StringDecoder.decode(encoded[10]);
		decoded[1] = StringDecoder.decode(encoded[1]);
		decoded[8] = StringDecoder.decode(encoded[8]);
		decoded[7] = StringDecoder.decode(encoded[7]);
		decoded[12] = StringDecoder.decode(encoded[12]);
		decoded[4] = StringDecoder.decode(encoded[4]);
		decoded[2] = StringDecoder.decode(encoded[2]);
		decoded[14] = StringDecoder.decode(encoded[14]);
		decoded[0] = StringDecoder.decode(encoded[0]);
		decoded[13] = StringDecoder.decode(encoded[13]);
		decoded[6] = StringDecoder.decode(encoded[6]);
		decoded[5] = StringDecoder.decode(encoded[5]);
		decoded[11] = StringDecoder.decode(encoded[11]);
		decoded[9] = StringDecoder.decode(encoded[9]);
		decoded[15] = StringDecoder.decode(encoded[15]);
		decoded[3] = StringDecoder.decode(encoded[3]);
		strings = decoded;
	}

	public MeasurementService(Context context, String tag, String origin, String local, Bundle bundle)
	{
		String resourceValue;
		// The caller's tag is kept only when it is non-null and local mode is eligible; otherwise
		// the constant at index 0 becomes the log tag.
		this.tag =  tag == null || !MeasurementService.isLocalModeEligible(origin, local) ? Array.get(strings, 0).toString() : tag;
		this.clock = DefaultClock.getInstance();
		// Work handed to submit runs on this executor, whose threads come from a
		// NamedThreadFactory bound to this instance.
		this.executor = new ExecutorProvider(null).createExecutor(new NamedThreadFactory(this), 1);
		this.listenerRegistry = new EventForwarder(this);
		this.pendingEvents = new ArrayList<Pair<EventSink, ?>>();
		// A resource lookup that throws IllegalStateException is treated the same as an absent
		// resource.
		try {
			String resourcePackage = ResourceLookup2.getResourcePackage(context);
			resourceValue = ResourceLookup.loadResourceValue(context, Array.get(strings, 1).toString(), resourcePackage);
		}
		catch(IllegalStateException e) {
			resourceValue = null;
		}
		// A present resource without the class named by index 11 disables the client and returns
		// early. In that case origin is null, no ModuleLoadTask is queued and no lifecycle
		// callbacks are registered, although the executor already exists.
		if(resourceValue != null && !MeasurementService.isClassAvailable()) {
			this.origin = null;
			this.disabled = true;
			String logTag = this.tag;
			String message = Array.get(strings, 2).toString();

			Log.w(logTag, message);
			return;
		}
		// When local mode is not eligible the origin becomes the constant at index 3. A verbose
		// note is logged if both values were supplied (which here means the class at index 11 was
		// found), a warning if exactly one was, and nothing if both were null.
		if(!MeasurementService.isLocalModeEligible(origin, local)) {
			this.origin = Array.get(strings, 3).toString();
			if(origin != null && local != null) {
				String logTag = this.tag;
				String message = Array.get(strings, 4).toString();

				Log.v(logTag, message);
			}else if(!(origin != null ^ local == null)) {
				// Exactly one of the two values is missing.
				String logTag = this.tag;
				String message = Array.get(strings, 5).toString();

				Log.w(logTag, message);
			}
		} else {
			this.origin = origin;
		}

		// ModuleLoadTask receives the caller's original origin and local values, not this.origin,
		// and is queued before the lifecycle callbacks are registered.
		this.submit(new ModuleLoadTask(this, origin, local, context, bundle));
		Application application = (Application) context.getApplicationContext();
		// Without an application context the warning is logged and lifecycle tracking is skipped,
		// though the module load is already queued.
		if(application == null) {
			String logTag = this.tag;
			String message = Array.get(strings, 6).toString();

			Log.w(logTag, message);
			return;
		}

		ServiceContext callbacks = new ServiceContext(this);
		application.registerActivityLifecycleCallbacks(callbacks);
	}

	public static boolean isDisabled(MeasurementService appMeasurementSdk)
	{
		return appMeasurementSdk.disabled;
	}

	public static void handleException(MeasurementService appMeasurementSdk, Exception exception, boolean bl, boolean bl2)
	{
		appMeasurementSdk.logException(exception, bl, bl2);
	}

	/**
	 * Ignores the instance argument and evaluates the static check.
	 */
	public static boolean checkLocalModeEligible(MeasurementService appMeasurementSdk, String string, String string2)
	{
		return MeasurementService.isLocalModeEligible(string, string2);
	}

	public static String getTag(MeasurementService MeasurementService2)
	{
		return MeasurementService2.tag;
	}

	/**
	 * Resolves collectionEnabled at most once per process under the class lock; later calls find
	 * it non-null and do nothing. Meta-data set to true wins and leaves preferences untouched. Any
	 * exception inside the block logs an error and enables collection.
	 */
	public static void initialize(Context context)
	{
		String preferenceKey = Array.get(strings, 7).toString();
		Class<MeasurementService> lock = MeasurementService.class;
		synchronized(lock) {
			try {
				if(MeasurementService.collectionEnabled == null) {
					String metaDataKey = Array.get(strings, 8).toString();
					Preconditions.checkNotEmpty(metaDataKey);
					try {
						// Flag 128 is PackageManager.GET_META_DATA, which is needed for
						// info.metaData to be filled in.
						ApplicationInfo info = PackageHelperProvider.getPackageHelper(context).getApplicationInfo(context.getPackageName(), 128);
						if(info != null) {
							Bundle metaData = info.metaData;
							if(metaData != null && metaData.getBoolean(metaDataKey)) {
								MeasurementService.collectionEnabled = Boolean.TRUE;
								return;
							}
						}
					}
					catch(PackageManager.NameNotFoundException e) {
						// Meta-data unavailable; use the stored preference instead.
					}

					// Reads the stored preference with a default of true and then removes it.
					// Example: a stored false gives FALSE for this process, while a later process
					// that reaches this branch reads the default true.
					SharedPreferences preferences = context.getSharedPreferences(Array.get(strings, 9).toString(), 0);
					MeasurementService.collectionEnabled = preferences.getBoolean(preferenceKey, true);
					SharedPreferences.Editor editor = preferences.edit();
					editor.remove(preferenceKey);
					editor.apply();
				}
			}catch(Exception e) {
				Log.e(Array.get(strings, 0).toString(), Array.get(strings, 10).toString(), e);
				MeasurementService.collectionEnabled = Boolean.TRUE;
			}
		}
	}

	public static Boolean getCollectionEnabled()
	{
		return MeasurementService.collectionEnabled;
	}

	/**
	 * Returns its argument so a caller can store and use the proxy in one expression.
	 */
	public static IMeasurementService setProxy(MeasurementService appMeasurementSdk, IMeasurementService proxy2)
	{
		appMeasurementSdk.proxy = proxy2;
		return proxy2;
	}

	public static IMeasurementService getProxy(MeasurementService appMeasurementSdk)
	{
		return appMeasurementSdk.proxy;
	}

	public static void execute(MeasurementService appMeasurementSdk, TaskRunnable taskRunnable)
	{
		appMeasurementSdk.submit(taskRunnable);
	}

	/**
	 * Loads the class named by index 11 on every call; the result is not cached, so the
	 * constructor can trigger several lookups.
	 */
	public static final boolean isClassAvailable() {
		try {
			Class.forName(Array.get(strings, 11).toString());
			return true;
		}
		catch(ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Local mode needs both strings non-null and the class at index 11 absent; for example ("a",
	 * null) is never eligible.
	 */
	public static final boolean isLocalModeEligible(String state, String string2) {return string2 != null && state != null && !MeasurementService.isClassAvailable();}

	/**
	 * The context must be non-null on every call, but the remaining arguments only matter for the
	 * call that creates the instance; later calls return the existing one unchanged.
	 */
	public static MeasurementService getInstance(Context object, String string, String string2, String string3, Bundle bundle) {
		Preconditions.checkNotNull(object);
		if(MeasurementService.instance == null) {
			Class lock = MeasurementService.class;
			synchronized(lock) {
				if(MeasurementService.instance == null) {
					MeasurementService.instance = new MeasurementService(object, string, string2, string3, bundle);
				}
			}

		}
		return MeasurementService.instance;
	}

	/**
	 * Blocks the caller up to 5000 ms for the reply; when no list can be extracted the result is
	 * an empty list rather than null.
	 */
	public final List<Bundle> getConditionalUserProperties(String string, String string2)
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new GetConditionalUserPropertiesTask(this, string, string2, bundleWaiter));
		Bundle bundle = bundleWaiter.awaitBundle(5000L);
		List<Bundle> list = (List<Bundle>) BundleWaiter.getValue(bundle, List.class);

		return list == null ? Collections.emptyList() : list;
	}

	public final void setCurrentScreen(Activity activity, String string, String string2)
	{
		this.submit(new SetCurrentScreenTask(this, activity, string, string2));
	}

	public final void setUserId(String string)
	{
		this.submit(new AdExposureTask(this, string));
	}

	public final void setSessionId(String string)
	{
		this.submit(new ExposureTask(this, string));
	}

	/**
	 * Waits at most 500 ms for the string the PlayPauseClickListener task sends back.
	 */
	public final String getAppInstanceId()
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new PlayPauseClickListener(this, bundleWaiter));
		return bundleWaiter.awaitString(500L);
	}

	/**
	 * Uses a 50 ms wait, a tenth of the other string getters here.
	 */
	public final String getGmpAppId()
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new AppInstanceIdTask(this, bundleWaiter));
		return bundleWaiter.awaitString(50L);
	}

	/**
	 * Asks the backend for an id with a 500 ms wait. Without a Long reply it builds a local id: a
	 * Random seeded with nanoTime XOR the clock's millis, plus the pre-incremented counter. For
	 * example, a random value of 100 with the counter at 0 gives 101, and the sum wraps on long
	 * overflow.
	 */
	public final long generateEventId()
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new EventTask(this, bundleWaiter));
		Bundle bundle = bundleWaiter.awaitBundle(500L);
		Long l = (Long) BundleWaiter.getValue(bundle, Long.class);
		if(l == null) {
			Random random = new Random(System.nanoTime() ^ this.clock.currentTimeMillis());
			return (long) random.nextLong() + (long) (++this.eventIdCounter);
		}

		return l.longValue();
	}

	public final String getCurrentScreenName()
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new Callbacks(this, bundleWaiter));
		return bundleWaiter.awaitString(500L);
	}

	/**
	 * Same pattern as the other string getters, with a 500 ms wait for the reply.
	 */
	public final String getCachedAppInstanceId()
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new c.g.a.c.j.h.j_2(this, bundleWaiter));
		return bundleWaiter.awaitString(500L);
	}

	/**
	 * Waits up to 5000 ms; a missing or empty bundle gives an empty map. Only Double, Long and
	 * String values are copied, so a bundle {a=1L, b=true, c="x"} becomes {a=1, c=x}.
	 */
	public final Map<String, Object> getUserProperties(String string, String string2, boolean bl)
	{
		BundleWaiter bundleWaiter;
		bundleWaiter = new BundleWaiter();
		UserPropertiesTask userPropertiesTask = new UserPropertiesTask(this, string, string2, bl, bundleWaiter);
		this.submit(userPropertiesTask);
		Bundle bundle = bundleWaiter.awaitBundle(5000L);

		if(bundle == null || bundle.size() == 0) {
			return Collections.emptyMap();
		} else {
			HashMap<String, Object> hashmap = new HashMap<>(bundle.size());
			for(String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if(value instanceof Double || value instanceof Long || value instanceof String) {
					hashmap.put(key, value);
				}
			}
			return hashmap;
		}
	}

	public final void logEvent(int severity, String string, Object object, Object object2, Object object3)
	{
		// Queues a HealthLogTask with level 5, the message and the first object.
		this.submit(new HealthLogTask(this, false, 5, string, object, null, null));
	}

	/**
	 * Waits up to 10000 ms, the longest wait here, and falls back to 25 when no Integer comes
	 * back.
	 */
	public final int getMaxUserProperties(String packageName)
	{
		BundleWaiter bundleWaiter = new BundleWaiter();
		this.submit(new Channel(this, packageName, bundleWaiter));
		Bundle bundle = bundleWaiter.awaitBundle(10000L);
		Integer value = (Integer) BundleWaiter.getValue(bundle, Integer.class);
		if(value == null) {
			return 25;
		}

		return value;
	}

	public final void setMeasurementEnabled(boolean bl)
	{
		this.submit(new ServiceSession(this, bl));
	}

	/**
	 * Every task this class queues passes through here, so tasks from all callers share the one
	 * executor.
	 */
	public final void submit(TaskRunnable taskRunnable)
	{
		this.executor.execute(taskRunnable);
	}

	/**
	 * A true first flag marks the client disabled for good and only logs the constant at index 12.
	 * Otherwise the constant at index 13 is logged, and a true second flag also queues it as a
	 * health log. For example, (e, false, true) queues a log and warns but leaves disabled
	 * unchanged.
	 */
	public final void logException(Exception exception, boolean bl, boolean bl2)
	{
		String string;
		this.disabled = this.disabled | bl;
		if(bl) {
			String logTag = this.tag;
			string = Array.get(strings, 12).toString();

			Log.w(logTag, string, exception);
			return;
		}

		string = Array.get(strings, 13).toString();
		if(bl2) {
			this.logEvent(5, string, exception, null, null);
		}

		Log.w(this.tag, string, exception);
	}

	/**
	 * The Long argument, which may be null, is passed to LogEventTask ahead of the two strings.
	 */
	public final void logEventInternal(String string, String string2, Bundle bundle, boolean bl, boolean bl2, Long l)
	{
		this.submit(new LogEventTask(this, l, string, string2, bundle, bl, bl2));
	}

	public final EventForwarder getListenerRegistry()
	{
		return this.listenerRegistry;
	}

	/**
	 * A true local flag selects PREFER_HIGHEST_OR_REMOTE_VERSION and false selects PREFER_LOCAL;
	 * the module id and the class to instantiate come from indexes 14 and 15. A LoadingException
	 * disables the client through logException and yields null.
	 */
	public final IMeasurementService loadDynamiteProxy(Context context, boolean local)
	{
		try {
			String moduleId = Array.get(strings, 14).toString();

			return MeasurementServiceStub.asInterface(
					DynamiteModule.load(context, local ? DynamiteModule.PREFER_HIGHEST_OR_REMOTE_VERSION : DynamiteModule.PREFER_LOCAL, moduleId).instantiate(Array.get(strings, 15).toString()));
		}
		catch(DynamiteModule.LoadingException loadingException) {
			this.logException(loadingException, true, false);
			return null;
		}
	}

	/**
	 * Passes true for both flags and no Long value.
	 */
	public final void logDefaultEvent(String string, String string2, Bundle bundle)
	{
		this.logEventInternal(string, string2, bundle, true, true, null);
	}

	public final void setUserProperty(String string, String string2, Object object, boolean bl)
	{
		this.submit(new TokenCreator(this, string, string2, object, bl));
	}

	public final void setConditionalUserProperty(Bundle bundle)
	{
		this.submit(new ConditionalUserPropertyTask(this, bundle));
	}

	public final void clearConditionalUserProperty(String string, String string2, Bundle bundle)
	{
		this.submit(new ClientConnection(this, string, string2, bundle));
	}
}
