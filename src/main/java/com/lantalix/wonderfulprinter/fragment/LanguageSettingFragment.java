/*
 * Shows a single-column list of twelve selectable languages, marks the one matching the app's
 * current language code, and, when a different entry is tapped, applies that language and restarts
 * the main activity in a fresh task. initData fills items, and initViews hands that same list to
 * the FastItemAdapter and derives selecteIndex from the current code. The click hook then rewrites
 * selector flags on the shared list before refreshing the adapter. Position in items links these
 * steps: the switch in initViews assumes the exact order built in initData.
 */
package com.lantalix.wonderfulprinter.fragment;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.adapter.LaunguageItem;
import com.lantalix.wonderfulprinter.foundation.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.IItem;

public class LanguageSettingFragment extends BaseFragment {

    public LayoutInflater inflater;
    public ImageView backButton;

    public RecyclerView recyclerView;
    /**
     * Backed by items: every selection change edits the flags in items and then resets the adapter
     * from that list.
     */
    public FastItemAdapter adapter = new FastItemAdapter();
    public List<LaunguageItem> items = new ArrayList<>();


    /**
     * Position of the language that was active when the view was built; the click hook compares
     * against it but never changes it.
     */
    public int selecteIndex = 0;



    /**
     * Clearing the task finishes every existing activity in it, so screens built under the
     * previous language do not stay on the back stack.
     */
    public final void gotoMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Order matters: positions 0 to 11 must match the switch in initViews, e.g. code "fr" maps to
     * 5, the Français entry.
     */
    public final void initData() {
        items.add(new LaunguageItem().setInfo("中文", "zh","ZH"));
        items.add(new LaunguageItem().setInfo("English", "en","EN"));
        items.add(new LaunguageItem().setInfo("日本語", "ja","JA"));
        items.add(new LaunguageItem().setInfo("한국어", "ko","KO"));
        items.add(new LaunguageItem().setInfo("Español", "es","ES"));
        items.add(new LaunguageItem().setInfo("Français", "fr","FR"));
        items.add(new LaunguageItem().setInfo("Deutsche", "de","DE"));
        items.add(new LaunguageItem().setInfo("Italiano", "it","IT"));
        items.add(new LaunguageItem().setInfo("ภาษาไทย", "th","TH"));
        items.add(new LaunguageItem().setInfo("Tiếng Việt", "vi","VI"));
        items.add(new LaunguageItem().setInfo("Nederlands", "nl","NL"));
        items.add(new LaunguageItem().setInfo("Türk", "tr","TR"));
    }

    public final void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_launguage);
        backButton = rootView.findViewById(R.id.back);
        // One span with orientation 1 (vertical) gives a plain vertical list.
        StaggeredGridLayoutManager layoutManage = new StaggeredGridLayoutManager(1, 1);
        recyclerView.setLayoutManager(layoutManage);
        recyclerView.setAdapter(adapter);
        adapter.set(items);

        // Maps the current code to its position in items; any code not listed, such as "pt", falls
        // through to 1, the English entry.
        String language = LanguageUtils.getLanguageCode();
        switch (language) {
            case "zh":
                selecteIndex = 0;
                break;
            case "en":
                selecteIndex = 1;
                break;
            case "ja":
                selecteIndex = 2;
                break;
            case "ko":
                selecteIndex = 3;
                break;
            case "es":
                selecteIndex = 4;
                break;
            case "fr":
                selecteIndex = 5;
                break;
            case "de":
                selecteIndex = 6;
                break;
            case "it":
                selecteIndex = 7;
                break;
            case "th":
                selecteIndex = 8;
                break;
            case "vi":
                selecteIndex = 9;
                break;
            case "nl":
                selecteIndex = 10;
                break;
            case "tr":
                selecteIndex = 11;
                break;
            default:
                selecteIndex = 1;
                break;
        }

        // Marks the starting selection, then resets the adapter from items so the flag is drawn.
        LaunguageItem item = (LaunguageItem) adapter.getAdapterItem(selecteIndex);
        item.setSelector(true);
        items.set(selecteIndex, item);
        adapter.setNewList(items);
        adapter.notifyDataSetChanged();

        adapter.withEventHook(new ClickEventHook() {
            @Override
            public void onClick(@Nullable View v, int position, @NonNull FastAdapter adapter, @NonNull IItem item) {
                // Clears every flag first so only the tapped row stays selected; the loop bound is
                // the adapter's item count, which matches items because the adapter was filled
                // from that list.
                for (int i = 0; i < getAdapter(LanguageSettingFragment.this).getItemCount(); i++) {
                    items.get(i).setSelector(false);
                }
                LaunguageItem clicked = (LaunguageItem) item;
                clicked.setSelector(true);
                items.set(position, clicked);
                getAdapter(LanguageSettingFragment.this).setNewList(items);
                getAdapter(LanguageSettingFragment.this).notifyDataSetChanged();

                // Tapping the already active language only redraws the list; tapping a different
                // one saves it through LanguageUtils and restarts the app.
                if (getSelecteIndex(LanguageSettingFragment.this) != position) {
                    LanguageUtils.setAppLanguage(getActivity(),
                            clicked.subtitle, clicked.code);
                    gotoMainActivity();
                }
            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Returning the whole row view lets a tap anywhere on the row reach onClick.
                return ((LaunguageItem.ViewHolder) viewHolder).itemView;
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)  {
        // Without a container there is nothing to attach to, so no view is built.
        if (container == null) {
            return null;
        }
        this.inflater = inflater;
        // mRootView is kept when the view is re-created, so data and views are set up once per
        // fragment instance and items is never filled twice.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_lauguage_setting, container, false);
            initData();
            initViews(mRootView);
        }
        return mRootView;
    }

    /**
     * Static accessors let the anonymous click hook reach fragment state through an explicit
     * instance.
     */
    public static void openMainActivity(LanguageSettingFragment fragment) {
        fragment.gotoMainActivity();
    }

    public static FastItemAdapter getAdapter(LanguageSettingFragment fragment) {
        return fragment.adapter;
    }

    public static List getItems(LanguageSettingFragment fragment) {
        return fragment.items;
    }

    public static int getSelecteIndex(LanguageSettingFragment fragment) {
        return fragment.selecteIndex;
    }

}
