/*
 * Fetches stream data for a movie as a raw Gson JsonElement and reports it to a StreamView.
 * loadStream gets a client from AppHelper.createApiClient, sends keys[0], the movie id, the
 * language, keys[1] and the channel type, and enqueues one callback. Unlike the other loaders, it
 * does not call onRequestStart. Each failure goes to both onFailed and onStreamFailed with the
 * same text.
 */
package app.billing;

import android.content.Context;

import app.view.StreamView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.strings.StringDecoder;
import app.config.AppHelper;
import app.api.BillingApiService;

public class StreamLoader
{
    public Context context;
    public StreamView view;
    // Request parameters, stored encoded and decoded once at class load
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-f196da7e35a0f293c0e5243559f556b48f0dae2d506d088e7fa29901477099b1eb23857af36a30c842cc3f8574b4044d"), StringDecoder.decode("ScKit-e146d711c5066abe4bcaa6190f4dbbb1")};


    public StreamLoader(Context context, StreamView view)
    {
        this.context = context;
        this.view = view;
    }

    /**
     * When createApiClient returns null, no request is made and no view method is called; lang and
     * chnlType are forwarded unchanged.
     */
    public void loadStream(String movieId, String lang, String chnlType)
    {
        Retrofit client = AppHelper.createApiClient(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getStream(keys[0], movieId, lang, keys[1], chnlType)
                    .enqueue(new retrofit2.Callback<com.google.gson.JsonElement>()
                    {
                        private static String[] streamKey;

                        @Override
                        public void onFailure(Call<com.google.gson.JsonElement> call, Throwable t)
                        {
                            // A transport failure ends the request and then reports t.getMessage()
                            // twice, through the general failure method and the stream-specific
                            // one.
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                            view.onStreamFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<com.google.gson.JsonElement> call, Response<com.google.gson.JsonElement> response)
                        {
                            // A null response.body() goes to the failure callbacks. The success path
                            // never calls onRequestFinish.
                            if (response.body() != null)
                            {
                                // Only body() is tested, not isSuccessful(), so any response with
                                // a non-null body counts as success whatever its HTTP status.
                                view.onStreamLoaded(response.body());
                            }
                            else
                            {
                                view.onRequestFinish();
                                // The failure text here is the HTTP reason phrase from
                                // response.message(), which can be empty.
                                view.onFailed(response.message());
                                view.onStreamFailed(response.message());
                            }
                        }
                    });
        }
    }
}
