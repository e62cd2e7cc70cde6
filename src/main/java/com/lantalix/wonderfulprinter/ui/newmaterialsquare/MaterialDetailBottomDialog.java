/*
 * Shows one material post, passed in as a parcelable argument, in a full-height bottom sheet: the
 * author's avatar and name, and the post's images in a two-column staggered grid. onCreateView
 * inflates the binding and calls initView, which reads the arguments, reports the post as read,
 * and wires clicks to image preview, the author's profile and collecting. Collecting goes through
 * the login check and then opens a MaterialSaveGroupDialog; its confirmation sends the post's
 * image ids to the repository. onStart forces the sheet expanded and hides it whenever it
 * collapses. Both show overrides commit with state loss allowed.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.DialogMaterialDetailBinding;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.MaterialDetailListAdapter;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;

import app.rxandroid.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MaterialDetailBottomDialog extends BottomSheetDialogFragment {


    private DialogMaterialDetailBinding dataBinding;
    private MaterialSquareListEntity entity;
    /**
     * Turns a collapse into a hide, so the sheet has no resting peek height. Dragging it down from
     * expanded dismisses it instead of leaving it half open.
     */
    private BottomSheetBehavior.BottomSheetCallback
            mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (getDialog() instanceof BottomSheetDialog) {
                    ((BottomSheetDialog)getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Missing arguments or a null entity end setup after a toast. In that case the views stay
     * unbound and no read report is sent.
     */
    private void initView(){
        if (getArguments()==null){
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }

        entity = getArguments().getParcelable("MATERIAL_DETAIL_ENTITY");

        if (entity==null){
            ToastUtils.showShort(R.string.data_empty);
            return;
        }
        // Needs entity to be set, so it comes after the null check.
        read();

        MaterialDetailListAdapter adapter = new MaterialDetailListAdapter(R.layout.item_material_detail_list,entity.getImages());
        dataBinding.recyclerViewMaterial.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Opens the preview at the tapped position and forwards the goto-recomment flag, which
        // defaults to true when absent. The sheet is then dismissed, so the preview is not shown
        // over it.
        adapter.setOnItemClickListener((adapter1, view, position) ->  {
            LantalixUtilKt.trackEventBasic(requireContext(),"M_素材广场_条目详情_素材条目");
            MaterialPreviewPictureActivity.start(requireContext(),entity,position,requireArguments().getBoolean("MATERIAL_GOTO_RECOMMENT_MATERIAL",true));
            dismissAllowingStateLoss();
        });
        dataBinding.recyclerViewMaterial.setAdapter(adapter);
        dataBinding.userAvatar.setAvatar(entity.getUser().getAvatar(),entity.getUser().getAvatar_frame());
        dataBinding.textViewUserName.setText(entity.getUser().getNickname());
        dataBinding.imageViewBack.setOnClickListener(v ->{
            dismissAllowingStateLoss();
        });

        dataBinding.textViewCollection.setOnClickListener(v -> {
            PrintUtils.animateScaleDefault(dataBinding.textViewCollection);
            // Hands the opening of the collect dialog to the login check as its follow-up action.
            LoginActivity.startLoginIfNeeded(requireContext(),()->{
                showCollectionDialog();
            });
        });

        // The avatar and the user name both open the author's profile, but only the avatar tap
        // records a tracking event.
        dataBinding.userAvatar.setOnClickListener(v -> {
            PersonalHomeActivity.start(requireContext(),entity.getUser().getId());
            LantalixUtilKt.trackEventBasic(requireContext(),"M_素材广场_条目详情_用户头像");

        });

        dataBinding.textViewUserName.setOnClickListener(v -> {
            PersonalHomeActivity.start(requireContext(),entity.getUser().getId());
        });

        // Posted so it runs after the first layout pass. Margins change only when BarUtils.isSupportNavBar() is true.
        dataBinding.rootLayout.post(() -> {
            if (!BarUtils.isSupportNavBar()){
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) dataBinding.recyclerViewMaterial.getLayoutParams();
            layoutParams1.leftMargin = SizeUtils.dp2px(6);
            layoutParams1.rightMargin = SizeUtils.dp2px(6);
            layoutParams1.bottomMargin = BarUtils.getNavBarHeight();
            dataBinding.recyclerViewMaterial.setLayoutParams(layoutParams1);

        });

    }

    @SuppressLint("CheckResult")
    private void showCollectionDialog(){
        // Removes any earlier dialog under the same tag before adding a new one, so repeated taps
        // do not stack save-group dialogs.
        MaterialSaveGroupDialog tempDlg = (MaterialSaveGroupDialog) requireFragmentManager().findFragmentByTag("MaterialSaveGroupDialog");
        if (tempDlg != null) {
            requireFragmentManager().beginTransaction().remove(tempDlg).commitAllowingStateLoss();
        }
        MaterialSaveGroupDialog materialSaveGroupDialog = new MaterialSaveGroupDialog();

        materialSaveGroupDialog.setOnConfirmCallback(id -> {

            // Joins every image id with a trailing comma. For example, ids 5 and 9 give "5,9,",
            // and an empty image list gives "".
            StringBuilder sb = new StringBuilder();

            for (CommunityImagesBean image : entity.getImages()) {
                sb.append(image.getId()).append(",");
            }

            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the toast and dismiss run. Failures are only printed, so the group dialog
            // stays open.
            SharedMaterialRepository.getMaterialSquareRepository().collectMaterial(id,sb.toString(),entity.getPost_id())
                    .subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(materialDetailEntityResponse -> {
                        ToastUtils.showShort(R.string.collect_success);
                        materialSaveGroupDialog.dismissDialog();
                    },Throwable::printStackTrace);

        });
        materialSaveGroupDialog.show(requireFragmentManager(),"MaterialSaveGroupDialog");
    }

    /**
     * The entity and the flag travel in the arguments Bundle, so initView can read them back after
     * the fragment is recreated.
     */
    public static MaterialDetailBottomDialog newInstance(MaterialSquareListEntity entity,boolean gotoRecommentMaterial) {

        MaterialDetailBottomDialog dialog = new MaterialDetailBottomDialog();
        Bundle args  = new Bundle();
        args.putParcelable("MATERIAL_DETAIL_ENTITY",entity);
        args.putBoolean("MATERIAL_GOTO_RECOMMENT_MATERIAL", gotoRecommentMaterial);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Fire-and-forget read report. It has no observeOn because the response is ignored; errors are
     * only printed.
     */
    private void read(){
        SharedMaterialRepository.getMaterialSquareRepository().readMaterial(entity.getId()).subscribeOn(Schedulers.io()).subscribe(response -> {}, Throwable::printStackTrace);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView writes to its views.
        dataBinding = (DialogMaterialDetailBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_material_detail, container,false);
        initView();
        return dataBinding.getRoot();
    }

    /**
     * Closes the page-tracking span opened in onResume, using the same class-name key.
     */
    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(requireContext(),getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(requireContext(),getClass().getName());
    }

    @Override
    public void onStart() {
        // Runs on each start. When the window and the bottom-sheet container are found, it resizes
        // the container; it then expands the sheet and attaches the collapse-to-hide callback.
        super.onStart();
        // 设置dialog height
        if (getDialog() instanceof BottomSheetDialog) {
            if (getDialog().getWindow()!=null){
                View bottomSheet = getDialog().getWindow().getDecorView().findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

                    // Height is the screen height minus 40dp. For example, a 2000px screen at 3x
                    // density gives 2000 - 120 = 1880px.
                    layoutParams.height = ScreenUtils.getScreenHeight() -SizeUtils.dp2px(40);

                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    bottomSheet.setLayoutParams(layoutParams);

                    // Clears the container's own background so only the inflated layout's drawing
                    // shows.
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            ((BottomSheetDialog)getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetDialog)getDialog()).getBehavior().addBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

    }

    /**
     * Both overloads commit with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw. This overload returns the commit id.
     */
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        final FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
