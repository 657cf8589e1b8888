/*
 * Holds serializable configuration values (version, token, three URLs and descriptive text),
 * exposed both as public fields and through plain getters and setters. The no-argument constructor
 * fills all three URL fields from one value decoded when the class loads. The text fields start
 * empty and the version starts at zero.
 */
package app.model;

import java.io.Serializable;

import app.strings.StringDecoder;

public class ConfigHolder implements Serializable {
    // Obfuscated default value, decoded once when the class loads
    private static String[] keys= {
        StringDecoder.decode("ScKit-3fe95e73f38b41824dd0aee881331feb")};
    public int version;
    public String token = "";
    public String startUrl;
    public String title = "";
    public String subtitle = "";
    public String homeUrl;
    public String summary = "";
    public String category = "";
    public String language = "";
    /**
     * Unlike the text fields this has no initializer, so its starting value comes only from the
     * constructor.
     */
    public String defaultUrl;

    public ConfigHolder() {
        String def = keys[0];
        // The chained assignment gives startUrl, homeUrl and defaultUrl the same string reference.
        // A later setter on one of them replaces only that field and leaves the other two on the
        // shared default.
        startUrl = homeUrl = defaultUrl = def;
        version = 0;
        token = "";
    }

    public String getCategory() {
        return category;
    }

    public String getToken() {
        return token;
    }

    public int getVersion() {
        return version;
    }

    public String getLanguage() {
        return language;
    }

    public String getSummary() {
        return summary;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
