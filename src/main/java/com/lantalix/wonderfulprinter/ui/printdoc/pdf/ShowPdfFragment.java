/*
 * Shows a PDF as a vertical list of rendered pages, with a print action and, for L1 printers only,
 * an action that inserts the current page into the paper editor. newInstance packs a NormalFile
 * into the arguments, and onInit reads it back, sets the title and calls viewModel.initPdfRender
 * before initRecycler. initRecycler builds the PdfAdapter over the same PdfViewModel and reads its
 * page count. A scroll listener drives a fading page counter, and onClick routes the back, print
 * and insert buttons.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentShowPdfBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.xh.searchfile.bean.NormalFile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShowPdfFragment extends BaseFragment<PdfViewModel, FragmentShowPdfBinding> implements View.OnClickListener {
    /**
     * Kept as a field because onClick passes its current text on to PdfSettingActivity as the
     * document title.
     */
    public TextView mTitleBarText;


    @Override
    public int layoutResourseId() {
        return R.layout.fragment_show_pdf;
    }

    @Override
    public void onInit() {
        // The back and print buttons live in the included title bar and are wrapped in
        // DebouncedClickListener, while imgInsert below calls onClick directly.
        dataBinding.viewPagerPdf.findViewById(R.id.back).setOnClickListener(new DebouncedClickListener(this));
        mTitleBarText = dataBinding.viewPagerPdf.findViewById(R.id.tv_title);
        // The marquee only scrolls when the text is single-line and selected, and a repeat limit
        // of -1 makes it repeat without end, so a long file name keeps cycling.
        mTitleBarText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitleBarText.setSingleLine();
        mTitleBarText.setMarqueeRepeatLimit(-1);
        mTitleBarText.setSelected(true);
        dataBinding.viewPagerPdf.findViewById(R.id.img_rigth).setOnClickListener(new DebouncedClickListener(this));
        dataBinding.imgInsert.setOnClickListener(this);
        // 需要添加条件到L1打印当中
        if (!PrinterStateManager.isL1Printer()) {
            dataBinding.imgInsert.setVisibility(View.GONE);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            NormalFile normalFile = arguments.getParcelable(NORMAl_FILE);
            if (normalFile != null) {
                // A NormalFile without a name falls back to the browse_pdf string for the title.
                String title = normalFile.getName() == null ? StringUtils.getString(R.string.browse_pdf) : normalFile.getName();
                mTitleBarText.setText(title);
                // This must run before initRecycler, because initRecycler reads
                // viewModel.getCount() once to build the counter format.
                viewModel.initPdfRender(normalFile);
            }
        }
        initRecycler();
    }

    @Override
    public Class<PdfViewModel> viewModelClass() {
        return PdfViewModel.class;
    }

    private void initViewPager2() {
    }

    /**
     * The counter is shown while the list is dragged or settling, and it fades out 2000 ms after
     * the list comes to rest.
     */
    private void initRecycler() {
        dataBinding.pageList.setAdapter(new PdfAdapter(viewModel));
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        dataBinding.pageList.setLayoutManager(layoutManager);
        // The total is fixed into the format here, so with 12 pages the format is "%s/12" and
        // later count changes are not picked up.
        final String pageCountStr = "%s/" + viewModel.getCount();
        // The scroll state is checked again when this fires, so if scrolling resumed within the
        // 2000 ms the counter stays visible.
        Runnable delayCollapseAction = () -> {
            if (dataBinding.pageList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && dataBinding.tvPageCount.getVisibility() == View.VISIBLE) {
                PrintUtils.setViewVisibilityFade(dataBinding.tvPageCount, View.INVISIBLE);
            }
        };
        dataBinding.pageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (dataBinding.tvPageCount.getVisibility() == View.VISIBLE) {
                            dataBinding.tvPageCount.postDelayed(delayCollapseAction, 2000);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (dataBinding.tvPageCount.getVisibility() == View.INVISIBLE) {
                            // Cancels a hide still pending from the last idle state before fading
                            // the counter back in.
                            dataBinding.tvPageCount.removeCallbacks(delayCollapseAction);
                            PrintUtils.setViewVisibilityFade(dataBinding.tvPageCount, View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition also counts a page that is only partly visible, so
                // with position 4 at the top of a 12-page document the text becomes 5/12.
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                dataBinding.tvPageCount.setText(String.format(pageCountStr, (firstCompletelyVisibleItemPosition + 1)));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void insertToPaper() {
        // Takes the first visible page from getContentBmp and, on the main thread, saves it as a
        // JPEG at insert/temp.jpg under the external-first cache path, overwriting any earlier
        // file. It then opens the edit-paper route with that path under the key aroute, and
        // nothing opens if saving fails.
        LinearLayoutManager m = (LinearLayoutManager) dataBinding.pageList.getLayoutManager();
        int firstVisibleItemPosition = m.findFirstVisibleItemPosition();
        viewModel.getContentBmp(firstVisibleItemPosition).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    String needEditPath = PathUtils.getCachePathExternalFirst() + "/insert/" + "temp.jpg";
                    // The true flag lets ImageUtils recycle the bitmap after writing, so it must
                    // not be used afterwards.
                    boolean isSuccess = ImageUtils.save(bitmap, needEditPath, Bitmap.CompressFormat.JPEG, true);
                    if (isSuccess) {
                        ARouter.getInstance().build("/app/ui/editpaper/EditPaperActivity").withString("aroute", needEditPath).navigation();
                    }
                }, e -> {
                    LogUtils.e(e);
                }).isDisposed();
    }


    private static final String NORMAl_FILE = "NORMAl_FILE";

    /**
     * 从外部传的数据被存这里
     */
    public static ShowPdfFragment newInstance(NormalFile normalFile) {

        // onInit reads the file back under the same NORMAl_FILE key, so the two must match.
        Bundle args = new Bundle();
        args.putParcelable(NORMAl_FILE, normalFile);

        ShowPdfFragment fragment = new ShowPdfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                requireActivity().onBackPressed();
                break;
            case R.id.img_rigth:
                // The print preview opens inside the callback handed to
                // ConnectDeviceActivity.doWithCheckConnect, with the current title text.
                ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                LantalixUtilKt.trackEventBasic(requireContext(), "D_\u6587\u6863\u6253\u5370_pdf_\u6253\u5370\u9884\u89c8");
                                if (PrinterStateManager.isL1Printer()) {
                                    PdfSettingActivity.Companion.start(requireActivity(), mTitleBarText.getText());
                                } else {
                                    PdfSettingActivity.Companion.start(requireActivity(), mTitleBarText.getText());
                                }
                                return null;
                            }
                        }
                );
                break;
            case R.id.img_insert:
                // 插到纸上
                insertToPaper();
                break;
        }
    }
}
