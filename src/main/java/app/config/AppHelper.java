/*
 * Three factory methods each pair one static base URL with an OkHttpClient and pass both to a
 * shared builder that adds Gson conversion and main-thread callbacks. The URL fields are public
 * and mutable, and each factory reads its field at call time, so a change affects only clients
 * built afterwards.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tv.client.api.billing.BillingServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the web APIs. Each base URL is a setting; answers are delivered on
 * the main thread.
 */
public class AppHelper {
    /** The movie-database web API (MovieLoader, TVShowLoader). */
    public static String movieApiBaseUrl = "http://127.0.0.1:8080/";
    /** The app's own API, the stream lookup (StreamLoader). */
    public static String apiBaseUrl = "http://127.0.0.1:8081/";
    /** The billing server (BillingPresenter). */
    public static String billingBaseUrl = "http://127.0.0.1:8080/";

    public static Retrofit createClientFromKey(Context context) {
        return build(movieApiBaseUrl, new OkHttpClient());
    }

    public static Retrofit createApiClient(Context context) {
        return build(apiBaseUrl, new OkHttpClient());
    }

    public static Retrofit createClient(Context context) {
        // Only the billing client sends its requests through a BillingServer interceptor. The
        // other two use a plain client.
        return build(billingBaseUrl, new OkHttpClient.Builder().addInterceptor(new BillingServer()).build());
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit runs enqueued callbacks through this executor, so posting them to the main
        // looper lets them touch views directly.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
