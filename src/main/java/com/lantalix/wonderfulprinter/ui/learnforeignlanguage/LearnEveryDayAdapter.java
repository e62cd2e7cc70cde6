/*
 * Binds each `EveryDayWordsEntity` to a list row. Each row gets a selection icon and one styled
 * block of text. The icon is visible only in preview mode and shows the selected or unselected
 * drawable. The text's content depends on the entity's model.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.EveryDayWordsEntity;

public class LearnEveryDayAdapter extends BaseQuickAdapter<EveryDayWordsEntity, BaseViewHolder> {


    /**
     * Every row inflates `item_every_day_learn_word`.
     */
    public LearnEveryDayAdapter() {
        super(R.layout.item_every_day_learn_word);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EveryDayWordsEntity entity) {
        // A fresh builder per bind, so a recycled row never keeps spans from its previous item.
        SpanUtils spanUtils = new SpanUtils();
        ImageView select = holder.getView(R.id.select);
        TextView wordText = holder.getView(R.id.word_text_view);
        // The drawable is set even while hidden, so turning preview on shows the correct selected
        // state.
        select.setVisibility(entity.isPreview()?View.VISIBLE:View.GONE);
        if (entity.isSeletd()){
            select.setImageResource(R.drawable.icon_book_selected);
        }else {
            select.setImageResource(R.drawable.icon_book_pike);
        }
        // ChineseWord gives pronunciations plus explanations without the headword. EnglishWord
        // gives the bold black headword plus pronunciations, without explanations. EveryDayWord
        // gives all three.
        switch (entity.getModel()) {
            case ChineseWord:{
                spanUtils.append(mContext.getString(R.string.en_pronunciation, entity.getPh_en()))
                        .appendSpace(5).append(mContext.getString(R.string.us_pronunciation, entity.getPh_us()));
                // Each explanation is preceded by two line breaks, leaving a blank line between
                // entries.
                for (String explain : entity.getExplain()) {
                    spanUtils.appendLine();
                    spanUtils.appendLine();
                    spanUtils.append(explain);
                }
            }
            break;
            case EnglishWord:
                spanUtils.append(entity.getWord()).setBold().setForegroundColor(Color.BLACK)
                        .appendLine().appendLine()
                        .append(mContext.getString(R.string.en_pronunciation, entity.getPh_en()))
                        .appendSpace(5)
                        .append(mContext.getString(R.string.us_pronunciation, entity.getPh_us()));
                break;
            // A model that matches none of these cases leaves the text empty.
            case EveryDayWord:
                spanUtils.append(entity.getWord()).setBold().setForegroundColor(Color.BLACK)
                        .appendLine().appendLine()
                        .append(mContext.getString(R.string.en_pronunciation, entity.getPh_en()))
                        .appendSpace(5)
                        .append(mContext.getString(R.string.us_pronunciation, entity.getPh_us()));
                for (String explain : entity.getExplain()) {
                    spanUtils.appendLine();
                    spanUtils.appendLine();
                    spanUtils.append(explain);
                }
        }
        wordText.setText(spanUtils.create());
    }
}
