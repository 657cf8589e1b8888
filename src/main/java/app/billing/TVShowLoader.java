/*
 * Loads a TV show's cast, details and trailer, and searches shows by name, sending each result or
 * failure to a TVShowView. Each method calls view.onRequestStart, gets a client from
 * AppHelper.createClientFromKey(context), and enqueues a BillingApiService call that carries the
 * single shared keys[0]. The callback calls onRequestFinish before the result or onFailed. An
 * unsuccessful response is reported through onFailed only when its body is null.
 */
package app.billing;

import android.content.Context;

import com.nst.supremekustomztvbox.model.callback.SearchTMDBTVShowsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTVShowsInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.strings.StringDecoder;
import app.config.AppHelper;
import app.api.BillingApiService;
import app.view.TVShowView;

/**
 * Holds only view and context, with no other state shared between requests, so calls can overlap
 * and their responses can come back in any order.
 */
public class TVShowLoader
{
    /**
     * Each callback reads this field when its response arrives, not when the request is made.
     */
    public TVShowView view;
    public Context context;

    // Request parameter, stored encoded and decoded once at class load
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-8302a18bf358f84350c1fbc2b2f2fd1ed8500caec1eb38a672fd411c566cf00e7cf41b734b71cc317c3a369c286f74df")};


    /**
     * Stores the view and context as given; neither is checked for null.
     */
    public TVShowLoader(TVShowView view, Context context)
    {
        this.view = view;
        this.context = context;
    }

    /**
     * Uses getTvShowCasts, but the body type and the view method, onCastsLoaded, are the same as
     * for movie casts.
     */
    public void loadCasts(int tvShowId)
    {
        view.onRequestStart();

        // If this returns null, the method ends after onRequestStart, with no finish or failure
        // call.
        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getTvShowCasts(tvShowId, keys[0])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback>()
                    {
                        private static String[] castKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<TMDBCastsCallback> call, Throwable t)
                        {
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBCastsCallback> call, Response<TMDBCastsCallback> response)
                        {
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                // A successful status forwards the body even when it is null.
                                view.onCastsLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                // Failure is reported only when response.isSuccessful() is false and
                                // response.body() is null. Otherwise the view gets onRequestFinish
                                // alone.
                                view.onFailed(castKey[0]);
                            }
                        }
                    });
        }
    }


    /**
     * The parameter named movieId is the show id sent to getTvShowInfo; the details reach
     * onTvInfoLoaded.
     */
    public void loadTvInfo(int movieId)
    {
        view.onRequestStart();

        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getTvShowInfo(movieId, keys[0])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBTVShowsInfoCallback>()
                    {
                        // Decoded once, when this callback class is initialized, and shared by
                        // every instance of it.
                        private static String[] tvInfoKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<TMDBTVShowsInfoCallback> call, Throwable t)
                        {
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBTVShowsInfoCallback> call, Response<TMDBTVShowsInfoCallback> response)
                        {
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                view.onTvInfoLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                // Sends fixed text for an error response without a body; neither
                                // response.message() nor the status code is passed on.
                                view.onFailed(tvInfoKey[0]);
                            }
                        }
                    });
        }
    }

    /**
     * Forwards mName unchanged, including null or empty text, and is the only method here that
     * wraps the request in a try block.
     */
    public void searchTvShows(String mName)
    {
        view.onRequestStart();
        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            // An exception thrown while creating the service or enqueuing the call is caught and
            // dropped, so the view gets onRequestStart with no finish or failure call.
            try
            {
                client.create(BillingApiService.class).searchTvShows(keys[0], mName)
                        .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.SearchTMDBTVShowsCallback>()
                        {
                            private static String[] searchKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                            @Override
                            public void onFailure(Call<SearchTMDBTVShowsCallback> call, Throwable t)
                            {
                                view.onRequestFinish();
                                view.onFailed(t.getMessage());
                            }

                            @Override
                            public void onResponse(Call<SearchTMDBTVShowsCallback> call, Response<SearchTMDBTVShowsCallback> response)
                            {
                                view.onRequestFinish();
                                if (response.isSuccessful())
                                {
                                    // An earlier search is not cancelled, so an older response can
                                    // reach onTvSearchLoaded after a newer one.
                                    view.onTvSearchLoaded(response.body());
                                }
                                else if (response.body() == null)
                                {
                                    view.onFailed(searchKey[0]);
                                }
                            }
                        });
            }
            catch (Exception e)
            {
            }
        }
    }


    /**
     * Same flow as loadTvInfo, but uses getTvShowTrailer and the same trailer body type as
     * MovieLoader.loadTrailer.
     */
    public void loadTrailer(int movieId)
    {
        view.onRequestStart();

        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getTvShowTrailer(movieId, keys[0])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback>()
                    {
                        private static String[] trailerKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<TMDBTrailerCallback> call, Throwable t)
                        {
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBTrailerCallback> call, Response<TMDBTrailerCallback> response)
                        {
                            // Runs before the branches, so every response produces exactly one
                            // onRequestFinish, even when no result or failure follows.
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                view.onTrailerLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                // Reached only for an error status with an empty body; an error
                                // response that carries a body ends with onRequestFinish alone.
                                view.onFailed(trailerKey[0]);
                            }
                        }
                    });
        }
    }


}
