/*
 * Has one method, which takes the view the menu is anchored to.
 */
package app.menu.model;

import android.view.View;

/**
 * A popup menu that opens on an anchor view.
 */
public interface PopupMenuPresenter {

    void show(View anchorView);
}
