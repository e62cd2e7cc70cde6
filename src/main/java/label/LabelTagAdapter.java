package label;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.widget.FlowLayout;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The labels of the publish screen's tag layout, one text tag per label. The list given to the
 * constructor is the adapter's own list: setLabels and addLabel change it and redraw the tags.
 */
public class LabelTagAdapter extends TagAdapter<CommunityLabelBean> {

    private final List<CommunityLabelBean> labels;

    public LabelTagAdapter(List<CommunityLabelBean> labels) {
        super(labels);
        this.labels = labels;
    }

    public List<CommunityLabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<CommunityLabelBean> newLabels) {
        labels.clear();
        if (newLabels != null) {
            labels.addAll(newLabels);
        }
        notifyDataChanged();
    }

    public void addLabel(CommunityLabelBean label) {
        labels.add(label);
        notifyDataChanged();
    }

    /**
     * Shows as selected the positions that are the keys of the given array.
     */
    public void setSelectedLabels(SparseArray<CommunityLabelBean> selected) {
        Set<Integer> positions = new HashSet<>();
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                positions.add(selected.keyAt(i));
            }
        }
        setSelectedList(positions);
    }

    @Override
    public View getView(FlowLayout parent, int position, CommunityLabelBean label) {
        TextView textView = new TextView(parent.getContext());
        int horizontal = SizeUtils.dp2px(12f);
        int vertical = SizeUtils.dp2px(6f);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setText("#" + label.getName());
        return textView;
    }
}
