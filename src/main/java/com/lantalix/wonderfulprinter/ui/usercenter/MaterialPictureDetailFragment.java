/*
 * Shows one material picture full-screen and offers print, save, edit-paper, move and delete
 * actions on it. onInit must run first: it reads the MaterialEntity from the host activity's
 * intent, builds the action-sheet labels and observes the view model's group list, and only then
 * loads the image. Choosing move asks the view model for groups, and the observer then opens the
 * move dialog; confirming a group or creating one sends requests through performRequest. A
 * successful move or delete shows a toast, posts an UpdataMyMaterialGroupEvent and leaves through
 * finish(), which goes through the back-press path.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialPictureDetailsBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.EditNameDialog;
import com.lantalix.wonderfulprinter.widget.MoveSeletedMaterialDialog;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class MaterialPictureDetailFragment extends BaseFragment<MaterialPictureDetailViewModel, FragmentMaterialPictureDetailsBinding> implements View.OnClickListener {

    /**
     * Read from the host activity's intent in onInit; every action uses its image URL or id, so it
     * must be set before any click arrives.
     */
    MaterialEntity materialBean;
    private List<String> actionSheetOptionList;
    private ActionSheetDialog mOptionsDialog;
    private EditNameDialog mCreateDialog;

    private List<String> actionSheetDeleteList;
    private ActionSheetDialog deleteDialog;
    private MoveSeletedMaterialDialog moveSeletedMaterialDialog;

    /**
     * Enabled from the start, so a back press lands here first, including the one finish()
     * triggers. It disables itself before calling the activity's onBackPressed again; without
     * that, the dispatcher would route the call straight back into this callback.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true /* 默认拦截 */) {
        @Override
        public void handleOnBackPressed() {
            // 取消拦截，交给 Activity 处理返回
            backPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        }
    };


    @Override
    public int layoutResourseId() {
        return R.layout.fragment_material_picture_details;

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public Class<MaterialPictureDetailViewModel> viewModelClass() {
        return MaterialPictureDetailViewModel.class;
    }


    @Override
    public void onInit() {
        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is dropped when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        materialBean = (MaterialEntity) getActivity().getIntent().getSerializableExtra("material");
        dataBinding.setClickHandler(new DebouncedClickListener(this));

        // Order matters: showOptions treats index 0 as move and any other index as delete.
        actionSheetOptionList = new ArrayList();
        actionSheetOptionList.add(getString(R.string.move_to));
        actionSheetOptionList.add(getString(R.string.delete));


        actionSheetDeleteList = new ArrayList();
        actionSheetDeleteList.add(getString(R.string.delete));

        viewModel.getGroupList().observe(this, new Observer<List<MaterialEntity>>() {
            @Override
            public void onChanged(List<MaterialEntity> options) {
                // The view model seeds the list with an empty ArrayList, which is delivered as
                // soon as observing starts; this check keeps the move dialog closed until a
                // non-empty fetch arrives.
                if (options != null && options.size() > 0)
                    showMove(options);
            }
        });


        initData();
    }

    private void initData() {

        // Integer.MIN_VALUE on both sides is Glide's original-size marker, so the picture loads at
        // full resolution and fitCenter scales it into the view; a failed load shows
        // loader_failure.
        RequestOptions options1 = new RequestOptions().fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .error(R.drawable.loader_failure);

        // thumbnail(0.1f) first shows a tenth-size version of the same URL while the full image
        // loads.
        Glide.with(getActivity()).applyDefaultRequestOptions(options1).load(materialBean.getImage_url()).thumbnail(0.1f)
                .into(dataBinding.contentPhoto);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_print:
                doPrint();
                break;
            case R.id.iv_options:
                showOptions();
                break;
            case R.id.iv_download:
                doDownload();
                break;
            case R.id.iv_chuanzhitiao:
                gotoChuanzhitiao();
                break;
        }
    }

    /**
     * Opens the route path with the image URL under the extra key "aroute"; nothing else about the
     * material is sent.
     */
    private void gotoChuanzhitiao() {

        ARouter.getInstance()
                .build("/app/ui/editpaper/EditPaperActivity")
                .withString("aroute", materialBean.getImage_url())
                .navigation();
    }

    private void doDownload() {
        PrintUtils.savePicture(materialBean.getImage_url());
    }

    private void doPrint() {
        PrintUtils.openPicturePreview(materialBean.getImage_url());
    }

    /**
     * Built once and reused on later taps. Choosing move only requests the group list; the dialog
     * opens later, from the observer in onInit.
     */
    private void showOptions() {
        if (mOptionsDialog == null) {
            mOptionsDialog = new ActionSheetDialog(getActivity(), actionSheetOptionList, pos -> {
                if (pos == 0) {
                    viewModel.getGroupListData();
                } else {
                    showDelete();
                }
            });
        }
        mOptionsDialog.show();
    }

    private void showMove(List<MaterialEntity> options) {
        // A new dialog is made on each group-list update, so it always shows the latest list, for
        // example after a group is created.
        moveSeletedMaterialDialog = MoveSeletedMaterialDialog.newInstance(options, getString(R.string.added_to));
        moveSeletedMaterialDialog.setOnClickListener(new MoveSeletedMaterialDialog.OnConfirmListener() {

            @Override
            public void onConfirm(int position) {
                // The tapped row index is passed as the group argument, and the material id
                // becomes a string by concatenation.
                performRequest(viewModel.editMaterialCategory(position, "" + materialBean.getId()),
                        new MaterialPictureDetailFragmentInnerCallback(MaterialPictureDetailFragment.this));
            }

            @Override
            public void onCreate() {
                gotoCreateGroup();
            }
        });
        moveSeletedMaterialDialog.show(getChildFragmentManager(), "MoveSeletedMaterialDialog");
    }

    private void showDelete() {
        if (deleteDialog == null) {
            // The sheet has a single delete entry, so pos is not checked and any choice sends the
            // delete request.
            deleteDialog = new ActionSheetDialog(getActivity(), actionSheetDeleteList, pos -> {
                performRequest(viewModel.deleteMaterial("" + materialBean.getId()), new MaterialPictureDetailFragmentCallback(this));
            });
        }
        deleteDialog.show();
    }

    /**
     * Posts the event before closing, so subscribers learn of the change even though this screen
     * goes away.
     */
    void onMoveSucceeded(Object o) {
        ToastUtils.showShort(StringUtils.getString(R.string.move_success));
        EventBus.getDefault().post(new Event.UpdataMyMaterialGroupEvent());
        finish();
    }

    void onDeleteSucceeded(Object o) {
        ToastUtils.showShort(StringUtils.getString(R.string.delete_succ));
        EventBus.getDefault().post(new Event.UpdataMyMaterialGroupEvent());
        finish();
    }

    /**
     * The typed name is sent to create the group. After it is created, the groups are fetched
     * again. The observer then reopens the move dialog with the refreshed list.
     */
    final void gotoCreateGroup() {
        mCreateDialog = new EditNameDialog(requireContext(), getString(R.string.create_a_group), getString(R.string.please_enter_a_group_name), name -> performRequest(viewModel.createGroup(name), created -> {
            ToastUtils.showShort(StringUtils.getString(R.string.create_success));
            viewModel.getGroupListData();
            EventBus.getDefault().post(new Event.UpdataMyMaterialGroupEvent());
        }));
        mCreateDialog.show();
    }

    /**
     * Closes through the activity's back handling rather than Activity.finish, so the back
     * callback above runs first.
     */
    public void finish(){
        getActivity().onBackPressed();
    }

}
