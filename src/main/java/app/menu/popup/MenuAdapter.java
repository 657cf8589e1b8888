/*
 * Feeds MenuItem2 entries into a RecyclerView, one row each. Each row is inflated from a layout
 * resource, and its title text view is found by id. Binding copies each entry's title, listener
 * and drawable into the row. The caller's list is held by reference, not copied.
 */
package app.menu.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.MenuItem2;
import app.resources2.AppIds;
import app.resources2.StringIds;

import java.util.List;

/**
 * Menu recycler view adapter.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private static String[] strings;

    public final Context context;
    public final List<MenuItem2> items;

    public MenuAdapter(Context context, List<MenuItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // The whole row view gets the entry's listener, not only the title.
        holder.itemView.setOnClickListener(items.get(position).getClickListener());
        holder.titleView.setText(items.get(position).getTitle());
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, items.get(position).getItemId()),
                null,
                null,
                null
        );
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(StringIds.errorText, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView titleView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = itemView.findViewById(AppIds.menuTitle);
        }
    }
}
