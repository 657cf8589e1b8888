/*
 * Retrofit turns each method into a GET request relative to the base URL that its builder is
 * given. @Path values are written into the path segment, and @Query values are appended as
 * parameters. Each method returns a Call, which sends nothing until it is executed or enqueued.
 */
package app.api;

import com.google.gson.JsonElement;
import com.nst.supremekustomztvbox.model.callback.SearchTMDBMoviesCallback;
import com.nst.supremekustomztvbox.model.callback.SearchTMDBTVShowsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBGenreCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBPersonInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTVShowsInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Requests of the movie-database web API (MovieLoader, TVShowLoader) and of the stream lookup
 * (StreamLoader), for Retrofit.
 */
public interface BillingApiService {
    /**
     * The id is an int for movies and series, but a String for people in getPersonInfo.
     */
    @GET("movie/{id}/credits")
    Call<TMDBCastsCallback> getMovieCasts(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("movie/{id}")
    Call<TMDBGenreCallback> getMovieGenres(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("search/movie")
    Call<SearchTMDBMoviesCallback> searchMovies(@Query("api_key") String apiKey, @Query("query") String query);

    /**
     * The only lookup that also takes a language parameter.
     */
    @GET("person/{id}")
    Call<TMDBPersonInfoCallback> getPersonInfo(@Path("id") String id, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("movie/{id}/videos")
    Call<TMDBTrailerCallback> getMovieTrailer(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("tv/{id}/credits")
    Call<TMDBCastsCallback> getTvShowCasts(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("tv/{id}")
    Call<TMDBTVShowsInfoCallback> getTvShowInfo(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("tv/{id}/videos")
    Call<TMDBTrailerCallback> getTvShowTrailer(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("search/tv")
    Call<SearchTMDBTVShowsCallback> searchTvShows(@Query("api_key") String apiKey, @Query("query") String query);

    /**
     * The body is read only as generic JSON, so the caller must pick out the fields itself;
     * Retrofit leaves any null argument out of the query string instead of sending it empty.
     */
    @GET("stream")
    Call<JsonElement> getStream(@Query("key") String key, @Query("movie_id") String movieId, @Query("lang") String lang, @Query("action") String action, @Query("chnl_type") String chnlType);
}
