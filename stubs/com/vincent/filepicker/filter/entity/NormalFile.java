// Stand-in for the com.vincent.filepicker library, which no registry serves: a picked document,
// with its MIME type ("type/subtype").
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalFile extends BaseFile {
    private final String mimeType;

    public NormalFile(String path, String name, String mimeType) {
        super(path, name);
        this.mimeType = mimeType;
    }

    protected NormalFile(Parcel in) {
        super(in);
        mimeType = in.readString();
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mimeType);
    }

    public static final Parcelable.Creator<NormalFile> CREATOR = new Parcelable.Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
