/*
 * Turns a list of wrong-book entries into a selectable grid. setBooks wraps each DataBean in a
 * ShiftWrongBookItem and hands the list to the adapter. onItemClick posts the tapped book's id,
 * marks that item and redraws, while clearSelection unmarks every item. The root view is built
 * once and reused across onCreateView calls, so the adapter, item list and selection outlive view
 * recreation.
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
import com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem;
import com.lantalix.wonderfulprinter.entity.WrongBookBean;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * A grid of wrong-book items, three per row, whose taps are announced through EventBus.
 */
public class ShiftBookFragment extends BaseFragment {

    /**
     * setBooks refills items by clearing it on each call rather than replacing the list.
     */
    public FastItemAdapter<com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem> adapter = new FastItemAdapter();
    public RecyclerView recyclerView;
    public List<WrongBookBean.DataBean> books;
    public List<com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem> items = new ArrayList<>();

    /**
     * The first call inflates and wires the grid. Later calls return the cached view after
     * detaching it from its old parent, because Android will not add a view that already has a
     * parent.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        if (mRootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_icon, container, false);
            mRootView = rootView;
            initViews(rootView);
        } else {
            rootView = mRootView;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return rootView;
    }

    /**
     * Only true reaches the base class, and only while the fragment is visible; false is dropped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            super.setUserVisibleHint(true);
        }
    }

    public void setBooks(List<WrongBookBean.DataBean> books) {
        // null is ignored. Each call replaces the items from earlier calls.
        if (books != null) {
            this.books = books;
            items.clear();
            for (WrongBookBean.DataBean book : books) {
                items.add(new com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem().setData(book));
            }

            adapter.set(items);
        }
    }

    /**
     * Posts the book id as a string, marks this item and redraws all rows. Earlier selections stay
     * set until clearSelection runs. Returning true tells the adapter the click was handled.
     */
    private boolean onItemClick(View v, IAdapter adapter, IItem item, int position) {
        com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem book = (com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem) item;
        EventBus.getDefault().post(new Event.ShiftWrongBookFragmentEvent(String.valueOf(book.bookData.getId())));
        book.setSelector(true);
        this.adapter.notifyDataSetChanged();
        return true;
    }

    public void clearSelection() {
        for (com.lantalix.wonderfulprinter.adapter.ShiftWrongBookItem item : items) {
            item.setSelector(false);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter is attached here, so this must run before setBooks can show anything; the grid
     * has three columns.
     */
    public final void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view_book_icon);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.withOnClickListener((v, itemAdapter, item, pos) -> onItemClick(v, itemAdapter, item, pos));
    }
}
