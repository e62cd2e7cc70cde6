package com.lantalix.wonderfulprinter.ui.message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentFriendMessageBinding;
import com.lantalix.wonderfulprinter.entity.FriendMessageDetailBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend messages of the message screen, one chat bubble (TalkItem) per message, in the order
 * the view model holds them.
 */
public class FriendMessageFragment extends BaseFragment<FriendMessageViewModel, FragmentFriendMessageBinding> {

    private final FastItemAdapter<TalkItem> talkAdapter = new FastItemAdapter<>();

    @Override
    public Class<FriendMessageViewModel> viewModelClass() {
        return FriendMessageViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_friend_message;
    }

    @Override
    public void onInit() {
        dataBinding.messageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        dataBinding.messageList.setAdapter(talkAdapter);
        viewModel.getFriendMessageList().observe(this, this::showMessages);
    }

    private void showMessages(List<FriendMessageDetailBean> messages) {
        List<TalkItem> items = new ArrayList<>();
        for (FriendMessageDetailBean message : messages) {
            items.add(new TalkItem().withData(requireActivity(), message, requireContext(), null, null));
        }
        talkAdapter.set(items);
    }

    /**
     * Takes the message at position out of the list once the server confirmed its deletion.
     */
    public static void removeItem(FriendMessageFragment fragment, int position, Object result) {
        if (position >= 0 && position < fragment.talkAdapter.getAdapterItemCount()) {
            fragment.talkAdapter.remove(position);
            List<FriendMessageDetailBean> messages = fragment.viewModel.getFriendMessageList().getValue();
            if (messages != null && position < messages.size()) {
                messages.remove(position);
            }
        }
    }
}
