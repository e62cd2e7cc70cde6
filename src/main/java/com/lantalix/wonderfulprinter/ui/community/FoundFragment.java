/*
 * Hosts the discover screen: a tab strip over a ViewPager with three pages (followed feed,
 * featured, latest), plus publish, ranking and search buttons. Page changes go to
 * FoundViewModel.updateSelectModel. The fragment observes the selected FoundModel to restyle the
 * tabs, fade the publish button and log an analytics event. notifyChildFragmentRefresh uses the
 * same selected model to pick which page type to refresh. On resume, the publish button slides
 * left after a two-second delay until showAnimation has been cleared.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FoundFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * 发现首页
 */
public class FoundFragment extends BaseFragment<FoundViewModel, FoundFragmentBinding> {

    /**
     * Built in onInit; changeTabViewSelectColor and notifyChildFragmentRefresh read it, so they
     * must not run before onInit.
     */
    private FragmentStatePagerItemAdapter pagerItemAdapter;
    /**
     * Cleared once the slide animation has run, so later resumes skip it.
     */
    private boolean showAnimation = true;


    private void changeTabViewSelectColor(int selectPos) {
        // selectPos is a FoundModel code. With three pages, BoliSecretBook's code 3 matches no
        // index, so every tab is drawn normal.
        for (int i = 0; i < pagerItemAdapter.getCount(); i++) {
            View view = dataBinding.tabLayout.getTabAt(i);
            // Tabs that are not TextViews are left unstyled.
            if (view instanceof TextView) {
                TextView textView = (TextView) dataBinding.tabLayout.getTabAt(i);
                textView.setTypeface(Typeface.defaultFromStyle(i == selectPos ? Typeface.BOLD : Typeface.NORMAL));

                textView.setTextColor(ColorUtils.getColor(i == selectPos ? R.color.text_view_color_2d2d2d : R.color.text_view_color_aaaaaa));
            }
        }
    }

    private void startAnimation() {
        // Single.just captures showAnimation when called, so the value checked after the 2-second
        // delay is the one from that resume.
        autoDispose(Single.just(showAnimation).delay(2, TimeUnit.SECONDS).subscribe(aBoolean -> {
            if (aBoolean) {
                // The delay emits off the main thread; post moves the animation and the flag write
                // onto the button's UI thread.
                dataBinding.publishButton.post(() -> {

                    // Slides the button 72dp to the left over 300 ms with deceleration.
                    dataBinding.publishButton.animate().setInterpolator(new DecelerateInterpolator())
                            .translationX(-SizeUtils.dp2px(72)).setDuration(300).start();
                    showAnimation = false;

                });


            }
        }));
    }

    private void viewAnimateVisible(View view, int toVisibility) {

        // The visibility only changes when the fade ends. A repeated call during a fade to the
        // same target is therefore not skipped, and the fade restarts.
        if (view.getVisibility() == toVisibility) return;
        view.animate()
                .setDuration(150)
                .alpha(toVisibility == View.VISIBLE ? 1f : 0f)
                .withEndAction(() -> view.setVisibility(toVisibility))
                .start();


    }


    public void notifyChildFragmentRefresh() {

        // The page comes from the pager position, but the branch comes from the view model's
        // selected model; a page is refreshed only when both agree on its type.
        int currentItem = dataBinding.viewPager.getCurrentItem();
        Fragment page = pagerItemAdapter.getPage(currentItem);
        switch (viewModel.getCurrentSelectModelValue()) {
            case Choise:
                if (page instanceof CommunityHomeFragment) {
                    ((CommunityHomeFragment) page).doubleClickBottomBarRefresh();
                }
                break;
            case FollowDynamic:
                if (page instanceof FollowDynamicFragment) {
                    ((FollowDynamicFragment) page).refresh();
                }
                break;
            case LastnewDynamic:
                if (page instanceof LastnewDynamicFragment) {
                    ((LastnewDynamicFragment) page).refresh();
                }
                break;
            case BoliSecretBook:
                if (page instanceof BoliSecretHomeFragment) {
                    ((BoliSecretHomeFragment) page).doubleClickBottomBarRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int layoutResourseId() {
        return R.layout.found_fragment;
    }

    @Override
    public Class<FoundViewModel> viewModelClass() {
        return FoundViewModel.class;
    }

    @Override
    public void onInit() {


        // Pages are added after the adapter is built, then notifyDataSetChanged informs it.
        // Insertion order fixes positions 0, 1 and 2, which updateSelectModel(int) maps to
        // FollowDynamic, Choise and LastnewDynamic.
        FragmentPagerItems pages = new FragmentPagerItems(requireContext());


        pagerItemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), pages);
        pages.add(FragmentPagerItem.of(StringUtils.getString(R.string.follwo), FollowDynamicFragment.class));//0
        pages.add(FragmentPagerItem.of(StringUtils.getString(R.string.choice), CommunityHomeFragment.class));//1
        pages.add(FragmentPagerItem.of(StringUtils.getString(R.string.last_new), LastnewDynamicFragment.class));//2

        dataBinding.viewPager.setAdapter(pagerItemAdapter);
        dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
        pagerItemAdapter.notifyDataSetChanged();


        dataBinding.tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the latest page (position 2) asks for login when needed; the empty
                // action means nothing runs afterwards.
                if (position == 2) {
                    LoginActivity.startLoginIfNeeded(requireContext(), () -> { });
                }
                viewModel.updateSelectModel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Opens on the featured page, position 1.
        dataBinding.viewPager.setCurrentItem(1);

        dataBinding.publishButton.setOnClickListener(v -> {

            // DynamicPublishActivity starts from the callback passed to getUserIsAdopt.
            // PublishDynamic is the checked type and banned_use_function_tips the message
            // resource.
            BannedInfoSingle.Companion.getInstance().getUserIsAdopt(() -> {
                DynamicPublishActivity.start(requireContext());
            }, BannedInfoSingle.BannedType.PublishDynamic, R.string.banned_use_function_tips);
        });
        dataBinding.rankingButton.setOnClickListener(new DebouncedClickListener(v -> {

            // Each tap logs an analytics event before opening the ranking screen.
            LantalixUtilKt.trackEvent(requireContext(), "De_发现_排行榜", 0.0, null);
            LantalixFlutterActivity.Companion.startRankingCenter(requireContext());

        }));
        dataBinding.searchButton.setOnClickListener(new DebouncedClickListener(v -> {

            LantalixUtilKt.trackEvent(requireContext(), "De_发现_搜索", 0.0, null);
            LantalixFlutterActivity.Companion.startCommunitySearch(requireContext());

        }));
        viewModel.getCurrentSelectModel().observe(getViewLifecycleOwner(), foundModel -> {

            // The model's code doubles as the tab index.
            changeTabViewSelectColor(foundModel.getCode());
            // The publish button fades out only for BoliSecretBook; INVISIBLE keeps its layout
            // space.
            viewAnimateVisible(dataBinding.publishButton, foundModel == FoundModel.BoliSecretBook ? View.INVISIBLE : View.VISIBLE);
            switch (foundModel) {
                case Choise:
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_精选", 0.0, null);
                    break;
                case FollowDynamic:
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_关注", 0.0, null);
                    break;
                case LastnewDynamic:
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_最新", 0.0, null);
                    break;
                case BoliSecretBook:
                    LantalixUtilKt.trackEvent(requireContext(), "De_发现_啵哩秘籍", 0.0, null);
                    break;
                default:
                    break;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; showAnimation stops the slide from repeating once it has run.
        startAnimation();
    }
}
