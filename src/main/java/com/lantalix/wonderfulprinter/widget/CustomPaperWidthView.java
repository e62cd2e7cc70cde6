/*
 * Three tappable rows, small, middle and large, each pair a name label with a width label so the
 * user can pick a paper width. A tap calls selectWidth with index 0, 1 or 2. That highlights the
 * row's two labels, stores the index and calls selectListener, while tapping the row already
 * chosen calls repeatListener instead. setSelectedIndex shows a choice made elsewhere without
 * calling either listener.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.lantalix.beautifulprinter.R;

/**
 *修改打印设置时的纸张宽度选择
 */
public class CustomPaperWidthView extends LinearLayout {

    //小号纸布局
    public RelativeLayout smallLayout;
    //中号纸布局
    public RelativeLayout middleLayout;
    //大号纸布局
    public RelativeLayout largeLayout;

    //小号纸的名称
    public TextView smallNameView;
    //小号纸的宽度
    public TextView smallWidthView;

    //中号纸的名称
    public TextView middleNameView;
    //中号纸的宽度
    public TextView middleWidthView;

    //大号纸的名称
    public TextView largeNameView;
    //大号纸的宽度
    public TextView largeWidthView;

    //记录被选中的纸张的宽度
    public int selectedWidth = -1;

    //当前纸张宽度被选中之后的回调监听
    public Consumer<Integer> selectListener;

    /**
     * Run instead of selectListener when the index already stored is selected again.
     */
    public Runnable repeatListener;

    /**
     * Only this one-argument constructor exists, so the view is created in code; inflating it from
     * XML needs a constructor that takes an AttributeSet.
     */
    public CustomPaperWidthView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化各个View并为之添加点击事件
     */
    public final void initViews() {
        // The three rows share child ids, so each name and width label is looked up inside its own
        // row layout rather than from this view.
        inflate(getContext(), R.layout.layout_paper_width, this);

        smallLayout = findViewById(R.id.rlv_small);
        middleLayout = findViewById(R.id.rlv_middle);
        largeLayout = findViewById(R.id.rlv_large);

        smallLayout.setOnClickListener(this::onSmallClick);
        middleLayout.setOnClickListener(this::onMiddleClick);
        largeLayout.setOnClickListener(this::onLargeClick);

        smallNameView = smallLayout.findViewById(R.id.tv_paper_width_name);
        smallNameView.setText(R.string.small);
        middleNameView = middleLayout.findViewById(R.id.tv_paper_width_name);
        middleNameView.setText(R.string.middle);
        largeNameView = largeLayout.findViewById(R.id.tv_paper_width_name);
        largeNameView.setText(R.string.large);

        smallWidthView = smallLayout.findViewById(R.id.tv_paper_width);
        smallWidthView.setText(R.string.paper_width_small);
        middleWidthView = middleLayout.findViewById(R.id.tv_paper_width);
        middleWidthView.setText(R.string.paper_width_middle);
        largeWidthView = largeLayout.findViewById(R.id.tv_paper_width);
        largeWidthView.setText(R.string.paper_width_large);
    }

    /**
     * Every label is cleared before the matching pair is selected, so at most one row is
     * highlighted. An index outside 0 to 2, such as 5, leaves all labels cleared but is still
     * stored and passed to selectListener.
     */
    public void selectWidth(int selectedWidth) {

        // A repeat returns before any label or the stored index changes.
        if (this.selectedWidth == selectedWidth) {
            repeatListener.run();
            return;
        }
        smallNameView.setSelected(false);
        smallWidthView.setSelected(false);
        middleNameView.setSelected(false);
        middleWidthView.setSelected(false);
        largeNameView.setSelected(false);
        largeWidthView.setSelected(false);
        switch (selectedWidth) {
            case 0:
                smallNameView.setSelected(true);
                smallWidthView.setSelected(true);
                break;
            case 1:
                middleNameView.setSelected(true);
                middleWidthView.setSelected(true);
                break;
            case 2:
                largeNameView.setSelected(true);
                largeWidthView.setSelected(true);
            default:
                break;
        }
        this.selectedWidth = selectedWidth;
        if(selectListener != null) {
            selectListener.accept(selectedWidth);
        }
    }

    /**
     * Shows index (0 small, 1 middle, 2 large) as selected without calling either listener, for
     * a width that was changed elsewhere.
     */
    public void setSelectedIndex(int selectedIndex) {
        smallNameView.setSelected(selectedIndex == 0);
        smallWidthView.setSelected(selectedIndex == 0);
        middleNameView.setSelected(selectedIndex == 1);
        middleWidthView.setSelected(selectedIndex == 1);
        largeNameView.setSelected(selectedIndex == 2);
        largeWidthView.setSelected(selectedIndex == 2);
        // Because the index is stored, a later tap on that same row runs repeatListener, not
        // selectListener.
        this.selectedWidth = selectedIndex;
    }

    /**
     * The small row selects index 0; the middle and large handlers below pass 1 and 2.
     */
    private void onSmallClick(View v) {
        selectWidth(0);
    }

    private void onMiddleClick(View v) {
        selectWidth(1);
    }

    private void onLargeClick(View v) {
        selectWidth(2);
    }

    public void setOnSelectListener(Consumer<Integer> selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnSelectRepeat(Runnable repeatListener){
        this.repeatListener = repeatListener;
    }
}
