/*
 * Sends asynchronous Retrofit requests for a movie's cast, genres and trailer, for a person's
 * details and for a movie-name search, and reports each outcome to the MovieView in view. Every
 * public method follows the same steps: it calls view.onRequestStart, gets a client from
 * AppHelper.createClientFromKey(context), and enqueues a BillingApiService call with an anonymous
 * callback. When that callback runs, it calls view.onRequestFinish and then, depending on the
 * result, a success method for that type or onFailed. All methods share the keys array: keys[0]
 * goes with every request, and keys[1] goes only with loadPersonInfo.
 */
package app.billing;

import android.content.Context;

import com.nst.supremekustomztvbox.model.callback.SearchTMDBMoviesCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBGenreCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBPersonInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.strings.StringDecoder;
import app.config.AppHelper;
import app.api.BillingApiService;
import app.view.MovieView;

/**
 * Keeps no per-request state beyond view and context, so several loads can be in flight at once,
 * and their callbacks follow the order in which responses complete, not the order of the calls.
 */
public class MovieLoader
{
    /**
     * Each callback reads this field when its response arrives, not when the request is made, so
     * the view receives every start, finish, result and failure notification.
     */
    public MovieView view;
    /**
     * Passed to AppHelper.createClientFromKey on every call, so a new client is obtained for each
     * request rather than kept in a field.
     */
    public Context context;
    // Request parameters, stored encoded and decoded once at class load
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-8302a18bf358f84350c1fbc2b2f2fd1ed8500caec1eb38a672fd411c566cf00e7cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-d6fef855999df49b13d8f01a25c0533d")};

    /**
     * Stores both references without checking them; a null view would only fail later, at the
     * first onRequestStart call.
     */
    public MovieLoader(MovieView view, Context context)
    {
        this.view = view;
        this.context = context;
    }

    /**
     * Requests the cast for movieId through getMovieCasts and passes the parsed body to
     * view.onCastsLoaded. It uses the same endpoint, parameters and failure handling as
     * loadCastList; only the view method that receives the result differs.
     */
    public void loadCasts(int movieId)
    {
        view.onRequestStart();

        // If this returns null, the method ends right after onRequestStart, and the view receives
        // no finish or failure call for this load.
        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getMovieCasts(movieId, keys[0])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback>()
                    {
                        // Text passed to view.onFailed when the server answers with an error
                        // status and no body; it is decoded once, when this callback class is
                        // initialized.
                        private static String[] castKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<TMDBCastsCallback> call, Throwable t)
                        {
                            // Finish comes before the failure report in both callbacks, so the
                            // view leaves its loading state before it sees the error text;
                            // t.getMessage() can be null for an exception created without a
                            // message.
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBCastsCallback> call, Response<TMDBCastsCallback> response)
                        {
                            // Called first for every response, whatever its status, so each
                            // request that reaches onResponse produces exactly one
                            // onRequestFinish.
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                // Passed on as is whenever response.isSuccessful() is true, even if
                                // response.body() is null.
                                view.onCastsLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                // Reached only when response.isSuccessful() is false and response.body() is
                                // null. If isSuccessful() is false but body() is non-null, the view receives
                                // onRequestFinish and nothing else.
                                view.onFailed(castKey[0]);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the same request as loadCasts, with the same movieId and keys[0], but delivers the
     * result to view.onCastListLoaded, so a screen can take the cast through a separate view
     * method.
     */
    public void loadCastList(int movieId)
    {

        view.onRequestStart();

        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getMovieCasts(movieId, keys[0])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback>()
                    {
                        // Same encoded text as the failure messages in every other callback of
                        // this class, so all these requests report the same message for an error
                        // response without a body.
                        private static String[] castListKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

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
                                // As in loadCasts, a successful status passes the body on even
                                // when it is null, so onCastListLoaded has to handle null.
                                view.onCastListLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                // Sends the fixed decoded text instead of response.message(), so
                                // the view cannot tell different HTTP errors apart from this call.
                                view.onFailed(castListKey[0]);
                            }
                        }
                    });
        }
    }


    /**
     * Passes id to getMovieGenres unchanged, with no range check, so zero or negative ids reach
     * the server as given.
     */
    public void loadGenres(int id)
    {
        view.onRequestStart();

        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getMovieGenres(id, keys[0])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBGenreCallback>()
                    {
                        private static String[] genreKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<TMDBGenreCallback> call, Throwable t)
                        {
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBGenreCallback> call, Response<TMDBGenreCallback> response)
                        {
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                // The body can be null here; onGenresLoaded receives it as is.
                                view.onGenresLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                view.onFailed(genreKey[0]);
                            }
                        }
                    });
        }
    }


    /**
     * Sends keys[0] first and movieName second, the reverse of the id-based calls. The name is
     * neither trimmed nor checked, so null or empty text is forwarded and the server decides the
     * result.
     */
    public void searchMovies(String movieName)
    {
        view.onRequestStart();
        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).searchMovies(keys[0], movieName)
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.SearchTMDBMoviesCallback>()
                    {
                        private static String[] searchKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<SearchTMDBMoviesCallback> call, Throwable t)
                        {
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<SearchTMDBMoviesCallback> call, Response<SearchTMDBMoviesCallback> response)
                        {
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                // A search started earlier is not cancelled, so an older response
                                // can reach onMovieSearchLoaded after a newer one.
                                view.onMovieSearchLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                view.onFailed(searchKey[0]);
                            }
                        }
                    });
        }
    }

    /**
     * Takes the person id as a String, unlike the int ids of the other methods, and is the only
     * method here that also sends keys[1].
     */
    public void loadPersonInfo(String id)
    {

        view.onRequestStart();
        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getPersonInfo(id, keys[0], keys[1])
                    .enqueue(new retrofit2.Callback<com.nst.supremekustomztvbox.model.callback.TMDBPersonInfoCallback>()
                    {
                        private static String[] personKey = new String[]{StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1")};

                        @Override
                        public void onFailure(Call<TMDBPersonInfoCallback> call, Throwable t)
                        {
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBPersonInfoCallback> call, Response<TMDBPersonInfoCallback> response)
                        {
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                // The body is passed through unchanged, so onPersonInfoLoaded can
                                // receive null on a successful status.
                                view.onPersonInfoLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                view.onFailed(personKey[0]);
                            }
                        }
                    });
        }
    }

    /**
     * Requests trailer data for movieId through getMovieTrailer and delivers it to
     * onTrailerLoaded, with the same start, finish and failure order as the other loaders in this
     * class.
     */
    public void loadTrailer(int movieId)
    {
        view.onRequestStart();

        Retrofit client = AppHelper.createClientFromKey(context);
        if (client != null)
        {
            client.create(BillingApiService.class).getMovieTrailer(movieId, keys[0])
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
                            view.onRequestFinish();
                            if (response.isSuccessful())
                            {
                                view.onTrailerLoaded(response.body());
                            }
                            else if (response.body() == null)
                            {
                                // Reached only for an error status with an empty body; an error
                                // response that has a body produces onRequestFinish alone.
                                view.onFailed(trailerKey[0]);
                            }
                        }
                    });
        }
    }
}
