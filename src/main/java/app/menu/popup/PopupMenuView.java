/*
 * Shows MenuItem2 entries in a focusable drop-down PopupWindow under an anchor view. Each show
 * call inflates a layout and binds its RecyclerView to a MenuAdapter that shares this object's
 * items list. It then positions the new window, so the list's contents at bind time decide the
 * rows.
 */
package app.menu.popup;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.MenuItem2;
import app.menu.model.PopupMenuPresenter;
import app.resources2.AppIds;
import app.resources2.ImageIds;
import app.resources2.StringIds;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu view.
 */
public class PopupMenuView implements PopupMenuPresenter {

    private static String[] strings = new String[3];

    static {
        strings[0] = StringDecoder.decode("ScKit-4d7132c45cbcf3827242357e618059e754539b81fc2c4faf60e6281303e95bc2");
        strings[1] = StringDecoder.decode("ScKit-53f2abcd4369827d50d077e727aeb166");
        strings[2] = StringDecoder.decode("ScKit-2fdcd8c5a8a0bc7ff035a196b5d9f0e8132aa3cd8d95395cf41dd943f73fb64257f67fd4bb3240772b72079ab7d39d15");
    }

    public final Context context;
    public final List<MenuItem2> items;
    public PopupWindow popupWindow;

    public PopupMenuView(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void show(View anchorView) {
        // Each call builds a new window and overwrites the popupWindow field.
        popupWindow = createPopupWindow();
        popupWindow.showAsDropDown(
                anchorView,
                0,
                -context.getResources().getDimensionPixelSize(ImageIds.logo) * 4
        );

        // The empty check runs after the window is already shown, so an empty popup still appears
        // and only a log line records it.
        if (items.size() == 0)
            Log.e(PopupMenuPresenter.class.getName(), strings[0]);
    }

    public final PopupWindow createPopupWindow() {
        // Looks up the system service named by strings[1] and casts it. A null result ends in a
        // RuntimeException instead of a later null dereference.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(strings[1]);
        if (inflater == null) {
            throw new RuntimeException(strings[2]);
        }

        View view = inflater.inflate(StringIds.retryText, null);
        RecyclerView recyclerView = view.findViewById(AppIds.menuList);
        setupRecyclerView(recyclerView);
        PopupWindow popupWindow = new PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        return popupWindow;
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        // Tells RecyclerView that item changes don't alter its own size, so it can skip a
        // relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MenuAdapter adapter = new MenuAdapter(context, items);
        recyclerView.setAdapter(adapter);
    }
}
