/*
 * A WebView that hosts a bundled HTML page and drives playback inside it by loading URLs built
 * from decoded strings and the call's arguments. setController stores the controller and runs
 * initWebView, which enables JavaScript, turns off caching, registers a JsBridge that calls back
 * into this view, and loads the raw HTML resource as page data. Each playback command posts a
 * Runnable to the main-thread handler, so it can be called from any thread. Listeners are kept in
 * a set, and destroy clears them and drops pending posts before tearing down the view.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.resources2.RawIds;
import app.strings.StringDecoder;

public class BridgeWebView extends WebView implements JsBridge.JsCallback, WebPlayer {
	/**
	 * Bound to the main looper, so loadUrl calls made from background threads are queued onto the
	 * UI thread, where WebView requires them to run.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Because this is a HashSet, adding the same listener twice stores it once, and the second
	 * addListener returns false.
	 */
	public final Set<WebListener> listeners = new HashSet<>();
	public WebController controller;
	// Obfuscated constants, decoded once when the class loads
	private static String[] strings= {
        StringDecoder.decode("ScKit-b860b9ea8578bf878afef38cc76ca727"),
        StringDecoder.decode("ScKit-bd23e15797ef3dd83bc5dabbf90228969b2d960e05f85690d6ab328bc23b88fb8ade3c80fc3a3b0f309c1f0bfd46d6c1"),
        StringDecoder.decode("ScKit-0f78977f99f5404335d49807dc1af5a4baddbcf2ce6a124260cda19b8bee531b"),
        StringDecoder.decode("ScKit-da5cb23a15c7cbd9f5001855c72bbca85729c14c3330dce8d30377e8c27ef122"),
        StringDecoder.decode("ScKit-6e99211bf36f6b7dbc404903422f3f3e"),
        StringDecoder.decode("ScKit-3af36d68f831bd5de023183e01de3917"),
        StringDecoder.decode("ScKit-d7f4a3c605d31a8af4ac27ba3592f5b9"),
        StringDecoder.decode("ScKit-0ca9421ba4b28bb2b75be13553ab936c38e7fec0a2f56efd2b650b99bad108bba4476d5c55174fc93ff8af8f5f34f62f")
    };
	public BridgeWebView(Context context) {
		this(context, null);
	}
	public BridgeWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	/**
	 * The float is appended with Java's float-to-string conversion, so 0.5f appears as "0.5" in
	 * the loaded URL.
	 */
	public @Override void callJsTimed(final String command, final float value) {
		mainHandler.post(new Runnable() {
            public void run() {
				loadUrl(StringDecoder.decode("ScKit-617de7751c6c8a9849a190037a4f3612cfab79454caed7c0c03fe12a560050ce") + command
						+ StringDecoder.decode("ScKit-5fff82b61350ff16489c6ad651789ce2") + value
						+ StringDecoder.decode("ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"));
			}
		});
	}

	/**
	 * The controller must be set first: before setController runs, the field is null and this call
	 * throws NullPointerException.
	 */
	public @Override void attachToController() {
		controller.attach(this);
	}

	@Override public void callJsValue(final String command, final float value) {
		mainHandler.post(new Runnable() {
            public void run() {
				loadUrl(StringDecoder.decode("ScKit-649449b485cafc64cea4358c5237d23cfe29fbd5f209955f4efb402ae77a4312") + command
						+ StringDecoder.decode("ScKit-5fff82b61350ff16489c6ad651789ce2") + value
						+ StringDecoder.decode("ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"));
			}
		});
	}

	public @Override Collection<WebListener> getListeners() {
		// Copying into a new set before wrapping makes this a snapshot. Later adds or a clear
		// don't change the returned collection, and callers can't modify it.
		return Collections.unmodifiableCollection(new HashSet<WebListener>(listeners));
	}

	public @Override void setPlaybackRate(final float rate) {
		mainHandler.post(new Runnable() {
            public void run() {
				loadUrl(StringDecoder.decode("ScKit-ff4a1e206707267aa3d778b5306bb4493dd7f31c922b5f355f3768b29f3e41af") + rate
						+ StringDecoder.decode("ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"));
			}
		});
	}
	@Override public boolean addListener(WebListener listener) {
		// A null listener is logged and rejected with false rather than stored.
		if (listener == null) {
			Log.e(strings[0], strings[1]);
            return false;
		}
		return listeners.add(listener);
	}
	@Override
	public void destroy() {
		// Listeners are cleared and queued Runnables removed before super.destroy, so no posted
		// loadUrl runs on the destroyed view.
		listeners.clear();
		mainHandler.removeCallbacksAndMessages(null);
		super.destroy();
	}

@SuppressLint("SetJavaScriptEnabled")
	public final void initWebView() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Lets the page start media without a user tap, which matters because play() is triggered
		// from code.
		settings.setMediaPlaybackRequiresUserGesture(false);
		addJavascriptInterface(new JsBridge(this), strings[2]);

		String htmlData = readHtmlResource();
		// strings[5] serves here as the encoding and also as the charset readHtmlResource decodes
		// with, so both use the same value.
		loadDataWithBaseURL(strings[3], htmlData, strings[4], strings[5], null);

		setWebChromeClient(new WebChromeClient() {

			@Override
			public Bitmap getDefaultVideoPoster() {
				Bitmap result = super.getDefaultVideoPoster();
				// Falls back to a 1x1 RGB_565 bitmap when the default poster is null, so a poster
				// is always returned.
				return result != null ? result : Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
			}
		});
	}

	public void setController(WebController controller) {
		this.controller = controller;
		// Calling this again re-runs initWebView, which reloads the page and registers a new
		// bridge under the same name.
		initWebView();
	}

	public final String readHtmlResource() {
		try {
			InputStream inputStream = getResources().openRawResource(RawIds.htmlPage);
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, strings[5]);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// readLine strips line terminators, so strings[6] is appended after every line,
				// including the last one.
				builder.append(line).append(strings[6]);
			}
			inputStream.close();
			return builder.toString();
		} catch (Exception e) {
			// Any failure, such as a missing resource or an unsupported charset, becomes an
			// unchecked exception with a fixed message.
			throw new RuntimeException(strings[7]);
		}
	}

	public @Override void pause() {
		mainHandler.post(new Runnable() {
            public void run() {
				loadUrl(StringDecoder.decode("ScKit-5aaeaaa6d048d94f8ae4305077716ea984da440f358f14455327842c8071da37"));
			}
		});
	}
	/**
	 * Takes no arguments and, like pause, is queued on the main thread rather than run at once.
	 */
	public @Override void play() {
		mainHandler.post(new Runnable() {
            public void run() {
				loadUrl(StringDecoder.decode("ScKit-8d1e694a0d042ff846e2a9ed8e38315691f0e392c29c5c995099f431b905eb85"));
			}
		});
	}

}
