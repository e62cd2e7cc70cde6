/*
 * Holds the state behind the emoji picker: the loaded groups, the recent-emoji list and the last
 * seen emoji count per group, the latter two read from KeyValueStore when the model is built and
 * written back by the save methods. createEmojiRclvs builds the pages the fragment shows and
 * routes each pick both to the caller's callback and into the recent list.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.Emoji;
import com.lantalix.wonderfulprinter.entity.EmojiBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import repository.EditPaperRepository;

public class EmojiViewModel extends BaseViewModel {
    private EditPaperRepository mEditPaperRepository = new EditPaperRepository();

    private MutableLiveData<List<EmojiBean>> mEmojiList = new MutableLiveData<>();
    /**
     * Stored under the string form of the list type as its key; null when nothing was stored,
     * which getRecentEmojis covers.
     */
    private List<Emoji> mRecentEmojis = KeyValueStore.getObjectByType(new TypeToken<List<Emoji>>() {
    }.getType().toString(), new TypeToken<List<Emoji>>() {
    }.getType());
    /**
     * Maps group id to its emoji count as text; null when nothing was stored yet, which
     * getEmojiCountSparseArray covers.
     */
    private SparseArray<String> mEmojiCountSparseArray = KeyValueStore.getObjectByType("EMOJI_COUNT", new TypeToken<SparseArray<String>>() {
    }.getType());

    private List<Emoji> getRecentEmojis() {
        if (mRecentEmojis == null) {
            mRecentEmojis = new ArrayList<>();
        }
        return mRecentEmojis;
    }

    /**
     * Moves the emoji to the front and keeps at most eight: any entry with the same id is removed
     * first, then with eight left the last is dropped. E.g. picking a new emoji with eight stored
     * removes index 7 and inserts at 0, leaving eight.
     */
    public void addRecentEmoji(Emoji emoji) {
        Iterator<Emoji> iterator = mRecentEmojis.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == emoji.getId()) {
                iterator.remove();
            }
        }
        if (mRecentEmojis.size() >= 8) {
            mRecentEmojis.remove(7);
            mRecentEmojis.add(0, emoji);
        } else {
            mRecentEmojis.add(0, emoji);
        }
    }

    public List<RecyclerView> createEmojiRclvs(Context context, List<EmojiBean> beans, Consumer<Emoji> callback) {
        List<RecyclerView> rclvs = new ArrayList<>();
        if (beans == null) {
            return rclvs;
        }
        for (EmojiBean bean : beans) {
            RecyclerView rclv = new RecyclerView(context);
            CommonEditPaperAdapter<Emoji> adapter = new CommonEditPaperAdapter<>(bean.getEmoji_list());
            adapter.bindToRecyclerView(rclv);
            // Id -1 marks the recent group, the page that can start out empty.
            if (bean.getId() == -1) {
                adapter.setEmptyView(R.layout.tv_empty, rclv);
            }
            adapter.setOnItemClickListener((Emoji emoji) -> {
                if (callback != null) {
                    callback.accept(emoji);
                }
                // The pick is recorded after the callback runs; on the recent page the list has
                // just been reordered, so that page redraws at once.
                addRecentEmoji(emoji);
                if (bean.getId() == -1) {
                    adapter.notifyDataSetChanged();
                }
            });
            rclvs.add(rclv);
        }
        return rclvs;
    }

    public EmojiBean getRecentEmojiBean() {
        EmojiBean emojiBean = new EmojiBean();
        emojiBean.setEmoji_list(getRecentEmojis());
        emojiBean.setIcon_url("");
        emojiBean.setId(-1);
        return emojiBean;
    }

    public void saveRecentData() {
        KeyValueStore.putObject(new TypeToken<List<Emoji>>() {
        }.getType().toString(), mRecentEmojis);
    }

    public SparseArray<String> getEmojiCountSparseArray() {
        if (mEmojiCountSparseArray == null) {
            mEmojiCountSparseArray = new SparseArray<>();
        }
        return mEmojiCountSparseArray;
    }

    public MutableLiveData<List<EmojiBean>> getEmojiList() {
        return mEmojiList;
    }

    public void loadEmojiData() {
        // Hands the repository fetch and mEmojiList to the base class helper; the fragment's
        // observer on getEmojiList handles what is delivered.
        performRequestWithoutDialog(mEditPaperRepository.fetchEmojiBeans(), mEmojiList);
    }

    public void saveEmojiCount() {
        KeyValueStore.putObject("EMOJI_COUNT", mEmojiCountSparseArray);
    }
}
