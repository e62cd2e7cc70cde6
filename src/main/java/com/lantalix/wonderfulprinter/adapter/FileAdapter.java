/*
 * Lists document files, sorting each into Word, text, PDF or other by path suffix and MIME type.
 * That type both picks the row's file icon and decides, on tap, which viewer screen opens the
 * file. Rows show the file name, which is highlighted against keyword when one is set and
 * shortened otherwise. They also show a badge for files from a chat source and a line with date
 * and size. The searching flag only changes which analytics event a tap records.
 */
package com.lantalix.wonderfulprinter.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.TextHighlightUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtActivity;
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordActivity;
import com.xh.searchfile.bean.FileSourceType;
import com.xh.searchfile.bean.NormalFile;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<NormalFile, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * When non-empty, file names are highlighted instead of shortened; set through setKeyword and
     * read on the next bind.
     */
    public String keyword;
    public boolean searching = false;

    public FileAdapter(int layoutResId, List<NormalFile> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
        // item types: 1 = Word, 2 = text, 3 = PDF
        setMultiTypeDelegate(new MultiTypeDelegate<NormalFile>() {
            @Override
            public int getItemType(NormalFile file) {
                // A .docx path wins before the MIME type is checked. Otherwise an empty MIME type
                // is treated as text, and any MIME type not listed falls through to 0.
                if (file.getPath().endsWith(".docx")) {
                    return 1;
                } else {
                    if (TextUtils.isEmpty(file.getMimeType())) {
                        return 2;
                    }
                    switch (file.getMimeType()) {
                        case "text/plain":
                            return 2;
                        case "application/pdf":
                            return 3;
                        case "application/msword":
                            return 1;
                    }
                }
                return 0;
            }
        });
        // All four types share the same layout; they differ only in the icon set in convert and in
        // the click target.
        getMultiTypeDelegate().registerItemType(0, R.layout.item_doc)
                .registerItemType(1, R.layout.item_doc)
                .registerItemType(2, R.layout.item_doc)
                .registerItemType(3, R.layout.item_doc);
    }

    @Override
    public void convert(BaseViewHolder helper, NormalFile item) {

        switch (helper.getItemViewType()) {
            case 1:
                helper.setImageResource(R.id.img_file_type, R.drawable.icon_file_word);
                break;
            case 2:
                helper.setImageResource(R.id.img_file_type, R.drawable.icon_file_txt);
                break;
            case 3:
                helper.setImageResource(R.id.img_file_type, R.drawable.icon_file_pdf);
                break;
            default:
        }
        if (!TextUtils.isEmpty(item.getPath())) {
            String fileName = com.blankj.utilcode.util.FileUtils.getFileName(item.getPath());
            // The highlight colour switches between two values on the PrinterDatabase.autoLogin
            // flag.
            if (!TextUtils.isEmpty(keyword)) {
                helper.setText(R.id.tv_file_name, TextHighlightUtils.highlightKeyword(Color.parseColor(PrinterDatabase.autoLogin ? "#00B9F5" : "#5BB43B"), fileName, keyword));
            } else {
                helper.setText(R.id.tv_file_name, formatFileName(fileName));
            }
        }
        // The badge shows for any source other than Defalut. Wechat gets its own background, and
        // every other non-default source gets the QQ one.
        helper.setGone(R.id.image_view_file_type, item.getFileType() != FileSourceType.Defalut)
                .setBackgroundRes(R.id.image_view_file_type,
                item.getFileType() == FileSourceType.Wechat ? R.drawable.dawendang_leixing_weixin : R.drawable.dawendang_leixing_qq);
        helper.setText(R.id.tv_file_date, formatDate(item.getDate()) + "  " + PrintUtils.formatFileSize(item.getPath(), 2));
    }

    /**
     * Names up to 16 characters pass through unchanged. Longer ones keep their first 16 characters
     * plus the extension, combined by the doc_file_name_conver format string. For example,
     * a_very_long_report_name.pdf gives the pieces a_very_long_repo and pdf. With no dot,
     * lastIndexOf returns -1, so the suffix becomes the whole name.
     */
    public final String formatFileName(String fileName) {
        if (fileName.length() <= 16) {
            return fileName;
        } else {
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
            return StringUtils.getString(R.string.doc_file_name_conver, fileName.substring(0, 16), suffix);
        }
    }

    // Scales the timestamp to 13 digits (milliseconds) before formatting
    public final String formatDate(long date) {
        String timeStr;
        int dateSize = String.valueOf(date).length();
        if (dateSize == 0) {
            timeStr = TimeUtils.getNowString();
        } else if (dateSize == 13) {
            timeStr = TimeUtils.millis2String(date);
        } else {
            // The decimal digit count decides the scale. A 10-digit value such as 1234567890 gives
            // grading 10^3 = 1000 and is multiplied to 1234567890000, while a 16-digit value is
            // divided by 1000.
            int multiplier = 13;
            int grading = (int) Math.pow(10, Math.abs(dateSize - multiplier));
            // A gap of ten or more digits makes Math.pow exceed int range. The cast then saturates
            // to Integer.MAX_VALUE, and the code falls back to the current time.
            if (grading == Integer.MAX_VALUE || grading == Integer.MIN_VALUE) {
                timeStr = TimeUtils.getNowString();
            } else {
                if (dateSize > multiplier) {
                    timeStr = TimeUtils.millis2String(date / grading);
                } else {
                    timeStr = TimeUtils.millis2String(date * grading);
                }
            }
        }
        return timeStr;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view type computed by the delegate selects the viewer; type 0 rows do nothing on
        // tap.
        int type = adapter.getItemViewType(position);
        List<NormalFile> list = adapter.getData();
        // While searching, one search event replaces the per-type click events below.
        if (searching) {
            LantalixUtilKt.trackEventBasic(view.getContext(), "D_文档打印_搜索_条目");
        }
        switch (type) {
            case 1:
                if (!searching) {
                    LantalixUtilKt.trackEventBasic(view.getContext(), "D_文档打印_word_条目点击");
                }
                NormalFile file = list.get(position);
                if (file != null) {
                    ShowWordActivity.Companion.start(mContext, file);
                }
                break;
            case 2:
                if (!searching) {
                    LantalixUtilKt.trackEventBasic(view.getContext(), "D_文档打印_txt_条目点击");
                }
                NormalFile txtFile = list.get(position);
                ShowTxtActivity.Companion.start(mContext, txtFile);
                break;
            case 3:
                if (!searching) {
                    LantalixUtilKt.trackEventBasic(view.getContext(), "D_文档打印_pdf_条目点击");
                }
                NormalFile pdfFile = (NormalFile) adapter.getItem(position);
                if (pdfFile != null) {
                    ShowPdfActivity.Companion.start(mContext, pdfFile);
                }
                break;
            default:
                break;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
