/*
 * A plain mutable holder with a getter and a setter per field and no logic of its own. Every field
 * starts null and stays null until it is set, and the setters accept null.
 */
package com.nst.supremekustomztvbox.model.callback;

/**
 * One series episode with its watch progress, as the episode store keeps it.
 */
public class GetEpisdoeDetailsCallback {
    /**
     * Kept as a String, so compare ids with equals, not ==.
     */
    private String episodeId;
    private String title;
    private String containerExtension;
    private String added;
    private String seriesCover;
    private String seriesId;
    /**
     * Stored as text with no unit in this class, so it must be parsed where it is used; the same
     * goes for duration, added, releaseDate and timestamp.
     */
    private String elapsedTime;
    private String categoryId;
    private String plot;
    private String duration;
    private String movieImage;
    private String status;
    private String rating;
    /**
     * A boxed Integer, not an int, so null can mean unknown; unboxing a null here throws
     * NullPointerException.
     */
    private Integer seasonNumber;
    /**
     * Also boxed, with the same null rule as seasonNumber.
     */
    private Integer episodeNumber;
    private String releaseDate;
    private String timestamp;

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getSeriesCover() {
        return seriesCover;
    }

    public void setSeriesCover(String seriesCover) {
        this.seriesCover = seriesCover;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * Accepts null, which clears the season number.
     */
    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
