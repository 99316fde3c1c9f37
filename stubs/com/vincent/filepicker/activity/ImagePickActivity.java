// Stand-in for the com.vincent.filepicker library, which no registry serves: picks one image
// file and returns it as an ArrayList<ImageFile> under "ResultPickImage".
package com.vincent.filepicker.activity;

import android.os.Parcelable;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;

public class ImagePickActivity extends BasePickActivity {
    @Override
    String[] extensions() {
        return new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    }

    @Override
    String resultKey() {
        return "ResultPickImage";
    }

    @Override
    Parcelable toEntity(File file) {
        return new ImageFile(file.getAbsolutePath(), baseName(file));
    }
}
