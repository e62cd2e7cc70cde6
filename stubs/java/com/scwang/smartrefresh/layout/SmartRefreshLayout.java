// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), not served by any registry:
// wraps one content view; pulling it past its start calls OnRefreshListener, pulling it past its
// end (or scrolling to the end with auto load more) calls OnLoadMoreListener (where the content is a
// container, the first shown scrolling view inside it tells the start and end); finishRefresh /
// finishLoadMore bring it back. Header and footer views (RefreshHeader/RefreshFooter) move with it.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected boolean mHorizontal;

    private View mContent;
    private View mWatched; // the scrolling view the auto load more listens to: the one the content shows
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mNoMoreData = false;
    private boolean mFooterNoMoreDataShown = false;

    private final int mTouchSlop;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int mReboundDuration = 250;
    private float mDragRate = 0.5f;
    private boolean mEnablePureScrollMode;
    private float mDownPos;
    private boolean mDragging;
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            notifyState(state);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (100 * density);
        mFooterHeight = (int) (60 * density);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        attachContentListener();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshInternal)) {
            mContent = child;
            attachContentListener();
        }
    }

    private void attachContentListener() {
        View scrolling = scrolling(mContent);
        if (mContent == null || scrolling == mWatched) return;
        mWatched = scrolling;
        // Only a scroll forward that reaches the end loads more: a list's layout passes report no move.
        if (scrolling instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) scrolling).addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                    if ((mHorizontal ? dx : dy) > 0) autoLoadAtEnd();
                }
            });
        } else {
            scrolling.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if ((mHorizontal ? x - oldX : y - oldY) > 0) autoLoadAtEnd();
            });
        }
    }

    private void autoLoadAtEnd() {
        if (mEnableAutoLoadMore && mState == RefreshState.None && !canScrollForward()) {
            autoLoadMore();
        }
    }

    private void initInternal(RefreshInternal internal, int size) {
        View view = internal.getView();
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        internal.onInitialized(mKernel, size, size * 2);
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mFooter != null && mFooter.getView() != footer.getView()) removeView(mFooter.getView());
        mFooter = footer;
        initInternal(footer, mFooterHeight);
        if (mNoMoreData) mFooterNoMoreDataShown = footer.setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeader != null && mHeader.getView() != header.getView()) removeView(mHeader.getView());
        mHeader = header;
        initInternal(header, mHeaderHeight);
        return this;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- measuring ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentW = 0, contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentW = child.getMeasuredWidth();
                contentH = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
        setMeasuredDimension(resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        attachContentListener();
        int left = getPaddingLeft(), top = getPaddingTop();
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (child == mContent) {
                child.layout(left, top, left + cw, top + ch);
            } else if (mHeader != null && child == mHeader.getView()) {
                if (mHorizontal) child.layout(-cw, top, 0, top + ch);
                else child.layout(left, -ch, left + cw, 0);
            } else if (mFooter != null && child == mFooter.getView()) {
                if (mHorizontal) child.layout(w, top, w + cw, top + ch);
                else child.layout(left, h, left + cw, h + ch);
            } else {
                child.layout(left, top, left + cw, top + ch);
            }
        }
        applySpinner();
    }

    // ---- dragging ----

    private boolean canScrollBack() {
        View scrolling = scrolling(mContent);
        return mContent != null && (mHorizontal ? scrolling.canScrollHorizontally(-1) : scrolling.canScrollVertically(-1));
    }

    private boolean canScrollForward() {
        View scrolling = scrolling(mContent);
        return mContent != null && (mHorizontal ? scrolling.canScrollHorizontally(1) : scrolling.canScrollVertically(1));
    }

    /** The first shown scrolling view in the content's tree (the content itself included), else the content. */
    private static View scrolling(View content) {
        View found = scrollingIn(content);
        return found != null ? found : content;
    }

    private static View scrollingIn(View view) {
        if (view == null || view.getVisibility() != VISIBLE) return null;
        if (view instanceof androidx.core.view.ScrollingView || view instanceof android.widget.AbsListView
                || view instanceof android.widget.ScrollView || view instanceof android.webkit.WebView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollingIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private float pos(MotionEvent e) {
        return mHorizontal ? e.getX() : e.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = pos(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState.isOpening || mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish) break;
                float d = pos(ev) - mDownPos;
                if (d > mTouchSlop && (mEnableRefresh || mEnablePureScrollMode || mEnableOverScrollDrag) && !canScrollBack()) {
                    mDragging = true;
                    mDownPos += mTouchSlop;
                    notifyState(RefreshState.PullDownToRefresh);
                } else if (d < -mTouchSlop && (mEnablePureScrollMode || mEnableOverScrollDrag || mEnableLoadMore && !mNoMoreData) && !canScrollForward()) {
                    mDragging = true;
                    mDownPos -= mTouchSlop;
                    notifyState(RefreshState.PullUpToLoad);
                }
                // a pull taken here is kept from the parents (a page-wide ScrollView would take the next move)
                if (mDragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child taking the touch (content gone or not touchable), the pull is seen here.
        if (!mDragging && !onInterceptTouchEvent(ev)) return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float d = (pos(ev) - mDownPos) * mDragRate;
                if (mState.isHeader) {
                    moveSpinner((int) Math.max(0, d), true);
                    notifyState(mSpinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    moveSpinner((int) Math.min(0, d), true);
                    notifyState(-mSpinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean enabled = mState.isHeader ? mEnableRefresh : mEnableLoadMore && !mNoMoreData;
                if (mEnablePureScrollMode || !enabled) {
                    animSpinner(0, RefreshState.None);
                } else if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    notifyState(mState.isHeader ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    animSpinner(0, RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner > 0 && mHeader != null) {
            mHeader.onMoving(dragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
        } else if (spinner < 0 && mFooter != null) {
            mFooter.onMoving(dragging, -spinner / (float) mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHorizontal) child.setTranslationX(mSpinner);
            else child.setTranslationY(mSpinner);
        }
    }

    private void animSpinner(int to, @Nullable final RefreshState endState) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(mReboundDuration);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (endState != null) notifyState(endState);
            }
        });
        mAnimator.start();
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private void startRefresh() {
        notifyState(RefreshState.RefreshReleased);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        animSpinner(mHeader != null ? mHeaderHeight : 0, null);
        notifyState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        notifyState(RefreshState.LoadReleased);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        animSpinner(mFooter != null ? -mFooterHeight : 0, null);
        notifyState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    // ---- public api ----

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }


    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooterNoMoreDataShown = mFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) return;
            notifyState(RefreshState.RefreshFinish);
            int wait = mHeader != null ? mHeader.onFinish(this, success) : 0;
            mHandler.postDelayed(() -> animSpinner(0, RefreshState.None), Math.max(0, wait));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (noMoreData) setNoMoreData(true);
            if (mState != RefreshState.Loading && mState != RefreshState.LoadReleased) return;
            notifyState(RefreshState.LoadFinish);
            int wait = mFooter != null ? mFooter.onFinish(this, success) : 0;
            mHandler.postDelayed(() -> animSpinner(0, RefreshState.None), Math.max(0, wait));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) finishRefresh();
        else if (mState == RefreshState.Loading) finishLoadMore();
        else if (mSpinner != 0) animSpinner(0, RefreshState.None);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.None) startRefresh();
        }, Math.max(0, delayed));
        return true;
    }

    /** Shows the refreshing state (header opened) without calling the refresh listener. */
    @Override
    public boolean autoRefreshAnimationOnly() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        mHandler.post(() -> {
            if (mState != RefreshState.None) return;
            notifyState(RefreshState.RefreshReleased);
            animSpinner(mHeader != null ? mHeaderHeight : 0, null);
            notifyState(RefreshState.Refreshing);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) return false;
        if (!mEnableLoadMoreWhenContentNotFull && !canScrollBack()) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        return setNoMoreData(true);
    }

    /** Height of the header in dp; pulling past it starts a refresh. */
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = (int) (dp * getResources().getDisplayMetrics().density);
        return this;
    }

    /** Height of the footer in dp; pulling past it starts loading. */
    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = (int) (dp * getResources().getDisplayMetrics().density);
        return this;
    }

    public RefreshLayout setHeaderHeightPx(int px) {
        mHeaderHeight = px;
        return this;
    }

    public RefreshLayout setFooterHeightPx(int px) {
        mFooterHeight = px;
        return this;
    }

    /** Duration of the spring-back animation in ms. */
    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    /** How far the content follows the finger (0.5 = half the drag). */
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    /** Pulling only bounces the content; no refresh or load is started. */
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }



}
