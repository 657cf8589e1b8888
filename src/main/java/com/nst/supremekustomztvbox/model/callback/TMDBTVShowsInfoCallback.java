/*
 * Gson sets the name and overview from the matching JSON keys; either stays null when its key is
 * missing.
 */
package com.nst.supremekustomztvbox.model.callback;

/**
 * Body of a TV show details answer (Gson).
 */
public class TMDBTVShowsInfoCallback {
    private String name;
    private String overview;

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }
}
