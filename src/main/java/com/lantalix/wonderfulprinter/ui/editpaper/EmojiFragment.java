/*
 * Shows emoji groups as swipeable pages under a tab strip, with a leading page of recently used
 * emoji, and marks tabs whose group grew since the last visit. onInit observes the view model's
 * emoji list, puts the recent group in front, builds one RecyclerView page per group, links the
 * tabs to the pager and then labels the tabs through setTab, so bean i, page i and tab i share one
 * index. Picks go to the callback set with setOnEmojiSelectCallback, which must be set before the
 * list arrives because it is handed to the pages when they are built. Recent emoji and per-group
 * counts are saved in onDestroy.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentEmojiBinding;
import com.lantalix.wonderfulprinter.entity.Emoji;
import com.lantalix.wonderfulprinter.entity.EmojiBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;

import java.util.List;

public class EmojiFragment extends BaseFragment<EmojiViewModel, FragmentEmojiBinding> {

    /**
     * Created anew each time the emoji list arrives and null until then, hence the null check in
     * onDestroy.
     */
    private BubbleEmojiVpAdapter mEmojiVpAdapter;
    private Consumer<Emoji> mEmojiSelectCallback;
    private Runnable mOnNewEmojiAddCallback;
    /**
     * Whether stored counts existed before this round of tab labelling; setTabBadgeVisible reads
     * it to decide whether badges are shown at all.
     */
    private boolean mHasStoredEmojiCount;

    private void setTab(List<EmojiBean> beans) {
        if (beans.size() > 0) {
            // The recent group is marked by id -1, and onInit inserts it at index 0 before this
            // runs.
            boolean hasRecent = beans.get(0).getId() == -1;
            if (hasRecent) {
                TabLayout.Tab tabAt = dataBinding.tabLayout.getTabAt(0);
                // The recent tab uses the same badge layout but is styled as selected, and its
                // badge is never set, since the loop below starts after it.
                View customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_badge_text_tab, null);
                TextView tv_tab = customView.findViewById(R.id.tv_tab);
                tv_tab.setText(R.string.use_recent);
                tv_tab.setTextColor(ColorUtils.getColor(R.color.main_color));
                tabAt.setCustomView(customView);
                ViewGroup.LayoutParams lp = customView.getLayoutParams();
                lp.width = SizeUtils.dp2px(56f);
                lp.height = SizeUtils.dp2px(48f);
            }
            // With only the recent group there are no other tabs to label or count, so the
            // stored-count flag keeps its previous value.
            if (hasRecent && beans.size() < 2) {
                return;
            }
            int startIndex = hasRecent ? 1 : 0;
            // Read once before the loop: setTabBadgeVisible writes into this same array, so
            // checking inside the loop would turn true after the first group on a first run and
            // badge the rest.
            mHasStoredEmojiCount = viewModel.getEmojiCountSparseArray().size() != 0;
            for (int i = startIndex; i < beans.size(); i++) {
                TabLayout.Tab tabAt = dataBinding.tabLayout.getTabAt(i);
                // Tabs come from the pager adapter; an index without a tab is skipped rather than
                // failing.
                if (tabAt == null) {
                    continue;
                }
                View customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_badge_text_tab, null);
                TextView tv_tab = customView.findViewById(R.id.tv_tab);
                tv_tab.setText(beans.get(i).getName());
                tabAt.setCustomView(customView);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) customView.getLayoutParams();
                lp.height = SizeUtils.dp2px(48f);
                lp.width = SizeUtils.dp2px(56f);
                setTabBadgeVisible(tabAt, beans.get(i));
            }
        }
    }

    /**
     * Shows the badge when the group's emoji count differs from the count stored last time. Counts
     * are stored as strings, e.g. "12". A group missing from the array compares against "" and
     * counts as new. While the array was empty before the tabs were labelled, as on a first run,
     * no badge is shown and the callback does not fire; counts are only recorded.
     */
    private void setTabBadgeVisible(TabLayout.Tab tab, EmojiBean bean) {
        if (mHasStoredEmojiCount) {
            String lastSize = viewModel.getEmojiCountSparseArray().get(bean.getId(), "");
            boolean oldData = lastSize.equals(String.valueOf(bean.getEmoji_list().size()));
            tab.getCustomView().findViewById(R.id.img_badge).setVisibility(oldData ? View.GONE : View.VISIBLE);
            if (!oldData) {
                if (mOnNewEmojiAddCallback != null) {
                    mOnNewEmojiAddCallback.run();
                }
            }
        }
        viewModel.getEmojiCountSparseArray().put(bean.getId(), String.valueOf(bean.getEmoji_list().size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persist the recent picks and the counts just recorded so the next visit can compare
        // against them, then release the pager adapter.
        viewModel.saveRecentData();
        viewModel.saveEmojiCount();
        if (mEmojiVpAdapter != null) {
            mEmojiVpAdapter.release();
        }
    }

    @Override
    public void onInit() {
        viewModel.getEmojiList().observe(this, emojiBeans -> {
            if (emojiBeans == null) {
                return;
            }
            // Inserting the recent bean at 0 shifts each fetched group one place right, e.g. the
            // second fetched group ends up at index 2 for page and tab alike.
            emojiBeans.add(0, viewModel.getRecentEmojiBean());
            List<RecyclerView> rclvs = viewModel.createEmojiRclvs(requireContext(), emojiBeans, mEmojiSelectCallback);
            mEmojiVpAdapter = new BubbleEmojiVpAdapter(rclvs);
            dataBinding.viewPager.setAdapter(mEmojiVpAdapter);
            // setupWithViewPager creates the tabs from the adapter, so it must run before setTab,
            // which looks tabs up by index.
            dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
            setTab(emojiBeans);
            dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView == null) {
                        return;
                    }
                    customView.setBackgroundResource(R.drawable.layer_list_emoji_tab_bg);
                    TextView tv_tab = customView.findViewById(R.id.tv_tab);
                    if (tv_tab != null) {
                        tv_tab.setTextColor(ColorUtils.getColor(R.color.main_color));
                    }
                    // Opening a tab counts as having seen its new emoji, so its badge is hidden;
                    // the new count was already recorded in setTab.
                    View img_badge = customView.findViewById(R.id.img_badge);
                    if (img_badge != null) {
                        img_badge.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        customView.setBackgroundResource(0);
                        TextView tv_tab = customView.findViewById(R.id.tv_tab);
                        if (tv_tab != null) {
                            tv_tab.setTextColor(ColorUtils.getColor(R.color.text_color_333333));
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // If tab 0 is already selected, select() is reported as a reselection, which the
            // listener ignores, so the selected background is also set directly.
            dataBinding.tabLayout.getTabAt(0).select();
            dataBinding.tabLayout.getTabAt(0).getCustomView().setBackgroundResource(R.drawable.layer_list_emoji_tab_bg);
        });
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Uses the adapter from the latest list delivery; positions match the page order
                // built in onInit.
                List<RecyclerView> recyclerViews = mEmojiVpAdapter.getRecyclerViews();
                if (recyclerViews == null) {
                    return;
                }
                if (position >= recyclerViews.size()) {
                    return;
                }
                // Page 0 is the recent group, whose list changes when emoji are picked on other
                // pages, so it is redrawn when shown.
                if (position == 0) {
                    recyclerViews.get(position).getAdapter().notifyDataSetChanged();
                }
                // Only the shown page may nested-scroll and its neighbours are switched off: at
                // position 2, page 2 is enabled and pages 1 and 3 disabled; at position 0 only
                // page 1 is disabled.
                recyclerViews.get(position).setNestedScrollingEnabled(true);
                if (position - 1 >= 0) {
                    recyclerViews.get(position - 1).setNestedScrollingEnabled(false);
                }
                if (position + 1 <= recyclerViews.size() - 1) {
                    recyclerViews.get(position + 1).setNestedScrollingEnabled(false);
                }
            }
        });
        // Loading starts after the observer and the page listener are registered, so its result
        // goes through the observer above.
        viewModel.loadEmojiData();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_emoji;
    }

    @Override
    public Class<EmojiViewModel> viewModelClass() {
        return EmojiViewModel.class;
    }

    /**
     * Must be set before the emoji list arrives; the pages built in onInit keep the callback they
     * were given.
     */
    public void setOnEmojiSelectCallback(Consumer<Emoji> emojiSelectCallback) {
        mEmojiSelectCallback = emojiSelectCallback;
    }

    /**
     * Runs once per group whose count changed while stored counts existed, so several changed
     * groups give several calls.
     */
    public void setOnNewEmojiAddCallback(Runnable runnable) {
        mOnNewEmojiAddCallback = runnable;
    }
}
