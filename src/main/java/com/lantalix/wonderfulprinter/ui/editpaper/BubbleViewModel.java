/*
 * Loads bubble groups from EditPaperRepository into a LiveData list. It also keeps two persisted
 * records: recently used bubbles, capped at eight with a default bubble first, and the last seen
 * bubble count per group. The recent list must be set up by getRecentBubbles, through
 * getRecentBubbleBean, before addRecentBubble runs, because addRecentBubble inserts at index 1.
 * createBubbleRclvs turns the groups into RecyclerViews whose clicks update the recent list.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.BubbleBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import repository.EditPaperRepository;

public class BubbleViewModel extends BaseViewModel {
    private EditPaperRepository mEditPaperRepository = new EditPaperRepository();
    private MutableLiveData<List<BubbleBean>> mBubbleList = new MutableLiveData<>();
    private List<Bubble> mRecentBubbles;
    /**
     * Maps group id to bubble count as a string; it may be null until getBubbleCountSparseArray
     * creates it.
     */
    private SparseArray<String> mBubbleCountSparseArray;

    public BubbleViewModel() {
        Type type = new TypeToken<List<Bubble>>() {
        }.getType();
        // The storage key is the Type's string form; saveRecentData builds the same Type, so the
        // keys match.
        mRecentBubbles = (List<Bubble>) KeyValueStore.getObjectByType(type.toString(), type);
        mBubbleCountSparseArray = (SparseArray<String>) KeyValueStore.getObjectByType("BUBBLE_COUNT", new TypeToken<SparseArray<String>>() {
        }.getType());
    }

    private List<Bubble> getRecentBubbles() {
        // 9999999 is the id of the borderless default bubble kept at the head of the recent list
        if (mRecentBubbles == null) {
            mRecentBubbles = new ArrayList<>();
            Bubble recentDefaultBubble = new Bubble();
            recentDefaultBubble.setId(9999999);
            recentDefaultBubble.setImage_url(StringUtils.getString(R.string.assets_bubble_borderless));
            mRecentBubbles.add(0, recentDefaultBubble);
        } else if (mRecentBubbles.size() == 0 || mRecentBubbles.get(0).getId() != 9999999) {
            // Keeps the cap of eight: a full list drops its last item before the default goes in
            // front.
            if (mRecentBubbles.size() == 8) {
                mRecentBubbles.remove(7);
            }
            Bubble recentDefaultBubble = new Bubble();
            recentDefaultBubble.setId(9999999);
            recentDefaultBubble.setImage_url(StringUtils.getString(R.string.assets_bubble_borderless));
            mRecentBubbles.add(0, recentDefaultBubble);
        }
        // Reapplied every time, including to a head read back from storage, so the default always
        // uses the borderless image resource.
        mRecentBubbles.get(0).setImage_url(StringUtils.getString(R.string.assets_bubble_borderless));
        return mRecentBubbles;
    }

    public void addRecentBubble(Bubble bubble) {
        if (bubble.getId() == 9999999) {
            return;
        }
        // 去重
        Iterator<Bubble> iterator = mRecentBubbles.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == bubble.getId()) {
                iterator.remove();
            }
        }
        // Index 1 is the newest slot after the default. Example: picking h in [D,a,b,c,d,e,f,g]
        // drops g and gives [D,h,a,b,c,d,e,f]. Picking c instead removes it first, leaving seven
        // entries, then gives [D,c,a,b,d,e,f,g].
        if (mRecentBubbles.size() >= 8) {
            mRecentBubbles.remove(7);
            mRecentBubbles.add(1, bubble);
        } else {
            mRecentBubbles.add(1, bubble);
        }
    }

    public List<RecyclerView> createBubbleRclvs(Context context, List<BubbleBean> bubbleBeans, Consumer<Bubble> onSelectCallback) {
        List<RecyclerView> rclvs = new ArrayList<>();
        if (bubbleBeans == null) {
            return rclvs;
        }
        // Filled during the loop but read only on a click, by which time every recent page's
        // adapter has been added.
        List<CommonEditPaperAdapter<Bubble>> recentAdapters = new ArrayList<>();
        for (BubbleBean bubbleBean : bubbleBeans) {
            RecyclerView rclv = new RecyclerView(context);
            CommonEditPaperAdapter<Bubble> bubbleItemAdapter = new CommonEditPaperAdapter<>(bubbleBean.getBubble_list());
            bubbleItemAdapter.bindToRecyclerView(rclv);
            // -1 is the id of the recent bubbles page
            if (bubbleBean.getId() == -1) {
                recentAdapters.add(bubbleItemAdapter);
            }
            // A click reports the bubble, records it as recent and redraws the recent pages, so
            // the recent page already shows the pick.
            bubbleItemAdapter.setOnItemClickListener(bubble -> {
                if (onSelectCallback != null) {
                    onSelectCallback.accept(bubble);
                }
                addRecentBubble(bubble);
                for (CommonEditPaperAdapter<Bubble> recentAdapter : recentAdapters) {
                    recentAdapter.notifyDataSetChanged();
                }
            });
            rclvs.add(rclv);
        }

        return rclvs;
    }

    public BubbleBean getRecentBubbleBean() {
        BubbleBean bubbleBean = new BubbleBean();
        bubbleBean.setBubble_list(getRecentBubbles());
        bubbleBean.setIcon_url("");
        // The id -1 marks this as the recent group, which createBubbleRclvs tracks for refreshes;
        // an empty icon URL is set.
        bubbleBean.setId(-1);
        return bubbleBean;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clears the loaded groups when the view model is cleared; nothing happens if no data
        // arrived.
        if (mBubbleList.getValue() != null) {
            mBubbleList.getValue().clear();
        }
    }

    public void saveRecentData() {
        Type type = new TypeToken<List<Bubble>>() {
        }.getType();
        KeyValueStore.putObject(type.toString(), mRecentBubbles);
    }

    public SparseArray<String> getBubbleCountSparseArray() {
        if (mBubbleCountSparseArray == null) {
            mBubbleCountSparseArray = new SparseArray<>();
        }
        return mBubbleCountSparseArray;
    }

    public MutableLiveData<List<BubbleBean>> getBubbleList() {
        return mBubbleList;
    }

    public void loadBubbleData() {
        // Passes mBubbleList as the target of the request without a progress dialog;
        // BubbleFragment observes that LiveData.
        performRequestWithoutDialog(mEditPaperRepository.fetchBubbles(), mBubbleList);
    }

    public void saveBubbleCount() {
        // Stored under the same key the constructor reads.
        KeyValueStore.putObject("BUBBLE_COUNT", mBubbleCountSparseArray);
    }
}
