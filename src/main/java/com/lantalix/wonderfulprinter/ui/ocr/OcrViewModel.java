/*
 * Holds the OCR screen's state as LiveData: the picked images, the recognised text and a
 * proofreading flag. loadText sends each image file to OcrRepository and joins the results with
 * newlines. It reports progress through the inherited network-operation event LiveData.
 */
package com.lantalix.wonderfulprinter.ui.ocr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.repository.ocr.OcrRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class OcrViewModel extends BaseViewModel {
	private MutableLiveData<String> text = new MutableLiveData<>("");
	private MutableLiveData<List<LocalMedia>> images = new MutableLiveData<>(new ArrayList<>());
	private MutableLiveData<Boolean> proofreadingMode = new MutableLiveData<>(false);
	private OcrRepository ocrRepository = new OcrRepository();

	public void loadText(List<LocalMedia> medias) {
		// setValue runs on the caller's thread, which LiveData requires to be the main thread. The
		// later updates use postValue because they arrive from the Rx subscription.
		images.setValue(medias);
		networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.STARTED));
		// flatMap may interleave, so the joined text follows the order in which results arrive,
		// not the image order. For example, results "A" then "B" become "A\nB". With an empty list
		// reduce emits nothing, so neither text nor an ENDED or FAILED event is posted.
		autoDispose(Observable.fromIterable(medias).flatMap(localMedia -> ocrRepository.recognize(new File(localMedia.getPath())).toObservable()).reduce(
				(joined, next) -> joined + "\n" + next).subscribe(recognizedText -> {
			text.postValue(recognizedText);
			networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.ENDED));
		}, throwable -> {
			networkOperationEventLiveData.postValue(new NetworkOperationEvent(NetworkOperationEvent.Status.FAILED));
		}));
	}

	public LiveData<List<LocalMedia>> getImages() {
		return images;
	}

	public LiveData<Boolean> getProofreadingMode() {
		return proofreadingMode;
	}

	public LiveData<String> getText() {
		return text;
	}

	public void toggleProofreadingMode() {
		// The value starts as false and is only set here, so getValue is never null when it is
		// negated.
		proofreadingMode.setValue(!proofreadingMode.getValue());
	}

}
