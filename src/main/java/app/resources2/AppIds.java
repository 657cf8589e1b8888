/*
 * Constants for two view ids, taken from R's id fields.
 */
package app.resources2;

public final class AppIds {
	/**
	 * View ids of the popup menu: the row title and the list.
	 */
	public static final int menuTitle = R.id.menuTitle;
	public static final int menuList = R.id.menuList;
}
