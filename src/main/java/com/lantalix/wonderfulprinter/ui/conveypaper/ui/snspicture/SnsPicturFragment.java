/*
 * Shows one picture full screen and lets the user print it, download it, save it into a material
 * group, or open it for paper editing. The picture URL arrives as the "pictureUrl" argument and is
 * pushed into the view model. Glide loads whatever that LiveData then holds, so each action reads
 * the current URL from the view model. Saving opens a group picker whose create option opens a
 * name dialog; on success the picker is discarded and rebuilt, so a fresh instance is shown. The
 * picker and action sheet are created lazily and kept in fields for reuse.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.SnsPicturFragmentBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.SavePictureToMaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class SnsPicturFragment extends BaseFragment<SnsPicturViewModel, SnsPicturFragmentBinding> {


    /**
     * Rebuilt on every call to showCreateGroupDialog after the previous instance is removed.
     */
    private CommonDialogFragment createGroupDialog;
    /**
     * Cached picker; set to null after a group is created so the next show builds a new one.
     */
    private SavePictureToMaterialDialog savePictureToMaterialDialog;
    private ActionSheetDialog moreDialog;
    /**
     * Labels of moreDialog, in the order that the click indexes 0, 1 and 2 rely on.
     */
    private List<String> actionList;

    public static SnsPicturFragment newInstance() {
        return new SnsPicturFragment();
    }

    /**
     * Stores the path under "pictureUrl", the key onInit reads back into the view model.
     */
    public static SnsPicturFragment newInstance(String picturePath) {
        SnsPicturFragment snsPicturFragment = new SnsPicturFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pictureUrl", picturePath);
        snsPicturFragment.setArguments(bundle);
        return snsPicturFragment;
    }

    @Override
    public void initImmersionBar() {
        // Black status bar with light icon text to match the dark picture screen.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.sns_pictur_fragment;
    }

    @Override
    public Class<SnsPicturViewModel> viewModelClass() {
        return SnsPicturViewModel.class;
    }

    @Override
    public void onInit() {
        ViewClick viewClick = new ViewClick();
        dataBinding.setClick(viewClick);
        // Each new URL value reloads the image view through Glide, scoped to the view lifecycle.
        viewModel.getPictureUrl().observe(getViewLifecycleOwner(), string -> {
            Glide.with(dataBinding.imageViewPicture).load(string).into(dataBinding.imageViewPicture);
        });
        // The no-argument newInstance leaves no arguments, so no URL is set; setPictureUrl also
        // rejects an empty string with a toast.
        if (getArguments() != null) {
            viewModel.setPictureUrl(getArguments().getString("pictureUrl"));
        }

        // Tapping the picture itself closes the host activity, with viewBack disabled before
        // finishing.
        dataBinding.imageViewPicture.setOnClickListener(v -> {
            dataBinding.viewBack.setEnabled(false);
            if (getActivity() != null) {
                requireActivity().finish();
            }
        });
        // Print taps pass through DebouncedClickListener before reaching ViewClick.print.
        dataBinding.viewPrint.setOnClickListener(new DebouncedClickListener(v -> {
            viewClick.print();
        }));
    }

    //保存到材料广场
    private void showCollocetionDialog() {

        // Built once and reused; the listener forwards a chosen group id to the view model or
        // opens the create-group dialog.
        if (savePictureToMaterialDialog == null) {
            savePictureToMaterialDialog = new SavePictureToMaterialDialog(requireContext());
            savePictureToMaterialDialog.setOnClickListener(new SavePictureToMaterialDialog.OnGroupClickListener() {
                @Override
                public void onConfirm(int groupId) {
                    viewModel.savePictureToMyMaterial(groupId);
                }

                @Override
                public void onCreate() {
                    showCreateGroupDialog();
                }

            });
        }
        savePictureToMaterialDialog.show();
    }

    private void showCreateGroupDialog() {
        // Removes any previous dialog fragment through a committed transaction before creating a
        // new one, so only one "CreateGroupDialog" is added at a time.
        if (createGroupDialog != null) {
            requireFragmentManager().beginTransaction().remove(createGroupDialog).commit();
            createGroupDialog = null;
        }

        createGroupDialog = CommonDialogFragment.newInstance(R.layout.dialog_change_course_name, ScreenUtils.getScreenWidth(), 0);

        createGroupDialog.setOnViewCreateListener(view -> {
            ((TextView) view.findViewById(R.id.text_view_tips)).setText(R.string.add_category);
            EditText editText = view.findViewById(R.id.edit_text_name);
            // Posting waits until the EditText is attached before requesting the soft keyboard.
            editText.post(() -> KeyboardUtils.showSoftInput(editText));
            TextView textViewRemaindeCount = view.findViewById(R.id.text_view_remaining);
            TextView textViewMax = view.findViewById(R.id.text_view_max_tips);

            TextView cancel = view.findViewById(R.id.text_view_cancel);
            cancel.setOnClickListener(v -> {
                KeyboardUtils.hideSoftInput(editText);
                createGroupDialog.dismissDialog();
            });

            TextView sure = view.findViewById(R.id.text_view_sure);

            // Counter starts at 0 against 12, the same name limit used by the watcher and the
            // confirm check.
            textViewRemaindeCount.setText(StringUtils.getString(R.string.edittext_remainde_count_and_max_count,
                    0, 12));
            editText.setHint(R.string.input_name);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counter turns red once length exceeds 12: 12 characters stays gray, 13 shows
                    // count 13 in the red color.
                    textViewRemaindeCount.setText(StringUtils.getString(R.string.edittext_remainde_count_and_max_count,
                            s.length(), 12));
                    textViewRemaindeCount.setTextColor(ColorUtils.getColor(
                            s.length() <= 12 ? R.color.light_gray_text_color : R.color.text_color_FF0606));
                }
            });

            // Empty name shows a toast; a name longer than 12 shows the max-length hint and stops;
            // otherwise the request is sent. Example: 12 characters hides the hint and submits, 13
            // shows it and returns.
            sure.setOnClickListener(v -> {
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.showShort(R.string.input_group_name);
                    return;
                }
                textViewMax.setVisibility(editText.getText().length() > 12 ? View.VISIBLE : View.GONE);
                if (textViewMax.getVisibility() == View.VISIBLE) {
                    return;
                }

                // On success the keyboard is hidden, the cached picker is dropped and shown again
                // as a new instance, then this dialog closes.
                viewModel.createMaterialGroup(editText.getText().toString(), () -> {
                    KeyboardUtils.hideSoftInput(editText);
                    savePictureToMaterialDialog = null;
                    showCollocetionDialog();
                    createGroupDialog.dismissDialog();
                });

            });
        });
        createGroupDialog.show(requireFragmentManager(), "CreateGroupDialog");
    }


    /**
     * Handlers handed to the data binding; print is also called from the debounced viewPrint
     * listener.
     */
    public class ViewClick {
        public void back() {
            dataBinding.imageViewPicture.setEnabled(false);
            requireActivity().finish();
        }

        public void print() {
            // Passes the current URL, which is null if none was ever set.
            PrintUtils.openPicturePreview(viewModel.getPictureUrl().getValue());
        }

        public void more() {
            if (moreDialog == null) {
                actionList = new ArrayList<>();
                actionList.add(getString(R.string.download));
                actionList.add(getString(R.string.save_to_material));
                actionList.add(getString(R.string.change_to_paper));

                // which indexes actionList: 0 downloads, 1 opens the save-to-material picker, 2
                // opens EditPaperActivity with the current URL.
                moreDialog = new ActionSheetDialog(requireContext(), actionList, which -> {
                    if (which == 0) {
                        download();
                    } else if (which == 1) {
                        showCollocetionDialog();
                    } else if (which == 2) {
                        EditPaperActivity.startAction(getContext(), viewModel.getPictureUrl().getValue());
                    }
                });
            }
            moreDialog.show();
        }
    }

    public void download() {
        // Saves the picture at the current URL through PrintUtils; the value is null if no URL was
        // set.
        PrintUtils.savePicture(viewModel.getPictureUrl().getValue());
    }

    /**
     * Invoked after a material group is created successfully, by way of CreateGroupCallback and
     * onCreateGroupSuccess.
     */
    public interface CreateGroupResult {
        void result();
    }
}
