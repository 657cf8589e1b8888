/*
 * Holds a videos answer as Gson fills it, reading the list from the results key and keeping only
 * each video's key.
 */
package com.nst.supremekustomztvbox.model.callback;

import java.util.List;

/**
 * Body of a videos answer, the trailers of a movie or TV show (Gson).
 */
public class TMDBTrailerCallback {
    private List<Video> results;

    public List<Video> getResults() {
        return results;
    }

    public static class Video {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
