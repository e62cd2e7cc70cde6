/*
 * Shows a Chinese word or term catalogue page in a web view, with drop-down menus for edition,
 * grade and word type, and a toolbar button that switches the page into multi-select print mode.
 * onInit must run initToolbar before getDatas, because the observers use the web view and headers
 * it creates. Data moves through a chain of LiveData: the first edition triggers a grade request,
 * the first grade loads the page and requests word types once, and the first word-type list builds
 * the menus. Menu clicks change editionId, gradeId or wordId and then either request grades again
 * or reload the page.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.just.agentweb.R;
import com.lantalix.wonderfulprinter.databinding.FragmentLearnChineseFilterBinding;
import com.lantalix.wonderfulprinter.entity.LearnChineseFilterEntity;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearnChineseWordFragment extends BaseFragment<LearnChineseWordViewModel, FragmentLearnChineseFilterBinding> {
    /**
     * Tab titles in edition, grade, word-type order; initToolbar creates them as three empty
     * strings for WORD_HOME, and initFilterView fills them.
     */
    private String[] headers;
    /**
     * Popup lists are added in the same order as headers, so index i of one matches index i of the
     * other.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Adapters stay null until initFilterView runs, so the observers check for null before giving
     * them new data.
     */
    private LearnChineseFilterAdapter editionAdapter;
    private LearnChineseFilterAdapter gradeAdapter;
    private LearnChineseFilterAdapter wordAdapter;
    private List<LearnChineseFilterEntity> editionDatas;
    private List<LearnChineseFilterEntity> gradeDatas;
    private List<LearnChineseFilterEntity> wordDatas;
    /**
     * Set on the first initFilterView call so the menus are built only once; later lists only
     * replace adapter data.
     */
    private boolean isInitFilter;

    private int editionId;//版本id
    private int gradeId;//年级id
    /**
     * Starts at 1, so getURL returns the words page even before the word-type list arrives.
     */
    private int wordId = 1;//1、汉字 2、字词

    private LearnChineseModel model;

    private CommonWebView contentWebView;
    /**
     * True while the page is in multi-select print mode; only showWordSelectPrint flips it.
     */
    private boolean isSelectPrint;

    public static LearnChineseWordFragment newInstance(Bundle bundle) {
        LearnChineseWordFragment learnChineseWordFragment = new LearnChineseWordFragment();
        learnChineseWordFragment.setArguments(bundle);
        return learnChineseWordFragment;
    }

    @Override
    public int layoutResourseId() {
        return com.lantalix.beautifulprinter.R.layout.fragment_learn_chinese_filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // contentWebView is created in initToolbar, so this depends on onInit having run.
        contentWebView.destroyWebView();
    }

    @Override
    public Class<LearnChineseWordViewModel> viewModelClass() {
        return LearnChineseWordViewModel.class;
    }

    @Override
    public void onInit() {
        initToolbar();
        getDatas();
    }

    private void getDatas() {
        editionDatas = new ArrayList<>();
        gradeDatas = new ArrayList<>();
        wordDatas = new ArrayList<>();
        viewModel.getEdition();
        // Null and empty lists are skipped, including the empty list each LiveData starts with;
        // the first edition becomes the default, and its grades are requested next.
        viewModel.getEditionData().observe(this, result -> {
            if (result != null && result.size() > 0) {
                editionDatas = result;
                if (editionAdapter != null) editionAdapter.setNewData(result);
                editionId = editionDatas.get(0).getId();
                //根据课本获取年级
                viewModel.getGrades(editionId);
            }
        });
        // Runs on the first grade load and again after each edition change: it resets the
        // selection to position 0 and the grade tab (index 1) text, then reloads the page for the
        // first grade.
        viewModel.getGradeData().observe(this, result -> {
            if (result != null && result.size() > 0) {
                gradeDatas = result;
                if (gradeAdapter != null) {
                    gradeAdapter.setNewData(result);
                    gradeAdapter.setCheckItemPosition(0);
                    dataBinding.dropDownMenu.setTabTextAt(1, gradeDatas.get(0).getName());
                }
                gradeId = gradeDatas.get(0).getId();
                //获取词
                if (wordDatas.size() <= 0) viewModel.getWord();
                loadURL(getURL());
            }
        });
        viewModel.getWordData().observe(this, result -> {
            if (result != null && result.size() > 0) {
                wordDatas = result;
                if (wordAdapter != null) wordAdapter.setNewData(result);
                // With the fixed list from getWord, the first id is 1, so the words page is the
                // default.
                wordId = wordDatas.get(0).getId();
                initFilterView();
            }
        });
    }

    /**
     * Builds three 3-column grid popups, one per filter; the headers get the first names only when
     * all three lists have data, and otherwise keep their empty strings.
     */
    private void initFilterView() {
        if (isInitFilter) return;
        isInitFilter = true;
        if (editionDatas.size() > 0 && gradeDatas.size() > 0 && wordDatas.size() > 0) {
            headers[0] = editionDatas.get(0).getName();
            headers[1] = gradeDatas.get(0).getName();
            headers[2] = wordDatas.get(0).getName();
        }
        RecyclerView editionRecycler = new RecyclerView(getActivity());
        editionRecycler.addItemDecoration(new GridDividerItemDecoration(getContext(), SizeUtils.dp2px(20), SizeUtils.dp2px(20), true, true));
        editionRecycler.setBackgroundColor(getResources().getColor(R.color.white));
        editionAdapter = new LearnChineseFilterAdapter();
        editionRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        editionRecycler.setAdapter(editionAdapter);
        editionAdapter.setNewData(editionDatas);
        editionRecycler.setAdapter(editionAdapter);
        editionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                editionId = editionAdapter.getItem(position).getId();
                editionAdapter.setCheckItemPosition(position);
                dataBinding.dropDownMenu.setTabText(editionDatas.get(position).getName());
                dataBinding.dropDownMenu.closeMenu();
                // The page is not reloaded here; the grade reply resets the grade to the first
                // entry and reloads the page.
                viewModel.getGrades(editionId);
            }
        });

        RecyclerView gradeRecycler = new RecyclerView(getActivity());
        gradeRecycler.addItemDecoration(new GridDividerItemDecoration(getContext(), SizeUtils.dp2px(20), SizeUtils.dp2px(20), true, true));
        gradeRecycler.setBackgroundColor(getResources().getColor(R.color.white));
        gradeAdapter = new LearnChineseFilterAdapter();
        gradeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setNewData(gradeDatas);
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gradeId = gradeAdapter.getItem(position).getId();
                gradeAdapter.setCheckItemPosition(position);
                dataBinding.dropDownMenu.setTabText(gradeDatas.get(position).getName());
                dataBinding.dropDownMenu.closeMenu();
                // Reloads with the new gradeId and keeps the current word type.
                loadURL(getURL());
            }
        });

        RecyclerView wordRecycler = new RecyclerView(getActivity());
        wordRecycler.addItemDecoration(new GridDividerItemDecoration(getContext(), SizeUtils.dp2px(20), SizeUtils.dp2px(20), true, true));
        wordRecycler.setBackgroundColor(getResources().getColor(R.color.white));
        wordAdapter = new LearnChineseFilterAdapter();
        wordRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        wordRecycler.setAdapter(wordAdapter);
        wordAdapter.setNewData(wordDatas);
        wordRecycler.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wordId = wordAdapter.getItem(position).getId();
                wordAdapter.setCheckItemPosition(position);
                dataBinding.dropDownMenu.setTabText(wordDatas.get(position).getName());
                dataBinding.dropDownMenu.closeMenu();
                // For example, picking id 2 makes getURL return the terms page for the current
                // grade.
                loadURL(getURL());
            }
        });

        popupViews.add(editionRecycler);
        popupViews.add(gradeRecycler);
        popupViews.add(wordRecycler);
        // The web view becomes the content area under the three menus.
        dataBinding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentWebView);
    }

    private String getURL() {
        // wordId 1 selects the words endpoint and 2 the terms endpoint, each with gradeId
        // appended; for example, wordId 2 with gradeId 7 ends in "?gradeId=7". Any other wordId
        // gives an empty string.
        if (wordId == 1) return "https://api.example/api/v2_0/chinese/html/gradeCatalogWords/?gradeId=" + gradeId;
        else if (wordId == 2) return "https://api.example/api/v2_0/chinese/html/gradeCatalogTerms/?gradeId=" + gradeId;
        return "";
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar() {
        // Tied to this fragment's lifecycle, so a system back press goes through
        // backPressedCallback while the fragment is alive.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        dataBinding.toolbar.setLineVisibility(false);
        dataBinding.toolbar.setLeftBtnOnclickListener(view1 -> goBack());
        dataBinding.toolbar.showLeftViews();
        // Acts only for WORD_HOME: it asks the page whether it is ready, and the mode toggles only
        // on a "1" reply.
        dataBinding.toolbar.setRightBtnOnclickListener(v -> {
            dataBinding.dropDownMenu.closeMenu();
            switch (model) {
                case WORD_HOME:
                    chineseCheckPageReady();
                    break;
            }
        });
        model = (LearnChineseModel) getArguments().getSerializable("MODEL");
        // The title and headers are set only for WORD_HOME.
        switch (model) {
            case WORD_HOME:
                dataBinding.toolbar.setTitleTxt(getString(com.lantalix.beautifulprinter.R.string.chinese_words));
                headers = new String[]{"", "", ""};
                break;
        }
        // Created here, before getDatas runs, because the grade observer loads URLs into this view
        // and initFilterView passes it to the menu.
        contentWebView = new CommonWebView(getActivity());
        // -1 is MATCH_PARENT for both width and height.
        contentWebView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Page scripts reach the app under the name "lantalixApp".
        contentWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(getActivity()), "lantalixApp");
    }

    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // goBack always finishes the activity and returns false, so this branch always runs;
            // disabling first keeps onBackPressed from calling this callback again.
            if (!goBack()) {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    /**
     * 返回
     */
    private boolean goBack() {
        dataBinding.dropDownMenu.closeMenu();
        getActivity().finish();
        return false;
    }


    private void loadURL(String URL) {
        // When select mode is on, the page is asked first; a "1" reply flips the mode off and
        // restores the print toolbar.
        if (isSelectPrint) chineseCheckPageReady();
        contentWebView.loadUrlWithHeaders(URL);
    }

    /**
     * 检查页面是否加载完成
     */
    private void chineseCheckPageReady() {
        // evaluateJavascript returns JSON, so a numeric 1 arrives as "1", while a string "1"
        // arrives quoted and does not match.
        contentWebView.getWebView().evaluateJavascript("javascript:window.lantalixWeb.chineseCheckPageReady()", s -> {
            if ("1".equals(s)) {
                showWordSelectPrint();
            }
        });
    }

    /**
     * 显示、取消多选功能（汉字、字词）
     */
    private void showWordSelectPrint() {
        isSelectPrint = !isSelectPrint;
        // While selecting, the left views are hidden and the right button reads cancel; leaving
        // select mode restores the left views and the print label.
        if (isSelectPrint) {
            dataBinding.toolbar.hideLeftViews();
            dataBinding.toolbar.setRightTxtBtn(getString(com.lantalix.beautifulprinter.R.string.common_cancel));
        } else {
            dataBinding.toolbar.showLeftViews();
            dataBinding.toolbar.setRightTxtBtn(com.lantalix.beautifulprinter.R.string.print);
        }
        String loadUrl = "";
        // The script depends on wordId; for example, wordId 2 entering select mode calls
        // chineseShowSelectTermsPrint, and a wordId other than 1 or 2 leaves an empty script.
        if (wordId == 1) {
            loadUrl = isSelectPrint ? "javascript:window.lantalixWeb.chineseShowSelectWordsPrint()" : "javascript:window.lantalixWeb.chineseCloseSelectWordsPrint()";
        } else if (wordId == 2) {
            loadUrl = isSelectPrint ? "javascript:window.lantalixWeb.chineseShowSelectTermsPrint()" : "javascript:window.lantalixWeb.chineseCloseSelectTermsPrint()";
        }
        contentWebView.getWebView().evaluateJavascript(loadUrl, value -> {
        });
    }


}
