/*
 * Shows OCR text for a set of picked images and lets the user edit, copy, proofread, insert or
 * print it. onInit reads the images from the arguments, has OcrViewModel recognise them, and fills
 * the picture list and the edit box from its LiveData. Printing first renders the edit box to a
 * JPEG in the app cache inside a Single. It then opens the print activity for an L1 printer, or
 * adds an A4 preview fragment for any other printer.
 */
package com.lantalix.wonderfulprinter.ui.ocr;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.ItemOCRPicture;
import com.lantalix.wonderfulprinter.databinding.FragmentOcrBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.ocr.print.A4OcrPrintPreviewFragment;
import com.lantalix.wonderfulprinter.ui.ocr.print.OcrPrintActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import io.reactivex.SingleEmitter;

public class OcrFragment extends BaseFragment<OcrViewModel, FragmentOcrBinding> {

	/**
	 * Adapter for the picture list. In this class items only grows, and the adapter is set from
	 * the whole of it.
	 */
	private FastItemAdapter<ItemOCRPicture> pictureAdapter = new FastItemAdapter<>();

	private List<ItemOCRPicture> items = new ArrayList<>();

	private ActionSheetDialog orientationDialog;

	/**
	 * Read from the "warpLine" argument; when false, the recognised text is shown with its line
	 * breaks removed.
	 */
	private boolean mNeedWarpLine;

	@Override
	public Class<OcrViewModel> viewModelClass() {
		return OcrViewModel.class;
	}

	@Override
	public int layoutResourseId() {
		return R.layout.fragment_ocr;
	}

	/**
	 * Positions map to the two EditPaperActivity entry points: 0 opens the horizontal editor and 1
	 * the vertical one.
	 */
	private void initChooseOrientationDialog() {
		orientationDialog = new ActionSheetDialog(requireContext(),
				Arrays.asList(getString(R.string.horizontal_print), getString(R.string.vertical_print)),
				new ActionSheetDialog.ItemConfirmListener() {
					@Override
					public void onConfirm(int position) {
						String content = dataBinding.editText.getText().toString();
						// With no text there is nothing to insert, so the toast is shown and the
						// screen is left instead of opening the editor.
						if (TextUtils.isEmpty(content)) {
							ToastHelper.showToastRes(R.string.get_txt_screenshot_failed);
							requireActivity().onBackPressed();
							return;
						}
						//限制最大1,0000字
						if (content.length() >= 10000) {
							// For example, a 12000-character text is cut to its first 10000
							// characters. A text of exactly 10000 characters still shows the toast
							// but loses nothing.
							ToastHelper.showToastRes(R.string.can_not_exceed_10000);
							content = content.substring(0, 10000);
						}
						if (position == 0) {
							EditPaperActivity.startActionHorizontalForOcr(requireContext(), content);
						} else if (position == 1) {
							EditPaperActivity.startActionForOcr(requireContext(), content);
						}
					}
				});
	}

	@Override
	public void onInit() {
		// Defaults to true, so line breaks are kept unless the caller passes false.
		mNeedWarpLine = requireArguments().getBoolean("warpLine", true);
		dataBinding.titleBar.showLeftViews();
		dataBinding.titleBar.setLeftBtnOnclickListener(v -> requireActivity().finish());
		dataBinding.titleBar.showRightArea();
		dataBinding.titleBar.setRightBtnOnclickListener(v -> {
			// The print flow runs only after the connection check calls this Function0, which
			// returns null as its Unit result.
			ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, new Function0<Unit>() {
				@Override
				public Unit invoke() {
					LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别编辑_打印预览");
					// Hiding the cursor and collapsing any selection keep them out of the captured
					// image. The cursor is turned back on in both the success and the error
					// handler.
					dataBinding.editText.setCursorVisible(false);
					showCustomProgressDialog(R.string.pic_handling);
					dataBinding.editText.setSelection(dataBinding.editText.length());
					autoDispose(io.reactivex.Single.create((SingleEmitter<String> emitter) -> {
						// An earlier capture at this fixed cache path is deleted first, so a
						// failed save cannot leave an older image behind to print.
						String path = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/ocrimage.jpg";
						if (FileUtils.isFileExists(path)) {
							FileUtils.delete(path);
						}
						// Renders the edit box itself to a bitmap. A failed save is sent as an
						// error, so the progress dialog still closes.
						if (ImageUtils.save(PrintUtils.captureViewBitmap(dataBinding.editText), path, Bitmap.CompressFormat.JPEG)) {
							emitter.onSuccess(path);
						} else {
							emitter.onError(new IllegalStateException("Saving the text image failed"));
						}
					}).subscribe(path -> {
						dataBinding.editText.setCursorVisible(true);
						dismissCustomProgressDialog();
						if (!TextUtils.isEmpty(path)) {
							// L1 printers go to their own print activity; any other printer gets
							// an A4 preview fragment added over the container.
							if (PrinterStateManager.isL1Printer()) {
								OcrPrintActivity.Companion.start(requireContext(), path);
							} else {
								addNewFragment(A4OcrPrintPreviewFragment.Companion.newInstance(path),
										com.google.android.material.R.id.container);
							}
						}
					}, e -> {
						dataBinding.editText.setCursorVisible(true);
						dismissCustomProgressDialog();
					}));
					return null;
				}
			});
		});
		// Without arguments there are no images to recognise, so the screen is left. The return
		// skips all the setup below.
		if (getArguments() == null) {
			ToastUtils.showShort(R.string.get_bitmap_failed);
			requireActivity().onBackPressed();
			return;
		}

		//没拿到图片直接退出界面
		ArrayList<LocalMedia> selectedImages = requireArguments().getParcelableArrayList("datas");
		// A missing "datas" list is handled the same way, and returning here also skips the
		// observers and the dialog setup.
		if (selectedImages == null) {
			ToastUtils.showShort(R.string.get_bitmap_failed);
			requireActivity().onBackPressed();
			return;
		}

		// Copies the picked images into a new list, which is the list handed to the view model.
		ArrayList<LocalMedia> datas = new ArrayList<>();

		try {
			datas.addAll(requireArguments().getParcelableArrayList("datas"));
		} catch (NullPointerException e) {
			ToastUtils.showShort(R.string.get_bitmap_failed);
			requireActivity().onBackPressed();
			e.printStackTrace();
		}

		// Recognition starts before the observers below are attached. LiveData replays its latest
		// value, so results posted early still reach them.
		viewModel.loadText(datas);

		dataBinding.pictureRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		dataBinding.pictureRecycler.setAdapter(pictureAdapter);
		viewModel.getImages().observe(getViewLifecycleOwner(), localMedia -> {
			// Each emission wraps every LocalMedia in an ItemOCRPicture, appends it to items and
			// then sets the adapter from the full list.
			for (LocalMedia localMedia1 : localMedia) {
				ItemOCRPicture itemOCRPicture = new ItemOCRPicture().setMedia(localMedia1);
				items.add(itemOCRPicture);
			}
			pictureAdapter.set(items);
		});

		viewModel.getText().observe(getViewLifecycleOwner(), text -> {
			if (mNeedWarpLine) {
				dataBinding.editText.setText(text);
			} else {
				// For example, "ab\ncd" is shown as "abcd". Only \n is removed, so any \r stays.
				dataBinding.editText.setText(text.replaceAll("\n", ""));
			}
		});

		dataBinding.copyButton.setOnClickListener(view -> {
			LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别编辑_复制");
			CommonUtils.copyToClipboard(dataBinding.editText.getText().toString(),
					getString(R.string.copy_success), getContext());
		});

		// The cancel image and the proofread toggle flip the same view model flag, so each press
		// of either one inverts it.
		dataBinding.cancelImage.setOnClickListener(view -> {
			viewModel.toggleProofreadingMode();
		});

		dataBinding.proofreadToggle.setOnClickListener(view -> {
			LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别编辑_校对");
			viewModel.toggleProofreadingMode();

		});
		dataBinding.insertButton.setOnClickListener(view -> {
			LantalixUtilKt.trackEventBasic(requireContext(), "I_文本识别编辑_插入玩纸条");
			orientationDialog.show();
		});
		// INVISIBLE is used rather than GONE, so the hidden insert button still takes up its space
		// in the layout.
		if (PrinterStateManager.isL1Printer()) {
			dataBinding.insertButton.setVisibility(View.VISIBLE);
		} else {
			dataBinding.insertButton.setVisibility(View.INVISIBLE);
		}
		// The dialog is built last. The insert button only calls show() on a later click, and by
		// then the field is set.
		initChooseOrientationDialog();
	}

}
