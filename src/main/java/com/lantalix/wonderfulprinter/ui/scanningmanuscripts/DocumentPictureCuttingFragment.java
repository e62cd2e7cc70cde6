/*
 * Lets the user adjust corner points on each captured image while paging through them in a
 * ViewPager, then perspective-corrects every image and returns the cropped file paths. The view
 * model loads entities from the intent paths, and its LiveData drives the adapter and the prev and
 * next buttons. Page changes and point drags flow back into the view model. On confirm the bitmaps
 * are saved to cache on an IO thread, then result() uses the login state and launch flags to
 * decide whether to save a new paper, add images to a paper, or just return.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.DocumentPictureCuttingAdapter;
import com.lantalix.wonderfulprinter.databinding.DocumentPictureCuttingFragmentBinding;
import com.lantalix.wonderfulprinter.entity.DocumentPictureCuttingEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import app.imaging.BitmapProcessor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import com.gyf.immersionbar.ImmersionBar;

public class DocumentPictureCuttingFragment extends BaseFragment<DocumentPictureCuttingViewModel, DocumentPictureCuttingFragmentBinding> {
    /**
     * Intent extra holding the input image paths. RESULT_KEY carries the cropped paths back, and
     * IS_RECROP marks the recrop launch mode.
     */
    public static final String PATH_KEY = "PATH_KEY";
    public static final String RESULT_KEY = "result_key";
    public static final  String IS_RECROP = "IS_RECROP";

    private DocumentPictureCuttingAdapter adapter;

    public static DocumentPictureCuttingFragment newInstance() {
        return new DocumentPictureCuttingFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.document_picture_cutting_fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Without a network connection it only toasts; it neither sets a result nor finishes, so the
     * user can confirm again.
     */
    private void result(ArrayList<String> imagePathList) {
        Runnable nextRunnable = () -> {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(RESULT_KEY, imagePathList);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        };
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
        } else {
            boolean isEditRetake = getActivity().getIntent().getBooleanExtra("IS_EDIT_RETAKE", false);
            boolean isTakeAgain = getActivity().getIntent().getBooleanExtra("IS_TAKE_AGAIN", false);
            boolean isRecrop = getActivity().getIntent().getBooleanExtra(IS_RECROP,false);
            // A plain launch by a logged-in user saves a new paper under the default name, passing
            // both the original and the cropped path lists. Edit-retake or take-again adds the
            // images instead. In both cases nextRunnable goes to the view model rather than
            // running here, while recrop or no login returns the paths at once.
            if (PrinterDatabase.peekInstance().isLoggedIn() && !isRecrop && !isTakeAgain && !isEditRetake) {
                viewModel.savePaper((ArrayList<String>) viewModel.getImgPathList(), imagePathList, getString(R.string.new_paper), nextRunnable);
            } else if (PrinterDatabase.peekInstance().isLoggedIn() && (isEditRetake || isTakeAgain)) {
                viewModel.addPaperImages((ArrayList<String>) viewModel.getImgPathList(), imagePathList, nextRunnable);
            } else if (PrinterDatabase.peekInstance().isLoggedIn() && isRecrop) {
                nextRunnable.run();

            } else {
                nextRunnable.run();
            }
        }
    }

    /**
     * Flattens the entity's first four corner points into x0, y0, x1, y1, x2, y2, x3, y3 for
     * BitmapProcessor.perspectiveCorrect. Fewer than four points throws
     * ArrayIndexOutOfBoundsException.
     */
    private Bitmap getBitmap(final DocumentPictureCuttingEntity entity) {
        Point[] pointsSource = entity.getPoints();
        int[] pointsSrc = new int[]{pointsSource[0].x, pointsSource[0].y,
                pointsSource[1].x, pointsSource[1].y,
                pointsSource[2].x, pointsSource[2].y,
                pointsSource[3].x, pointsSource[3].y};
        return BitmapProcessor.perspectiveCorrect(entity.getBitmap(), pointsSrc);
    }

    /**
     * Falls back to an empty list when the extra is absent, so loadData never receives null.
     */
    private ArrayList<String> getImgPathList() {
        ArrayList<String> pathList = getActivity().getIntent().getStringArrayListExtra(PATH_KEY);
        return pathList == null ? new ArrayList<>() : pathList;
    }

    /**
     * 绑定事件
     */
    public class ViewClick {
        @SuppressLint("CheckResult")
        public void allSure() {
            List<DocumentPictureCuttingEntity> entityList = viewModel.getInfo().getValue();
            // With no entity list there is nothing to crop, so it toasts and returns.
            if (entityList == null) {
                ToastUtils.showShort(R.string.get_bitmap_failed);
                return;
            }
            // 转化bitmap，计算缓存路径，透视处理，再保存本地，最后给外部通知
            Observable.fromIterable(entityList)
                    .map(e -> PrintUtils.saveBitmapToCache(getBitmap(e), "cropPhotos"))
                    .collect(() -> new ArrayList<String>(), (list, path) -> list.add(path))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(list -> result(list), e -> Logger.errorWithThrowable("获取bitmap失败", e));
        }

        /**
         * Finishing without setResult reports RESULT_CANCELED to the caller.
         */
        public void allCancel() {
            if(viewModel.getInfo().getValue() != null){
                viewModel.getInfo().getValue().clear();
            }
            getActivity().finish();
        }

        /**
         * Steps from the view model's index, which onPageSelected keeps in sync; the index
         * observer disables the buttons at the ends.
         */
        public void prevPage() {
            int currentCount = viewModel.getIndexValue();
            dataBinding.viewPager.setCurrentItem(currentCount - 1);
        }

        public void nextPage() {
            int currentCount = viewModel.getIndexValue();
            dataBinding.viewPager.setCurrentItem(currentCount + 1);
        }
    }

    @Override
    public void onInit() {
        // 绑定事件
        dataBinding.setViewClick(new ViewClick());

        // Loads entities from the intent paths; the adapter below starts empty and is filled by
        // the info observer.
        viewModel.loadData(getImgPathList());

        boolean isRecrop = getActivity().getIntent().getBooleanExtra(IS_RECROP,false);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift in
        // recrop mode.
        dataBinding.deleteButton.setVisibility(isRecrop?View.INVISIBLE:View.VISIBLE);
        // viewPager绑定数据
        adapter = new DocumentPictureCuttingAdapter(getContext(), new ArrayList<>(), points ->
                // 点位改变后，跟新当前点位信息
                // (绑定viewModel)->(获取点位改变通知)->(重置当前点位)->绑定adapter
                viewModel.changeCurrentImagePoints(points));
        dataBinding.viewPager.setAdapter(adapter);

        // PageChange 监听器
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // ViewPager PageChange-> (更新页码位置)
                viewModel.setIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewModel.getInfo().observe(getViewLifecycleOwner(), entityList -> {
            // 界面点位信息更新
            adapter.setEntities(entityList);
            // An empty list leaves nothing to crop, so the activity finishes.
            if (entityList.size() <= 0) {
                getActivity().finish();
            }
        });

        // 当前页码变化，按钮相应变化
        viewModel.getIndex().observe(getViewLifecycleOwner(), currentIndex -> {
            // Both buttons are re-enabled first, then at most one is disabled: with a maximum of
            // 3, index 0 disables prev and index 2 disables next.
            dataBinding.prevButton.setEnabled(true);
            dataBinding.nextButton.setEnabled(true);
            if (currentIndex == 0) {
                dataBinding.prevButton.setEnabled(false);
            } else if (currentIndex >= viewModel.getMaxPictureValue() - 1) {
                dataBinding.nextButton.setEnabled(false);
            }
        });
    }

    @Override
    public Class<DocumentPictureCuttingViewModel> viewModelClass() {
        return DocumentPictureCuttingViewModel.class;
    }
}
