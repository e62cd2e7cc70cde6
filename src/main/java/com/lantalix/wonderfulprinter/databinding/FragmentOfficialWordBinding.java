/*
 * Holds the word-list screen's RecyclerView and SmartRefreshLayout, plus a bindable view model
 * field; the constructor only stores the views a subclass passes in.
 */
package com.lantalix.wonderfulprinter.databinding;

/**
 * 海外单词
 */
public abstract class FragmentOfficialWordBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView wordRecycler;
  @androidx.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  /**
   * Null until a subclass setter stores a model.
   */
  @androidx.databinding.Bindable
  public com.lantalix.wonderfulprinter.ui.learnforeignlanguage.OfficialWordViewModel viewModel;

  public FragmentOfficialWordBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView wordRecycler,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordRecycler = wordRecycler;
    this.refreshLayout = refreshLayout;
  }
}
