/*
 * Shows a file picker inside an AlertDialog with a custom title and a height-capped list, so the
 * user can walk folders and pick a file whose name ends with one of two suffixes. There are two
 * entry points. showDialog lists a canonical start folder through FileListAdapter2 and rebuilds
 * the rows through reloadPath whenever the currentPath string changes. showStorageRoots lists the
 * public external storage folder through FileAdapter and moves between folders with showDirectory.
 * Both modes share the mutable fields items, currentPath, listView, upButton and dialog:
 * createBuilder must run before listView is touched, and upButton exists only once the show
 * listener has run. A chosen path goes to FileSelectListener.onFileSelected, and then the dialog
 * is dismissed.
 */
package app.filebrowser2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nst.supremekustomztvbox.R;
import com.nst.supremekustomztvbox.view.utility.ListViewMaxHeight;

import app.config.DefaultConfig;
import app.filebrowser.FileAdapter;
import app.filebrowser.FileListAdapter2;
import app.prefs.store.SettingsStore;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

public class FileBrowserDialog {
    /**
     * Text table read by index through Array.get in the outer class's own code. Each anonymous and
     * inner class declares its own table, so an index inside one of them points into that class's
     * table, not this one. Reordering entries here shifts every outer Array.get(strings, n).
     */
    private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-854026f109007dddbaefccad7bafb403"), StringDecoder.StringDecoder("ScKit-03fd0d6b03ea5d81c0eca9f87a00864a"), StringDecoder.StringDecoder("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"), StringDecoder.StringDecoder("ScKit-63ebdbbecb64e3c7516620ab0351c876c130d6fc67208075e572c55a2c0198a18d4024007be765055aa572e2a8d7511787be901765f3fdccb1975d1a0105e595"), StringDecoder.StringDecoder("ScKit-4af27a950389959186f2cd7070e43597"), StringDecoder.StringDecoder("ScKit-28b7f5dd58a0ade99ab251ec5af061b1"), StringDecoder.StringDecoder("ScKit-2db6cc928242305c7ff23f7f09b6197751f6581d1ed3be1f58ec47b35ac5db4751d03fad26b3fa9ef6862bf48faab180"), StringDecoder.StringDecoder("ScKit-53f2abcd4369827d50d077e727aeb166"), StringDecoder.StringDecoder("ScKit-9c236cc354c3571d09dab71788bc3faa"), StringDecoder.StringDecoder("ScKit-241f3deae30804b1c2d758ca4243274c"), StringDecoder.StringDecoder("ScKit-3b4efa04ca1e0014cd416ee2228fd79d"), StringDecoder.StringDecoder("ScKit-ac706a617b62bf69287c9a0e31bdb808"), StringDecoder.StringDecoder("ScKit-5324f65c7839f129e25c21bea6e8d33b6236e71b2d380ddd66e5f1eec810b5c4"), StringDecoder.StringDecoder("ScKit-7614320ee7690029d5d200b01f9ffdc5"), StringDecoder.StringDecoder("ScKit-dfa03640ba4bce822306e47aae1896f37cf41b734b71cc317c3a369c286f74df"), StringDecoder.StringDecoder("ScKit-203e0b46a7783b1d56f92dbb01a67456")};
    /**
     * Set by createBuilder from the inflated layout. Every list refresh scrolls it back to row 0
     * and requests focus, so key navigation starts at the top.
     */
    public ListViewMaxHeight listView;
    /**
     * Bound to the dialog's neutral button only inside an OnShowListener. It stays null until the
     * dialog has been shown once, so showDirectory and reloadPath expect show to have happened.
     */
    public Button upButton;
    public Button cancelButton;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Adapter for the showDialog mode. It wraps the same list object as items, so items must be
     * changed in place (clear/addAll) and not reassigned, or the adapter keeps showing the old
     * list.
     */
    public FileListAdapter2 fileAdapter;
    /**
     * Adapter for the showStorageRoots mode. It also wraps the items list object that exists when
     * it is built.
     */
    public FileAdapter dirAdapter;
    public boolean firstRun = true;
    /**
     * Canonical form of table entry 1, set by the constructor. currentPath equal to it means the
     * top level: the up button is hidden, the back key dismisses, and reloadPath builds rows
     * through filterEntries.
     */
    public String rootPath = "";
    /**
     * Built by string concatenation in the click handlers. In showDialog mode it holds a full
     * path. In storage mode the click handler stores only the selected file's name here.
     */
    public String currentPath = "";
    /**
     * Sorted raw listing of the start folder, captured by showDialog before filterEntries turns it
     * into display rows.
     */
    public List<String> dirEntries = null;
    /**
     * Visible rows, shared by reference with whichever adapter was built last.
     */
    public List<String> items = null;
    public FileSelectListener listener = null;
    /**
     * Maps a substitute row label to the real folder name it stands for, filled by filterEntries
     * and read by the click handler to rebuild the real path.
     */
    public HashMap<String, String> displayNames = new HashMap();
    /**
     * Last row clicked in storage mode. The storage show listener reads it too, so with no click
     * yet the up button starts hidden.
     */
    public File selectedFile;
    public Context context;

    /**
     * Stores the context and listener, then resolves rootPath. If canonicalisation throws
     * IOException, rootPath keeps the raw table string.
     */
    public FileBrowserDialog(Context context, FileSelectListener listener) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= 19) {
            File[] dirs = context.getExternalFilesDirs((String) Array.get(strings, 0));
        }
        rootPath = (String) Array.get(strings, 1);
        this.listener = listener;
        try {
            // getCanonicalPath resolves links and dot segments, so rootPath compares equal to the
            // canonical currentPath that showDialog produces.
            rootPath = new File(rootPath).getCanonicalPath();
        } catch (IOException e) {
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. Example: 650 dp at density 2.0 gives 1300.5, which truncates to 1300 px; at density
     * 1.5 it gives 975.5, which becomes 975.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Fills the storage-mode list with the contents of f's parent, not of f itself. The first row
     * is f's grandparent joined with entry 3, unless the parent equals entry 2. Each child then
     * appears as parent + entry 4 + child name. Example: for f = /a/b/c the rows are "/a"+entry3
     * followed by "/a/b"+entry4+name for each child of /a/b. Any exception leaves the list
     * unchanged.
     */
    public final void showDirectory(File f) {
        try {
            // Rows are built in a fresh local list and copied into the shared list only at the
            // end, so a failure part-way leaves the visible rows intact.
            List<String> items = new ArrayList<>();
            items.clear();
            if (f.getParent() != null) {
                String parent = f.getParent();
                // When the parent equals entry 2 there is no level above to offer, so the
                // grandparent row is left out and the up button is hidden.
                if (!parent.equals((String) Array.get(strings, 2))) {
                    items.add(new File(parent).getParent() + ((String) Array.get(strings, 3)));
                    upButton.setVisibility(View.VISIBLE);
                } else {
                    upButton.setVisibility(View.INVISIBLE);
                }
                File parentDir = new File(f.getParent());
                // File.list returns null when the path is not a readable folder, and then only the
                // optional grandparent row is shown.
                if (parentDir.list() != null) {
                    for (int i = 0; i < parentDir.list().length; i++) {
                        items.add(f.getParent() + ((String) Array.get(strings, 4)) + parentDir.list()[i]);
                    }
                }
            }
            // Replaces the contents in place so dirAdapter, which holds this same list object,
            // sees the change after notifyDataSetChanged.
            this.items.clear();
            this.items.addAll(items);
            this.dirAdapter.notifyDataSetChanged();
            this.listView.setSelection(0);
            if (this.listView != null) {
                this.listView.requestFocus();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to rootPath when the given path is missing or is not a folder. Example: a deleted
     * folder path opens at rootPath. If canonicalisation throws, it returns without building or
     * showing anything.
     */
    public void showDialog(String path) {
        File file = new File(path);
        String path2 = path;
        if (!file.exists() || !file.isDirectory()) {
            path2 = this.rootPath;
        }
        try {
            path2 = new File(path2).getCanonicalPath();
        } catch (IOException ioe) {
            return;
        }
        this.currentPath = path2;
        // dirEntries keeps the unfiltered names. Calling listEntries with an empty path only
        // supplies a fresh mutable list, which filterEntries then clears and refills from
        // dirEntries.
        this.dirEntries = listEntries(path2);
        this.items = listEntries("");
        filterEntries(this.dirEntries);
        // createBuilder assigns listView, so the null check below only fails if the layout lacks
        // that view.
        this.dialogBuilder = createBuilder(this.currentPath, this.items);
        // Negative and neutral buttons get null handlers. Cancel keeps the dialog's default
        // dismiss-on-click, while the up button's click handler is replaced in onShow.
        this.dialogBuilder.setNegativeButton(this.context.getResources().getString(2132018517), (DialogInterface.OnClickListener) null);
        this.dialogBuilder.setNeutralButton(this.context.getResources().getString(2132018516), (DialogInterface.OnClickListener) null);
        this.fileAdapter = new FileListAdapter2(this.context, this.items);
        if (this.listView != null) {
            this.listView.setAdapter(this.fileAdapter);
            // Rows are resolved against currentPath. A row equal to entry 0 appends entry 1. The
            // first row, when it equals entry 2, acts as the up button. Any other row appends the
            // separator plus its name, or the real name from displayNames followed by entries 4
            // and 5. reloadPath then decides whether the result is a folder to list or a file to
            // return.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-dfa03640ba4bce822306e47aae1896f37cf41b734b71cc317c3a369c286f74df"), StringDecoder.StringDecoder("ScKit-ef1110aec0140f5ed668785f8d2c7323"), StringDecoder.StringDecoder("ScKit-203e0b46a7783b1d56f92dbb01a67456"), StringDecoder.StringDecoder("ScKit-4af27a950389959186f2cd7070e43597"), StringDecoder.StringDecoder("ScKit-ed08fe27093f19de73fe689483f74f3b"), StringDecoder.StringDecoder("ScKit-d795297479100593f25cb55cb1d06e2909761a25a709479e0ba4ce2531fb5bee")};

                @Override // android.widget.AdapterView.OnItemClickListener
                public void onItemClick(AdapterView<?> adapterView, View arg1, int which, long arg3) {
                    if (FileBrowserDialog.this.items.get(which).equals((String) Array.get(strings, 0))) {
                        FileBrowserDialog.this.currentPath = FileBrowserDialog.this.currentPath + ((String) Array.get(strings, 1));
                    } else if (FileBrowserDialog.this.items.get(which) != null && which == 0 && FileBrowserDialog.this.items.get(which).equals((String) Array.get(strings, 2))) {
                        // performClick runs the handler installed on upButton in onShow, so the up
                        // row and the up button share one code path.
                        FileBrowserDialog.this.upButton.performClick();
                    } else {
                        String separator = (String) Array.get(strings, 3);
                        if (FileBrowserDialog.this.displayNames != null) {
                            // A missing or empty mapping means the label is the real name, so it
                            // is appended directly.
                            if (FileBrowserDialog.this.displayNames.get(FileBrowserDialog.this.items.get(which)) == null || ((String) FileBrowserDialog.this.displayNames.get(FileBrowserDialog.this.items.get(which))).equals("")) {
                                FileBrowserDialog.this.currentPath = FileBrowserDialog.this.currentPath + separator + ((String) FileBrowserDialog.this.items.get(which));
                            } else {
                                FileBrowserDialog fileBrowserDialog = FileBrowserDialog.this;
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(FileBrowserDialog.this.currentPath);
                                sb2.append(separator);
                                sb2.append((String) FileBrowserDialog.this.displayNames.get(FileBrowserDialog.this.items.get(which)));
                                sb2.append((String) Array.get(strings, 4));
                                sb2.append((String) Array.get(strings, 5));
                                fileBrowserDialog.currentPath = sb2.toString();
                            }
                        } else {
                            FileBrowserDialog.this.currentPath = FileBrowserDialog.this.currentPath + separator + ((String) FileBrowserDialog.this.items.get(which));
                        }
                    }
                    FileBrowserDialog.this.reloadPath();
                }
            });
        }
        // Buttons exist only after the dialog is created and shown, which is why upButton,
        // cancelButton and their styling are set in this show listener.
        this.dialog = this.dialogBuilder.create();
        this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-18db97672fa7614b7576ae0e7ecce6da"), StringDecoder.StringDecoder("ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0")};

            @Override // android.content.DialogInterface.OnShowListener
            public void onShow(DialogInterface dialog) {
                // -2 and -3 are AlertDialog.BUTTON_NEGATIVE and BUTTON_NEUTRAL, matching the
                // negative and neutral buttons set on the builder.
                FileBrowserDialog.this.cancelButton = FileBrowserDialog.this.dialog.getButton(-2);
                FileBrowserDialog.this.upButton = FileBrowserDialog.this.dialog.getButton(-3);
                if (FileBrowserDialog.this.currentPath.equals(FileBrowserDialog.this.rootPath)) {
                    FileBrowserDialog.this.upButton.setVisibility(View.INVISIBLE);
                } else {
                    FileBrowserDialog.this.upButton.setVisibility(View.VISIBLE);
                }
                // The tags let FocusHighlighter tell the buttons apart. It compares getTag against
                // entries 3 (cancel) and 2 (up) of its own table.
                FileBrowserDialog.this.cancelButton.setTag((String) Array.get(strings, 0));
                FileBrowserDialog.this.upButton.setTag((String) Array.get(strings, 1));
                FileBrowserDialog.this.cancelButton.setOnFocusChangeListener(new FocusHighlighter(FileBrowserDialog.this.cancelButton));
                FileBrowserDialog.this.cancelButton.setTextColor(FileBrowserDialog.this.context.getResources().getColor(2131100316));
                ViewGroup.MarginLayoutParams cancelParams = (ViewGroup.MarginLayoutParams) FileBrowserDialog.this.cancelButton.getLayoutParams();
                ViewGroup.MarginLayoutParams upParams = (ViewGroup.MarginLayoutParams) FileBrowserDialog.this.upButton.getLayoutParams();
                // Adds a 50 px right margin to cancel to separate it from the up button. The sizes
                // below are raw pixels, not dp.
                cancelParams.setMargins(0, 0, 50, 0);
                // The value from SettingsStore.getAuthToken picks between two button styles. Only
                // an exact match with ALTERNATE_BUTTON_STYLE selects the 16 sp look.
                String selectedRes = new SettingsStore(FileBrowserDialog.this.context).getAuthToken();
                if (selectedRes.equals(DefaultConfig.ALTERNATE_BUTTON_STYLE)) {
                    FileBrowserDialog.this.cancelButton.setTextSize(16.0f);
                    FileBrowserDialog.this.cancelButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131230843));
                } else {
                    FileBrowserDialog.this.cancelButton.setTextSize(14.0f);
                    FileBrowserDialog.this.cancelButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131230826));
                }
                // In this mode cancel keeps 255x135 px under both styles, while the up button's
                // size follows the style.
                cancelParams.width = 255;
                cancelParams.height = 135;
                FileBrowserDialog.this.upButton.setOnFocusChangeListener(new FocusHighlighter(FileBrowserDialog.this.upButton));
                FileBrowserDialog.this.upButton.setTextColor(FileBrowserDialog.this.context.getResources().getColor(2131100316));
                if (selectedRes.equals(DefaultConfig.ALTERNATE_BUTTON_STYLE)) {
                    FileBrowserDialog.this.upButton.setTextSize(16.0f);
                    FileBrowserDialog.this.upButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131230843));
                    upParams.width = 230;
                    upParams.height = 90;
                } else {
                    FileBrowserDialog.this.upButton.setTextSize(14.0f);
                    FileBrowserDialog.this.upButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131231556));
                    upParams.width = 250;
                    upParams.height = 110;
                }
                // Does nothing at rootPath. If currentPath equals entry 0, it becomes the parent
                // of entry 1. Otherwise it moves to the parent, stopping if there is none. If that
                // parent splits on entry 2 into at least three pieces, the third piece is checked
                // against pattern entry 3 and compared with prefix entry 5 plus suffix entry 4.
                // This decides whether to jump above that piece or to substitute entries 6 and 7.
                FileBrowserDialog.this.upButton.setOnClickListener(new View.OnClickListener() {
                    private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"), StringDecoder.StringDecoder("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1aeb23857af36a30c842cc3f8574b4044d"), StringDecoder.StringDecoder("ScKit-4af27a950389959186f2cd7070e43597"), StringDecoder.StringDecoder("ScKit-5324f65c7839f129e25c21bea6e8d33b6236e71b2d380ddd66e5f1eec810b5c4"), StringDecoder.StringDecoder("ScKit-7f1361d83440d5545dc8f4a5120dfb06"), StringDecoder.StringDecoder("ScKit-d6f319dbcaf395ad65bebce6a0cd3b71"), StringDecoder.StringDecoder("ScKit-ed08fe27093f19de73fe689483f74f3b"), StringDecoder.StringDecoder("ScKit-d795297479100593f25cb55cb1d06e2909761a25a709479e0ba4ce2531fb5bee")};

                    @Override
                    public void onClick(View v) {
                        if (!FileBrowserDialog.this.currentPath.equals(FileBrowserDialog.this.rootPath)) {
                            if (FileBrowserDialog.this.currentPath.equals((String) Array.get(strings, 0))) {
                                FileBrowserDialog.this.currentPath = (String) Array.get(strings, 1);
                                FileBrowserDialog.this.currentPath = new File(FileBrowserDialog.this.currentPath).getParent();
                            } else {
                                String parentPath = new File(FileBrowserDialog.this.currentPath).getParent();
                                if (parentPath == null) {
                                    return;
                                }
                                FileBrowserDialog.this.currentPath = parentPath;
                                // groups[2] is the third piece of the split path, and it is used
                                // only when the split gives at least three pieces.
                                String[] groups = FileBrowserDialog.this.currentPath.split((String) Array.get(strings, 2));
                                if (groups.length >= 3) {
                                    String group = groups[2];
                                    Pattern pattern = Pattern.compile((String) Array.get(strings, 3));
                                    Matcher matcher = pattern.matcher(group);
                                    boolean found = matcher.matches();
                                    String str = (String) Array.get(strings, 4);
                                    String str2 = (String) Array.get(strings, 5);
                                    // A match with the full prefix+piece+suffix form jumps to the
                                    // parent of prefix+piece, skipping a level.
                                    if (found && FileBrowserDialog.this.currentPath.equals(str2 + groups[2] + str)) {
                                        FileBrowserDialog.this.currentPath = str2 + groups[2];
                                        FileBrowserDialog.this.currentPath = new File(FileBrowserDialog.this.currentPath).getParent();
                                    } else if (new File(FileBrowserDialog.this.currentPath).getParent().equals(str2 + groups[2] + str)) {
                                        FileBrowserDialog.this.currentPath = str2 + groups[2] + ((String) Array.get(strings, 6)) + ((String) Array.get(strings, 7));
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                        // reloadPath runs only after a move. The early returns leave the list as
                        // it was.
                        FileBrowserDialog.this.reloadPath();
                    }
                });
            }
        });
        // Handles the back key (code 4, KEYCODE_BACK) on ACTION_DOWN (0) with the same
        // up-navigation steps as the up button, and dismisses only at rootPath. Returning true
        // consumes the down event, so back moves up one level instead of closing the dialog. Other
        // keys return false and keep their default handling.
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"), StringDecoder.StringDecoder("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1aeb23857af36a30c842cc3f8574b4044d"), StringDecoder.StringDecoder("ScKit-4af27a950389959186f2cd7070e43597"), StringDecoder.StringDecoder("ScKit-5324f65c7839f129e25c21bea6e8d33b6236e71b2d380ddd66e5f1eec810b5c4"), StringDecoder.StringDecoder("ScKit-7f1361d83440d5545dc8f4a5120dfb06"), StringDecoder.StringDecoder("ScKit-d6f319dbcaf395ad65bebce6a0cd3b71"), StringDecoder.StringDecoder("ScKit-ed08fe27093f19de73fe689483f74f3b"), StringDecoder.StringDecoder("ScKit-d795297479100593f25cb55cb1d06e2909761a25a709479e0ba4ce2531fb5bee")};

            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == 4 && keyEvent.getAction() == 0) {
                    if (FileBrowserDialog.this.currentPath.equals(FileBrowserDialog.this.rootPath)) {
                        FileBrowserDialog.this.dialog.dismiss();
                        return true;
                    }
                    if (FileBrowserDialog.this.currentPath.equals((String) Array.get(strings, 0))) {
                        FileBrowserDialog.this.currentPath = (String) Array.get(strings, 1);
                        FileBrowserDialog.this.currentPath = new File(FileBrowserDialog.this.currentPath).getParent();
                    } else {
                        String parentPath = new File(FileBrowserDialog.this.currentPath).getParent();
                        // With no parent the event is still consumed, so back does nothing at the
                        // file-system top.
                        if (parentPath == null) {
                            return true;
                        }
                        FileBrowserDialog.this.currentPath = parentPath;
                        String[] groups = FileBrowserDialog.this.currentPath.split((String) Array.get(strings, 2));
                        if (groups.length >= 3) {
                            String group = groups[2];
                            Pattern pattern = Pattern.compile((String) Array.get(strings, 3));
                            Matcher matcher = pattern.matcher(group);
                            boolean found = matcher.matches();
                            String str = (String) Array.get(strings, 4);
                            String str2 = (String) Array.get(strings, 5);
                            if (found && FileBrowserDialog.this.currentPath.equals(str2 + groups[2] + str)) {
                                FileBrowserDialog.this.currentPath = str2 + groups[2];
                                FileBrowserDialog.this.currentPath = new File(FileBrowserDialog.this.currentPath).getParent();
                            } else if (new File(FileBrowserDialog.this.currentPath).getParent().equals(str2 + groups[2] + str)) {
                                FileBrowserDialog.this.currentPath = str2 + groups[2] + ((String) Array.get(strings, 6)) + ((String) Array.get(strings, 7));
                            }
                        }
                    }
                    FileBrowserDialog.this.reloadPath();
                    return true;
                }
                return false;
            }
        });
        // Window settings are applied after show. -1 is an opaque white ColorDrawable. The width
        // is 650 dp converted to pixels, and -2 is WRAP_CONTENT for the height.
        this.dialog.show();
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
            this.dialog.getWindow().setLayout(dpToPx(650.0f, this.context), -2);
        }
    }

    /**
     * Lists every name under the public external storage folder as a full path, shows the dialog
     * in storage mode and wires click, up and cancel handlers. An exception anywhere in the method
     * stops it silently, possibly before the dialog is shown.
     */
    public void showStorageRoots(String path) {
        try {
            // An empty type makes getExternalStoragePublicDirectory return the public storage
            // folder itself.
            File file = Environment.getExternalStoragePublicDirectory("").getAbsoluteFile();
            this.items = new ArrayList();
            this.items.clear();
            if (file.list() != null) {
                for (int i = 0; i < file.list().length; i++) {
                    // Each child name is resolved through the same call, giving the storage folder
                    // plus that name.
                    File file2 = new File(Environment.getExternalStoragePublicDirectory(file.list()[i]).toString());
                    this.items.add(file2.getPath());
                }
            }
            this.dialogBuilder = createBuilder("", this.items);
            this.dialogBuilder.setNegativeButton(this.context.getResources().getString(2132018517), (DialogInterface.OnClickListener) null);
            this.dialogBuilder.setNeutralButton(this.context.getResources().getString(2132018516), (DialogInterface.OnClickListener) null);
            // dirAdapter wraps the fresh items list just built, so later in-place edits of items
            // reach this adapter.
            this.dirAdapter = new FileAdapter(this.context, this.items, (String) Array.get(strings, 5));
            if (this.listView != null) {
                this.listView.setAdapter(this.dirAdapter);
                // A file whose name ends with entry 0 or 1 is sent as a full path to the listener,
                // and then the dialog closes. Any other file shows a short toast (duration 0 is
                // LENGTH_SHORT) with entry 2. A folder is listed as a parent row followed by its
                // children as full paths, except that a name equal to entry 3 goes to
                // showDirectory.
                this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-9c236cc354c3571d09dab71788bc3faa"), StringDecoder.StringDecoder("ScKit-241f3deae30804b1c2d758ca4243274c"), StringDecoder.StringDecoder("ScKit-cf08533e9b88a802c68696c2e8e60d42aa5f1c4d2839f1a9e2819fd09342e5b77cf41b734b71cc317c3a369c286f74df"), StringDecoder.StringDecoder("ScKit-f80dbd51ee303d3a8bab5d1c05c82d93c379aa5561dc829595990cb0475051ac0755a4d3084ff25520b6c48e6382c2d7fa5d0304f4f3b8da4200ad7b31dec4ad"), StringDecoder.StringDecoder("ScKit-63ebdbbecb64e3c7516620ab0351c876c130d6fc67208075e572c55a2c0198a18d4024007be765055aa572e2a8d7511787be901765f3fdccb1975d1a0105e595"), StringDecoder.StringDecoder("ScKit-4af27a950389959186f2cd7070e43597")};

                    @Override // android.widget.AdapterView.OnItemClickListener
                    public void onItemClick(AdapterView<?> adapterView, View arg1, int which, long arg3) {
                        FileBrowserDialog.this.upButton.setVisibility(View.VISIBLE);
                        FileBrowserDialog.this.selectedFile = new File(FileBrowserDialog.this.items.get(which));
                        if (FileBrowserDialog.this.selectedFile != null && FileBrowserDialog.this.selectedFile.isFile()) {
                            // Here currentPath holds only the file name, used for the suffix test,
                            // unlike the full path used in showDialog mode.
                            FileBrowserDialog.this.currentPath = FileBrowserDialog.this.selectedFile.getName();
                            if (FileBrowserDialog.this.currentPath.endsWith((String) Array.get(strings, 0)) || FileBrowserDialog.this.currentPath.endsWith((String) Array.get(strings, 1))) {
                                if (FileBrowserDialog.this.listener != null) {
                                    FileBrowserDialog.this.listener.onFileSelected(FileBrowserDialog.this.selectedFile.getPath());
                                    FileBrowserDialog.this.dialog.dismiss();
                                    return;
                                }
                                return;
                            }
                            Toast.makeText(FileBrowserDialog.this.context, (String) Array.get(strings, 2), 0).show();
                            return;
                        }
                        FileBrowserDialog.this.currentPath = FileBrowserDialog.this.selectedFile.getName();
                        List<String> items = new ArrayList<>();
                        items.clear();
                        if (!FileBrowserDialog.this.currentPath.equals((String) Array.get(strings, 3))) {
                            // The first row is the selected folder's parent plus entry 4. The up
                            // button later passes that row to showDirectory.
                            items.add(FileBrowserDialog.this.selectedFile.getParent() + ((String) Array.get(strings, 4)));
                            if (FileBrowserDialog.this.selectedFile.list() != null) {
                                for (int i = 0; i < FileBrowserDialog.this.selectedFile.list().length; i++) {
                                    items.add(FileBrowserDialog.this.selectedFile.getPath() + ((String) Array.get(strings, 5)) + FileBrowserDialog.this.selectedFile.list()[i]);
                                }
                            }
                            FileBrowserDialog.this.items.clear();
                            FileBrowserDialog.this.items.addAll(items);
                            FileBrowserDialog.this.dirAdapter.notifyDataSetChanged();
                            FileBrowserDialog.this.listView.setSelection(0);
                            if (FileBrowserDialog.this.listView != null) {
                                FileBrowserDialog.this.listView.requestFocus();
                                return;
                            }
                            return;
                        }
                        // showDirectory lists the parent of the selected folder, not the folder
                        // itself.
                        FileBrowserDialog.this.showDirectory(FileBrowserDialog.this.selectedFile);
                    }
                });
            }
            this.dialog = this.dialogBuilder.create();
            // Storage-mode buttons. The up button is hidden when nothing has been selected yet,
            // when the selection has no parent, or when its parent equals entry 0.
            this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"), StringDecoder.StringDecoder("ScKit-18db97672fa7614b7576ae0e7ecce6da"), StringDecoder.StringDecoder("ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0")};

                @Override // android.content.DialogInterface.OnShowListener
                public void onShow(DialogInterface dialog) {
                    FileBrowserDialog.this.cancelButton = FileBrowserDialog.this.dialog.getButton(-2);
                    FileBrowserDialog.this.upButton = FileBrowserDialog.this.dialog.getButton(-3);
                    if (FileBrowserDialog.this.selectedFile == null || FileBrowserDialog.this.selectedFile.getParent() == null || FileBrowserDialog.this.selectedFile.getParent().equals((String) Array.get(strings, 0))) {
                        FileBrowserDialog.this.upButton.setVisibility(View.INVISIBLE);
                    } else {
                        FileBrowserDialog.this.upButton.setVisibility(View.VISIBLE);
                    }
                    FileBrowserDialog.this.cancelButton.setTag((String) Array.get(strings, 1));
                    FileBrowserDialog.this.upButton.setTag((String) Array.get(strings, 2));
                    FileBrowserDialog.this.cancelButton.setOnFocusChangeListener(new FocusHighlighter(FileBrowserDialog.this.cancelButton));
                    FileBrowserDialog.this.cancelButton.setTextColor(FileBrowserDialog.this.context.getResources().getColor(2131100316));
                    ViewGroup.MarginLayoutParams cancelParams = (ViewGroup.MarginLayoutParams) FileBrowserDialog.this.cancelButton.getLayoutParams();
                    ViewGroup.MarginLayoutParams upParams = (ViewGroup.MarginLayoutParams) FileBrowserDialog.this.upButton.getLayoutParams();
                    cancelParams.setMargins(0, 0, 50, 0);
                    String selectedRes = new SettingsStore(FileBrowserDialog.this.context).getAuthToken();
                    if (selectedRes.equals(DefaultConfig.ALTERNATE_BUTTON_STYLE)) {
                        FileBrowserDialog.this.cancelButton.setTextSize(16.0f);
                        FileBrowserDialog.this.cancelButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131230843));
                        cancelParams.width = 230;
                        cancelParams.height = 90;
                    } else {
                        FileBrowserDialog.this.cancelButton.setTextSize(14.0f);
                        FileBrowserDialog.this.cancelButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131230826));
                        cancelParams.width = 255;
                        cancelParams.height = 135;
                    }
                    // Cancel gets an explicit dismiss because the view's own click handler
                    // replaces the dialog's internal one.
                    FileBrowserDialog.this.cancelButton.setOnClickListener(new View.OnClickListener() {
                        private static String[] strings;

                        @Override
                        public void onClick(View v) {
                            FileBrowserDialog.this.dialog.dismiss();
                        }
                    });
                    // Goes up by passing the first row to showDirectory. showDirectory lists that
                    // row's parent's contents.
                    FileBrowserDialog.this.upButton.setOnClickListener(new View.OnClickListener() {
                        private static String[] strings;

                        @Override
                        public void onClick(View v) {
                            if (FileBrowserDialog.this.items != null && FileBrowserDialog.this.items.get(0) != null) {
                                FileBrowserDialog.this.showDirectory(new File(FileBrowserDialog.this.items.get(0)));
                            }
                        }
                    });
                    FileBrowserDialog.this.upButton.setOnFocusChangeListener(new FocusHighlighter(FileBrowserDialog.this.upButton));
                    FileBrowserDialog.this.upButton.setTextColor(FileBrowserDialog.this.context.getResources().getColor(2131100316));
                    // In the alternate style the method returns early, so the default sizing below
                    // runs only for the other style.
                    if (selectedRes.equals(DefaultConfig.ALTERNATE_BUTTON_STYLE)) {
                        FileBrowserDialog.this.upButton.setTextSize(16.0f);
                        FileBrowserDialog.this.upButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131230843));
                        upParams.width = 230;
                        upParams.height = 90;
                        return;
                    }
                    FileBrowserDialog.this.upButton.setTextSize(14.0f);
                    FileBrowserDialog.this.upButton.setBackground(FileBrowserDialog.this.context.getResources().getDrawable(2131231556));
                    upParams.width = 255;
                    upParams.height = 135;
                }
            });
            this.dialog.show();
            if (this.dialog.getWindow() != null) {
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
                this.dialog.getWindow().setLayout(dpToPx(650.0f, this.context), -2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes a themed AlertDialog.Builder with a custom title and the list layout, stores it in
     * dialogBuilder and sets listView as a side effect. Callers must call it before using
     * listView. The title text comes from entry 6.
     */
    public final AlertDialog.Builder createBuilder(String title, List<String> list) {
        this.dialogBuilder = new AlertDialog.Builder(this.context, 2132082693);
        LinearLayout titleLL = new LinearLayout(this.context);
        // 0 is LinearLayout.HORIZONTAL, and -2 below is WRAP_CONTENT.
        titleLL.setOrientation(0);
        TextView titleText = new TextView(this.context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        titleText.setText((String) Array.get(strings, 6));
        Drawable folderImg = this.context.getResources().getDrawable(2131230891);
        // setCompoundDrawables draws using the drawable's bounds, so without setBounds the icon
        // would not get its 80x80 px size.
        folderImg.setBounds(0, 0, 80, 80);
        titleText.setCompoundDrawables(folderImg, null, null, null);
        titleText.setTextSize(22.0f);
        titleText.setTextColor(this.context.getResources().getColor(android.R.color.black));
        titleText.setPadding(50, 50, 0, 0);
        // Style 1 is Typeface.BOLD applied to the default family, since the typeface is null.
        titleText.setTypeface(null, 1);
        titleLL.addView(titleText);
        this.dialogBuilder.setCustomTitle(titleLL);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService((String) Array.get(strings, 7));
        // With a null parent the inflated root's layout attributes are not applied, and the dialog
        // sizes the view itself.
        View dialogView = inflater.inflate(2131624169, (ViewGroup) null);
        this.dialogBuilder.setView(dialogView);
        this.listView = (ListViewMaxHeight) dialogView.findViewById(R.id.listFileDirectories);
        this.dialogBuilder.setCancelable(true);
        return this.dialogBuilder;
    }

    /**
     * Returns bare names, not paths, of sub-folders and of entries ending with entry 8 or 9,
     * sorted. A missing path, a path that is not a folder, or any exception gives whatever was
     * collected so far, which is empty if nothing was read.
     */
    public final List<String> listEntries(String path) {
        List<String> dir = new ArrayList<>();
        try {
            File f = new File(path);
            if (f.exists() && f.isDirectory()) {
                File[] files = f.listFiles();
                for (File file : files) {
                    if (file.isDirectory()) {
                        dir.add(file.getName());
                    }
                    if (file.isFile() && file.getName().endsWith((String) Array.get(strings, 8)) || file.getName().endsWith((String) Array.get(strings, 9))) {
                        dir.add(file.getName());
                    }
                }
            }
        } catch (Exception e) {
        }
        // String.compareTo sorts by UTF-16 code units, which is case-sensitive: "Zeta" sorts
        // before "alpha".
        Collections.sort(dir, new Comparator<String>() {
            private static String[] strings;

            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        return dir;
    }

    /**
     * Rebuilds items from a raw listing. A name equal to entry 11 is hidden but sets a flag, and
     * entry 10 is dropped. Names matching pattern entry 12 are shown as label entry 13, with
     * displayNames recording the real name. Every other name is kept as is. The flag then puts
     * entry 14 on top.
     */
    public final void filterEntries(List<String> entries) {
        // Clears in place so the adapter holding this list sees the new rows.
        this.items.clear();
        boolean inDrive = false;
        for (String str : entries) {
            if (str.equals((String) Array.get(strings, 11))) {
                inDrive = true;
            } else if (!str.equals((String) Array.get(strings, 10))) {
                Matcher m = Pattern.compile((String) Array.get(strings, 12)).matcher(str);
                if (m.matches()) {
                    // displayNames holds one real name per label, so when several names match,
                    // each of those rows resolves to the last one recorded.
                    this.displayNames.put((String) Array.get(strings, 13), str);
                    this.items.add((String) Array.get(strings, 13));
                } else {
                    this.items.add(str);
                }
            }
        }
        if (inDrive) {
            // Inserted after the loop at index 0, so it sits above every listed name whatever the
            // sort order.
            this.items.add(0, (String) Array.get(strings, 14));
        }
    }

    /**
     * Focus listener that scales its anchor view up on focus and back to 1.0 on loss, animating
     * over 150 ms. For tagged cancel and up buttons it also swaps the background. It is an inner
     * class, so it can reach the outer dialog's buttons.
     */
    public class FocusHighlighter implements View.OnFocusChangeListener {
        private static String[] strings = new String[]{StringDecoder.StringDecoder("ScKit-37b1150dac55217b6dc46c7bc9d94b3b"), StringDecoder.StringDecoder("ScKit-00a8e82f6982398356df851e34905f25"), StringDecoder.StringDecoder("ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0"), StringDecoder.StringDecoder("ScKit-18db97672fa7614b7576ae0e7ecce6da"), StringDecoder.StringDecoder("ScKit-e40203b8b68615dbb661bd5f0fdf6b12")};
        /**
         * The view that is animated and whose tag is checked. It is set once by the constructor.
         */
        public final View anchor;

        public FocusHighlighter(View anchor) {
            this.anchor = anchor;
        }

        /**
         * ObjectAnimator.ofFloat with one value animates the anchor's property named by entry 0
         * from its current value to the given one.
         */
        public final void scaleHorizontally(float horizontal) {
            ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(this.anchor, (String) Array.get(strings, 0), horizontal);
            scaleAnimationX.setDuration(150);
            scaleAnimationX.start();
        }

        /**
         * Same as the horizontal animation, for the property named by entry 1.
         */
        public final void scaleVertically(float vertical) {
            ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(this.anchor, (String) Array.get(strings, 1), vertical);
            scaleAnimationY.setDuration(150);
            scaleAnimationY.start();
        }

        @Override // android.view.View.OnFocusChangeListener
        @SuppressLint({"ResourceType"})
        public void onFocusChange(View v, boolean hasFocus) {
            String upTag = (String) Array.get(strings, 2);
            String cancelTag = (String) Array.get(strings, 3);
            // 1.0 is the value used on focus loss, returning the view to normal size.
            float scale = 1.0f;
            if (hasFocus) {
                // Any anchor except one tagged with entry 4 scales to 1.12, swaps its background
                // if it is a tagged button, and returns. The entry 4 anchor falls through and
                // scales to 1.18 with no background change.
                if (this.anchor == null || this.anchor.getTag() == null || !this.anchor.getTag().equals((String) Array.get(strings, 4))) {
                    scale = 1.12f;
                    scaleHorizontally(scale);
                    scaleVertically(scale);
                    if (this.anchor != null && this.anchor.getTag() != null && this.anchor.getTag().equals(cancelTag) && FileBrowserDialog.this.cancelButton != null) {
                        FileBrowserDialog.this.cancelButton.setBackgroundResource(2131230826);
                    }
                    if (this.anchor != null && this.anchor.getTag() != null && this.anchor.getTag().equals(upTag) && FileBrowserDialog.this.upButton != null) {
                        FileBrowserDialog.this.upButton.setBackgroundResource(2131230844);
                    }
                    return;
                }
                scale = 1.18f;
            } else {
                // On focus loss both tagged buttons are set to the same background resource, and
                // the shared code below resets the scale to 1.0.
                if (this.anchor != null && this.anchor.getTag() != null && this.anchor.getTag().equals(cancelTag) && FileBrowserDialog.this.cancelButton != null) {
                    FileBrowserDialog.this.cancelButton.setBackgroundResource(2131230843);
                }
                if (this.anchor != null && this.anchor.getTag() != null && this.anchor.getTag().equals(upTag) && FileBrowserDialog.this.upButton != null) {
                    FileBrowserDialog.this.upButton.setBackgroundResource(2131230843);
                }
            }
            scaleHorizontally(scale);
            scaleVertically(scale);
        }
    }

    /**
     * A currentPath ending with entry 8 or 9 is treated as a chosen file and reported without
     * checking that it is a file. Otherwise the rows are rebuilt: at rootPath through
     * filterEntries, elsewhere as entry 15 followed by the raw sorted names. Example: rootPath /r
     * and currentPath /r/a give [entry15, sorted names in /r/a]. Exceptions are swallowed, and the
     * list may be left partly updated.
     */
    public final void reloadPath() {
        try {
            if (!this.currentPath.endsWith((String) Array.get(strings, 8)) && !this.currentPath.endsWith((String) Array.get(strings, 9))) {
                if (this.currentPath.equals(this.rootPath)) {
                    filterEntries(listEntries(this.currentPath));
                } else {
                    this.items.clear();
                    this.items.add((String) Array.get(strings, 15));
                    this.items.addAll(listEntries(this.currentPath));
                }
                if (this.dialog != null) {
                    // android.R.id.message exists only when the dialog has a message area. If it
                    // is absent, the null check leaves the current path unshown.
                    TextView titleView = (TextView) this.dialog.findViewById(android.R.id.message);
                    if (titleView != null) {
                        titleView.setText(this.currentPath);
                    }
                }
                if (this.currentPath.equals(this.rootPath)) {
                    this.upButton.setVisibility(View.INVISIBLE);
                } else {
                    this.upButton.setVisibility(View.VISIBLE);
                }
                // fileAdapter is the showDialog-mode adapter, so this method serves that mode.
                this.fileAdapter.notifyDataSetChanged();
                this.listView.setSelection(0);
                if (this.listView != null) {
                    this.listView.requestFocus();
                    return;
                }
                return;
            }
            // The dialog is dismissed only when a listener exists. Without one, a file path leaves
            // the dialog open and the rows unchanged.
            if (this.listener != null) {
                this.listener.onFileSelected(this.currentPath);
                this.dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives the chosen file's path string. Both modes call it just before dismissing the
     * dialog.
     */
    public interface FileSelectListener {
        void onFileSelected(String str);
    }
}
