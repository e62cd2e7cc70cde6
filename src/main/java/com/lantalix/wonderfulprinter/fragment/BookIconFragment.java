/*
 * Shows a four-column grid of icons from a FastItemAdapter and reports a tapped icon's id over
 * EventBus. setWrongBookIcons rebuilds both the source list and the items. A click posts the id of
 * the matching data bean and marks its item selected, and deselectAll clears every selection. The
 * root view is inflated once and reused across view recreation.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.BookIconItem;
import com.lantalix.wonderfulprinter.entity.WrongBookIcon;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

public class BookIconFragment extends BaseFragment {

    public RecyclerView recyclerView;
    /**
     * onItemClick indexes this by adapter position, which lines up because items is built from
     * this list in the same order.
     */
    public List<WrongBookIcon.DataBean> wrongBookIcons;
    public FastItemAdapter adapter = new FastItemAdapter();

    public List<BookIconItem> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and wires the views. Later calls detach the cached view from its
        // old parent, since a view that still has a parent cannot be added to a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_book_icon, container, false);
            initViews(mRootView);
        } else {
            ViewGroup group = (ViewGroup) mRootView.getParent();
            if (group != null) {
                group.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a true hint on a visible fragment reaches super, so false hints never trigger
        // BaseFragment's visibility callback from here.
        if (isVisibleToUser && isVisible()) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning false turns off ImmersionFragment's status-bar setup for this fragment.
        return false;
    }

    private boolean onItemClick(View v, IAdapter adapter, IItem item, int position) {

        BookIconItem bookIconItem = (BookIconItem) item;
        // Tapping the third icon, for example, posts the id of wrongBookIcons.get(2) together with
        // true.
        EventBus.getDefault().post(new Event.CustomDialogFragmentEvent(wrongBookIcons.get(position).getId(), true));
        // Earlier selections are not cleared here; deselectAll does that. Returning true marks the
        // click as handled.
        bookIconItem.setSelected(true);
        this.adapter.notifyDataSetChanged();

        return true;
    }

    public void setWrongBookIcons(List<WrongBookIcon.DataBean> wrongBookIcons) {
        // A null list is ignored and keeps the current icons.
        if (wrongBookIcons == null) {
            return;
        }
        this.wrongBookIcons = wrongBookIcons;
        items.clear();

        for (WrongBookIcon.DataBean dataBean : wrongBookIcons) {
            // Rebuilds items from the new list, so each call replaces what was there.
            items.add(new BookIconItem().setDataBean(dataBean));
        }
        // set replaces the adapter's whole content. Because the adapter is a field, this also
        // works before initViews has run.
        adapter.set(items);
    }

    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view_book_icon);
        // Four columns, so 10 icons fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.withOnClickListener(this::onItemClick);
    }

    public void deselectAll() {
        // Only selection flags change, and one notifyDataSetChanged redraws the whole grid.
        for (BookIconItem item : items) {
            item.setSelected(false);
        }
        this.adapter.notifyDataSetChanged();
    }
}
