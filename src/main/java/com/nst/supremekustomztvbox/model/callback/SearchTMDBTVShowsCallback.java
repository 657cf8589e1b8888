/*
 * Holds a TV show search answer as Gson fills it: a list of results, each with an id and a name
 * rather than a title.
 */
package com.nst.supremekustomztvbox.model.callback;

import java.util.List;

/**
 * Body of a TV show search answer (Gson).
 */
public class SearchTMDBTVShowsCallback {
    /**
     * Stays null when the answer has no results key.
     */
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
