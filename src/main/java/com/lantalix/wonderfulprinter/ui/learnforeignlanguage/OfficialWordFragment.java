/*
 * Lists the official word libraries of one category and lets the user pick one for a study plan.
 * The category id and plan flag come from the arguments, so getArguments must not be null.
 * Libraries load on start and on each pull-down; the observer fills the list and ends the refresh.
 * A tap posts IncreaseUserStudyPlanedEvent carrying the chosen library for another screen to
 * handle.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentOfficialWordBinding;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.EventBus;

public class OfficialWordFragment extends BaseFragment<OfficialWordViewModel, FragmentOfficialWordBinding> {
    private StudyPlanAdapter adapters;

    @Override
    public Class viewModelClass() {
        return OfficialWordViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_official_word;
    }

    @Override
    public void onInit() {
        int catId = getArguments().getInt("CAT_ID");
        boolean havePlan = getArguments().getBoolean("havePlane");
        adapters = new StudyPlanAdapter();
        // The havePlane argument decides whether the adapter shows its item lines.
        adapters.setLineVisibility(havePlan);

        dataBinding.refreshLayout.setOnRefreshListener(layout -> {
            viewModel.loadWordLib(catId);
        });
        dataBinding.wordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.wordRecycler.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.wordRecycler.setAdapter(adapters);
        viewModel.getOfficialWordLibs().observe(this, libs -> {
            if (libs == null) {
                return ;
            }
            adapters.setNewData(libs);
            dataBinding.refreshLayout.finishRefresh();
        });
        adapters.setOnItemClickListener((adapter, view, position) -> {
            OfficialWorkLibEntity woark = (OfficialWorkLibEntity)adapter.getItem(position);
            EventBus.getDefault().post(new Event.IncreaseUserStudyPlanedEvent(woark));
        });
        // The first load runs after the observer is attached, so its result reaches the list.
        viewModel.loadWordLib(catId);
    }
}
