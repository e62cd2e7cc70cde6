/*
 * Binds each search word string to the text view of an item_search_word row in a list.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import androidx.annotation.NonNull;

public class SearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {
    public SearchAdapter() {
        super(com.lantalix.beautifulprinter.R.layout.item_search_word);
    }

    @Override
    public void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(com.lantalix.beautifulprinter.R.id.text_view_word, s);
    }
}
