/*
 * Loads Word document pages as bitmaps through WordDocumentLoader. It publishes them through
 * liveBitmaps and shows a loading dialog from subscription until the load completes or fails.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.foundation.utils.WebViewOfficeWordUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import document.WordDocumentLoader;

public class WordViewModel extends BaseDocViewModel {

    /**
     * observeOn puts the results and the error toast on the main thread, as setValue requires.
     * doFinally dismisses the dialog in both cases. maxLimit is passed straight to the loader.
     */
    public void loadWordBitmaps(WebViewOfficeWordUtils mWebViewOfficeWordUtils, String originPath, int maxLimit) {

        new WordDocumentLoader(mWebViewOfficeWordUtils)
                .loadBitmaps(originPath, maxLimit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showProgressDialog(R.string.loading);
                })
                .doFinally(() -> {
                    dismissProgressDialog();
                })
                .subscribe(
                        bitmaps -> {
                            liveBitmaps.setValue(bitmaps);
                        },
                        throwable -> {
                            ToastHelper.showToast(throwable.getMessage());
                        }
                );
    }

}
