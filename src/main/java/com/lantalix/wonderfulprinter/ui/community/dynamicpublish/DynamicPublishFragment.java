/*
 * Screen for composing a community post from text with @-mentions, up to nine pictures and a set
 * of labels, which the view model then publishes. localMediaArrayList backs the picture grid and
 * carries two sentinel LocalMedia entries, told apart from real pictures by their path: the "@"
 * entry at index 0 and the "isAdd" entry at the end while fewer than nine pictures are chosen.
 * Item clicks dispatch on that path to the user picker, the picture selector or the preview.
 * onInit must run first, since it creates editText, the sentinels and the adapter that the other
 * methods use. The publish button is re-evaluated whenever text or pictures change, and back
 * presses ask for confirmation once anything has been entered.
 */
package com.lantalix.wonderfulprinter.ui.community.dynamicpublish;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DynamicPublishFragmentBinding;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.ui.community.LocalPicturePreviewDialogFragment;
import com.lantalix.wonderfulprinter.ui.community.PublishDynamicSelectLabelDialogFragment;
import com.lantalix.wonderfulprinter.ui.community.adapter.PublishDynamicSelectPictureAdapter;
import com.lantalix.wonderfulprinter.ui.community.selectuser.SelectUserActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.imageSelect.CommonSelectPictureDialog;

import java.util.ArrayList;
import java.util.Iterator;

import atspan.SpanEditHelper;
import atspan.AtUserSpanBuilder;

/**
 * 发布动态
 */
public class DynamicPublishFragment extends BaseFragment<DynamicPublishViewModel, DynamicPublishFragmentBinding> {

    /**
     * Created in onInit over localMediaArrayList, so the removals and additions made through it
     * and through the list are meant to describe the same grid.
     */
    private PublishDynamicSelectPictureAdapter pictureAdapter;
    /**
     * Grid contents: the "@" sentinel, then chosen pictures, then the "isAdd" sentinel when there
     * is room for more; 9 is only the initial capacity.
     */
    private ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>(9);
    /**
     * Path that marks the add-picture sentinel; clicks and filters compare getPath() against it
     * rather than the object.
     */
    private String addTag = "isAdd";
    /**
     * Path that marks the mention sentinel shown as the first grid cell.
     */
    private String atTag = "@";
    /**
     * Labels attached to the post; replaced wholesale by the label dialog's result and shown by
     * showAddLabelText.
     */
    private ArrayList<CommunityLabelBean> selectLabels = new ArrayList<>(5);
    private LocalMedia addLocalMedia;
    private LocalMedia atLocalMedia;
    private EditText editText;
    /**
     * Built on the first confirmation prompt and reused afterwards, so its view listeners are set
     * only once.
     */
    private CommonDialogFragment backCommonDialog;

    /**
     * Enables publishing only for non-blank text of at most 520 characters; "   " trims to length
     * 0 and stays disabled, and 521 characters are rejected even though trimming is ignored for
     * the upper bound. Pictures and labels do not affect the result.
     */
    private void changeLPublishViewEnable() {
        dataBinding.textViewPublish
          .setEnabled((dataBinding.linesEditView.getContentText().trim().length() > 0)
            && dataBinding.linesEditView.getContentText().length() <= 520);
    }

    /**
     * Sets FROM_MATERIAL, which onInit turns into the material title and a preset label.
     */
    public static DynamicPublishFragment newInstanceFromMaterial() {
        DynamicPublishFragment fragment = new DynamicPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_MATERIAL", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The label is read back in onInit and preselected.
     */
    public static DynamicPublishFragment newInstanceWithLabel(final CommunityLabelBean labelBean) {
        DynamicPublishFragment fragment = new DynamicPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMMUNITY_LABEL_ENTITY", labelBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Click handler object placed on the data binding in onInit.
     */
    public class ViewClick {
        public void addNewLabel() {
            showSelectLabelDialog();
            LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_发布动态_添加标签");
        }

        /**
         * Picks the tracking event by whether the host activity was opened with a training photo,
         * then submits.
         */
        public void publish() {
            String trainPath = requireActivity().getIntent().getStringExtra("TRAINING_PHOTO_PATH_KEY");
            if (TextUtils.isEmpty(trainPath)) {
                LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_发布动态");
            } else {
                LantalixUtilKt
                        .trackEventBasic(requireContext(), "Pr_练习闯关_练习_练习报告_分享_发布");
            }
            // Sends the labels, the text with mention spans converted by the view model, the
            // mentioned ids and the grid list; only a true result shows the success toast, posts
            // the publish-success event and closes the activity, while false leaves the screen as
            // it is.
            viewModel.publishDynamic(selectLabels, viewModel.convertAtText(editText
                  .getText()), viewModel.getAtIdString(editText.getText()), localMediaArrayList,
                b -> {
                    if (b) {
                        ToastUtils.showShort("动态发布成功");
                        LiveEventBus.get("dynamic_publish_success_event",Boolean.class).post(true);
                        requireActivity().finish();
                    }
                });
        }

        /**
         * Goes through the activity's back handling so backPressedCallback, registered in onInit,
         * can ask for confirmation.
         */
        public void back() {
            requireActivity().onBackPressed();
        }
    }

    /**
     * 提示是否退出界面
     */
    private void onBackTip() {
        // Reuse path: the dialog and its listeners already exist, so it is only shown again.
        if (backCommonDialog != null) {
            backCommonDialog.show(getChildFragmentManager(), "backCommonDialogFragment");
            return;
        }
        backCommonDialog = CommonDialogFragment
          .newInstance(R.layout.dialog_common_layout, 0.72f, 0);
        // OK closes the whole activity; cancel only dismisses the dialog and keeps the draft.
        backCommonDialog.setOnViewCreateListener(view -> {
            view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
                requireActivity().finish();
            });
            view.findViewById(R.id.text_view_cancel).setOnClickListener(v -> {
                backCommonDialog.dismissDialog();
            });
            TextView textView = view.findViewById(R.id.text_view_content);
            textView.setText(R.string.agree_exit);
        });
        backCommonDialog.show(getChildFragmentManager(), "backCommonDialogFragment");
    }

    /**
     * Enabled from creation, so it intercepts every back press while the fragment's lifecycle is
     * active.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
             // A draft counts as started when labels exist, the grid holds more than its two
             // sentinels (for example "@", one photo and "isAdd" make 3), or any text is present,
             // even whitespace.
             if (selectLabels.size() > 0 || localMediaArrayList.size() > 2 ||
              dataBinding.linesEditView.getContentText().length() > 0) {
                 onBackTip();
             } else {
                 requireActivity().finish();
             }
        }
    };

    /**
     * Strips both sentinels by equality so that only real pictures are left; used before handing
     * the list to the picture selector as its current selection.
     */
    private void removeLocalMediaAddMedia() {
        Iterator<LocalMedia> iterator = localMediaArrayList.iterator();
        while (iterator.hasNext()) {
            LocalMedia targetMedia = iterator.next();
            if (targetMedia.equals(addLocalMedia) || targetMedia.equals(atLocalMedia)) {
                iterator.remove();
            }
        }
    }

    /**
     * 展示添加的标签文本
     */
    private void showAddLabelText() {
        // Shows "#添加标签" when no label is chosen, otherwise the names joined by "、", for example
        // labels A and B give "A、B".
        StringBuilder stringBuilder = new StringBuilder();
        if (selectLabels.size() == 0) {
            stringBuilder.append("#添加标签");
        }
        for (int i = 0; i < selectLabels.size(); i++) {
            stringBuilder.append(selectLabels.get(i).getName());
            if (i != selectLabels.size() - 1) {
                stringBuilder.append("、");
            }
        }
        dataBinding.textViewAddLabel.setText(stringBuilder.toString());
    }

    private void showPicturePreviewDialog(int index) {
        // Drops a leftover preview with the same tag before showing a new one.
        Fragment fragment = requireFragmentManager().findFragmentByTag("showPicturePreviewDialog");
        if (fragment != null) {
            requireFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Filters out both sentinels by path, so the preview sees only real pictures.
        ArrayList<LocalMedia> list = new ArrayList<>(localMediaArrayList.size() - 2);
        for (LocalMedia media : localMediaArrayList) {
            if (!addTag.equals(media.getPath()) && !atTag.equals(media.getPath())) {
                list.add(media);
            }
        }
        // Grid position 0 is the "@" sentinel, so grid position 3 becomes preview index 2, the
        // third picture.
        LocalPicturePreviewDialogFragment previewDialog = LocalPicturePreviewDialogFragment
          .newInstance(list, index - 1);
        // Maps the preview index back to a grid position by adding 1 for the "@" sentinel.
        previewDialog.setRemoveCallback(integer -> {
            pictureAdapter.remove(integer + 1);
            // Nine items after a removal means "@" plus eight pictures; the add sentinel is
            // appended unless it is already the last entry, so another picture can be chosen.
            if (pictureAdapter.getData().size() == 9) {
                if (!addTag.equals(localMediaArrayList.get(localMediaArrayList.size() - 1)
                  .getPath())) {
                    pictureAdapter.addData(addLocalMedia);
                }
            }
        });
        previewDialog.show(requireFragmentManager(), "showPicturePreviewDialog");
    }

    /**
     * Opens the label picker with the current labels preselected, after removing any earlier
     * instance with the same tag.
     */
    private void showSelectLabelDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("SelectDynamicLabelDialog");
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        PublishDynamicSelectLabelDialogFragment dialogFragment = PublishDynamicSelectLabelDialogFragment
          .newInstance(selectLabels);
        // The returned list replaces the selection completely, then the label text is refreshed.
        dialogFragment.setSelectLabelResultCallback(list -> {
            selectLabels.clear();
            selectLabels.addAll(list);
            showAddLabelText();
        });
        dialogFragment.show(getChildFragmentManager(), "SelectDynamicLabelDialog");
    }

    private void showSelectPictureDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("SingleSelectPictureDialog");
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Sentinels must leave the list before it is passed as the selection with a limit of 9, so
        // they are not counted as pictures.
        removeLocalMediaAddMedia();
        CommonSelectPictureDialog pictureDialog = CommonSelectPictureDialog
          .newInstanceWithSelection(localMediaArrayList, 9);
        // Rebuilds the grid as "@" followed by the chosen pictures; 4 picks give size 5, below 10,
        // so "isAdd" is appended, while 9 picks give size 10 and leave no add cell.
        pictureDialog.setResultCallback(list -> {
            if (localMediaArrayList.size() > 0) {
                localMediaArrayList.clear();
            }
            localMediaArrayList.add(0, atLocalMedia);
            localMediaArrayList.addAll(list);
            pictureAdapter.setNewData(localMediaArrayList);
            if (localMediaArrayList.size() < 10) {
                pictureAdapter.addData(addLocalMedia);
            }
            changeLPublishViewEnable();
        });
        // Cancelling must restore the sentinels removed before the dialog opened; the contains
        // check avoids inserting them a second time.
        pictureDialog.setCancelCallback(aVoid -> {
            if (localMediaArrayList.contains(atLocalMedia)) {
                return;
            }
            localMediaArrayList.add(0, atLocalMedia);
            localMediaArrayList.add(addLocalMedia);
            pictureAdapter.setNewData(localMediaArrayList);
        });
        pictureDialog.show(getChildFragmentManager(), "SingleSelectPictureDialog");
    }

    @Override
    public void observe() {
        // Inserts the user chosen on the mention screen at the cursor; the handler uses editText,
        // which onInit assigns.
        LiveEventBus.get("on_at_user_select",UserBean.class).observe(this,userBean -> {
            // An id of -1 inserts the nickname as plain text with no mention span.
            if (userBean.getId() == -1) {
                editText.getText().insert(editText.getSelectionEnd(),userBean.getNickname());
                return;
            }
            Editable editable = editText.getText();
            // The cast relies on the EditText's Editable being a SpannableStringBuilder, which the
            // default Editable.Factory produces.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)editable;
            // Builds "@nickname" as a span carrying the user, followed by a space that ends the
            // mention before further typing.
            SpannableStringBuilder append = AtUserSpanBuilder.INSTANCE.build("@" + userBean.getNickname(), userBean)
                    .append(" ");
            spannableStringBuilder.insert(editText.getSelectionEnd(),append);
        });
    }

    @Override
    public void onInit() {
        // SpanEditHelper is attached to the editor before any mention span can be inserted.
        editText = dataBinding.linesEditView.getEditText();
        SpanEditHelper.INSTANCE.attach(editText);
        dataBinding.setViewClick(new ViewClick());
        // Both sentinels use choose model 1 and differ only by their tag path.
        addLocalMedia = new LocalMedia();
        addLocalMedia.setPath(addTag);
        addLocalMedia.setChooseModel(1);
        atLocalMedia = new LocalMedia();
        atLocalMedia.setChooseModel(1);
        atLocalMedia.setPath(atTag);
        // Default hint, replaced once the random tips load.
        dataBinding.linesEditView.setHintText(StringUtils.getString(R.string.publish_dynamic_random_text));
        // Instances from newInstance carry no arguments, so this block, including the training
        // photo lookup, is skipped for them.
        if (getArguments() != null) {
            final CommunityLabelBean labelEntity = getArguments()
              .getParcelable("COMMUNITY_LABEL_ENTITY");
            if (labelEntity != null) {
                selectLabels.add(labelEntity);
                showAddLabelText();
            }
            // A training photo is added before the sentinels, so it ends up between "@" and
            // "isAdd".
            final String picturePath = getActivity().getIntent()
              .getStringExtra("TRAINING_PHOTO_PATH_KEY");
            if (!TextUtils.isEmpty(picturePath)) {
                LocalMedia ml = new LocalMedia();
                ml.setPath(picturePath);
                localMediaArrayList.add(ml);
            }
            // Material posts get their own title and a synthetic label, appended after any label
            // passed in the arguments.
            final boolean isFromMaterial = getArguments().getBoolean("FROM_MATERIAL", false);
            if (isFromMaterial) {
                dataBinding.textViewTitle.setText("素材投稿");
                final CommunityLabelBean labelBean = new CommunityLabelBean();
                labelBean.setName("素材投稿");
                selectLabels.add(labelBean);
                showAddLabelText();
            }
        }
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 5);
        // Sentinels are placed after any preloaded photo so "@" is always first and "isAdd" last.
        localMediaArrayList.add(0, atLocalMedia);
        localMediaArrayList.add(addLocalMedia);
        pictureAdapter = new PublishDynamicSelectPictureAdapter(R.layout.item_publish_dynamic_select_picture, localMediaArrayList);
        dataBinding.recyclerViewPictures.setLayoutManager(manager);
        pictureAdapter.bindToRecyclerView(dataBinding.recyclerViewPictures);
        // Dispatches on the sentinel path: the add cell opens the picture selector, the "@" cell
        // opens user selection, and any other cell previews that picture.
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalMedia localMedia = pictureAdapter.getItem(position);
            if (localMedia == null) {
                return;
            }
            if (addTag.equals(localMedia.getPath())) {
                showSelectPictureDialog();
                LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_发布动态_添加图片");
            } else if (atTag.equals(localMedia.getPath())) {
                SelectUserActivity.Companion.start(requireActivity());
                LantalixUtilKt.trackEventBasic(requireContext(), "De_发现_发布动态_@");
            } else {
                showPicturePreviewDialog(position);
            }
        });
        // Only the first tip is used; a null or empty result keeps the current hint.
        viewModel.getDynamicPublishTips().observe(getViewLifecycleOwner(), l -> {
            if (l == null || l.size() == 0) {
                return;
            }
            dataBinding.linesEditView.setHintText(l.get(0).getTips());
        });
        viewModel.loadRandomTips();
        // Removes the item at the tapped child's position, then restores the add cell under the
        // same nine-item rule as the preview's remove callback.
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            pictureAdapter.remove(position);
            if (pictureAdapter.getData().size() == 9) {
                if (!addTag.equals(localMediaArrayList.get(localMediaArrayList.size() - 1)
                  .getPath())) {
                    pictureAdapter.addData(addLocalMedia);
                }
            }
            changeLPublishViewEnable();
        });
        // Re-evaluates the publish button on every change in content length.
        dataBinding.linesEditView.setContentLengthChangeCallback(integer -> {
            changeLPublishViewEnable();
        });
        // Sets the initial button state, which covers preset labels or a preloaded photo.
        changeLPublishViewEnable();
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public int layoutResourseId() {
        return R.layout.dynamic_publish_fragment;
    }

    @Override
    public Class<DynamicPublishViewModel> viewModelClass() {
        return DynamicPublishViewModel.class;
    }

    /**
     * Creates the fragment without arguments, so no preset label, material mode or training photo
     * is applied.
     */
    public static DynamicPublishFragment newInstance() {
        return new DynamicPublishFragment();
    }
}
