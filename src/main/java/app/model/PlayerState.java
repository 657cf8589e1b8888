/*
 * Carries the state of one track as public mutable fields, with setters for most of them but
 * getters only for the URL, genre and lyrics. Text fields default to empty strings and position to
 * zero. Duration has no initializer, so it starts at Java's int default of zero.
 */
package app.model;

public class PlayerState {
	private static String[] encodedStrings;
	public String artist = "";
	public int position = 0;
	public int duration;
	public String title = "";
	public String url = "";
	public String cover = "";
	public String lyrics = "";
	public String genre = "";
	public String quality = "";
	public String extra = "";

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public void setArtist(String artist) {

		this.artist = artist;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getGenre() {
		return genre;
	}
	public String getLyrics() {
		return lyrics;
	}
}
