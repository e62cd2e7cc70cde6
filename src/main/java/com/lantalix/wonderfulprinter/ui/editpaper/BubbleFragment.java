/*
 * Shows bubble styles as a tabbed pager. When the view model's groups arrive, a recent-use group
 * is put in front, one RecyclerView page is built per group, and the tab strip is linked to the
 * pager. Custom tabs show a name and a badge marking groups whose bubble count differs from the
 * last stored count. A bubble click reaches the caller through the select callback, and a newly
 * seen count change through the new-bubble callback. Recent bubbles and counts are written back
 * when the fragment is destroyed.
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
import com.lantalix.wonderfulprinter.databinding.FragmentBubbleBinding;
import com.lantalix.wonderfulprinter.entity.Bubble;
import com.lantalix.wonderfulprinter.entity.BubbleBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;

import java.util.List;

public class BubbleFragment extends BaseFragment<BubbleViewModel, FragmentBubbleBinding> {
    private BubbleEmojiVpAdapter mBubbleVpAdapter;

    /**
     * The select callback is captured when the pages are built, so setting it afterwards has no
     * effect on pages that already exist.
     */
    private Consumer<Bubble> mBubbleSelectCallback;
    private Runnable mOnNewBubbleAddCallback;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_bubble;
    }

    @Override
    public Class<BubbleViewModel> viewModelClass() {
        return BubbleViewModel.class;
    }

    @Override
    public void onInit() {
        // Each non-null value rebuilds the adapter, the pages and the tab views from scratch.
        viewModel.getBubbleList().observe(this, bubbleBeans -> {
            // A null value leaves the pager as it is.
            if (bubbleBeans == null) {
                return;
            }

            // Index 0 becomes the recent group, so page 0 and tab 0 show recent bubbles and every
            // loaded group moves up by one. This changes the observed list itself.
            bubbleBeans.add(0, viewModel.getRecentBubbleBean());

            // 创建气泡recyclerView列表
            List<RecyclerView> bubbleRclvs = viewModel.createBubbleRclvs(requireContext(), bubbleBeans, mBubbleSelectCallback);
            // 创建气泡适配器
            mBubbleVpAdapter = new BubbleEmojiVpAdapter(bubbleRclvs);
            dataBinding.viewPager.setAdapter(mBubbleVpAdapter);
            // setupWithViewPager makes one tab per page, which lets setTab match tab i to group i.
            dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
            // 设置tab布局
            setTab(bubbleBeans);
            // A selected tab gets the highlight background and the main colour and loses its
            // badge. An unselected tab gets no background and the text_color_333333 colour.
            dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view == null) {
                        return;
                    }

                    view.setBackgroundResource(R.drawable.layer_list_emoji_tab_bg);
                    TextView tvTab = view.findViewById(R.id.tv_tab);
                    if (tvTab != null) {
                        tvTab.setTextColor(ColorUtils.getColor(R.color.main_color));
                    }

                    View imgBadgeNew = view.findViewById(R.id.img_badge);
                    if (imgBadgeNew != null) {
                        imgBadgeNew.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        view.setBackgroundResource(0);
                        TextView tvTab = view.findViewById(R.id.tv_tab);
                        if (tvTab != null) {
                            tvTab.setTextColor(ColorUtils.getColor(R.color.text_color_333333));
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Tab 0 is already selected after setup, so select() here reports a reselect, which
            // does nothing. The highlight background is therefore set by hand on the next line.
            dataBinding.tabLayout.getTabAt(0).select();
            dataBinding.tabLayout.getTabAt(0).getCustomView().setBackgroundResource(R.drawable.layer_list_emoji_tab_bg);
        });

        // Added once in onInit, outside the observer, and reads whichever adapter the latest load
        // set.
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                List<RecyclerView> recyclerViews = mBubbleVpAdapter.getRecyclerViews();
                if (recyclerViews == null) {
                    return;
                }

                if (position >= recyclerViews.size()) {
                    return;
                }

                // Page 0 holds the recent bubbles, which change as bubbles are picked on other
                // pages, so it is redrawn each time it is selected.
                if (position == 0) {
                    recyclerViews.get(position).getAdapter().notifyDataSetChanged();
                }

                // Only the visible page takes part in nested scrolling; the pages on either side,
                // which the pager keeps loaded by default, are switched off.
                recyclerViews.get(position).setNestedScrollingEnabled(true);

                if (position - 1 >= 0) {
                    recyclerViews.get(position - 1).setNestedScrollingEnabled(false);
                }

                if (position + 1 <= recyclerViews.size() - 1) {
                    recyclerViews.get(position + 1).setNestedScrollingEnabled(false);
                }
            }
        });

        viewModel.loadBubbleData();
    }

    /**
     * Tab 0 always gets the recent label in the main colour and a size of 56 by 48 dp. With fewer
     * than two groups there are no further tabs to set up.
     */
    private void setTab(List<BubbleBean> bubbleImgs) {

        TabLayout.Tab item_recent = dataBinding.tabLayout.getTabAt(0);
        View recentCustormView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_badge_text_tab, null);
        TextView tvRecentTitle = recentCustormView.findViewById(R.id.tv_tab);
        tvRecentTitle.setText(R.string.use_recent);
        tvRecentTitle.setTextColor(ColorUtils.getColor(R.color.main_color));

        item_recent.setCustomView(recentCustormView);
        ViewGroup.LayoutParams recentLayoutParams = recentCustormView.getLayoutParams();
        recentLayoutParams.width = SizeUtils.dp2px(56.0F);
        recentLayoutParams.height = SizeUtils.dp2px(48.0F);

        if (bubbleImgs.size() < 2) {
            return;
        }

        // Starts at 1 because index 0 is the recent group handled above; a tab that is missing is
        // skipped.
        for (int i = 1; i < bubbleImgs.size(); i++) {
            TabLayout.Tab item = dataBinding.tabLayout.getTabAt(i);
            if (item == null) {
                continue;
            }

            View customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_badge_text_tab, null);
            TextView tv = customView.findViewById(R.id.tv_tab);
            tv.setText(bubbleImgs.get(i).getName());
            item.setCustomView(customView);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) customView.getLayoutParams();
            params.height = SizeUtils.dp2px(48.0F);
            params.width = SizeUtils.dp2px(56.0F);
            // 小红点
            setTabBadgeVisible(item, bubbleImgs.get(i));
        }
    }

    /**
     * Counts are kept as strings keyed by group id. While the store is empty nothing is compared,
     * so the badge keeps its layout default. Once any entry exists, a group with no entry compares
     * "" against its count and so shows the badge. Example: stored "12" with 12 bubbles now hides
     * the badge; stored "12" with 13 now shows it and runs the new-bubble callback.
     */
    private void setTabBadgeVisible(TabLayout.Tab tab, BubbleBean bubbleBean) {
        if (viewModel.getBubbleCountSparseArray().size() != 0) {
            boolean expression = viewModel.getBubbleCountSparseArray().get(bubbleBean.getId(), "").equals(String.valueOf(bubbleBean.getBubble_list().size()));
            tab.getCustomView().findViewById(R.id.img_badge).setVisibility(expression ? View.GONE : View.VISIBLE);
            if (!expression && mOnNewBubbleAddCallback != null) {
                mOnNewBubbleAddCallback.run();
            }
        }
        // The current count is always recorded afterwards, so a badge reflects change only since
        // the last recorded count.
        viewModel.getBubbleCountSparseArray().put(bubbleBean.getId(), String.valueOf(bubbleBean.getBubble_list().size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes the recent list and the counts through the view model, so the next view model
        // reads them back in its constructor.
        viewModel.saveRecentData();
        viewModel.saveBubbleCount();
        if (mBubbleVpAdapter != null) {
            mBubbleVpAdapter.release();
        }
    }

    public void setOnNewBubbleAddCallback(Runnable callback) {
        mOnNewBubbleAddCallback = callback;
    }

    public void setOnBubbleSelectCallback(Consumer<Bubble> callback) {
        mBubbleSelectCallback = callback;
    }
}
