/*
 * onCreate sends a fixed set of requests through three loaders, each given this activity as both
 * context and view, and prints one line per answer in a single TextView. Movie requests use
 * MOVIE_ID, TV show requests use TV_SHOW_ID, and the stream request passes MOVIE_ID as a string.
 * Movie and TV failures share onFailed, while stream failures arrive through onStreamFailed, so
 * the two kinds stay apart.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.nst.supremekustomztvbox.model.callback.SearchTMDBMoviesCallback;
import com.nst.supremekustomztvbox.model.callback.SearchTMDBTVShowsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBGenreCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBPersonInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTVShowsInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback;

import app.billing.MovieLoader;
import app.billing.StreamLoader;
import app.billing.TVShowLoader;
import app.view.MovieView;
import app.view.StreamView;
import app.view.TVShowView;

/**
 * Asks for a movie's and a TV show's data and a stream, and shows one line per answer.
 */
public class MetadataActivity extends Activity implements MovieView, TVShowView, StreamView {
    /**
     * Fixed sample values: the movie and TV show ids are ints, while the person id is a string
     * because loadPersonInfo takes one.
     */
    public static final int MOVIE_ID = 1;
    public static final int TV_SHOW_ID = 2;
    public static final String PERSON_ID = "3";
    public static final String SEARCH_TEXT = "sample";

    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        setContentView(text);
        MovieLoader movies = new MovieLoader(this, this);
        // loadCasts and loadCastList are both sent for the same movie but report through different
        // callbacks, so each count gets its own line.
        movies.loadCasts(MOVIE_ID);
        movies.loadCastList(MOVIE_ID);
        movies.loadGenres(MOVIE_ID);
        movies.searchMovies(SEARCH_TEXT);
        movies.loadPersonInfo(PERSON_ID);
        movies.loadTrailer(MOVIE_ID);
        TVShowLoader shows = new TVShowLoader(this, this);
        shows.loadCasts(TV_SHOW_ID);
        shows.loadTvInfo(TV_SHOW_ID);
        shows.searchTvShows(SEARCH_TEXT);
        shows.loadTrailer(TV_SHOW_ID);
        // String.valueOf turns the int id into the text 1; the language and type arguments are
        // passed as they stand.
        new StreamLoader(this, this).loadStream(String.valueOf(MOVIE_ID), "en", "movie");
    }

    private void show(String line) {
        text.append(line + "\n");
    }

    /**
     * Start and finish are ignored, so nothing on screen shows a request in progress.
     */
    @Override public void onRequestStart() {}
    @Override public void onRequestFinish() {}
    @Override public void onFailed(String message) { show("Failed: " + message); }
    /**
     * Each list callback prints only the number of entries, not the entries themselves.
     */
    @Override public void onCastsLoaded(TMDBCastsCallback callback) { show("Cast: " + callback.getCast().size()); }
    @Override public void onCastListLoaded(TMDBCastsCallback callback) { show("Cast list: " + callback.getCast().size()); }
    @Override public void onGenresLoaded(TMDBGenreCallback callback) { show("Genres: " + callback.getGenres().size()); }
    @Override public void onMovieSearchLoaded(SearchTMDBMoviesCallback callback) { show("Movies found: " + callback.getResults().size()); }
    @Override public void onPersonInfoLoaded(TMDBPersonInfoCallback callback) { show("Person: " + callback.getName()); }
    @Override public void onTrailerLoaded(TMDBTrailerCallback callback) { show("Trailers: " + callback.getResults().size()); }
    @Override public void onTvInfoLoaded(TMDBTVShowsInfoCallback callback) { show("TV show: " + callback.getName()); }
    @Override public void onTvSearchLoaded(SearchTMDBTVShowsCallback callback) { show("TV shows found: " + callback.getResults().size()); }
    @Override public void onStreamFailed(String message) { show("Stream failed: " + message); }
    /**
     * The stream is printed through its toString, so the whole JSON element appears on one line.
     */
    @Override public void onStreamLoaded(JsonElement stream) { show("Stream: " + stream); }
}
