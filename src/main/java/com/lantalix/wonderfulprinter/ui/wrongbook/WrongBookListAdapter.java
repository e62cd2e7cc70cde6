/*
 * RecyclerView adapter for the wrong-book question list, mixing question rows with date header
 * rows. A MultiTypeDelegate maps WrongBookEntityNew items to the question layout and every other
 * item to the date layout. convert then fills each row: a question row gets its data binding,
 * number, knowledge point, title image, a tag flow built from four label lists, and an edit-mode
 * flag. A date row gets only its date text. The custom BaseViewHolder creates the data binding
 * each question row uses.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.AdapterWrongBookListNewBinding;
import com.lantalix.wonderfulprinter.entity.TagEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.IWrongBookMultiTypeInterface;
import com.lantalix.wonderfulprinter.widget.FlowLayout;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagAdapter;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public class WrongBookListAdapter
        extends BaseQuickAdapter<IWrongBookMultiTypeInterface, WrongBookListAdapter.BaseViewHolder> {

    /**
     * View-type IDs: CONTENT marks question rows and DATE marks date rows. Both must match the
     * keys registered with the delegate.
     */
    private int CONTENT = 1;
    private int DATE = 2;

    public WrongBookListAdapter() {
        super(R.layout.adapter_wrong_book_list_new);

        MultiTypeDelegate<IWrongBookMultiTypeInterface> delegate = new MultiTypeDelegate<IWrongBookMultiTypeInterface>() {
            @Override
            public int getItemType(IWrongBookMultiTypeInterface item) {
                // Only WrongBookEntityNew counts as a question. Any other
                // IWrongBookMultiTypeInterface becomes a date row, and convert then casts it to
                // WrongBookListTime.
                if (item instanceof WrongBookEntityNew) {
                    return CONTENT;
                } else {
                    return DATE;
                }
            }
        };

        // Each type ID maps to its own layout, so a question row and a date row never share a view
        // holder.
        delegate.registerItemType(CONTENT, R.layout.adapter_wrong_book_list_new)
                .registerItemType(DATE, R.layout.item_wrong_book_list_date);
        setMultiTypeDelegate(delegate);
    }

    /**
     * Tags are joined in a fixed order: reason, question source, question type, then custom
     * labels. Each of the four getters must return a non-null list, or addAll throws.
     */
    private List<TagEntity> initTag(WrongBookEntityNew entity) {
        List<TagEntity> tagEntities = new ArrayList<>();
        tagEntities.addAll(entity.getReason_labels());
        tagEntities.addAll(entity.getQues_from_labels());
        tagEntities.addAll(entity.getQuestion_type_labels());
        tagEntities.addAll(entity.getCustom_labels());

        return tagEntities;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IWrongBookMultiTypeInterface item) {

        if (item instanceof WrongBookEntityNew) {
            WrongBookEntityNew entity = (WrongBookEntityNew) item;
            AdapterWrongBookListNewBinding binding = (AdapterWrongBookListNewBinding) helper.databinding;
            binding.setWrongBookEntity(entity);

            // The displayed number comes from questionIndex, formatted through the question_number
            // string resource.
            helper.setText(R.id.tv_pick, StringUtils.getString(R.string.question_number, entity.questionIndex));

            String knowledgeWord = entity.getKnowledge_word();
            // An empty or null knowledge point hides the view with GONE, so a recycled row does
            // not keep another question's text.
            if (!TextUtils.isEmpty(knowledgeWord)) {
                helper.getView(R.id.tv_knows).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_knows, "知识点: " + knowledgeWord);
            }else {
                helper.getView(R.id.tv_knows).setVisibility(View.GONE);
            }

            ImageView imageView = helper.getView(R.id.iv_subject);
            Glide.with(mContext).load(entity.getTitle_image_url()).into(imageView);

            List<TagEntity> tagEntities = initTag(entity);

            TagFlowLayout llLabel = helper.getView(R.id.tfl_label);
            // A new TagAdapter is set on every bind. Each tag inflates its own TextView, which
            // shows the tag's name.
            llLabel.setAdapter(new TagAdapter<TagEntity>(tagEntities) {
                @Override
                public View getView(FlowLayout parent, int position, TagEntity wrongBookTag) {
                    TextView tv = (TextView) LayoutInflater.from(mContext)
                            .inflate(R.layout.item_wrongbook_list_tag, parent, false);
                    tv.setText(wrongBookTag.getName());
                    return tv;
                }
            });


            // In this adapter's setGone, false hides the view and true shows it. With no tags,
            // both the divider and the tag layout are hidden, and with tags both are shown.
            if (tagEntities.isEmpty()) {
                helper.setGone(com.youth.banner.R.id.line1, false);
                helper.setGone(R.id.tfl_label, false);
            } else {
                helper.setGone(com.youth.banner.R.id.line1, true);
                helper.setGone(R.id.tfl_label, true);
            }

            int index = helper.getAdapterPosition();

            int temp = mData.size();

            // Only the last item in mData is the end of the list. For example, with 5 items,
            // position 4 gives true and positions 0 to 3 give false.
            boolean isEndOfList = (index == temp - 1);


            // Edit mode on the binding is true only for the row at the end of the list.
            binding.setEditMode(isEndOfList);

        } else {
            // Date rows only set their date text from the item's create time.
            helper.setText(R.id.text_view_date, ((WrongBookListTime) item).getCreate_time());
        }
    }

    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        public ViewDataBinding databinding;

        public BaseViewHolder(View view) {
            super(view);
            // Binds the row's view to its generated data binding once, when the holder is created.
            // convert casts this to AdapterWrongBookListNewBinding for question rows.
            databinding = DataBindingUtil.bind(itemView);
        }
    }

}
