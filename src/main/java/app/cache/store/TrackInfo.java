/*
 * Plain mutable record for one track: name, description, link, length and rating, all in public
 * fields with direct accessors.
 */
package app.cache.store;

public class TrackInfo {

	public TrackInfo() {
		
	}
	
	public String name, description, link;
	public int length, rating;
	
	private static String lookupStrings[];
	
	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getLength() {
		return length;
	}

	/**
	 * rating has a setter but no getter, so callers read it from the public field.
	 */
	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
