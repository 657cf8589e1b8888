/*
 * Fills one list row per file name: each entry in items is joined to a decoded base path to make a
 * File, and getView gives the row an icon, the name and counts of subdirectories and files. A row
 * is inflated once and then reused through a ViewHolder stored as its tag, and the layout depends
 * on whether the stored auth token equals the default one. Counting state is kept in instance
 * fields shared across getView calls. The root item's totals are gathered only on its first draw,
 * and runCount and the first pathHistory entry decide whether later rows show their count views.
 */
package app.filebrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.store.CacheDatabase;
import app.config.DefaultConfig;
import app.prefs.store.SettingsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

/**
 * The adapter holds no per-row state beyond the views: currentName, currentFile and holder are
 * overwritten on every getView call and read later in the same call.
 */
public class FileListAdapter2 extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<String> items = null;
    public List<String> allItems;
    public List<Integer> selectedPositions;
    public List<Integer> pendingPositions;
    /**
     * Points at the holder of the row most recently drawn, not at any fixed row.
     */
    public ViewHolder holder;
    public File currentFile;
    public String currentName;
    public File rootDir;
    public CacheDatabase thumbnails;
    public List<String> pathHistory;

    /**
     * Root totals, filled once by the first-draw branch of getView and shown on the root item's
     * row.
     */
    public int dirCount = 0;
    public int fileCount = 0;
    /**
     * Scratch tallies for one row's listing, reset to zero after they are shown.
     */
    public int subDirCount = 0;
    public int subFileCount = 0;
    /**
     * Stays zero until the root item is first drawn, so the root directory is counted only once.
     */
    public int dirCounted = 0;
    public int pendingCount = 0;
    public int runCount = 0;

    /**
     * items and allItems are the same list reference, so a change made through one is seen through
     * the other.
     */
    public FileListAdapter2(Context context, List<String> items) {
        this.items = items;
        allItems = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        thumbnails = new CacheDatabase(context);
        selectedPositions = new ArrayList<>();
        pendingPositions = new ArrayList<>();
        pathHistory = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);

    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if items is reordered.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row whose tag already holds its ViewHolder.
        View rowView = view;
        // The count texts are a number followed by one of these decoded suffixes.
        String fileCountSuffix = StringDecoder.decode("ScKit-da8c5f941298de0c66894bc698394368");
        String dirCountSuffix = StringDecoder.decode("ScKit-e55c00be1be1a1c8af87fc509e0e25dd");
        String skippedItem = StringDecoder.decode("ScKit-7614320ee7690029d5d200b01f9ffdc5");
        String basePath = StringDecoder.decode("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1ab7d41e9dd3e35a54591de1258407f01c");
        String rootItem = StringDecoder.decode("ScKit-dfa03640ba4bce822306e47aae1896f37cf41b734b71cc317c3a369c286f74df");
        String marker = StringDecoder.decode("ScKit-e9a44b8858b123ec12c93df5fe293687");
        //Inflate a new row and set up its ViewHolder, or reuse the recycled one
        if (rowView == null) {
            try {
                // Any exception in this block is only printed, so the method goes on with whatever
                // rowView and holder then hold.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode("ScKit-53f2abcd4369827d50d077e727aeb166"));
                SettingsStore prefsStore = new SettingsStore(context);
                // Two layouts exist and the one chosen depends on whether the stored token equals
                // DefaultConfig.DEFAULT_TOKEN; both must contain the ids looked up below.
                if (prefsStore.getAuthToken().equals(DefaultConfig.DEFAULT_TOKEN)) {
                    rowView = inflater.inflate(R.layout.file_row_layout_loop_fixed, null);
                } else {
                    rowView = inflater.inflate(R.layout.file_row_layout_loop, null);
                }
                holder = new ViewHolder();
                holder.nameView = rowView.findViewById(R.id.file_name);
                holder.infoView = rowView.findViewById(R.id.file_info);
                holder.countView = rowView.findViewById(R.id.file_item_count);
                holder.iconView = rowView.findViewById(R.id.file_icon);
                holder.rowLayout = rowView.findViewById(R.id.file_row_layout);
                // The tag lets the recycled-row branch below get the same holder back without new
                // lookups.
                rowView.setTag(holder);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        try {
            //Dir calculations
            try {
                // The trimmed name builds the path, while the comparisons below use the untrimmed
                // list entry.
                currentName = items.get(position).trim();
                // The name is appended with no separator added, so basePath must already end where
                // a name can follow.
                currentFile = new File(basePath + currentName);
                // The else branch runs only for the root item while dirCounted is 0. For example,
                // the root's first draw counts its directory and sets dirCounted to 1; later draws
                // of the root enter here and are skipped by the next test.
                if (!items.get(position).equals(rootItem) || dirCounted != 0) {
                    if (items.get(position).equals(skippedItem) || items.get(position).equals(rootItem) || items.get(position).equals(skippedItem)) {
                        //No counting for these items
                    } else {
                        currentFile = new File(basePath + currentName);
                        // File.length() gives 0 for an empty or missing file; for a directory its
                        // value depends on the platform.
                        if (currentFile.length() == 0) {
                            //Hide the item count view
                            rowView.findViewById(R.id.file_info).setVisibility(View.VISIBLE);
                            holder.infoView.setText(StringDecoder.decode("ScKit-68637ef14a6ed336979df66a1e06d93a9e3971238811c28b76f426edd4de007a"));
                            rowView.findViewById(R.id.file_item_count).setVisibility(View.GONE);
                        } else {
                            //Sub directories and files total
                            File[] filesCount = currentFile.listFiles();
                            if (filesCount != null) {
                                for (File file_ : filesCount) {
                                    if (file_.isDirectory()) {
                                        subDirCount += 1;
                                    } else {
                                        //Add to total count
                                        subFileCount += 1;
                                    }
                                }
                                //Set count view of sub directories and files
                                holder.infoView.setText(subDirCount + dirCountSuffix);
                                holder.countView.setText(subFileCount + fileCountSuffix);
                                // Resetting here keeps one row's tally from adding to the next
                                // row's.
                                subDirCount = 0;
                                subFileCount = 0;
                            } else {
                                //Show the current counts
                                holder.infoView.setText(subDirCount + dirCountSuffix);
                                holder.countView.setText(subFileCount + fileCountSuffix);
                                //Set file visibility
                                rowView.findViewById(R.id.file_info).setVisibility(View.VISIBLE);
                                rowView.findViewById(R.id.file_item_count).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    //Get current dir count on first run
                    dirCounted += 1;
                    rootDir = new File(basePath);
                    // If listFiles returns null, the loop throws, the catch below swallows it and
                    // the totals stay as they were.
                    File[] filesDir = rootDir.listFiles();
                    for (File file : filesDir) {
                        //Total items in dir
                        if (file.isDirectory()) {
                            dirCount += 1;
                        } else {
                            fileCount += 1;
                        }
                    }
                }
            } catch (Exception ex) {
                // The exception is only read, so drawing carries on with the icon step using
                // whatever currentFile now holds.
                ex.getMessage();
            }
            //Set the icon, then the name and count views; an error in the icon part skips the rest
            try {
                String plainItem = StringDecoder.decode("ScKit-203e0b46a7783b1d56f92dbb01a67456");
                // Icon choice, checked in order: no marker, the plain item, a marker that appears
                // twice, then the name's start and suffix.
                if (!this.items.get(position).contains(marker)) {
                    holder.iconView.setBackgroundResource(2131231089);
                } else if (this.items.get(position).equals(plainItem)) {
                    holder.iconView.setBackgroundResource(2131231089);
                } else if (currentName.indexOf(marker) != currentName.lastIndexOf(marker)) {
                    holder.iconView.setBackgroundResource(2131231435);
                } else {
                    //Pick the icon from the name's suffix
                    boolean startsWithMarker = this.items.get(position).startsWith(marker);
                    String listSuffix1 = StringDecoder.decode("ScKit-2b92ae02bbdbed92ad9906d2a0b6514b");
                    String listSuffix2 = StringDecoder.decode("ScKit-b5422de2cb9a34019705da65ca8e650b");
                    String listSuffix3 = StringDecoder.decode("ScKit-314aaacb6717b78a253137480d6a7dfb");
                    String listSuffix4 = StringDecoder.decode("ScKit-9385c2784c88ec47e76907391d1b3ccd");
                    String listSuffix5 = StringDecoder.decode("ScKit-c097444de726e3859524b7800febe5cd");
                    String listSuffix6 = StringDecoder.decode("ScKit-cdadde079e916a306c36091ca5684bb6");
                    String listSuffix7 = StringDecoder.decode("ScKit-216c375e03cdeb1fb122fd1c3641bcd0");
                    String pairSuffix1 = StringDecoder.decode("ScKit-d2ec8924a11d23f591e5ee361322b72f");
                    String pairSuffix2 = StringDecoder.decode("ScKit-3c51c15207a6a189869a6a9ef7852cee");
                    String excludedSuffix1 = StringDecoder.decode("ScKit-5e7ac5121142d9e8fe9ac37109bcf857");
                    String excludedSuffix2 = StringDecoder.decode("ScKit-2d1d8cdf047e78a57feca61ac064964e");
                    // A name that does not start with the marker and ends in none of the nine list
                    // or pair suffixes gets this icon.
                    if (!startsWithMarker && !this.items.get(position).endsWith(listSuffix7) && !this.items.get(position).endsWith(listSuffix6) && !this.items.get(position).endsWith(listSuffix5) && !this.items.get(position).endsWith(listSuffix4) && !this.items.get(position).endsWith(listSuffix3) && !this.items.get(position).endsWith(listSuffix2) && !this.items.get(position).endsWith(listSuffix1)
                            && !this.items.get(position).endsWith(pairSuffix1) && !this.items.get(position).endsWith(pairSuffix2)) {
                        holder.iconView.setBackgroundResource(2131231435);
                    } else if (this.items.get(position).startsWith(marker)) {
                        holder.iconView.setBackgroundResource(2131231089);
                    } else if (!this.items.get(position).endsWith(excludedSuffix1) && !this.items.get(position).endsWith(excludedSuffix2)) {
                        if (this.items.get(position).endsWith(pairSuffix1) || this.items.get(position).endsWith(pairSuffix2)) {
                            holder.iconView.setBackgroundResource(2131231173);
                        } else if (this.items.get(position).endsWith(listSuffix7) || this.items.get(position).endsWith(listSuffix6) || this.items.get(position).endsWith(listSuffix5) || this.items.get(position).endsWith(listSuffix4) || this.items.get(position).endsWith(listSuffix3) || this.items.get(position).endsWith(listSuffix2) || this.items.get(position).endsWith(listSuffix1)) {
                            holder.iconView.setBackgroundResource(2131231422);
                        } else if (!currentFile.isDirectory() && (!this.items.get(position).endsWith(listSuffix7) || !this.items.get(position).endsWith(listSuffix6) || !this.items.get(position).endsWith(listSuffix5) || !this.items.get(position).endsWith(listSuffix4) || !this.items.get(position).endsWith(listSuffix3) || !this.items.get(position).endsWith(listSuffix2) || !this.items.get(position).endsWith(listSuffix1))) {
                            holder.iconView.setBackgroundResource(2131231435);
                        } else {
                            holder.iconView.setBackgroundResource(2131231089);
                        }
                    } else {
                        holder.iconView.setBackgroundResource(2131231435);
                    }
                }
                //Display the file name and the count views
                holder.nameView.setText(items.get(position));
                if (this.items.get(position).equals(rootItem)) {
                    // Drawing the root item resets runCount to zero.
                    runCount = 0;
                    //Show the root counts
                    rowView.findViewById(R.id.file_info).setVisibility(View.VISIBLE);
                    rowView.findViewById(R.id.file_item_count).setVisibility(View.VISIBLE);
                    // These totals come from the first-draw branch above and are not recounted on
                    // later draws.
                    holder.infoView.setText(dirCount + dirCountSuffix);
                    holder.countView.setText(fileCount + fileCountSuffix);
                } else if (this.items.get(position).equals(plainItem)) {
                    rowView.findViewById(R.id.file_info).setVisibility(View.GONE);
                    rowView.findViewById(R.id.file_item_count).setVisibility(View.GONE);
                } else if (this.items.get(position).equals(rootItem) || this.items.get(position).equals(skippedItem)) {
                    //Remove file counts
                    rowView.findViewById(R.id.file_info).setVisibility(View.GONE);
                    rowView.findViewById(R.id.file_item_count).setVisibility(View.GONE);
                } else {
                    // pathHistory must hold an entry; an empty list throws here, the catch below
                    // prints it and the count views keep their previous visibility.
                    String dir = pathHistory.get(0);
                    // Counts are hidden once runCount is above 1, unless the first history entry
                    // equals this decoded path.
                    if (runCount > 1 && !dir.equals(StringDecoder.decode("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"))) {
                        //Hide counts
                        rowView.findViewById(R.id.file_info).setVisibility(View.GONE);
                        rowView.findViewById(R.id.file_item_count).setVisibility(View.GONE);
                    } else if (currentFile.isDirectory()) {
                        //Show for directories
                        rowView.findViewById(R.id.file_info).setVisibility(View.VISIBLE);
                        rowView.findViewById(R.id.file_item_count).setVisibility(View.VISIBLE);
                    } else if (currentFile.length() == 0 && !currentFile.isDirectory() && !this.items.get(position).contains(marker)) {
                        rowView.findViewById(R.id.file_info).setVisibility(View.VISIBLE);
                        holder.infoView.setText(StringDecoder.decode("ScKit-68637ef14a6ed336979df66a1e06d93a9e3971238811c28b76f426edd4de007a"));
                        rowView.findViewById(R.id.file_item_count).setVisibility(View.GONE);
                    } else {
                        //Remove item count views
                        rowView.findViewById(R.id.file_info).setVisibility(View.GONE);
                        rowView.findViewById(R.id.file_item_count).setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Throwable error) {
            // Anything that escapes the inner catches is rethrown unchanged to the caller.
            throw error;
        }
        // rowView is still null if inflation failed on a fresh row.
        return rowView;
    }

    /**
     * Caches a row's child views once at inflation so that a recycled row can be filled without
     * looking them up again.
     */
    public static class ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView infoView;
        public TextView countView;
        public LinearLayout rowLayout;
    }
}
