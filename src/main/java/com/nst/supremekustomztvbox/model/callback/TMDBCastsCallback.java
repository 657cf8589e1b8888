/*
 * Holds a credits answer as Gson fills it, keeping only each cast member's name.
 */
package com.nst.supremekustomztvbox.model.callback;

import java.util.List;

/**
 * Body of a movie or TV show credits answer (Gson).
 */
public class TMDBCastsCallback {
    /**
     * Stays null if the answer has no cast key.
     */
    private List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }

    public static class Cast {
        private String name;

        public String getName() {
            return name;
        }
    }
}
