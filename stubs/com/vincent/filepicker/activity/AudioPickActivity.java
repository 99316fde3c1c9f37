// Stand-in for the com.vincent.filepicker library, which no registry serves: picks one audio
// file and returns it as an ArrayList<AudioFile> under "ResultPickAudio".
package com.vincent.filepicker.activity;

import android.os.Parcelable;

import com.vincent.filepicker.filter.entity.AudioFile;

import java.io.File;

public class AudioPickActivity extends BasePickActivity {
    @Override
    String[] extensions() {
        return new String[]{"mp3", "wav", "m4a", "aac", "ogg", "amr", "flac"};
    }

    @Override
    String resultKey() {
        return "ResultPickAudio";
    }

    @Override
    Parcelable toEntity(File file) {
        return new AudioFile(file.getAbsolutePath(), baseName(file));
    }
}
