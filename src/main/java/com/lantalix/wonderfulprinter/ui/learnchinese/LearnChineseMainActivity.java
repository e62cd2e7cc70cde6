/*
 * Entry screen for the learn-Chinese section. A click handler routes each tapped block to the
 * composition, strokes, word, idiom, poetry or search screen, sending an analytics event first.
 * The poetry shortcuts open the idiom activity in POMES_HOME mode with an extra number. After
 * layout, the header image's height sets the top margins of two content views, and page tracking
 * starts and ends with resume and pause.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.PublicSearchHistoryActivity;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChineseMainBinding;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;

import com.gyf.immersionbar.ImmersionBar;

public class LearnChineseMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and used by the margin code, so it is null before that.
     */
    private ActivityLearnChineseMainBinding databinding;

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons on a transparent bar, with content drawn behind it because
        // fitsSystemWindows is false. keyboardEnable turns on the library's soft-keyboard
        // handling.
        ImmersionBar.with(this)
                     .statusBarDarkFont(true)
                     .transparentStatusBar()
                     .fitsSystemWindows(false)
                     .keyboardEnable(true)
                     .init();
        // Content is drawn under the status bar, so the back view is marked as the title bar,
        // which makes ImmersionBar offset it below the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.back));
    }


    @Override
    public void onClick(View v) {
        // Each case sends its event before starting the target screen. An id not listed here does
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_view_zuowen_title:
                // 作文
                LantalixUtilKt.trackEventBasic(this, "C_学中文_作文");
                // Composition and idiom both open LearnChineseIdiomActivity and differ only in the
                // LearnChineseModel constant.
                LearnChineseIdiomActivity.start(this, LearnChineseModel.COMPOSITION_HOME);
                break;
            case R.id.text_view_strokes:
                // 笔画
                LantalixUtilKt.trackEventBasic(this, "C_学中文_笔画");
                LearnChineseStrokesWebActivity.start(this, LearnChineseModel.STROKES_HOME);
                break;
            case R.id.text_view_word:
                // 字词
                LantalixUtilKt.trackEventBasic(this, "C_学中文_字词");
                LearnChineseWordActivity.start(this, LearnChineseModel.WORD_HOME);
                break;
            case R.id.text_view_idiom:
                // 成语
                LantalixUtilKt.trackEventBasic(this, "C_学中文_成语");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.IDIOM_HOME);
                break;
            case R.id.text_view_poetry:
                // 古诗文入口
                LantalixUtilKt.trackEventBasic(this, "C_学中文_古诗文_入口");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME);
                break;
            case R.id.text_view_book:
                // 诗经
                LantalixUtilKt.trackEventBasic(this, "C_学中文_诗经");
                // The six cases from here on differ only in event name and in this number, which
                // is passed with POMES_HOME. A new shortcut needs its own id case and its own
                // number.
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME, 378);
                break;

            case R.id.text_view_tang:
                // 唐诗
                LantalixUtilKt.trackEventBasic(this, "C_学中文_唐诗");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME, 178);
                break;
            case R.id.text_view_middle:
                // 初中文言文
                LantalixUtilKt.trackEventBasic(this, "C_学中文_初中文言文");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME, 237);
                break;
            case R.id.text_view_song:
                // 宋词
                LantalixUtilKt.trackEventBasic(this, "C_学中文_宋词");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME, 194);
                break;
            case R.id.text_view_low:
                // 小学文言文
                LantalixUtilKt.trackEventBasic(this, "C_学中文_小学文言文");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME, 583);
                break;
            case R.id.text_view_hight:
                // 高中文言文
                LantalixUtilKt.trackEventBasic(this, "C_学中文_高中文言文");
                LearnChineseIdiomActivity.start(this, LearnChineseModel.POMES_HOME, 349);
                break;
            case R.id.text_view_search:
                // 搜索
                LantalixUtilKt.trackEventBasic(this, "C_学中文_搜索按钮");
                // The string key tells the shared search screen which section it was opened from.
                PublicSearchHistoryActivity.start(this, "LEARN_CHINESE");
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initContentBlockMargin and setViewModel, because both use the binding.
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_learn_chinese_main);
        initContentBlockMargin();
        // The binding variable named viewModel receives a DebouncedClickListener built around this
        // activity, not a ViewModel object.
        databinding.setViewModel(new DebouncedClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageStart in onResume and keyed by the same class name, so each visible
        // period counts as one page session.
        LantalixUtilKt.trackPageEnd(this, this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, this.getClass().getName());
    }

    private void initContentBlockMargin() {
        // post defers this until the view is laid out. Read any earlier, getHeight() is 0, and the
        // image would get a margin of -9 and the scroll view a margin of 0.
        databinding.imageViewBackground.post(() -> {
            // For a 1000 px tall background: (int)(274.0) - 9 = 265 px.
            int topMargin = (int) (databinding.imageViewBackground.getHeight() * 0.274f) - 9;
            // The cast assumes the parent layout gives its children margin params; otherwise it
            // throws ClassCastException.
            ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) databinding.img.getLayoutParams();
            lp.topMargin = topMargin;
            databinding.img.setLayoutParams(lp);

            // The same 1000 px height gives 765 px, so the scroll view starts about three quarters
            // of the way down the image.
            int topSMargin = (int) (databinding.imageViewBackground.getHeight() * 0.765f);
            ViewGroup.MarginLayoutParams lp2 =
                (ViewGroup.MarginLayoutParams) databinding.scrollView.getLayoutParams();
            lp2.topMargin = topSMargin;
            databinding.scrollView.setLayoutParams(lp2);
        });

    }

    /**
     * Starts this screen with no extras, so onCreate does not read anything from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LearnChineseMainActivity.class);
        context.startActivity(intent);
    }
}
