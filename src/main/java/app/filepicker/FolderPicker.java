/*
 * Shows an AlertDialog in which the user walks a directory tree and picks a file whose name ends
 * with one of two accepted suffixes, then hands that path to PickerListener.onPathPicked and
 * dismisses the dialog. There are two browsing modes. showFolderDialog holds its position in
 * currentPath and calls refresh to relist it. showStorageRoots starts from full paths under the
 * public external storage directory and calls browseTo to relist a parent directory. Both modes
 * share the mutable entries list bound to listView, and cancelButton and upButton, which are only
 * assigned when the dialog's onShow runs. createDialogBuilder must therefore run before an adapter
 * is bound, and the dialog must be shown before any navigation touches upButton.
 */
package app.filepicker;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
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

import app.config.DefaultConfig;
import app.filebrowser.FileAdapter;
import app.filebrowser.FileListAdapter2;
import app.prefs.store.SettingsStore;

import com.nst.supremekustomztvbox.R;
import com.nst.supremekustomztvbox.view.utility.ListViewMaxHeight;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

/**
 * All state lives in public mutable fields that the dialog callbacks share. Each show call
 * overwrites dialog, dialogBuilder, listView and entries, so one instance drives one dialog at a
 * time.
 */
@SuppressWarnings("ALL")
public class FolderPicker {
    /**
     * Constant table filled once when the class loads. Methods pick entries by index, so
     * reordering it silently changes behaviour; for example, indexes 7 and 8 are the accepted file
     * suffixes used by both listDirectory and refresh.
     */
    private static String[] strings = {
            StringDecoder.decodeString("ScKit-854026f109007dddbaefccad7bafb403"),
            StringDecoder.decodeString("ScKit-03fd0d6b03ea5d81c0eca9f87a00864a"),
            StringDecoder.decodeString("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"),
            StringDecoder.decodeString("ScKit-63ebdbbecb64e3c7516620ab0351c876c130d6fc67208075e572c55a2c0198a18d4024007be765055aa572e2a8d7511787be901765f3fdccb1975d1a0105e595"),
            StringDecoder.decodeString("ScKit-4af27a950389959186f2cd7070e43597"),
            StringDecoder.decodeString("ScKit-5b71bd0661fe26414d2a3d750098e516"),
            StringDecoder.decodeString("ScKit-53f2abcd4369827d50d077e727aeb166"),
            StringDecoder.decodeString("ScKit-5e7ac5121142d9e8fe9ac37109bcf857"),
            StringDecoder.decodeString("ScKit-2d1d8cdf047e78a57feca61ac064964e"),
            StringDecoder.decodeString("ScKit-3b4efa04ca1e0014cd416ee2228fd79d"),
            StringDecoder.decodeString("ScKit-ac706a617b62bf69287c9a0e31bdb808"),
            StringDecoder.decodeString("ScKit-5324f65c7839f129e25c21bea6e8d33b6236e71b2d380ddd66e5f1eec810b5c4"),
            StringDecoder.decodeString("ScKit-7614320ee7690029d5d200b01f9ffdc5"),
            StringDecoder.decodeString("ScKit-dfa03640ba4bce822306e47aae1896f37cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decodeString("ScKit-203e0b46a7783b1d56f92dbb01a67456")
    };
    public boolean enabled = true;
    /**
     * Top of folder-mode navigation. When currentPath equals it, the Up button is hidden and Back
     * dismisses the dialog, so both must be in the same canonical form for the comparison to work.
     */
    public String rootPath = "";
    /**
     * In folder mode this is built by appending a separator and a name on each click, or by taking
     * a parent on Up. In storage mode it holds only the bare name of the clicked file or
     * directory.
     */
    public String currentPath = "";
    /**
     * Wraps the entries list. refresh mutates that same list object and then calls
     * notifyDataSetChanged on this adapter.
     */
    public FileListAdapter2 fileAdapter;
    /**
     * Storage-mode adapter over entries; browseTo and the item click mutate entries in place and
     * notify this adapter.
     */
    public FileAdapter storageAdapter;
    /**
     * Raw, unfiltered listing of the start directory; populateEntries filters it into entries when
     * the dialog opens.
     */
    public List<String> rootEntries = null;
    /**
     * Rows currently displayed. Folder mode stores bare names here; storage mode stores full
     * paths.
     */
    public List<String> entries = null;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public File selectedFile;
    public Context context;
    /**
     * Assigned by createDialogBuilder from the inflated layout, so it is null until a builder has
     * been created.
     */
    public ListViewMaxHeight listView;
    public PickerListener listener = null;
    /**
     * Maps the display label strings[12] back to the real directory name that matched the pattern
     * strings[11]. The item click uses it to rebuild the real path. There is only one key, so a
     * later match overwrites an earlier one.
     */
    public HashMap<String, String> labelMap = new HashMap<>();
    /**
     * Both buttons are fetched in onShow and stay null until the dialog has been shown for the
     * first time.
     */
    public Button cancelButton;
    public Button upButton;

    /**
     * If canonicalization throws, rootPath keeps the uncanonicalized value from strings[1].
     */
    public FolderPicker(Context context, PickerListener PickerListener) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int numExternalStorages = context.getExternalFilesDirs(strings[0].toString()).length;
        }
        rootPath = strings[1].toString();
        this.listener = PickerListener;
        try {
            // Stored in canonical form so it can be compared with the canonical currentPath that
            // showFolderDialog sets.
            rootPath = new File(rootPath).getCanonicalPath();

        } catch (IOException e) {
        }
    }

    /**
     * Falls back to rootPath when path is not an existing directory. If canonicalization throws,
     * it returns without building or showing anything.
     */
    public void showFolderDialog(final String path) {
        File fs = new File(path);
        String canonicalPath;
        try {
            if (fs.exists() && fs.isDirectory()) canonicalPath = new File(path).getCanonicalPath();
            else canonicalPath = new File(rootPath).getCanonicalPath();
        } catch (IOException e) {
            return;
        }

        // Canonicalizing first means that opening at the root makes currentPath equal rootPath,
        // which hides Up.
        currentPath = canonicalPath;
        rootEntries = listDirectory(canonicalPath);
        // Gives entries a fresh list object before populateEntries clears and refills it, and
        // before fileAdapter wraps it.
        entries = listDirectory("");
        // The opening listing is always filtered through populateEntries, even when the start
        // directory is not rootPath. refresh, by contrast, adds a strings[14] row for non-root
        // directories.
        populateEntries(rootEntries);
        // Called for its side effects: it assigns dialogBuilder and listView, which the next lines
        // rely on.
        createDialogBuilder(canonicalPath, entries);

        // Passing null listeners only makes the buttons exist. onShow later gives the neutral
        // button its own click listener, which replaces the dialog's built-in handler so Up does
        // not dismiss; the negative button keeps the default dismiss.
        dialogBuilder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
        dialogBuilder.setNeutralButton(context.getResources().getString(R.string.ok), null);
        fileAdapter = new FileListAdapter2(context, entries);
        // Without the list view from the inflated layout, no adapter or click handling is
        // attached.
        if (listView != null) {
            listView.setAdapter(fileAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                private String[] itemClickStrings = {
                        StringDecoder.decodeString("ScKit-dfa03640ba4bce822306e47aae1896f37cf41b734b71cc317c3a369c286f74df"),
                        StringDecoder.decodeString("ScKit-ef1110aec0140f5ed668785f8d2c7323"),
                        StringDecoder.decodeString("ScKit-203e0b46a7783b1d56f92dbb01a67456"),
                        StringDecoder.decodeString("ScKit-4af27a950389959186f2cd7070e43597"),
                        StringDecoder.decodeString("ScKit-ed08fe27093f19de73fe689483f74f3b"),
                        StringDecoder.decodeString("ScKit-d795297479100593f25cb55cb1d06e2909761a25a709479e0ba4ce2531fb5bee")
                };

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int which, long id) {
                    // Three cases. A row equal to itemClickStrings[0] appends itemClickStrings[1]
                    // to currentPath. A top row equal to itemClickStrings[2] behaves like Up. Any
                    // other row appends separator [3] plus the name; if labelMap holds a non-empty
                    // real name for that label, the real name followed by [4] and [5] is appended
                    // instead.
                    if (entries.get(which).equals(itemClickStrings[0].toString()))
                        currentPath = currentPath + itemClickStrings[1].toString();

                    else if (entries.get(which) != null && which == 0 && entries.get(which).equals(itemClickStrings[2].toString())) {
                        // Reuses the Up handler installed in onShow, so this only works once the
                        // dialog has been shown.
                        upButton.performClick();

                    } else {
                        if (labelMap != null && labelMap.get(entries.get(which)) != null && !labelMap.get(entries.get(which)).equals(""))
                            currentPath = currentPath + itemClickStrings[3].toString() + labelMap.get(entries.get(which)) + itemClickStrings[4].toString() + itemClickStrings[5].toString();
                        else
                            currentPath = currentPath + itemClickStrings[3].toString() + entries.get(which);
                    }
                    // If the new path ends in an accepted suffix, refresh reports it as the pick;
                    // otherwise it relists the directory.
                    refresh();
                }
            });

        }

        // The dialog is created before its listeners are attached; show triggers onShow, which
        // finishes wiring the buttons.
        dialog = dialogBuilder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            private String[] showStrings = {
                    StringDecoder.decodeString("ScKit-18db97672fa7614b7576ae0e7ecce6da"),
                    StringDecoder.decodeString("ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0")
            };

            @Override
            public void onShow(final DialogInterface dialog) {
                // AlertDialog creates its buttons during show, so they can only be fetched here
                // and not before.
                cancelButton = FolderPicker.this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                upButton = FolderPicker.this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                if (currentPath.equals(rootPath))
                    upButton.setVisibility(View.INVISIBLE);
                else
                    upButton.setVisibility(View.VISIBLE);

                // These tags let FocusAnimator tell which button it is attached to, by comparing
                // with its cancelBtnTag and upBtnTag values, so it can pick the background to
                // swap.
                cancelButton.setTag(showStrings[0].toString());
                upButton.setTag(showStrings[1].toString());

                cancelButton.setOnFocusChangeListener(new FocusAnimator(cancelButton));
                cancelButton.setTextColor(context.getResources().getColor(R.color.white));

                // The casts assume the buttons' layout params are MarginLayoutParams; the new
                // width, height and margin are raw pixels, not dp.
                final ViewGroup.MarginLayoutParams cancelButtonParams = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
                final ViewGroup.MarginLayoutParams upButtonParams = (ViewGroup.MarginLayoutParams) upButton.getLayoutParams();
                cancelButtonParams.setMargins(0, 0, 50, 0);
                // getAuthToken must return non-null here because equals is called on it. A match
                // selects the compact style: 16sp text, 230 by 90 px, top_btn. Otherwise the style
                // is 14sp text, 255 by 135 px, btn_sty.
                String authTokenStr = new SettingsStore(context).getAuthToken();
                if (authTokenStr.equals(DefaultConfig.COMPACT_LAYOUT_TOKEN)) {
                    cancelButton.setTextSize(16);
                    cancelButton.setBackground(context.getResources().getDrawable(R.drawable.top_btn));
                    cancelButtonParams.width = 230;
                    cancelButtonParams.height = 90;

                } else {
                    cancelButton.setTextSize(14);
                    cancelButton.setBackground(context.getResources().getDrawable(R.drawable.btn_sty));
                    cancelButtonParams.width = 255;
                    cancelButtonParams.height = 135;
                }

                // Same sizing rule as the cancel button, but the non-compact background is btn_fb.
                upButton.setOnFocusChangeListener(new FocusAnimator(upButton));
                upButton.setTextColor(context.getResources().getColor(R.color.white));

                if (authTokenStr.equals(DefaultConfig.COMPACT_LAYOUT_TOKEN)) {
                    upButton.setTextSize(16);
                    upButton.setBackground(context.getResources().getDrawable(R.drawable.top_btn));
                    upButtonParams.width = 230;
                    upButtonParams.height = 90;
                } else {
                    upButton.setTextSize(14);
                    upButton.setBackground(context.getResources().getDrawable(R.drawable.btn_fb));
                    upButtonParams.width = 255;
                    upButtonParams.height = 135;
                }


                // Replaces the neutral button's default handler, so pressing Up navigates without
                // closing the dialog.
                upButton.setOnClickListener(new View.OnClickListener() {
                    private String[] upClickStrings = {
                            StringDecoder.decodeString("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"),
                            StringDecoder.decodeString("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1aeb23857af36a30c842cc3f8574b4044d"),
                            StringDecoder.decodeString("ScKit-4af27a950389959186f2cd7070e43597"),
                            StringDecoder.decodeString("ScKit-5324f65c7839f129e25c21bea6e8d33b6236e71b2d380ddd66e5f1eec810b5c4"),
                            StringDecoder.decodeString("ScKit-7f1361d83440d5545dc8f4a5120dfb06"),
                            StringDecoder.decodeString("ScKit-d6f319dbcaf395ad65bebce6a0cd3b71"),
                            StringDecoder.decodeString("ScKit-ed08fe27093f19de73fe689483f74f3b"),
                            StringDecoder.decodeString("ScKit-d795297479100593f25cb55cb1d06e2909761a25a709479e0ba4ce2531fb5bee")
                    };

                    @Override
                    public void onClick(View v) {
                        Boolean matches;
                        String[] pathParts;
                        // Does nothing at the root. The path equal to upClickStrings[0] is
                        // special-cased by jumping to the parent of [1]. Otherwise it moves to the
                        // parent and returns with no refresh if there is none.
                        if (!currentPath.equals(rootPath)) {
                            if (currentPath.equals(upClickStrings[0].toString())) {
                                currentPath = upClickStrings[1].toString();
                                currentPath = new File(currentPath).getParent();

                            } else {
                                String parentPath = new File(currentPath).getParent();
                                if (parentPath == null) {
                                    return;
                                }
                                currentPath = parentPath;
                                // After the split, pathParts[2] is the third segment. If it
                                // matches pattern [3] and currentPath is exactly [5]+segment+[4],
                                // navigation skips one more level to the parent of [5]+segment. If
                                // instead the parent of currentPath equals [5]+segment+[4],
                                // currentPath becomes [5]+segment+[6]+[7].
                                pathParts = currentPath.split(upClickStrings[2].toString());
                                if (pathParts.length >= 3) {
                                    matches = Pattern.compile(upClickStrings[3].toString()).matcher(pathParts[2]).matches();
                                    if (matches && currentPath.equals(upClickStrings[5].toString() + pathParts[2] + upClickStrings[4].toString())) {
                                        currentPath = upClickStrings[5].toString() + pathParts[2];
                                        currentPath = new File(currentPath).getParent();
                                    } else if (new File(currentPath).getParent().equals(upClickStrings[5].toString() + pathParts[2] + upClickStrings[4].toString())) {
                                        currentPath = upClickStrings[5].toString() + pathParts[2] + upClickStrings[6].toString() + upClickStrings[7].toString();
                                    }
                                }
                            }
                            // Runs only when not at the root, relisting the new currentPath.
                            refresh();
                        }
                    }
                });


            }
        });

        // Back mirrors the Up button's path logic, but at the root it dismisses. Every Back
        // key-down returns true, so the default handling does not receive that event.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            private String[] keyStrings = {
                    StringDecoder.decodeString("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"),
                    StringDecoder.decodeString("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1aeb23857af36a30c842cc3f8574b4044d"),
                    StringDecoder.decodeString("ScKit-4af27a950389959186f2cd7070e43597"),
                    StringDecoder.decodeString("ScKit-5324f65c7839f129e25c21bea6e8d33b6236e71b2d380ddd66e5f1eec810b5c4"),
                    StringDecoder.decodeString("ScKit-7f1361d83440d5545dc8f4a5120dfb06"),
                    StringDecoder.decodeString("ScKit-d6f319dbcaf395ad65bebce6a0cd3b71"),
                    StringDecoder.decodeString("ScKit-ed08fe27093f19de73fe689483f74f3b"),
                    StringDecoder.decodeString("ScKit-d795297479100593f25cb55cb1d06e2909761a25a709479e0ba4ce2531fb5bee")
            };

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Boolean matches;
                String[] pathParts;

                // Only the key-down of Back is handled; the key-up and all other keys fall through
                // to return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (currentPath.equals(rootPath)) FolderPicker.this.dialog.dismiss();
                    else {
                        if (currentPath.equals(keyStrings[0].toString())) {
                            currentPath = keyStrings[1].toString();
                            currentPath = new File(currentPath).getParent();
                        } else {
                            String parentPath = new File(currentPath).getParent();
                            if (parentPath == null) {
                                // Consumes the key even when there is no parent, leaving the path
                                // unchanged.
                                return true;
                            }
                            currentPath = parentPath;
                            pathParts = currentPath.split(keyStrings[2].toString());
                            if (pathParts.length >= 3) {
                                matches = Pattern.compile(keyStrings[3].toString()).matcher(pathParts[2]).matches();
                                if (matches && currentPath.equals(keyStrings[5].toString() + pathParts[2] + keyStrings[4].toString())) {
                                    currentPath = keyStrings[5].toString() + pathParts[2];
                                    currentPath = new File(currentPath).getParent();
                                } else if (new File(currentPath).getParent().equals(keyStrings[5].toString() + pathParts[2] + keyStrings[4].toString())) {
                                    currentPath = keyStrings[5].toString() + pathParts[2] + keyStrings[6].toString() + keyStrings[7].toString();
                                }
                            }
                        }
                        refresh();
                    }
                    return true;


                }
                return false;
            }
        });

        // Window background and size are set after show; the width is 650dp converted to pixels
        // and the height wraps its content.
        dialog.show();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));


            }
        }
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(dpToPx(650, context), ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    /**
     * Lists each name under the public external storage directory and maps it back through
     * getExternalStoragePublicDirectory to a full path. Any exception anywhere is swallowed, in
     * which case no dialog appears.
     */
    public void showStorageRoots(String filePath) {
        try {
            File logicalStorageRoot = Environment.getExternalStoragePublicDirectory("").getAbsoluteFile();
            // A new list object, which storageAdapter wraps below; later navigation mutates it in
            // place.
            entries = new ArrayList<>();
            entries.clear();
            if (logicalStorageRoot.list() != null) {
                for (int j = 0; j < logicalStorageRoot.list().length; j++) {
                    File f1 = Environment.getExternalStoragePublicDirectory(logicalStorageRoot.list()[j]);
                    File file = new File(f1.toString());
                    entries.add(file.getPath());
                }
            }
            // Also assigns listView, which the adapter binding below depends on.
            dialogBuilder = createDialogBuilder("", entries);
            dialogBuilder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
            dialogBuilder.setNeutralButton(context.getResources().getString(R.string.ok), null);

            storageAdapter = new FileAdapter(context, entries, strings[5].toString());
            if (listView != null) {
                listView.setAdapter(storageAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    private String[] browseItemStrings = {
                            StringDecoder.decodeString("ScKit-5e7ac5121142d9e8fe9ac37109bcf857"),
                            StringDecoder.decodeString("ScKit-2d1d8cdf047e78a57feca61ac064964e"),
                            StringDecoder.decodeString("ScKit-dbc1e352bbe3e1a152ba9ad85eac57c2a08b696737b302f88645b710565960b4"),
                            StringDecoder.decodeString("ScKit-f80dbd51ee303d3a8bab5d1c05c82d93c379aa5561dc829595990cb0475051ac0755a4d3084ff25520b6c48e6382c2d7fa5d0304f4f3b8da4200ad7b31dec4ad"),
                            StringDecoder.decodeString("ScKit-63ebdbbecb64e3c7516620ab0351c876c130d6fc67208075e572c55a2c0198a18d4024007be765055aa572e2a8d7511787be901765f3fdccb1975d1a0105e595"),
                            StringDecoder.decodeString("ScKit-4af27a950389959186f2cd7070e43597")
                    };

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Boolean matchesSuffix;
                        // Shows Up on any click; upButton is non-null here because clicks happen
                        // only on a shown dialog.
                        upButton.setVisibility(View.VISIBLE);
                        // Storage-mode rows are full paths, so each one can be turned straight
                        // into a File.
                        selectedFile = new File(entries.get(position));

                        // A file is accepted only if its name ends with browseItemStrings[0] or
                        // [1]. Any other file shows toast [2] and stays in place. An accepted file
                        // is reported, and the dialog dismissed, only when a listener is set.
                        if (null != selectedFile && selectedFile.isFile()) {
                            currentPath = selectedFile.getName();
                            matchesSuffix = currentPath.endsWith(this.browseItemStrings[0].toString());
                            if (!matchesSuffix && !currentPath.endsWith(this.browseItemStrings[1].toString())) {
                                Toast.makeText(context, this.browseItemStrings[2].toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                if (listener != null) {
                                    listener.onPathPicked(selectedFile.getPath());
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            // For a directory named browseItemStrings[3], browseTo lists that
                            // directory's parent. For any other directory, row 0 becomes its
                            // parent plus [4], followed by each child as path + [5] + name.
                            currentPath = selectedFile.getName();
                            List<String> newEntries = new ArrayList<>();
                            newEntries.clear();
                            if (currentPath.equals(browseItemStrings[3].toString())) {
                                browseTo(selectedFile);
                            } else {
                                newEntries.add(selectedFile.getParent() + browseItemStrings[4].toString());
                                if (selectedFile.list() != null) {
                                    for (int i = 0; i < selectedFile.list().length; i++) {
                                        newEntries.add(selectedFile.getPath() + browseItemStrings[5].toString() + selectedFile.list()[i]);
                                    }
                                }
                                // Mutating entries in place keeps storageAdapter pointed at the
                                // same list object.
                                entries.clear();
                                entries.addAll(newEntries);
                                storageAdapter.notifyDataSetChanged();
                                listView.setSelection(0);
                                if (listView != null)
                                    listView.requestFocus();
                            }
                        }

                    }
                });
            }
            dialog = dialogBuilder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                private String[] browseShowStrings = {
                        StringDecoder.decodeString("ScKit-eea6c2bf7606f5ea635a122c1f7d3b1a9bdd6d93c154e2861faa992de9a43d85"),
                        StringDecoder.decodeString("ScKit-18db97672fa7614b7576ae0e7ecce6da"),
                        StringDecoder.decodeString("ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0")
                };

                @Override
                public void onShow(final DialogInterface dialog) {
                    cancelButton = FolderPicker.this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    upButton = FolderPicker.this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                    // selectedFile survives from earlier browsing. On a first open it is null and
                    // Up is hidden, but a reopened dialog can start with Up visible.
                    if (selectedFile != null && selectedFile.getParent() != null && !selectedFile.getParent().equals(browseShowStrings[0].toString()))
                        upButton.setVisibility(View.VISIBLE);
                    else
                        upButton.setVisibility(View.INVISIBLE);

                    cancelButton.setTag(browseShowStrings[1].toString());
                    upButton.setTag(browseShowStrings[2].toString());

                    cancelButton.setOnFocusChangeListener(new FocusAnimator(cancelButton));
                    cancelButton.setTextColor(context.getResources().getColor(R.color.white));

                    final ViewGroup.MarginLayoutParams cancelButtonParams = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
                    final ViewGroup.MarginLayoutParams upButtonParams = (ViewGroup.MarginLayoutParams) upButton.getLayoutParams();
                    cancelButtonParams.setMargins(0, 0, 50, 0);
                    String authTokenStr = new SettingsStore(context).getAuthToken();
                    if (authTokenStr.equals(DefaultConfig.COMPACT_LAYOUT_TOKEN)) {
                        cancelButton.setTextSize(16);
                        cancelButton.setBackground(context.getResources().getDrawable(R.drawable.top_btn));
                        cancelButtonParams.width = 230;
                        cancelButtonParams.height = 90;
                    } else {
                        cancelButton.setTextSize(14);
                        cancelButton.setBackground(context.getResources().getDrawable(R.drawable.btn_sty));
                        cancelButtonParams.width = 255;
                        cancelButtonParams.height = 135;
                    }

                    // An explicit listener replaces the built-in one, so dismissal has to be done
                    // by hand.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FolderPicker.this.dialog.dismiss();
                        }
                    });

                    // Up calls browseTo with row 0, which lists the parent directory of whatever
                    // path sits in that row.
                    upButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (entries != null && entries.get(0) != null)
                                browseTo(new File(entries.get(0)));
                        }
                    });

                    upButton.setOnFocusChangeListener(new FocusAnimator(upButton));
                    upButton.setTextColor(context.getResources().getColor(R.color.white));

                    if (authTokenStr.equals(DefaultConfig.COMPACT_LAYOUT_TOKEN)) {
                        upButton.setTextSize(16);
                        upButton.setBackground(context.getResources().getDrawable(R.drawable.top_btn));
                        upButtonParams.width = 230;
                        upButtonParams.height = 90;
                    } else {
                        upButton.setTextSize(14);
                        upButton.setBackground(context.getResources().getDrawable(R.drawable.btn_fb));
                        upButtonParams.width = 255;
                        upButtonParams.height = 135;
                    }
                }
            });
            dialog.show();
            if (dialog != null) {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                }
            }
            if (dialog.getWindow() != null)
                dialog.getWindow().setLayout(dpToPx(650, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds entries as a listing of file's parent directory. If that parent is not strings[2],
     * the first row is the grandparent plus strings[3] and Up is shown; otherwise Up is hidden. A
     * file with no parent leaves entries empty. upButton must already be set, or the exception is
     * swallowed and the list is left unchanged.
     */
    public final void browseTo(File file) {
        try {
            List<String> newEntries = new ArrayList<>();
            newEntries.clear();
            if (file.getParent() != null) {
                if (file.getParent() != null && !file.getParent().equals(strings[2].toString())) {
                    newEntries.add(new File(file.getParent()).getParent() + strings[3].toString());
                    upButton.setVisibility(View.VISIBLE);
                } else upButton.setVisibility(View.INVISIBLE);

                File root = new File(file.getParent());
                if (root.list() != null) {
                    for (int i = 0; i < root.list().length; i++) {
                        // Each row is a full path: the parent, separator strings[4], then the
                        // child name.
                        newEntries.add(file.getParent() + strings[4].toString() + root.list()[i]);
                    }
                }
            }
            // Cleared and refilled in place so storageAdapter, which wraps this list, sees the
            // change.
            this.entries.clear();
            this.entries.addAll(newEntries);
            storageAdapter.notifyDataSetChanged();
            listView.setSelection(0);
            if (listView != null)
                listView.requestFocus();

        } catch (Exception e) {
        }
    }

    /**
     * Creates a fresh builder each call, with a custom horizontal title and the R.layout.dialog
     * body. Its key side effect is assigning listView from that body, which both show methods bind
     * adapters to.
     */
    public final AlertDialog.Builder createDialogBuilder(String fileDirectoryPath, List<String> fileList) {
        //Create builder
        dialogBuilder = new AlertDialog.Builder(context, R.style.MytimePickerStyle);

        //Create TextView
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView titleTextView = new TextView(context);
        titleTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleTextView.setText(context.getResources().getString(R.string.choose_path));
        Drawable folder = context.getResources().getDrawable(R.drawable.ic_folder_open_black);
        // setCompoundDrawables draws nothing without explicit bounds, so the icon is fixed at 80
        // by 80 px.
        folder.setBounds(0, 0, 80, 80);
        titleTextView.setCompoundDrawables(folder, null, null, null);
        titleTextView.setTextSize(22);
        titleTextView.setTextColor(context.getResources().getColor(android.R.color.black));
        titleTextView.setPadding(50, 50, 0, 0);
        titleTextView.setTypeface(null, Typeface.BOLD);
        titleLayout.addView(titleTextView);

        dialogBuilder.setCustomTitle(titleLayout);
        // strings[6] names the system service used to obtain the LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(strings[6].toString());
        final View view = inflater.inflate(R.layout.dialog, null);
        dialogBuilder.setView(view);
        listView = view.findViewById(R.id.listFileDirectories);
        dialogBuilder.setCancelable(true);
        return dialogBuilder;
    }

    /**
     * Returns bare names of subdirectories and of files ending in strings[7] or strings[8], all in
     * one list. A missing path or non-directory gives an empty list. An exception mid-scan keeps
     * whatever was collected so far, and that partial list is still sorted.
     */
    public final List<String> listDirectory(String dirPath) {
        List<String> fileList = new ArrayList<>();
        try {
            File directory = new File(dirPath);

            if (!directory.exists() || !directory.isDirectory())
                return fileList;
            else {
                // listFiles returns null on an I/O error, which yields an empty result.
                if (directory.listFiles() != null) {
                    for (File child : directory.listFiles()) {

                        if (child.isDirectory()) {
                            fileList.add(child.getName());
                        }

                        // The else-if adds a file matching both suffixes only once.
                        if (child.isFile() && child.getName().endsWith(strings[7].toString())) {
                            fileList.add(child.getName());
                        } else if (child.isFile() && child.getName().endsWith(strings[8].toString())) {
                            fileList.add(child.getName());
                        }

                    }
                }
            }
        } catch (Exception e) {
        }

        // String.compareTo is case-sensitive and puts uppercase first, so names b, A, a sort to A,
        // a, b, with directories and files mixed together.
        Collections.sort(fileList, new Comparator<String>() {
            @Override
            public int compare(String file1, String file2) {
                return file1.compareTo(file2);
            }
        });

        return fileList;
    }

    /**
     * Populates the entries array based on the selected directory contents.
     */
    public final void populateEntries(List<String> fileList) {
        // fileList must be a different list object from entries, because entries is cleared before
        // the loop reads fileList. An exact strings[9] is dropped. strings[10] is dropped but
        // causes strings[13] to be put at the top. Names matching strings[11] appear as
        // strings[12]. For example, [strings[10], x] becomes [strings[13], x].
        boolean addFile = false;
        entries.clear();
        for (String file : fileList) {
            if (file.equals(strings[9].toString())) {
            } else if (file.equals(strings[10].toString())) {
                addFile = true;
            } else if (Pattern.compile(strings[11].toString()).matcher(file).matches()) {
                labelMap.put(strings[12].toString(), file);
                entries.add(strings[12].toString());
            } else {
                entries.add(file);
            }
        }
        if (addFile)
            entries.add(0, strings[13].toString());
    }

    /**
     * A path ending in one of listDirectory's two suffixes is a finished pick: it is reported and
     * the dialog dismissed. If no listener is set, nothing else happens. Any other path is
     * relisted into entries through fileAdapter, so refresh serves folder mode only. Exceptions
     * are swallowed.
     */
    public final void refresh() {
        try {
            if (currentPath.endsWith(strings[7].toString()) || currentPath.endsWith(strings[8].toString())) {
                if (null != listener) {
                    listener.onPathPicked(currentPath);

                    dialog.dismiss();
                }
            } else {
                if (currentPath.equals(rootPath))
                    populateEntries(listDirectory(currentPath));
                else {
                    // Outside the root the raw listing is shown after strings[14]. populateEntries
                    // is skipped, so labelMap is only filled at the root.
                    entries.clear();
                    entries.add(strings[14].toString());
                    entries.addAll(listDirectory(currentPath));
                }

                // Update the dialog message and list content.
                if (dialog != null) {
                    // The message view is updated only if the dialog has one; otherwise the path
                    // is not displayed.
                    TextView textView = dialog.findViewById(android.R.id.message);
                    if (textView != null)
                        textView.setText(currentPath);
                }
                if (currentPath.equals(rootPath)) upButton.setVisibility(View.INVISIBLE);
                else upButton.setVisibility(View.VISIBLE);
                fileAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                if (listView != null) {
                    listView.requestFocus();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, 650dp at density 2.625 gives
     * 1706.25 + 0.5 = 1706.75, which becomes 1706.
     */
    public static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * An inner class so it can reach the enclosing picker's cancelButton and upButton when
     * swapping backgrounds. It animates the properties named by focusStrings[0] and [1] to the
     * target scale over 150ms.
     */
    public class FocusAnimator implements View.OnFocusChangeListener {
        public final View view;
        private String[] focusStrings = {
                StringDecoder.decodeString("ScKit-37b1150dac55217b6dc46c7bc9d94b3b"),
                StringDecoder.decodeString("ScKit-00a8e82f6982398356df851e34905f25"),
                StringDecoder.decodeString("ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0"),
                StringDecoder.decodeString("ScKit-18db97672fa7614b7576ae0e7ecce6da"),
                StringDecoder.decodeString("ScKit-e40203b8b68615dbb661bd5f0fdf6b12")
        };

        public FocusAnimator(final View view) {
            this.view = view;
        }

        /**
         * With a single value, ObjectAnimator runs from the property's current value, so a quick
         * focus change starts from wherever the view currently is.
         */
        public final void animateFirstScale(float scale) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(this.view, focusStrings[0].toString(), new float[]{scale});
            anim.setDuration(150);
            anim.start();
        }

        public final void animateSecondScale(float scale) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(this.view, focusStrings[1].toString(), new float[]{scale});
            anim.setDuration(150);
            anim.start();
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {

            // 1.0 is the target used when focus is lost.
            float scale = 1.0f;
            String upBtnTag = focusStrings[2].toString();
            String cancelBtnTag = focusStrings[3].toString();

            // A view tagged focusStrings[4] gets scale 1.18 and is animated by the calls at the
            // end. Any other view animates to 1.12 right away, gets the focused background
            // (btn_sty for cancel, btn_selected for Up), and returns early.
            if (hasFocus) {
                if (view != null && view.getTag() != null && view.getTag().equals(focusStrings[4].toString())) {
                    scale = hasFocus ? 1.18f : 1.0f;
                } else {
                    scale = hasFocus ? 1.12f : 1.0f;

                    animateFirstScale(scale);
                    animateSecondScale(scale);


                    if (view != null && view.getTag() != null && view.getTag().equals(cancelBtnTag)) {
                        if (cancelButton != null)
                            cancelButton.setBackgroundResource(R.drawable.btn_sty);
                    }

                    if (view != null && view.getTag() != null && view.getTag().equals(upBtnTag)) {
                        if (upButton != null)
                            upButton.setBackgroundResource(R.drawable.btn_selected);
                    }
                    return;
                }
            } else if (hasFocus) {
                return;
            } else {
                // On losing focus, both buttons go back to top_btn whichever background onShow
                // chose, then animate back to scale 1.0 below.
                if (view != null && view.getTag() != null && view.getTag().equals(cancelBtnTag)) {
                    if (cancelButton != null)
                        cancelButton.setBackgroundResource(R.drawable.top_btn);
                }

                if (view != null && view.getTag() != null && view.getTag().equals(upBtnTag)) {
                    if (upButton != null)
                        upButton.setBackgroundResource(R.drawable.top_btn);
                }
            }
            animateFirstScale(scale);
            animateSecondScale(scale);
        }
    }

    /**
     * In folder mode the path is currentPath as built by refresh; in storage mode it is the
     * selected file's full path.
     */
    public interface PickerListener {
        void onPathPicked(String path);
    }
}
