/*
 * HorizontalScrollView that keeps its children out of focus handling: it reports no focusable
 * views and claims focus requests for its descendants without passing them on.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

public class CustomHorizontalScrollview extends HorizontalScrollView {
	public CustomHorizontalScrollview(Context context) {
		super(context);
	}
	public CustomHorizontalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CustomHorizontalScrollview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	// 不返回任何可获取焦点的View, 子View不会获得焦点
	@Override
	public ArrayList<View> getFocusables(int direction) {
		return new ArrayList<>();
	}

	/**
	 * Returning true reports the focus request as handled, so no child is asked to take focus when
	 * this view receives it.
	 */
	@Override
	public boolean onRequestFocusInDescendants(int direction,
			Rect previouslyFocusedRect) {

	    return true;
    }
}
