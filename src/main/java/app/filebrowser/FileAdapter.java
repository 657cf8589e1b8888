/*
 * Supplies ListView rows for a list of path strings, reading the list live in getCount, getItem
 * and getView. Each row is inflated once and then reused. On every bind, a File is built from the
 * path and asked whether it is a directory.
 */
package app.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Adapter over a list of full paths, one row each with a folder or file icon and the path's last
 * name. It keeps the caller's list, so the caller refills it and calls notifyDataSetChanged.
 */
public class FileAdapter extends BaseAdapter {

    public final Context context;
    public final List<String> paths;
    public final String fileType;

    public FileAdapter(Context context, List<String> paths, String fileType) {
        this.context = context;
        this.paths = paths;
        this.fileType = fileType;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not follow items when the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        // A recycled row is reused as it is. Both its icon and its text are reset below, so
        // nothing from its former path remains.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.file_row_layout_loop, viewGroup, false);
        }
        // isDirectory is false for a path that does not exist, so such a row gets the plain file
        // icon.
        File file = new File(paths.get(position));
        ((ImageView) rowView.findViewById(R.id.file_icon)).setBackgroundResource(file.isDirectory() ? R.drawable.file_icon_dir : R.drawable.file_icon_plain);
        ((TextView) rowView.findViewById(R.id.file_name)).setText(file.getName());
        return rowView;
    }
}
