// Stand-in for the com.vincent.filepicker library, which no registry serves: picks one document
// whose extension is in the "Suffix" extra (String[]; every file when absent) and returns it as an
// ArrayList<NormalFile> under "ResultPickFILE".
package com.vincent.filepicker.activity;

import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.Locale;

public class NormalFilePickActivity extends BasePickActivity {
    @Override
    String[] extensions() {
        String[] suffix = getIntent().getStringArrayExtra("Suffix");
        if (suffix == null) return new String[0];
        String[] exts = new String[suffix.length];
        for (int i = 0; i < suffix.length; i++) {
            String s = suffix[i].toLowerCase(Locale.ROOT);
            exts[i] = s.startsWith(".") ? s.substring(1) : s;
        }
        return exts;
    }

    @Override
    String resultKey() {
        return "ResultPickFILE";
    }

    @Override
    Parcelable toEntity(File file) {
        String ext = extensionOf(file.getName());
        String mime = ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = ext.isEmpty() ? "application/octet-stream" : "application/" + ext;
        return new NormalFile(file.getAbsolutePath(), baseName(file), mime);
    }
}
