/*
 * Font picker fragment: it shows a font-shop entry, then up to five font rows, and collects any
 * further fonts behind a "more" row that opens a dialog list. The rows are rebuilt from
 * FontViewModel's font list each time that LiveData changes. loadFonts runs on init, after a login
 * started from the shop entry, and on each user-font update event from EventBus. The current
 * selection is the static FontItemView.selectedEntity, compared by id and shared by all rows, the
 * more row and the dialog adapter. checkItemByFontPath lets the host select a font by its file
 * path.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentFontBinding;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.FontItemView;
import com.lantalix.wonderfulprinter.widget.MaxHeightRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FontFragment extends BaseFragment<FontViewModel, FragmentFontBinding> {
    /**
     * Handed to each row when the row is created; a row built before setOnFontSelectCallback gets
     * whatever value the field held at that time.
     */
    private Consumer<String> mFontSelectCallback;
    /**
     * Set when the shop entry sends the user to log in, so onResume reloads the fonts once after
     * the login succeeds.
     */
    private boolean mStartLogin;
    /**
     * Created only for the first list with more than five fonts; later lists only refresh
     * mAdapter.
     */
    private CommonDialogFragment mMoreFontDialog;
    /**
     * Built in code and moved into each newly created dialog view.
     */
    private MaxHeightRecyclerView mFontRclv;
    private BaseQuickAdapter mAdapter;
    private FontItemView mMoreFontItemView;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_font;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check is needed because the view can be created again for the same fragment, which
        // stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInit() {
        // On first launch the shop entry is hidden, though it is still set up below.
        if (PrinterDatabase.firstLaunch) {
            dataBinding.fontItemView.setVisibility(View.GONE);
        }
        dataBinding.fontItemView.setLeftFontName(R.string.font_shop);
        dataBinding.fontItemView.hideDivider();
        dataBinding.fontItemView.findViewById(R.id.img_font_shop).setVisibility(View.VISIBLE);
        dataBinding.fontItemView.setOnClickListener(v -> {
            MessageHelper.showMessage(getContext(), ".wanzhitiao.wenben.zitishangdian");
            if (!PrinterDatabase.peekInstance().isLoggedIn()) {
                mStartLogin = true;
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            } else {
                ARouter.getInstance().build("/app/ui/font/FontShopActivity").navigation();
            }
        });
        // Each emission clears and rebuilds all rows. The same list instance set again by
        // loadFonts also triggers it.
        viewModel.getFontEntityList().observe(this, list -> {
            dataBinding.rootLayout.removeAllViews();
            // Adds at most five rows: with 8 fonts, indices 0 to 4 get rows here and fonts 5 to 7
            // go to the dialog.
            for (int i = 0; i < (list.size() <= 5 ? list.size() : 5); i++) {
                addFontItemView(list.get(i));
            }
            if (list.size() > 5) {
                addMoreFontItemView();
                // The adapter gets a subList view backed by the view model's list, not a copy.
                initMoreFontDialog(list.subList(5, list.size()));
            }
        });
        viewModel.loadFonts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after a login started from this fragment; clearing the flag stops later resumes
        // from reloading.
        if (mStartLogin && PrinterDatabase.peekInstance().isLoggedIn()) {
            viewModel.loadFonts();
            mStartLogin = false;
        }
    }

    @Override
    public Class<FontViewModel> viewModelClass() {
        return FontViewModel.class;
    }

    public void setOnFontSelectCallback(Consumer<String> callback) {
        mFontSelectCallback = callback;
    }

    private void addFontItemView(FontEntity entity) {
        if (entity == null) {
            return;
        }
        FontItemView itemView = new FontItemView(getContext());
        itemView.setFontEntity(entity);
        itemView.setLeftFontName(entity.getName());
        itemView.setFontSelectCallback(mFontSelectCallback);
        dataBinding.rootLayout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no selection yet, the default font's row (id 999999, made by
        // FontViewModel.loadFonts) is clicked to select it. Otherwise the row with the selected id
        // is marked complete, and the static selection is pointed at this newer entity object.
        if (FontItemView.selectedEntity == null) {
            //默认字体
            if (entity.getId() == 999999) {
                itemView.performClick();
            }
        } else if (FontItemView.selectedEntity.getId() == entity.getId()) {
            itemView.showDownloadComplete();
            FontItemView.selectedEntity = entity;
        }
    }

    private void addMoreFontItemView() {
        mMoreFontItemView = new FontItemView(getContext());
        mMoreFontItemView.setLeftFontName(R.string.more_font);
        mMoreFontItemView.setMore(true);
        mMoreFontItemView.setFontSelectCallback(mFontSelectCallback);
        mMoreFontItemView.setOnClickListener(mMoreFontClickLisenter);
        dataBinding.rootLayout.addView(mMoreFontItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs after the first five rows exist. If the selection is not among the first five fonts
        // it lies in the dialog part, so the more row shows its name and a completed state; a
        // selected font at index 6 would appear here.
        List<FontEntity> fontList = viewModel.getFontEntityList().getValue();
        if (FontItemView.selectedEntity != null && fontList != null && fontList.size() > 5
                && !CollectionUtils.exists(fontList.subList(0, 5), bean -> bean.getId() == FontItemView.selectedEntity.getId())) {
            mMoreFontItemView.setSelectFontName(FontItemView.selectedEntity.getName());
            mMoreFontItemView.showDownloadComplete();
        }
    }

    private void initMoreFontDialog(List<FontEntity> dataList) {
        // Only the first call creates the dialog; later calls swap the adapter's data, since
        // mAdapter was set on that first call.
        if (mMoreFontDialog != null) {
            mAdapter.setNewData(dataList);
            return;
        }
        initFontAdapter(dataList);
        //创建更多字体对话框
        mMoreFontDialog = CommonDialogFragment.newInstance(R.layout.dialog_more_font,
                (int) (getResources().getDisplayMetrics().widthPixels * 0.87f), 0);
        mMoreFontDialog.setOnViewCreateListener(view -> {
            FrameLayout rootContainer = view.findViewById(R.id.fl_container);
            // The same recycler is reused each time the dialog view is created, so it is detached
            // from its earlier parent first; a view cannot have two parents.
            if (mFontRclv.getParent() != null) {
                ((ViewGroup) mFontRclv.getParent()).removeView(mFontRclv);
            }
            rootContainer.addView(mFontRclv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    public void checkItemByFontPath(String fontPath) {
        // Returns early when it is called before the view model has been set.
        if (viewModel == null) {
            return;
        }
        FontEntity entity = getFontEntityByPath(fontPath);
        if (entity != null) {
            List<FontEntity> fontList = viewModel.getFontEntityList().getValue();
            // The index in the full list picks the path. Indices 0 to 4 are selected by clicking
            // the child at the same index, which relies on the rows having been added in list
            // order.
            int index = fontList.indexOf(entity);
            if (index < 5) {
                dataBinding.rootLayout.getChildAt(index).performClick();
            } else if (mMoreFontItemView != null) {
                //取消前五个字体的选中状态
                for (int i = 0; i < 5; i++) {
                    FontItemView child = (FontItemView) dataBinding.rootLayout.getChildAt(i);
                    child.clearDownloadState();
                }
                FontItemView.selectedEntity = entity;
                mMoreFontItemView.setSelectFontName(entity.getName());
                mMoreFontItemView.showDownloadComplete();
            }
        }
    }

    private FontEntity getFontEntityByPath(String path) {
        List<FontEntity> fontList = viewModel.getFontEntityList().getValue();
        if (fontList != null && !TextUtils.isEmpty(path)) {
            // Matches by the path TypefaceUtils derives for each font. The result is null when the
            // path is empty, the list is unset, or nothing matches.
            return CollectionUtils.find(fontList, bean -> path.equals(TypefaceUtils.getFontPath(bean)));
        }
        return null;
    }

    private void initFontAdapter(List<FontEntity> dataList) {
        mAdapter = new BaseQuickAdapter<FontEntity, BaseViewHolder>(R.layout.item_more_font, dataList) {
            @Override
            public void convert(BaseViewHolder helper, FontEntity item) {
                helper.setText(R.id.tv_font_name, item.getName());
                // The tick shows only for the font whose id equals the static selection's, and
                // only once the more row reports it downloaded.
                helper.setVisible(R.id.img_select, item.getId() == FontItemView.selectedEntity.getId() && mMoreFontItemView.isDownloaded());
            }
        };
        // A picked entry becomes the more row's font and the static selection. The ticks are
        // refreshed, the font is selected through the more row, and the dialog closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FontEntity entity = (FontEntity) adapter.getData().get(position);
            mMoreFontItemView.setFontEntity(entity);
            FontItemView.selectedEntity = entity;
            mMoreFontItemView.setSelectFontName(entity.getName());
            adapter.notifyDataSetChanged();
            //手动调用选择字体
            mMoreFontItemView.selectFont();
            mMoreFontDialog.dismissDialog();
        });
        mFontRclv = new MaxHeightRecyclerView(requireContext(), SizeUtils.dp2px(240.0F));
        mFontRclv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter.bindToRecyclerView(mFontRclv);
        mAdapter.openLoadAnimation();
    }

    /**
     * The dialog exists whenever this listener is attached, because both are created in the same
     * branch for lists longer than five fonts.
     */
    public View.OnClickListener mMoreFontClickLisenter = v -> mMoreFontDialog.show(getFragmentManager(), null);

    /**
     * Delivered on the main thread, so loadFonts may set LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserFonts(Event.UpdateUserFontEvent event) {
        viewModel.loadFonts();
    }
}
