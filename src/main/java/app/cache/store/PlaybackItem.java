/*
 * Plain mutable record for one playable item: path, artist, album, duration, genre and a sequence
 * number. Every field is public and each accessor only reads or writes it, so no value is checked
 * or normalized.
 */
package app.cache.store;

public class PlaybackItem {

	public PlaybackItem() {
		
	}
	
	public String path, artist, album;
	/**
	 * duration is kept as text, not a number, so whatever format the caller stores comes back
	 * unchanged.
	 */
	public String duration, genre;
	public int sequence;
	
	private static String lookupStrings[];

	public String getAlbum() {
		return album;
	}

	public int getSequence() {
		return sequence;
	}

	public String getDuration() {
		return duration;
	}
	
	public String getArtist() {
		return artist;
	}

	public String getGenre() {
		return genre;
	}
	
	public String getPath() {
		return path;
	}
	

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
