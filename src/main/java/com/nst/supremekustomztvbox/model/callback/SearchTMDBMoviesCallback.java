/*
 * Holds a movie search answer as Gson fills it: a list of results, each with only an id and a
 * title.
 */
package com.nst.supremekustomztvbox.model.callback;

import java.util.List;

/**
 * Body of a movie search answer (Gson).
 */
public class SearchTMDBMoviesCallback {
    /**
     * Stays null when the answer has no results key.
     */
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        private Integer id;
        private String title;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
