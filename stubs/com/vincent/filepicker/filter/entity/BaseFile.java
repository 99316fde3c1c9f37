// Stand-in for the com.vincent.filepicker library, which no registry serves: the common part of
// the picked-file entities (path and name, the name without its extension).
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseFile implements Parcelable {
    private final String path;
    private final String name;

    protected BaseFile(String path, String name) {
        this.path = path;
        this.name = name;
    }

    protected BaseFile(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
    }
}
