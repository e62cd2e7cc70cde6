/*
 * Holds one to-do entry: its text lines, a scale, a time value and the Template used to lay it
 * out. Java serialization carries all four fields, while the Parcel form carries the other three.
 * getWidthName maps the scale to a size label.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;

import java.io.Serializable;
import java.util.List;

public class ToDoItemData implements Parcelable,
        Serializable {
	public static final Creator<ToDoItemData> CREATOR = new Creator<ToDoItemData>() {

		@Override
		public ToDoItemData createFromParcel(Parcel in) {
			return new ToDoItemData(in);
		}

		@Override
		public ToDoItemData[] newArray(int size) {
			return new ToDoItemData[size];
		}
	};
	private static final long serialVersionUID = -7151756952357124611L;
	private float scale;
	private List<String> contentList;
	private long time;
	private Template mTemplate;

	public ToDoItemData() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Needs contentList to be set and index to be in range; otherwise it throws.
	 */
	public String getContent(int index) {
		return contentList.get(index);
	}

	public List<String> getContentList() {
		return contentList;
	}

	public float getScale() {
		return scale;
	}

	public Template getTemplate() {
		return mTemplate;
	}

	public long getTime() {
		return time;
	}

	public String getWidthName() {
		// Exact float comparison: only exactly 1f gives small and only exactly 0.5192308f gives
		// large. Any other value, including the default 0, gives middle.
		if (scale == 1f) {
			return StringUtils.getString(R.string.small);
		} else if (scale == 0.5192308f) {
			return StringUtils.getString(R.string.large);
		} else
			return StringUtils.getString(R.string.middle);
	}

	public void setContentList(List<String> contentList) {
		this.contentList = contentList;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setTemplate(Template template) {
		mTemplate = template;
	}

	public void setTime(long time) {
		this.time = time;
	}

	// The template is not written to the parcel
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(contentList);
		dest.writeFloat(scale);
		dest.writeLong(time);
	}

	public ToDoItemData(Parcel in) {
		// Reads in the order writeToParcel writes, so mTemplate stays null after unparceling.
		contentList = in.createStringArrayList();
		scale = in.readFloat();
		time = in.readLong();
	}

}
