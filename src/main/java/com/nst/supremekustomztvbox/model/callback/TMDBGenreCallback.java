/*
 * Keeps only the genre names from a details answer that Gson fills; Gson skips every other key of
 * the answer.
 */
package com.nst.supremekustomztvbox.model.callback;

import java.util.List;

/**
 * Body of a movie details answer, read for its genres (Gson).
 */
public class TMDBGenreCallback {
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }

    public static class Genre {
        private String name;

        public String getName() {
            return name;
        }
    }
}
