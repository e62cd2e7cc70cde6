/*
 * Runs a dialog where the user picks labels from three sources: a recommended list fetched from
 * CommunityRepository, labels passed in through newInstance, and labels found by typing. onInit
 * wires the bindings, adapters and listeners, then calls loadRecommentLabels, which merges the
 * earlier selection into the fetched list and marks it selected. Typing schedules search one
 * second later, and tapping a search result either selects an existing tag or appends a new one.
 * All selections live in selectSparseArray, keyed by the label's position in labelBeanTagAdapter,
 * and sure hands getSelectLabels to the registered callback before dismissing.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogPublishDynamicAddLabelBinding;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.ui.community.adapter.DynamicSearchLabelAdapter;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

import app.community.CommunityRepository;
import label.LabelTagAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class PublishDynamicSelectLabelDialogFragment extends BaseDialogFragment<BaseViewModel, DialogPublishDynamicAddLabelBinding> {


    /**
     * Created in onInit only when still null, so a repository that is already set is kept.
     */
    private CommunityRepository communityRepository;

    private DynamicSearchLabelAdapter dynamicSearchLabelAdapter;
    private LabelTagAdapter labelBeanTagAdapter;
    /**
     * True while the search field and result list are active; goSearch flips it, back clears it,
     * and each change is pushed to the layout through setLabelEnabled.
     */
    private boolean isSearchStatus = false;


    /**
     * Selected labels keyed by their position in labelBeanTagAdapter, so keys and tag positions
     * must stay in step; getSelectLabels reads it in ascending key order.
     */
    private SparseArray<CommunityLabelBean> selectSparseArray = new SparseArray<>(10);
    private CommonCallBack<ArrayList<CommunityLabelBean>> selectLabelResultCallback;

    /**
     * Reads the field text when it runs, not when it is posted, and is one fixed instance so that
     * removeCallbacks in afterTextChanged can cancel a pending run.
     */
    private final Runnable searchRunnable = () -> search(dataBinding.labelEditText.getText().toString());



    public void setSelectLabelResultCallback(CommonCallBack<ArrayList<CommunityLabelBean>> selectLabelResultCallback) {
        this.selectLabelResultCallback = selectLabelResultCallback;
    }

    @NotNull
    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.dialog_publish_dynamic_add_label;
    }

    /**
     * Builds a placeholder label from the typed text with post count -1, shown in the search list
     * when no result has exactly that name.
     */
    private CommunityLabelBean getIsAddLabel(String tags) {
        CommunityLabelBean isAddCommunityTag = new CommunityLabelBean();
        isAddCommunityTag.setName(tags);
        isAddCommunityTag.setPost_count(-1);
        return isAddCommunityTag;
    }

    private boolean hasLabel(String tags, List<CommunityLabelBean> communityLabelList) {
        return indexOfValue(tags, communityLabelList) != -1;
    }

    /**
     * Linear scan for the first label whose name equals tags exactly, case included; returns -1
     * when none matches, and a label with a null name never matches.
     */
    private int indexOfValue(String tags, List<CommunityLabelBean> communityLabelList) {
        for (int i = 0; i < communityLabelList.size(); i++) {
            if (tags.equals(communityLabelList.get(i).getName()))
                return i;
        }
        return -1;
    }

    private void initEditTextInputSpecialChar() {
        InputFilter inputFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // Checks only the inserted text (source); returning an empty string drops that
                // whole insertion, while returning null keeps it unchanged.
                Pattern p = Pattern
                        .compile("[#\uff03]");
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    ToastUtils.showShort(R.string.label_dont_contain_special_char);
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so an insertion with a character from the pattern is
        // rejected before the 20-character limit applies; the same 20 appears in the cancelText
        // counter.
        dataBinding.labelEditText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
    }

    /**
     * Click handlers for the layout, bound in onInit through setViewClick.
     */
    public class ViewClick {

        public void back() {
            // In search mode back only leaves search mode, clearing results, text and keyboard;
            // the empty text also reaches afterTextChanged, which cancels any pending search.
            if (isSearchStatus) {
                isSearchStatus = false;
                dataBinding.setLabelEnabled(isSearchStatus);
                dynamicSearchLabelAdapter.getData().clear();
                dynamicSearchLabelAdapter.notifyDataSetChanged();
                dataBinding.labelEditText.setText("");
                KeyboardUtils.hideSoftInput(dataBinding.labelEditText);

            } else {
                dismissDialog();
            }

        }

        public void dismissDialog() {
            // Dismisses only while the dialog is showing and its activity is not finishing, so
            // repeated calls or calls after the activity ends do nothing.
            if (getDialog() != null && getDialog().isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                KeyboardUtils.hideSoftInput(getActivity());
                getDialog().dismiss();
            }
        }

        public void goSearch() {
            // Flips search mode rather than setting it, so a second tap turns search off again.
            isSearchStatus = !isSearchStatus;
            dataBinding.setLabelEnabled(isSearchStatus);
            KeyboardUtils.showSoftInput(dataBinding.labelEditText);
        }

        public void sure() {
            // The chosen labels are delivered only when a callback was set, but the dialog is
            // dismissed either way.
            if (selectLabelResultCallback != null) {
                selectLabelResultCallback.result(getSelectLabels());
                LantalixUtilKt.trackEvent(requireContext(), "De_\u53d1\u73b0_\u53d1\u5e03\u52a8\u6001_\u6dfb\u52a0\u6807\u7b7e_\u6dfb\u52a0\u6807\u7b7e\u786e\u5b9a", 0.0, null);
            }

            dismissDialog();

        }

    }


    @SuppressLint("CheckResult")
    private void loadRecommentLabels() {
        // requireArguments throws if no arguments were set; the list itself is null when the key
        // is absent, a case the merge handles.
        ArrayList<CommunityLabelBean> prevSelectLabel = requireArguments().getParcelableArrayList("PrevSelectLabel");
        communityRepository.getCommunityLabels()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Only code 200 updates the tags; any other code is reported through
                    // PrintUtils and leaves the tag list unchanged.
                    if (r.getErrors().getCode() == 200) {
                        List<CommunityLabelBean> unselectLabelBean = new ArrayList<>();
                        unselectLabelBean = margePrevLabelToRecommentLabels(prevSelectLabel, r.getData());
                        // Labels are set before the selection so that the keys written by the
                        // merge refer to positions in this merged list.
                        labelBeanTagAdapter.setLabels(unselectLabelBean);
                        labelBeanTagAdapter.setSelectedLabels(selectSparseArray);

                    } else {
                        PrintUtils.showResponseError(r.getErrors());
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * Returns the recommended labels with previously selected ones moved to the end, and records
     * those as selected in selectSparseArray under their new index. It edits recommentLabels in
     * place, so that list must be modifiable. Equality is CommunityLabelBean.equals. Example:
     * recommended [A, B, C] and previous [B, D] give [A, C, B, D], with key 2 mapped to B and key
     * 3 to D.
     */
    private List<CommunityLabelBean> margePrevLabelToRecommentLabels(ArrayList<CommunityLabelBean> prevCommunityLabels, List<CommunityLabelBean> recommentLabels) {

        if (recommentLabels != null && recommentLabels.size() != 0) {

            // With no previous selection the fetched list is returned untouched and nothing is
            // marked selected.
            if (prevCommunityLabels == null || prevCommunityLabels.size() == 0) {
                return recommentLabels;
            } else {

                // First pass drops each recommended label equal to a previous one, so appending
                // the previous list below adds no duplicate.
                for (Iterator<CommunityLabelBean> currentRecommentListFirst = recommentLabels.iterator(); currentRecommentListFirst.hasNext(); ) {

                    CommunityLabelBean currentItem = currentRecommentListFirst.next();
                    for (int prevCommunityLabelIndex = 0; prevCommunityLabelIndex < prevCommunityLabels.size(); prevCommunityLabelIndex++) {

                        if (currentItem.equals(prevCommunityLabels.get(prevCommunityLabelIndex))) {
                            currentRecommentListFirst.remove();
                        }
                    }
                }
                recommentLabels.addAll(prevCommunityLabels);

                // Second pass checks, for each merged position, whether the label is a previous
                // one and records that index as selected.
                for (int currentRecommentListSecond = 0; currentRecommentListSecond < recommentLabels.size(); currentRecommentListSecond++) {

                    for (int prevCommunityLabelIndex = 0; prevCommunityLabelIndex < prevCommunityLabels.size(); prevCommunityLabelIndex++) {
                        if (recommentLabels.get(currentRecommentListSecond).equals(prevCommunityLabels.get(prevCommunityLabelIndex))) {
                            selectSparseArray.put(currentRecommentListSecond, recommentLabels.get(currentRecommentListSecond));
                        }
                    }
                }

            }


        } else {
            // With no recommended labels, the previous list is returned as is (possibly null) and
            // each of its labels is marked selected at its index.
            if (prevCommunityLabels != null) {
                for (int i = 0; i < prevCommunityLabels.size(); i++) {
                    selectSparseArray.put(i, prevCommunityLabels.get(i));
                }
            }
            return prevCommunityLabels;
        }


        return recommentLabels;
    }


    /**
     * Stores the previous selection under the key that loadRecommentLabels reads back; a null list
     * is allowed.
     */
    public static PublishDynamicSelectLabelDialogFragment newInstance(ArrayList<CommunityLabelBean> prevCommunityLabels) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("PrevSelectLabel", prevCommunityLabels);
        PublishDynamicSelectLabelDialogFragment fragment = new PublishDynamicSelectLabelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("CheckResult")
    private void search(String keyword) {
        // Empty text is never sent to the server.
        if (TextUtils.isEmpty(keyword)) return;
        communityRepository.searchLabels(keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Discards a response whose keyword no longer matches the field, so a slow
                    // older search cannot overwrite newer results.
                    if (!keyword.equals(dataBinding.labelEditText.getText().toString())) return;
                    if (result.getErrors().getCode() == 200) {
                        // Three cases: no results shows only a placeholder for the keyword;
                        // results that contain the exact keyword are shown as they are; otherwise
                        // the placeholder is put first, above the results. Example: keyword "cat"
                        // with results [cats] shows [cat placeholder, cats].
                        if (result.getData().size() == 0) {
                            List<CommunityLabelBean> result1 = new ArrayList<>();
                            result1.add(getIsAddLabel(keyword));
                            dynamicSearchLabelAdapter.setNewData(result1);
                        } else {

                            if (hasLabel(keyword, result.getData())) {
                                dynamicSearchLabelAdapter.setNewData(result.getData());
                            } else {
                                dynamicSearchLabelAdapter.setNewData(result.getData());
                                dynamicSearchLabelAdapter.addData(0, getIsAddLabel(keyword));
                            }


                        }

                    } else {
                        PrintUtils.showResponseError(result.getErrors());
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }


    /**
     * Adds the label to the tag adapter and records an event through trackEvent; selecting it is
     * left to the caller.
     */
    public void addNewLabel(CommunityLabelBean communityLabel) {
        labelBeanTagAdapter.addLabel(communityLabel);
        LantalixUtilKt.trackEvent(requireContext(), "De_\u53d1\u73b0_\u53d1\u5e03\u52a8\u6001_\u6dfb\u52a0\u6807\u7b7e_\u641c\u7d22\u6807\u7b7e", 0.0, null);

    }

    /**
     * Copies values in ascending key order, so labels come back in tag position order, not in the
     * order they were picked.
     */
    public ArrayList<CommunityLabelBean> getSelectLabels() {
        ArrayList<CommunityLabelBean> selectLables = new ArrayList<>(10);
        for (int i = 0; i < selectSparseArray.size(); i++) {
            selectLables.add(selectSparseArray.valueAt(i));
        }

        return selectLables;
    }


    @Override
    public void onInit() {
        if (communityRepository == null) {
            communityRepository = new CommunityRepository();

        }

        dataBinding.labelEditText.setOptionEnabled(true);
        dataBinding.setViewClick(new ViewClick());
        dataBinding.labelRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The search list starts with no data; search fills it, while back and clearing the field
        // empty it.
        dynamicSearchLabelAdapter = new DynamicSearchLabelAdapter(R.layout.item_seach_label_list, null);
        dataBinding.labelRecyclerView.setAdapter(dynamicSearchLabelAdapter);

        // Tags start empty and are filled when loadRecommentLabels succeeds.
        labelBeanTagAdapter = new LabelTagAdapter(new ArrayList());


        dataBinding.tagFlowLayout.setAdapter(labelBeanTagAdapter);
        labelBeanTagAdapter.notifyDataChanged();

        initEditTextInputSpecialChar();
        dataBinding.cancelText.setText("0/" + 20);

        dataBinding.tagFlowLayout.setmOnLantalixSelectListener(new TagFlowLayout.OnLantalixSelectListener<CommunityLabelBean>() {
            @Override
            public void onSelected(int position, CommunityLabelBean item) {
                // A tapped tag is recorded under its tag position, and unselecting removes that
                // key only when it is present.
                selectSparseArray.put(position, item);
                LantalixUtilKt.trackEvent(requireContext(), "De_\u53d1\u73b0_\u53d1\u5e03\u52a8\u6001_\u6dfb\u52a0\u6807\u7b7e_\u9009\u62e9\u6807\u7b7e", 0.0, null);

            }

            @Override
            public void onUnslelected(int position, CommunityLabelBean selectRemvedItem) {
                if (selectSparseArray.get(position) != null) {
                    selectSparseArray.remove(position);
                }
            }
        });

        // Shown when the tag layout refuses another selection.
        dataBinding.tagFlowLayout.setmMaxSelectListener(view -> ToastUtils.showShort(R.string.current_labels_size_is_max));

        // Called only after both adapters exist, since its response handler uses
        // labelBeanTagAdapter and selectSparseArray.
        loadRecommentLabels();


        dynamicSearchLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking from the search list allows at most five selected labels: with five already
            // chosen, a tap only shows the limit message.
            if (selectSparseArray.size() >= 5) {
                ToastUtils.showShort(R.string.current_labels_size_is_max);
                return;
            }
            CommunityLabelBean item = dynamicSearchLabelAdapter.getItem(position);
            if (item == null) {
                dataBinding.closeImage.performClick();
                return;
            }

            // A result whose name is already a tag selects that tag at its index instead of adding
            // a duplicate.
            int hasLabelIndex = indexOfValue(item.getName(), labelBeanTagAdapter.getLabels());
            if (hasLabelIndex != -1) {
                selectSparseArray.put(hasLabelIndex, item);
                labelBeanTagAdapter.setSelectedLabels(selectSparseArray);
                dataBinding.closeImage.performClick();
                return;
            }

            addNewLabel(item);
            // The new tag is selected at getCount() - 1, which relies on addNewLabel having placed
            // it last.
            selectSparseArray.put(labelBeanTagAdapter.getCount() - 1, item);
            labelBeanTagAdapter.setSelectedLabels(selectSparseArray);
            dataBinding.closeImage.performClick();
        });


        dataBinding.labelEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBinding.cancelText.setText(s.length() + "/" + 20);
                // Debounce: each change cancels the pending search and, if text remains, posts a
                // new one a second later. Example: typing "a", "ab", "abc" within a second runs
                // one search, for "abc".
                dataBinding.labelEditText.removeCallbacks(searchRunnable);
                if (!TextUtils.isEmpty(s.toString())) {
                    // search one second after the text was entered
                    dataBinding.labelEditText.postDelayed(searchRunnable, TimeUnit.SECONDS.toMillis(1L));

                } else {
                    // Clearing the field also empties the result list at once.
                    dynamicSearchLabelAdapter.getData().clear();
                    dynamicSearchLabelAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageStart in onResume, both using the class name as the page name.
        LantalixUtilKt.trackPageEnd(requireContext(), getClass().getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(requireContext(), getClass().getName());

    }

}
