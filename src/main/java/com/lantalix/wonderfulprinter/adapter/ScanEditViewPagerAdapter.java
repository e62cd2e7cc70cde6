/*
 * A ViewPager adapter for erasing on scanned pages, in which each page gets a new EraserImageView
 * built around a mutable copy of that page's bitmap. setPrimaryItem records the visible page, and
 * the edit operations (enabling erasing, stroke width, apply, undo and redo, reading bitmaps) find
 * the tagged eraser through findEraserView, so they act only on the current page and do nothing
 * while no page is primary. Results are stored in bitmaps and, by position, in editedBitmaps,
 * which getEditedBitmaps and loadOcrBitmap read. Eraser events are forwarded to listener lists
 * indexed by page position.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.rxandroid.MainThreadSchedulers;

import com.blankj.utilcode.util.ScreenUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.camera.util.BitmapUtils;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.LoadBitmapCallBack;
import com.lantalix.wonderfulprinter.widget.EraserImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

import io.reactivex.schedulers.Schedulers;

public class ScanEditViewPagerAdapter extends PagerAdapter {

    /**
     *  原有的照片
     */
    public List<Bitmap> bitmaps;

    /**
     *  编辑后替换的照片
     */
    public HashMap<Integer, Bitmap> editedBitmaps;

    /**
     * Recomputed in every instantiateItem call and reused by the later background updates.
     */
    public int viewWidth;

    /**
     * Set by setPrimaryItem and null until ViewPager first calls it.
     */
    public View primaryView;

    public ScanEditViewPagerAdapter(List<Bitmap> bitmaps) {
        int size = bitmaps.size();
        this.bitmaps = new ArrayList<>(size);
        this.editedBitmaps = new HashMap<>(size);
        // The adapter keeps the caller's list object itself, so its later set, recycle and clear
        // calls change that list too.
        this.bitmaps = bitmaps;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every call inflates a fresh page; no views are cached.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_scan_edit_layout, container,
                false);

        // ScreenUtils.getScreenWidth() minus 20dp on each side. For example, 1080 - 2 * 60 = 960 at density 3.
        viewWidth = ScreenUtils.getScreenWidth() - PrintUtils.dpToPx(container.getContext(), 20) * 2;

        FrameLayout mFgContainer = view.findViewById(R.id.fg_container);
        // The eraser works on a copy, so strokes never touch the list entry until applyResult
        // replaces it.
        Bitmap bitmap = bitmaps.get(position).copy(bitmaps.get(position).getConfig(), true);
        EraserImageView mIvEraser = createEraserImageView(view, position, bitmap);

        mFgContainer.addView(mIvEraser);

        container.addView(view, 0);

        return view;
    }

    /**
     * Looks up the listener by page position, so drawPathListeners must have an entry at i, or get
     * throws IndexOutOfBoundsException.
     */
    private void onDrawPath (int i) {
        drawPathListeners.get(i).onDrawPath();
    }

    private void onRevoke (int i, boolean a) {
        revokeListeners.get(i).onRevoke(a);
    }

    private void onUnrevoke (int i, boolean a) {
        unrevokeListeners.get(i).onUnrevoke(a);
    }

    @NonNull
    private EraserImageView createEraserImageView(View view, int i, Bitmap bitmap) {
        EraserImageView mIvEraser = new EraserImageView(view.getContext());
        // findEraserView locates the eraser through this tag.
        mIvEraser.setTag("EraserImageView");

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mIvEraser.setLayoutParams(params);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), bitmap);

        BitmapUtils.setBackground(mIvEraser, bitmapDrawable, viewWidth);
        mIvEraser.setSourceBitmap(bitmap);
        // Erasing stays off until setCanErase(true) is called for the current page.
        mIvEraser.setCanErase(false);
        // Each lambda captures the page position i so events reach that page's listener.
        mIvEraser.setOnDrawPathListenr(() -> {
            onDrawPath(i);
        });

        mIvEraser.setOnRevokeListener(a -> {
            onRevoke(i, a);
        });

        mIvEraser.setOnUnrevokeListener(a -> {
            onUnrevoke(i, a);
        });


        return mIvEraser;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return bitmaps != null ? bitmaps.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        this.primaryView = (View) object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is rebuilt on notifyDataSetChanged, so each page gets a fresh eraser drawn
        // from the current bitmaps.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; its eraser and copy are not reused.
        container.removeView((View) object);
    }

    /**
     * The original is read before updateBitmap and recycled only after the page shows the new
     * bitmap. notifyDataSetChanged then rebuilds the pages from the updated list. A file that
     * cannot be decoded leaves the page as it was.
     */
    public void replaceBitmapFromFile(int index, String filePath) {
        // decodeFile returns null for a missing or unreadable file.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return;
        }
        Bitmap originalBitmap = bitmaps.get(index);
        updateBitmap(index, bitmap);
        originalBitmap.recycle();
        bitmaps.set(index, bitmap);
        notifyDataSetChanged();
    }

    /**
     * Acts on the primary page's eraser whatever i is. If that eraser shows a BitmapDrawable, its
     * old bitmap is recycled only after the new background is set. The bitmap is recorded under i
     * even when no page is primary.
     */
    public void updateBitmap(int i, Bitmap bitmap) {
        ImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            if (mIvEraser.getDrawable() != null && mIvEraser.getDrawable() instanceof BitmapDrawable) {
                BitmapDrawable drawable = (BitmapDrawable) mIvEraser.getDrawable();
                Bitmap oldBitmap = drawable.getBitmap();
                // Resources are taken from the top activity as tracked by ActivityUtils.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources(), bitmap);
                BitmapUtils.setBackground(mIvEraser, bitmapDrawable, viewWidth);
                oldBitmap.recycle();
            } else {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources(), bitmap);
                BitmapUtils.setBackground(mIvEraser, bitmapDrawable, viewWidth);
            }
        }
        editedBitmaps.put(i, bitmap);
    }

    /**
     * Returns the current page's source bitmap, or null when no page is primary.
     */
    public Bitmap getSourceBitmap() {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            return mIvEraser.getSourceBitmap();
        }
        return null;
    }

    /**
     * True when the current eraser does not report everything as revoked; false when no page is
     * primary.
     */
    public boolean canRevoke() {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            return !mIvEraser.isAllRevoked();
        }
        return false;
    }

    /**
     * The erase result becomes the new source before the old source and the list entry are
     * recycled. The position's slot, and its edited entry, then hold the result.
     */
    public void applyResult(int position) {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            Bitmap resultBitmap = mIvEraser.getResultBitmap();
            Bitmap sourceBitmap = mIvEraser.getSourceBitmap();
            mIvEraser.setSourceBitmap(resultBitmap);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources(), resultBitmap);
            BitmapUtils.setBackground(mIvEraser, bitmapDrawable, viewWidth);
            sourceBitmap.recycle();
            bitmaps.get(position).recycle();
            bitmaps.set(position, resultBitmap);
            editedBitmaps.put(position, resultBitmap);
        }
    }

    /**
     * Calls the eraser's redo on the current page and does nothing when no page is primary.
     */
    public void revokeLast() {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            mIvEraser.redo();
        }
    }

    /**
     * Every returned bitmap is a new copy that the caller owns. When every position has an edit,
     * the edits are copied in key order 0 to n-1 and null or recycled ones are skipped. With no
     * edits, the result is an empty immutable list. Otherwise all originals are copied and edited
     * positions are overwritten, so with 3 pages and page 1 edited the result is copy p0, copy of
     * edited p1, copy p2.
     */
    public List<Bitmap> getEditedBitmaps() {
        List<Bitmap> editedPhotoPaths = new ArrayList<>();
        if (editedBitmaps.size() == bitmaps.size()) {
            for (int i = 0; i < editedBitmaps.size(); i++) {
                Bitmap bitmap = editedBitmaps.get(i);
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }
                editedPhotoPaths.add(bitmap.copy(bitmap.getConfig(), true));
            }
        } else {
            if (editedBitmaps.size() == 0) {
                return Collections.emptyList();
            }
            for (int i = 0; i < bitmaps.size(); i++) {
                editedPhotoPaths.add(bitmaps.get(i).copy(bitmaps.get(i).getConfig(),true));
            }
            for (Map.Entry<Integer, Bitmap> integerStringEntry : editedBitmaps.entrySet()) {
                Bitmap value = integerStringEntry.getValue();
                editedPhotoPaths.set(integerStringEntry.getKey(), value.copy(value.getConfig(), true));
            }
        }

        return editedPhotoPaths;
    }

    /**
     * Calls the eraser's undo on the current page and does nothing when no page is primary.
     */
    public void clearPaths() {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            mIvEraser.undo();
        }
    }

    /**
     * Recycles and clears the list, which is the caller's own list object.
     */
    public void recycleBitmaps() {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
        }
    }

    public void setCanErase(boolean canErase) {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            mIvEraser.setCanErase(canErase);
        }
    }

    public void setStrokeWidth(float width) {
        EraserImageView mIvEraser = findEraserView();
        if (mIvEraser != null) {
            mIvEraser.setStrokeWidth(width);
        }
    }

    /**
     * Prefers the edited bitmap for the position and otherwise uses getBitmapAt. Before Android N,
     * a recycled edited bitmap also falls back. A usable bitmap is copied, saved to the cache
     * under "ocrPhotos", and its path is emitted; otherwise an empty string is emitted.
     */
    private void fetchOcrBitmap(int position, SingleEmitter<String> emitter) throws Exception {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bitmap = editedBitmaps.getOrDefault(position, getBitmapAt(position));
        } else {
            bitmap = editedBitmaps.get(position);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = getBitmapAt(position);
            }
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            String path = PrintUtils.saveBitmapToCache(bitmap.copy(bitmap.getConfig(), true), "ocrPhotos");
            emitter.onSuccess(path);
        } else {
            emitter.onSuccess("");
        }
    }

    /**
     * The bitmap is saved on the io scheduler and the result is delivered on the main thread. Both
     * an empty path and a thrown error reach the callback as ERROR_NORMAL_ERROR, and a null
     * callback is ignored.
     */
    public void loadOcrBitmap(int position, LoadBitmapCallBack<String> callBack) {
        Single
                .<String>create(emitter -> fetchOcrBitmap(position, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String string) {
                        if (callBack != null) {
                            if (TextUtils.isEmpty(string)) {
                                callBack.error(R.string.ERROR_NORMAL_ERROR);
                            } else {
                                // The single saved path is wrapped in a one-element list for the
                                // callback.
                                List<String> path = new ArrayList<>(1);
                                path.add(string);
                                callBack.success(path);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callBack != null) {
                            callBack.error(R.string.ERROR_NORMAL_ERROR);
                        }
                    }
                });
    }

    /**
     *  获取指定位置的bitmap
     */
    public final Bitmap getBitmapAt(int i) {
        // When the current eraser shows a BitmapDrawable, that bitmap is returned whatever i is;
        // only otherwise does the list entry at i serve. Returns null when no page is primary.
        ImageView mIvEraser = findEraserView();
        if (mIvEraser == null) {
            return null;
        }
        Bitmap bitmap = null;

        if (mIvEraser.getDrawable() != null && mIvEraser.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable drawable = (BitmapDrawable) mIvEraser.getDrawable();
            bitmap = drawable.getBitmap();
        } else if (bitmaps.size() >= i){
            bitmap = bitmaps.get(i);
        }

        return bitmap;
    }

    /**
     * Searches the primary page for the view tagged "EraserImageView"; returns null when there is
     * no primary page or the tagged view is not an eraser.
     */
    public final EraserImageView findEraserView() {
        if (primaryView == null) {
            return null;
        }

        View view = primaryView.findViewWithTag("EraserImageView");

        if (view instanceof EraserImageView) {
            return (EraserImageView) view;
        }
        else {
            return null;
        }
    }

    /**
     * Indexed by page position; each list needs an entry for every page before that page's eraser
     * fires events, because the forwarders index them directly.
     */
    public List<EraserImageView.RevokeListener> revokeListeners = new ArrayList<>();
    public List<EraserImageView.UnrevokeListener> unrevokeListeners = new ArrayList<>();
    public List<EraserImageView.DrawPathListener> drawPathListeners = new ArrayList<>();

    /**
     * Stores the given lists by reference, replacing the default empty ones.
     */
    public void setListeners(List<EraserImageView.RevokeListener> revokeListener,
                             List<EraserImageView.UnrevokeListener> unrevokeListener,
                             List<EraserImageView.DrawPathListener> drawPathListener) {
        revokeListeners = revokeListener;
        unrevokeListeners = unrevokeListener;
        drawPathListeners = drawPathListener;
    }

}
