/*
 * Holds image paths, resource ids and a comment for a background, and moves them through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle fields in the same order:
 * four paths, then four ids, then the comment.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

public class BackgroundData implements Parcelable {

	public String strPath = null;
	public String strComment = "";
	public String headerPath = null;
	public int preview_resid = 0;
	public int resid = 0;
	public int header_resid = 0;
	public int edit_resid = 0;
	public String editImgPath = null;
	public String previewPath = null;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null path is written as an empty string, so after a round trip it comes back as ""
		// rather than null.
		if(strPath == null)
			dest.writeString("");
		else
			dest.writeString(strPath);
		if(headerPath == null)
			dest.writeString("");
		else
			dest.writeString(headerPath);
		if(editImgPath == null)
			dest.writeString("");
		else
			dest.writeString(editImgPath);

		if(previewPath == null)
			dest.writeString("");
		else
			dest.writeString(previewPath);

		dest.writeInt(preview_resid);
		dest.writeInt(resid);
		dest.writeInt(header_resid);
		dest.writeInt(edit_resid);
		// The comment goes last; it starts as an empty string rather than null.
		dest.writeString(strComment);
	}
	
	public static final Creator<BackgroundData> CREATOR = new Creator<BackgroundData>() {
		@Override
		public BackgroundData createFromParcel(Parcel source) {
			return new BackgroundData(source);
		}

		@Override
		public BackgroundData[] newArray(int size) {
			return new BackgroundData[size];
		}
	};

	public BackgroundData() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; changing one side without the
	 * other shifts every later value.
	 */
	public BackgroundData(Parcel in) {
		strPath = in.readString();
		headerPath = in.readString();
		editImgPath = in.readString();
		previewPath = in.readString();

		preview_resid = in.readInt();
		resid = in.readInt();
		header_resid = in.readInt();
		edit_resid = in.readInt();
		strComment = in.readString();
	}
	

}
