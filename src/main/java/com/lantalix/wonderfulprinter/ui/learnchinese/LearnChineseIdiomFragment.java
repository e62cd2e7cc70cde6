/*
 * Shows Chinese-learning web content (idioms, poems or compositions, picked by the "MODEL"
 * argument) under a drop-down menu with three filter tabs. onInit reads the arguments and builds
 * the web view, then getDatas registers LiveData observers for the chosen mode and fires the first
 * view-model request; each observer stores its list, takes the first item's id as the default and
 * starts the next request, so the three filter levels load in a chain. When the third list
 * arrives, initFilterView builds the three grid popups, but only the first time. Item clicks
 * update the shared ids (fistId, secondId, threeId, dynasty) and either reload the page or refetch
 * a dependent level, and getURL turns those ids into the page query.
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
import com.lantalix.beautifulprinter.R;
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

/**
 * The viewModel and dataBinding fields used throughout are not declared here; they come from
 * BaseFragment, typed by these two generic parameters.
 */
public class LearnChineseIdiomFragment extends BaseFragment<LearnChineseIdiomViewModel, FragmentLearnChineseFilterBinding> {

    private CommonWebView contentWebView;

    /**
     * Null until getDatas replaces each list with an empty one; after that, every observer
     * emission replaces the whole list.
     */
    private List<LearnChineseFilterEntity> fistDatas;

    private List<LearnChineseFilterEntity> secondDatas;

    private List<LearnChineseFilterEntity> threeDatas;

    /**
     * Filled once by initFilterView in first, second, third order, which must match the headers
     * array and the tab indexes 1 and 2 used with setTabTextAt.
     */
    private List<View> popupViews = new ArrayList<>();

    private LearnChineseFilterAdapter fistAdapter;

    private LearnChineseFilterAdapter secondAdapter;

    private LearnChineseFilterAdapter threeAdapter;

    /**
     * Read from the "MODEL" argument in initToolbar; every switch in this class branches on it, so
     * it must be set before getDatas runs.
     */
    private LearnChineseModel model;

    /**
     * Three tab titles that start as empty strings and are only filled when all three lists are
     * non-empty as the menu is built.
     */
    private String[] headers;

    /**
     * Stops a second run of initFilterView; without it, each later third-level emission would
     * append three more popups to popupViews.
     */
    private boolean isInitFilter;

    /**
     * Id of the selected first-level item; getURL reads it together with secondId and threeId.
     */
    private int fistId;

    /**
     * Seeded from the "secondId" argument (0 if the bundle lacks it). On the first load the
     * second-level observers do not overwrite it because secondAdapter is still null, so poems
     * mode can preselect that item.
     */
    private int secondId;

    private int threeId;

    /**
     * Poems mode sends this name in the URL instead of threeId; the empty string selects every
     * dynasty.
     */
    private String dynasty = "";

    /**
     * Checked position in the second grid; only poems mode computes it from secondId, so in the
     * other modes it stays 0.
     */
    private int secondSelectIndex;

    /**
     * goBack always finishes the activity and returns false, so this callback disables itself
     * before forwarding; disabling first keeps the forwarded back press from reaching this
     * callback again.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            if (!goBack()) {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    /**
     * Composition chain: grades, then categories, then recommended tags. In this mode the page
     * loads only when the third list arrives, not when the second does.
     */
    private void getCompostionFiletrData() {
        viewModel.getCompositionGrade();
        viewModel.getFistData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                fistDatas = filterEntities;
                if (fistAdapter != null) {
                    fistAdapter.setNewData(fistDatas);
                }
                // The first grade becomes the default selection, and categories are requested
                // again on every grade emission.
                fistId = fistDatas.get(0).getId();
                viewModel.getCompositionCegory();
            }
        });
        viewModel.getSecondData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                secondDatas = filterEntities;
                if (secondAdapter != null) {
                    secondAdapter.setNewData(secondDatas);
                    // Only after the menu exists does a refetch reset the second tab to its first
                    // item; on the first load secondId keeps its argument value.
                    secondAdapter.setCheckItemPosition(0);
                    dataBinding.dropDownMenu.setTabTextAt(1, getString(R.string.chinese_literary_form, secondDatas.get(0).getName()));
                    secondId = secondDatas.get(0).getId();
                }

                // A new category list always triggers a new tag list, and the third observer then
                // reloads the page.
                viewModel.getCompositionRecomment();
            }
        });

        viewModel.getThreeData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                threeDatas = filterEntities;
                if (threeAdapter != null) {
                    threeAdapter.setNewData(threeDatas);
                    threeAdapter.setCheckItemPosition(0);
                    dataBinding.dropDownMenu.setTabTextAt(2, getString(R.string.chinese_idiom_type, threeDatas.get(0).getName()));
                }
                // initFilterView does nothing after its first run, so later emissions only reset
                // the selection and reload the page.
                threeId = threeDatas.get(0).getId();
                initFilterView();
                loadURL(getURL());
            }
        });
    }

    /**
     * Fresh empty lists let the size checks in the observers and initFilterView run before any
     * data arrives. The observers use this fragment as their lifecycle owner.
     */
    private void getDatas() {
        fistDatas = new ArrayList<>();
        secondDatas = new ArrayList<>();
        threeDatas = new ArrayList<>();
        switch (model) {
            case IDIOM_HOME:
                getIdiomFiletrData();
                break;
            case POMES_HOME:
                getPomeFiletrData();
                break;
            case COMPOSITION_HOME:
                getCompostionFiletrData();
                break;
        }
    }

    /**
     * Idiom chain: parent tags, then child tags for fistId, then the structure list, which does
     * not depend on the parent and is fetched once.
     */
    private void getIdiomFiletrData() {
        viewModel.getIdiomParentTags();
        viewModel.getFistData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                fistDatas = filterEntities;
                if (fistAdapter != null) {
                    fistAdapter.setNewData(fistDatas);
                }
                fistId = fistDatas.get(0).getId();
                // The child tags are requested with the first parent's id, and again through the
                // first grid's click handler whenever the parent changes.
                viewModel.getIdiomChildTags(fistId);
            }
        });
        viewModel.getSecondData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                secondDatas = filterEntities;
                if (secondAdapter != null) {
                    secondAdapter.setNewData(secondDatas);
                    secondAdapter.setCheckItemPosition(0);
                    dataBinding.dropDownMenu.setTabTextAt(1, getString(R.string.chinese_idiom_tag, secondDatas.get(0).getName()));
                    secondId = secondDatas.get(0).getId();
                }

                // Structures are requested only while the list is still empty, so choosing another
                // parent refetches child tags but not structures.
                if (threeDatas.size() <= 0) {
                    viewModel.getIdiomStruct();
                }
                // The page loads as soon as child tags arrive. On the first load the structure
                // list may not be back yet, so threeId is still 0 and the URL carries struct=0.
                loadURL(getURL());
            }
        });

        viewModel.getThreeData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                threeDatas = filterEntities;
                if (threeAdapter != null) {
                    threeAdapter.setNewData(threeDatas);
                }
                threeId = threeDatas.get(0).getId();
                // In idiom mode the menu is built when the structures arrive, which is after the
                // first page load.
                initFilterView();
            }
        });
    }

    /**
     * Poems chain: parent tags, then child tags with no argument, then dynasties once. A parent
     * click later only reloads the page and does not refetch child tags.
     */
    private void getPomeFiletrData() {
        viewModel.getPomeParentTags();
        viewModel.getFistData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                fistDatas = filterEntities;
                if (fistAdapter != null) {
                    fistAdapter.setNewData(fistDatas);
                }
                fistId = fistDatas.get(0).getId();
                viewModel.getPomeChildTags();
            }
        });
        viewModel.getSecondData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                secondDatas = filterEntities;
                if (secondAdapter != null) {
                    secondAdapter.setNewData(secondDatas);
                    secondAdapter.setCheckItemPosition(0);
                    dataBinding.dropDownMenu.setTabTextAt(1, getString(R.string.chinese_idiom_tag, secondDatas.get(0).getName()));
                    secondId = secondDatas.get(0).getId();
                }

                // The dynasty list is fetched only once, for the same reason as the idiom
                // structures.
                if (threeDatas.size() <= 0) {
                    viewModel.getPomeDynastys();
                }
                loadURL(getURL());
            }
        });

        viewModel.getThreeData().observe(this, filterEntities -> {
            if (filterEntities != null && filterEntities.size() > 0) {
                threeDatas = filterEntities;
                if (threeAdapter != null) {
                    threeAdapter.setNewData(threeDatas);
                }
                threeId = threeDatas.get(0).getId();
                initFilterView();
            }
        });

    }

    /**
     * Linear search for the position whose id matches; it returns 0 when nothing matches. Example:
     * ids [5, 8, 9] with secondId 8 give 1, and secondId 7 gives 0.
     */
    private int getSecondDatasIndex(int secondId) {
        int selectIndex = 0;
        for (int i = 0; i < secondDatas.size(); i++) {
            if (secondId == secondDatas.get(i).getId()) {
                selectIndex = i;
                break;
            }
        }
        return selectIndex;
    }

    /**
     * Builds the page address from the current selection. Example: idiom mode with fistId 3,
     * secondId 12 and threeId 0 gives "...idioms?parentId=3&childId=12&struct=0". Poems mode uses
     * dynasty in place of threeId.
     */
    private String getURL() {
        String url = "";
        switch (model) {
            case IDIOM_HOME:
                url = "https://oversea-api.example/api/v2_0/chinese/html/idioms?parentId=" + fistId + "&childId=" + secondId + "&struct=" + threeId;
                break;
            case POMES_HOME:
                url = "https://oversea-api.example/api/v2_0/chinese/html/poems?firstTagId=" + fistId + "&secondTagId=" + secondId + "&dynasty=" + dynasty;
                break;
            case COMPOSITION_HOME:
                url = "https://oversea-api.example/api/v2_0/chinese/html/compositions?gradeId=" + fistId + "&catId=" + secondId + "&tagId=" + threeId;
                break;
        }
        return url;
    }

    private void initFilterView() {
        if (isInitFilter) {
            return;
        }
        isInitFilter = true;
        // If any level came back empty, the tabs keep their empty titles but the popups are still
        // built.
        if (fistDatas.size() > 0 && secondDatas.size() > 0 && threeDatas.size() > 0) {
            switch (model) {
                case IDIOM_HOME:
                    headers[0] = getString(R.string.chinese_idiom_type, fistDatas.get(0).getName());
                    headers[1] = getString(R.string.chinese_idiom_tag, secondDatas.get(0).getName());
                    headers[2] = getString(R.string.chinese_idiom_structure, threeDatas.get(0).getName());
                    break;
                case POMES_HOME:
                    headers[0] = getString(R.string.chinese_idiom_type, fistDatas.get(0).getName());
                    // Poems mode titles the second tab with the item matching the argument
                    // secondId. Composition mode uses secondSelectIndex, which is 0 there.
                    secondSelectIndex = getSecondDatasIndex(secondId);
                    headers[1] = getString(R.string.chinese_idiom_tag, secondDatas.get(secondSelectIndex).getName());
                    headers[2] = getString(R.string.chinese_dynasty, threeDatas.get(0).getName());
                    break;
                case COMPOSITION_HOME:
                    headers[0] = getString(R.string.chinese_grade, fistDatas.get(0).getName());
                    headers[1] = getString(R.string.chinese_literary_form, secondDatas.get(secondSelectIndex).getName());
                    headers[2] = getString(R.string.chinese_idiom_type, threeDatas.get(0).getName());
                    break;
            }
        }

        // Each popup is a three-column grid with 20dp dividers on a white background, and its
        // adapter starts with the current list.
        RecyclerView firstView = new RecyclerView(getActivity());
        firstView.addItemDecoration(new GridDividerItemDecoration(getContext(), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), true, true));
        firstView.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        fistAdapter = new LearnChineseFilterAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        firstView.setLayoutManager(gridLayoutManager);
        firstView.setAdapter(fistAdapter);
        fistAdapter.setNewData(fistDatas);
        fistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected id is stored before the mode switch, because the requests and
                // getURL below read fistId.
                fistId = fistAdapter.getItem(position).getId();
                fistAdapter.setCheckItemPosition(position);
                switch (model) {
                    case IDIOM_HOME:
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_idiom_type, fistDatas.get(position).getName()));
                        // The child-tag observer then resets the second tab to its first item and
                        // reloads the page.
                        viewModel.getIdiomChildTags(fistId);
                        break;
                    case POMES_HOME:
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_idiom_type, fistDatas.get(position).getName()));
                        loadURL(getURL());
                        break;
                    case COMPOSITION_HOME:
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_grade, fistDatas.get(position).getName()));
                        // The category refetch continues the chain until the third observer
                        // reloads the page.
                        viewModel.getCompositionCegory();
                        break;
                }
                dataBinding.dropDownMenu.closeMenu();
            }
        });

        RecyclerView secondView = new RecyclerView(getActivity());
        secondView.addItemDecoration(new GridDividerItemDecoration(getContext(), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), true, true));
        secondView.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        secondAdapter = new LearnChineseFilterAdapter();
        GridLayoutManager secGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        secondView.setLayoutManager(secGridLayoutManager);
        secondView.setAdapter(secondAdapter);
        secondAdapter.setNewData(secondDatas);
        // Preselects the position found in poems mode, or the first item otherwise.
        secondAdapter.setCheckItemPosition(secondSelectIndex);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The second id is stored first so that getURL and the composition tag request see
                // the new value.
                secondId = secondAdapter.getItem(position).getId();
                secondAdapter.setCheckItemPosition(position);
                switch (model) {
                    case IDIOM_HOME:
                    case POMES_HOME:
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_idiom_tag, secondDatas.get(position).getName()));
                        loadURL(getURL());
                        break;
                    case COMPOSITION_HOME:
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_literary_form, secondDatas.get(position).getName()));
                        // Composition tags depend on the category, so they are refetched, and
                        // their observer reloads the page.
                        viewModel.getCompositionRecomment();
                        break;
                }
                dataBinding.dropDownMenu.closeMenu();
            }
        });

        RecyclerView thirdView = new RecyclerView(getActivity());
        thirdView.addItemDecoration(new GridDividerItemDecoration(getContext(), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), true, true));
        thirdView.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        threeAdapter = new LearnChineseFilterAdapter();
        GridLayoutManager thirdGridLayoutManage = new GridLayoutManager(getActivity(), 3);
        thirdView.setLayoutManager(thirdGridLayoutManage);
        thirdView.setAdapter(threeAdapter);
        threeAdapter.setNewData(threeDatas);
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Idiom and composition modes store the id. Poems mode stores the dynasty name and
                // leaves threeId unchanged. Every mode reloads the page afterwards.
                switch (model) {
                    case IDIOM_HOME:
                        threeId = threeAdapter.getItem(position).getId();
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_idiom_structure, threeDatas.get(position).getName()));
                        break;
                    case POMES_HOME:
                        // id 0 stands for "all dynasties"
                        if (threeAdapter.getItem(position).getId() == 0) {
                            dynasty = "";
                        } else {
                            dynasty = threeAdapter.getItem(position).getName();
                        }
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_dynasty, threeDatas.get(position).getName()));
                        break;
                    case COMPOSITION_HOME:
                        threeId = threeAdapter.getItem(position).getId();
                        dataBinding.dropDownMenu.setTabText(getString(R.string.chinese_idiom_type, threeDatas.get(position).getName()));
                        break;
                }
                threeAdapter.setCheckItemPosition(position);
                dataBinding.dropDownMenu.closeMenu();
                loadURL(getURL());
            }
        });
        // Same order as headers: grid 0 is the first level and grid 2 the third.
        popupViews.add(firstView);
        popupViews.add(secondView);
        popupViews.add(thirdView);

        // three filter popups above the web view content
        dataBinding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentWebView);
    }

    /**
     * Must run before getDatas, because it sets model, headers and contentWebView, which the
     * observers and getURL use. The back callback is tied to this fragment's lifecycle.
     */
    private void initToolbar() {
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        dataBinding.toolbar.setLineVisibility(false);
        // The left toolbar button finishes the activity through goBack.
        dataBinding.toolbar.setLeftBtnOnclickListener(view -> goBack());
        dataBinding.toolbar.refreshView();
        // The arguments come from newInstance; a missing "MODEL" would leave model null and make
        // the switches below throw.
        model = (LearnChineseModel) getArguments().getSerializable("MODEL");
        secondId = getArguments().getInt("secondId");
        headers = new String[]{"", "", ""};
        switch (model) {
            case IDIOM_HOME:
                dataBinding.toolbar.setTitleTxt(getString(R.string.chinese_idiom));
                break;
            case POMES_HOME:
                dataBinding.toolbar.setTitleTxt(getString(R.string.chinese_old_poetry));
                break;
            case COMPOSITION_HOME:
                dataBinding.toolbar.setTitleTxt(getString(R.string.chinese_excellent_zuowen));
                break;
        }
        // Created here but attached only when initFilterView passes it to the drop-down menu; in
        // idiom and poems modes loadURL can run before that.
        contentWebView = new CommonWebView(getActivity());
        contentWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page scripts reach the bridge through the global name "lantalixApp", so renaming it breaks
        // those calls.
        contentWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(getActivity()), "lantalixApp");
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_learn_chinese_filter;
    }

    @Override
    public Class<LearnChineseIdiomViewModel> viewModelClass() {
        return LearnChineseIdiomViewModel.class;
    }

    /**
     * The bundle should carry "MODEL" and may carry "secondId"; both are read in initToolbar.
     */
    public static LearnChineseIdiomFragment newInstance(Bundle bundle) {
        LearnChineseIdiomFragment fragment = new LearnChineseIdiomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Releases the web view together with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        contentWebView.destroyWebView();
    }

    /**
     * The toolbar, arguments and web view are set up before the data chain starts, because the
     * observers depend on them.
     */
    @Override
    public void onInit() {
        initToolbar();
        getDatas();
    }

    /**
     * Always finishes the host activity and returns false, which makes backPressedCallback forward
     * the press.
     */
    private boolean goBack() {
        getActivity().finish();
        return false;
    }

    private void loadURL(String url) {
        contentWebView.loadUrlWithHeaders(url);
    }
}
