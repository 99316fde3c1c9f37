// Stand-in for the com.vincent.filepicker library, which no registry serves: the common part of
// its pickers. It lists the files of one kind found in the app's external files dir and the
// public Pictures/DCIM/Movies/Music/Download/Documents dirs; a tap returns that file, as a
// one-item ArrayList under the picker's result key, with RESULT_OK.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Unlike the library's pickers, which read the device's MediaStore and can return several
 * selections, this stub walks directories itself (at most six levels below each root) and returns
 * exactly one tapped file.
 */
public abstract class BasePickActivity extends Activity {
    private static final int MAX_DEPTH = 6;
    private static final String[] PUBLIC_DIRS = {
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS};

    private final ArrayList<File> mFiles = new ArrayList<>();

    /** Extensions (without the dot, lower case) this picker lists; empty lists every file. */
    abstract String[] extensions();

    /** The extra under which the picked entity list is returned. */
    abstract String resultKey();

    abstract Parcelable toEntity(File file);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] exts = extensions();
        Set<String> seen = new HashSet<>();
        ArrayList<File> roots = new ArrayList<>();
        File own = getExternalFilesDir(null);
        if (own != null) roots.add(own);
        for (String dir : PUBLIC_DIRS) roots.add(Environment.getExternalStoragePublicDirectory(dir));
        for (File root : roots) collect(root, exts, seen, 0);
        Collections.sort(mFiles, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));

        ArrayList<String> names = new ArrayList<>();
        for (File f : mFiles) names.add(f.getName());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Parcelable> picked = new ArrayList<>();
            picked.add(toEntity(mFiles.get(position)));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(resultKey(), picked));
            finish();
        });
        TextView empty = new TextView(this);
        empty.setText("No files found");
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        setContentView(root);
    }

    private void collect(File dir, String[] exts, Set<String> seen, int depth) {
        if (dir == null || depth > MAX_DEPTH) return;
        try {
            if (!seen.add(dir.getCanonicalPath())) return;
        } catch (IOException e) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, exts, seen, depth + 1);
            } else if (f.isFile() && matches(f.getName(), exts)) {
                mFiles.add(f);
            }
        }
    }

    private static boolean matches(String fileName, String[] exts) {
        if (exts.length == 0) return true;
        String ext = extensionOf(fileName);
        for (String e : exts) {
            if (e.equals(ext)) return true;
        }
        return false;
    }

    static String extensionOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static String baseName(File file) {
        String n = file.getName();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }
}
