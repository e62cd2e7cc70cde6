/*
 * One onboarding page whose title, subtitle, JSON animation file and button image are chosen from
 * the "position" argument set by GuideActivity. The binding is inflated in onCreateView, filled in
 * onActivityCreated, and its animation is started in onVisible. The next button stays disabled
 * until the animation ends. Clicking it advances the host pager, or on the last page (position 3)
 * opens MainActivity and finishes the host, which the skip control does from any page.
 */
package com.lantalix.wonderfulprinter.ui.guide;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentGuide1Binding;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class GuideFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Asset name passed to animationView.setAnimation, chosen by the position switch.
     */
    private String animationFileName;
    /**
     * Page index from 0 to 3, read from the arguments; 3 marks the last page and changes both the
     * button image and the click action.
     */
    private int position;
    private FragmentGuide1Binding dataBinding;

    @SuppressLint("CheckResult")
    private void gotoLoginActivity() {
        getActivity().getWindow().setFlags(2048, 2048);
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        intent.putExtra("IS_SHOW_OFFLINE_LOOK", true);

        intent.putExtra("FROM_USERCENTER", false);
        getActivity().finish();
        startActivity(intent);
    }

    private void gotoMainActivity() {
        getActivity().getWindow().setFlags(2048, 2048);
        Intent intent = new Intent();
        intent.setClass(getActivity(), MainActivity.class);
        startActivity(intent);
        // Starts MainActivity and then finishes the host, so Back does not return to the guide.
        requireActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Layout clicks go through a DebouncedClickListener built around this fragment's onClick.
        dataBinding.setClickHandler(new DebouncedClickListener(this));

        // Defaults to 0 when the key is absent. GuideActivity sets this bundle on every page it
        // creates.
        position = getArguments().getInt("position", 0);
        String title = "";
        String subHeadline = "";
        switch(position){
            case 0:{
                title = getString(R.string.printer_title);
                subHeadline = getString(R.string.guide_subhead_1);
                animationFileName = "guide_1.json";
                break;
            }case 1:{
                title = getString(R.string.material);
                subHeadline = getString(R.string.guide_subhead_2);
                animationFileName = "guide_2.json";
                break;
            }case 2:{
                title = getString(R.string.lantalix_community);
                subHeadline = getString(R.string.guide_subhead_3);
                animationFileName = "guide_3.json";
                break;
            }case 3:{
                title = getString(R.string.person_center);
                subHeadline = getString(R.string.guide_subhead_4);
                animationFileName = "guide_4.json";
            }
        }

        // Position 3 shows the "go" selector, and the other pages show the "next" selector.
        dataBinding.imageView.setImageResource(position == 3 ? R.drawable.selector_guide_go : R.drawable.selector_guide_next);
        dataBinding.tvTitle.setText(title);
        dataBinding.tvDesc.setText(subHeadline);
        dataBinding.animationView.setAnimation(animationFileName); // 添加json动画文件
        // Re-enabled by onAnimationEnd below, so the button cannot be tapped while the animation
        // plays.
        dataBinding.imageView.setEnabled(false); // 会动画切换完后在开启按钮
        // 动画监听
        dataBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dataBinding.imageView.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_next) {
            // 点击按钮
            if (position == 3) {
                gotoMainActivity();
            } else (
            (GuideActivity) getActivity()).nextPager(position);
        } else if(id == R.id.tv_skip)
            gotoMainActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide_1, container, false);
        // Lets binding expressions observe lifecycle-aware data using this fragment's lifecycle.
        dataBinding.setLifecycleOwner(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onVisible() {
        // Starts the animation only when it is not already running, so repeated visibility calls
        // do not restart it mid-play.
        if (!dataBinding.animationView.isAnimating()) {
            dataBinding.animationView.playAnimation();
        }
    }
}
