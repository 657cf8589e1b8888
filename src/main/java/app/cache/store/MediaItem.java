/*
 * Plain mutable record for one media entry: title, url, subtitle, category, thumbnail and an
 * integer order, held in public fields with matching accessors, so null strings and any order
 * value pass through unchanged.
 */
package app.cache.store;

public class MediaItem {

	public String title, url, subtitle;
	public String category, thumbnail;
	public int order;
	
	private static String lookupStrings[];
	
	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public int getOrder() {
		return order;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * category has a setter but no getter; read it from the public field.
	 */
	public void setCategory(String cat) {
		this.category = cat;
	}

}
