package com.lantalix.wonderfulprinter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.LearnPlanedModel;
import com.lantalix.wonderfulprinter.entity.YearCalendarEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.mikepenz.fastadapter.items.AbstractItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of the study-plan calendar: its cells (leading blanks, then the days) in a seven-column
 * grid. A day shows whether it lies in the plan and whether it was studied; a click on a day posts
 * ItemYearParentClickEvent with its year, month and this item's position.
 */
public class ItemYearParent extends AbstractItem<ItemYearParent, ItemYearParent.ViewHolder> {

    private List<YearCalendarEntity> entities = new ArrayList<>();
    private int year;

    public ItemYearParent setData(List<YearCalendarEntity> entities, int year) {
        this.entities = entities;
        this.year = year;
        return this;
    }

    public List<YearCalendarEntity> getEntities() {
        return entities;
    }

    /** The year of this month, which the calendar's title shows. */
    public int getPosition() {
        return year;
    }

    @Override
    public int getType() {
        return R.layout.item_year_calendar_parent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_year_calendar_parent;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.days.setLayoutManager(new GridLayoutManager(holder.days.getContext(), 7));
        holder.days.setAdapter(new DayAdapter(holder.getAdapterPosition()));
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView days;

        public ViewHolder(View view) {
            super(view);
            days = view.findViewById(R.id.recycle_view_child);
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder> {
        private final int position;

        DayAdapter(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_year_calendar_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int index) {
            YearCalendarEntity day = entities.get(index);
            holder.itemView.setOnClickListener(null);
            if (day.isEmpty()) {
                holder.date.setText("");
                holder.month.setVisibility(View.INVISIBLE);
                holder.background.setVisibility(View.INVISIBLE);
                holder.indication.setVisibility(View.INVISIBLE);
                holder.state.setVisibility(View.GONE);
                return;
            }
            holder.date.setText(String.valueOf(day.getDay()));
            holder.date.setSelected(day.isSelectedDay() || day.isCurrentDay());
            // The first row's days carry the month above them; only the first day names it.
            holder.month.setText(day.getDay() == 1 ? String.valueOf(day.getMonth()) : "");
            holder.month.setVisibility(day.isNeedInVisible() ? View.VISIBLE : View.GONE);
            holder.background.setVisibility(day.getModel() == LearnPlanedModel.inplan ? View.VISIBLE : View.INVISIBLE);
            holder.indication.setVisibility(day.isComplete() ? View.VISIBLE : View.INVISIBLE);
            holder.state.setVisibility(day.isStart() || day.isEnd() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> EventBus.getDefault()
                    .post(new Event.ItemYearParentClickEvent(day.getYear(), day.getMonth(), position)));
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        class DayHolder extends RecyclerView.ViewHolder {
            final TextView month;
            final ImageView background;
            final TextView date;
            final ImageView indication;
            final TextView state;

            DayHolder(View view) {
                super(view);
                month = view.findViewById(R.id.tv_month);
                background = view.findViewById(R.id.iv_backgroud);
                date = view.findViewById(R.id.tv_date);
                indication = view.findViewById(R.id.iv_indication);
                state = view.findViewById(R.id.tv_state);
            }
        }
    }
}
