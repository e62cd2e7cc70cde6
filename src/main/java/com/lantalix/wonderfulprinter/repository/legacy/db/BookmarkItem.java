/*
 * A named group of bookmarked web pages with a timestamp, made parcelable by packing the page list
 * into a single string. writeToParcel writes the group name, the packed list, then the timestamp,
 * and the Parcel constructor reads them back in that order before unpacking the list.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BookmarkItem implements Parcelable {
	public static class WebInfo {
		public String title;
		public String url;
	}


	public String GroupName;
	public ArrayList<WebInfo> webs=new ArrayList<WebInfo>();
	public long timestamp;
	public BookmarkItem() {
		// The timestamp is taken at construction; the Parcel constructor replaces it with the
		// stored value.
		timestamp = System.currentTimeMillis();
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(GroupName);
		// Entries are stored as "title\turl" separated by "\t\t"
		StringBuilder weblist=new StringBuilder();
		if(webs != null && webs.size()>0) {
			for(int ii=0;ii<webs.size();ii++)
			{
				// Example: pages (A, a.com) and (B, b.com) pack to "A\ta.com\t\tB\tb.com\t\t"; a
				// null title or URL is written as the text "null".
				weblist.append(webs.get(ii).title+"\t"+webs.get(ii).url+"\t\t");
			}
			dest.writeString(weblist.toString());
		}else {
			dest.writeString(weblist.toString());
		}

		dest.writeLong(timestamp);
	}
	
	public static final Creator<BookmarkItem> CREATOR = new Creator<BookmarkItem>()
	{
		@Override
		public BookmarkItem createFromParcel(Parcel source) {
			return new BookmarkItem(source);
		}

		@Override
		public BookmarkItem[] newArray(int size) {
			return new BookmarkItem[size];
		}
	};

	public BookmarkItem(Parcel in) {
		GroupName = in.readString();
		String strweb=in.readString();
		// The timestamp is read before the list is unpacked because it was written right after the
		// packed string.
		timestamp=in.readLong();
		webs.clear();
		if(strweb != null && strweb.length() > 0) {
			String[] oneweb=strweb.split("\t\t");
			if(oneweb!=null && oneweb.length>0) {
				for(int ii=0;ii<oneweb.length;ii++) {
					String[] web=oneweb[ii].split("\t");
					// A piece that does not split into exactly two parts is dropped, so a page
					// with an empty URL or a tab inside its title is lost.
					if(web!=null && web.length==2) {
						WebInfo oneInfo = new WebInfo();
						oneInfo.title = web[0];
						oneInfo.url = web[1];
						webs.add(oneInfo);
					}
				}
			}
		}
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
}
