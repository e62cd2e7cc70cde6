// Stand-in for the searchfile library (com.xh.searchfile), not served by any registry.
package com.xh.searchfile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A document found on the device: path, name, size, date, MIME type and source. */
public class NormalFile implements Parcelable {
    private String path;
    private String name;
    private long size;
    private long date;
    private String mimeType;
    private FileSourceType fileType = FileSourceType.Defalut;

    public NormalFile() {
    }

    protected NormalFile(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        date = in.readLong();
        mimeType = in.readString();
        int type = in.readInt();
        fileType = type < 0 ? null : FileSourceType.values()[type];
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public FileSourceType getFileType() {
        return fileType;
    }

    public void setFileType(FileSourceType fileType) {
        this.fileType = fileType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeString(mimeType);
        dest.writeInt(fileType == null ? -1 : fileType.ordinal());
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel source) {
            return new NormalFile(source);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof NormalFile && path != null && path.equals(((NormalFile) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
