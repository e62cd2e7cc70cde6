/*
 * Keeps up to five note drafts in a linked list, newest first, and hands them out by position.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantalix.wonderfulprinter.entity.NoteDraftContent;

import java.util.LinkedList;

public class NoteDraft implements Parcelable {

    private LinkedList<NoteDraftContent> contents = new LinkedList<>();


    // 最多保留5条草稿，新草稿放在最前面
    public void addDraft(NoteDraftContent content) {
        // With five drafts held, the last and oldest is removed before the new one goes in at
        // index 0, so the size stays five; because contents is private and only this method adds
        // to it, the size never passes five.
        if (contents.size() == 5) {
            contents.removeLast();
        }
        contents.addFirst(content);
    }

    /**
     * Returns null when there are no drafts; otherwise LinkedList.get throws
     * IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public NoteDraftContent getContent(int position) {
        if (contents.isEmpty()) {
            return null;
        }
        return contents.get(position);
    }

    public int getContentSize() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public NoteDraft() {
    }

    public NoteDraft(Parcel in) {
    }

    public static final Creator<NoteDraft> CREATOR = new Creator<NoteDraft>() {
        @Override
        public NoteDraft createFromParcel(Parcel source) {
            return new NoteDraft(source);
        }

        @Override
        public NoteDraft[] newArray(int size) {
            return new NoteDraft[size];
        }
    };
}
