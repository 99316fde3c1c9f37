// Stand-in for the com.vincent.filepicker library, which no registry serves: picks one video
// file and returns it as an ArrayList<VideoFile> under "ResultPickVideo".
package com.vincent.filepicker.activity;

import android.os.Parcelable;

import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;

public class VideoPickActivity extends BasePickActivity {
    @Override
    String[] extensions() {
        return new String[]{"mp4", "3gp", "mkv", "webm", "avi", "mov"};
    }

    @Override
    String resultKey() {
        return "ResultPickVideo";
    }

    @Override
    Parcelable toEntity(File file) {
        return new VideoFile(file.getAbsolutePath(), baseName(file));
    }
}
