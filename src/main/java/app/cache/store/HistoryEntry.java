/*
 * Mutable holder for one history record: a title, summary, count and row id, kept in public fields
 * that the accessors read and write directly, with no checks on any value.
 */
package app.cache.store;

public class HistoryEntry {
	
	public HistoryEntry() {
		
	}

	public int count, rowId;
	public String title, summary;
	
	private static String lookupStrings[];

	public String getTitle() {
		return title;
	}

	public int getCount() {
		return count;
	}

	public String getSummary() {
		return summary;
	}
	
	/**
	 * rowId has a setter but no getter, so callers read it through the public field.
	 */
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

}
