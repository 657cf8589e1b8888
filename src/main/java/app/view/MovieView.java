/*
 * onRequestStart and onRequestFinish bracket a request, onFailed carries a message, and each
 * loaded method takes one parsed TMDB response.
 */
package app.view;

import com.nst.supremekustomztvbox.model.callback.SearchTMDBMoviesCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBGenreCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBPersonInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback;

/**
 * Receives the outcome of each MovieLoader request.
 */
public interface MovieView {
    void onRequestStart();

    void onRequestFinish();

    void onFailed(String message);

    void onCastsLoaded(TMDBCastsCallback callback);

    /**
     * Takes the same TMDBCastsCallback type as onCastsLoaded, so the method called, not the type,
     * tells the two responses apart.
     */
    void onCastListLoaded(TMDBCastsCallback callback);

    void onGenresLoaded(TMDBGenreCallback callback);

    void onMovieSearchLoaded(SearchTMDBMoviesCallback callback);

    void onPersonInfoLoaded(TMDBPersonInfoCallback callback);

    void onTrailerLoaded(TMDBTrailerCallback callback);
}
