/*
 * Has the same shape as MovieView, without genres, person info or the cast list. Start and finish
 * bracket a request, onFailed takes a message, and each loaded method takes a parsed TMDB
 * response.
 */
package app.view;

import com.nst.supremekustomztvbox.model.callback.SearchTMDBTVShowsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBCastsCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTVShowsInfoCallback;
import com.nst.supremekustomztvbox.model.callback.TMDBTrailerCallback;

/**
 * Receives the outcome of each TVShowLoader request.
 */
public interface TVShowView {
    void onRequestStart();

    void onRequestFinish();

    void onFailed(String message);

    void onCastsLoaded(TMDBCastsCallback callback);

    void onTvInfoLoaded(TMDBTVShowsInfoCallback callback);

    void onTvSearchLoaded(SearchTMDBTVShowsCallback callback);

    void onTrailerLoaded(TMDBTrailerCallback callback);
}
