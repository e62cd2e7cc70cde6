/*
 * Shows one font as a clickable row and drives its selection and download. A click on an item that
 * shows neither progress nor a background stores its entity in the static selectedEntity and calls
 * selectFont. If the font file is already available, fontSelectCallback receives its path at once.
 * Otherwise write permission is requested, and the zip is downloaded, unpacked into the font
 * directory and reported. percentView holds the visible state: text means a download is running, a
 * background means the item is marked selected. updateSelection keeps sibling rows consistent by
 * walking the parent's children.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.TypefaceUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Constant;

import download.DownloadCallback;

import io.reactivex.disposables.Disposable;

import com.tbruyelle.rxpermissions2.RxPermissions;

import repository.EditPaperRepository;

public class FontItemView extends RelativeLayout {

    /**
     * Static, so one selection is shared by all instances. updateSelection compares it by
     * reference, while the download success path compares ids.
     */
    public static FontEntity selectedEntity;
    public FontEntity fontEntity;
    public TextView leftNameView;
    public TextView selectNameView;
    public TextView percentView;
    public View dividerView;
    public boolean more;
    public Consumer<String> fontSelectCallback;
    public EditPaperRepository downloader = new EditPaperRepository();
    /**
     * Bound to the thread that builds the view, so download callbacks post their view changes
     * through it.
     */
    public Handler handler = new Handler();
    /**
     * Holds only the latest download, because each downloadFont call overwrites it.
     */
    public Disposable downloadDisposable;

    public FontItemView(Context context) {
        this(context, null);
    }

    public FontItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_font_item,
                this);
        leftNameView = findViewById(R.id.tv_left_font_name);
        selectNameView = findViewById(R.id.tv_right_select_font_name);
        percentView = findViewById(R.id.tv_download_percent);
        dividerView = findViewById(R.id.view_divider);
        setOnClickListener(view -> onItemClick(view));
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels an unfinished download subscription when the view leaves the window.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public FontEntity getFontEntity() {
        return fontEntity;
    }

    public void setFontEntity(FontEntity fontEntity) {
        this.fontEntity = fontEntity;
    }

    public void setLeftFontName(String name) {
        leftNameView.setText(name);
    }

    public void setLeftFontName(@StringRes int resId) {
        leftNameView.setText(resId);
    }

    public void setSelectFontName(String name) {
        selectNameView.setText(name);
    }

    public void setFontSelectCallback(Consumer<String> fontSelectCallback) {
        this.fontSelectCallback = fontSelectCallback;
    }

    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    private void onItemClick(View view) {
        // Returns without selecting while progress text is shown or percentView has any
        // background.
        if (isDownloaded() || isShowingPercent()) {
            //下载中或者已下载，不会
            return;
        }
        selectedEntity = fontEntity;
        selectFont();
    }

    public void selectFont() {
        try {
            // The same path serves as the availability check, as the base name of the downloaded
            // zip and as the value passed to the callback.
            String fontPath = TypefaceUtils.getFontPath(fontEntity);
            if (TypefaceUtils.isTypefaceAvailable(fontPath)) {
                if (fontSelectCallback != null) {
                    fontSelectCallback.accept(fontPath);
                }
                updateSelection();
            } else if (NetworkUtils.isConnected()) {
                // The download starts only once permission is granted. When offline, only an error
                // toast appears.
                requestStoragePermission(() -> download(fontPath));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.common_download_error));
            }
        } catch (Exception e) {
            ToastUtils.showShort("选择字体失败");
        }
    }

    public final void requestStoragePermission(Runnable action) {
        // getContext must be an Activity for this cast.
        new RxPermissions(((Activity) getContext())).request(LantalixUtilKt.getWriteImagePermission())
                .subscribe(granted -> runIfPermitted(action, granted))
                .isDisposed();
    }

    private static void runIfPermitted(Runnable action, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            action.run();
        } else {
            ToastUtils.showShort(R.string.permission_hint);
        }
    }

    private void download(String path) {
        downloadFont(fontEntity.getDownload_url(), path, fontSelectCallback);
    }

    public final void downloadFont(final String url, final String fontNameStr, final Consumer<String> callback) {
        // The archive is saved next to the font path with a .zip suffix, so path/font becomes
        // path/font.zip.
        final String saveName = fontNameStr + ".zip";
        downloadDisposable = downloader.download(url, saveName, new DownloadCallback() {
            @Override
            public void onStart() {
                handler.post(() -> showStartState(url));

            }

            private void showStartState(String url) {
                // The callbacks compare the captured url with the current entity's url, because
                // setFontEntity may have swapped the entity during the download. For a stale
                // download they leave the views alone. Clearing the background here makes
                // isDownloaded false while progress shows.
                if (url.equals(fontEntity.getDownload_url())) {
                    percentView.setBackgroundResource(0);
                    percentView.setText(StringUtils.getString(R.string.downloading_progress, 0));
                }
            }

            @Override
            public void onProgress(int progress) {
                if (url.equals(fontEntity.getDownload_url())) {
                    handler.post(() -> updateProgress(progress));
                }
            }


            private void updateProgress(int progress) {
                percentView.setText(StringUtils.getString(R.string.downloading_progress, progress));
            }

            @Override
            public void onFail(Exception e) {
                // This toast appears even when the download belongs to an entity this view no
                // longer holds.
                ToastUtils.showShort(R.string.download_failed);
                if (url.equals(fontEntity.getDownload_url())) {
                    handler.post(() -> FontItemView.this.clearDownloadState());
                }
            }

            @Override
            public void onSuccess() {
                try {
                    // The zip is unpacked into Constant.FONT_DIR before anything is reported. If
                    // unpacking throws, an unpack toast shows and the delete below is skipped.
                    ZipUtils.unzipFile(saveName, Constant.FONT_DIR);
                    // The path is reported only if this entity still matches the selected one by
                    // id. A download that finishes after another item was clicked therefore does
                    // not override that choice.
                    if (callback != null &&
                            FontItemView.selectedEntity.getId() == fontEntity.getId()) {
                        handler.post(() -> acceptResult(callback, fontNameStr));
                    }
                    if (url.equals(fontEntity.getDownload_url())) {
                        handler.post(() -> refreshSelection());
                    }
                    FileUtils.delete(saveName);
                } catch (Exception e) {
                    ToastUtils.showShort(StringUtils.getString(R.string.unpack_the_failure));
                    e.printStackTrace();
                }
            }

            private void refreshSelection() {
                FontItemView.this.updateSelection();

            }

            @Override
            public void onCancel() {
                if (url.equals(fontEntity.getDownload_url())) {
                    handler.post(() -> FontItemView.this.clearDownloadState());
                }
            }
        });
    }

    private static void acceptResult(Consumer<String> callback, String fontNameStr) {
        callback.accept(fontNameStr);
    }


    public void showDownloadComplete() {
        percentView.setText("");
        percentView.setBackgroundResource(R.drawable.icon_download_complete);

    }

    /**
     * Any text, such as a progress label, counts as an active download.
     */
    public boolean isShowingPercent() {
        return !TextUtils.isEmpty(percentView.getText());
    }

    public void clearDownloadState() {
        percentView.setText("");
        percentView.setBackgroundResource(0);
    }

    /**
     * Any background counts here. showDownloadComplete sets one and clearDownloadState removes it.
     */
    public boolean isDownloaded() {
        return percentView.getBackground() != null;
    }

    public boolean isMore() {
        return more;
    }

    public void updateSelection() {
        // When this item is the selected one, every sibling loses its progress text and
        // background, and 'more' siblings that showed the icon also lose their right-hand name.
        // Only this item then shows the complete icon. Every child of the parent must be a
        // FontItemView for the cast to hold.
        if (fontEntity == FontItemView.selectedEntity) {
            //更换选中
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                FontItemView child = (FontItemView) parent.getChildAt(i);
                if (child.isMore() && child.isDownloaded()) {
                    child.setSelectFontName("");
                }
                child.clearDownloadState();
            }
            showDownloadComplete();


        } else {
            // An unselected item clears its own state, and a 'more' item also clears its
            // right-hand name.
            clearDownloadState();
            if (isMore()) {
                setSelectFontName("");
            }
        }
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
