/*
 * Gson sets the name and biography from the matching JSON keys; either stays null when its key is
 * missing.
 */
package com.nst.supremekustomztvbox.model.callback;

/**
 * Body of a person details answer (Gson).
 */
public class TMDBPersonInfoCallback {
    private String name;
    private String biography;

    public String getName() {
        return name;
    }

    public String getBiography() {
        return biography;
    }
}
