package simpledata;

import java.util.Comparator;

import app.model.SimpleData;

/** Orders the chosen items before the others, keeping the order within each group. */
public final class SelectionComparator implements Comparator<SimpleData> {
    public final SimpleDataViewModel viewModel;

    public SelectionComparator(SimpleDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(SimpleData first, SimpleData second) {
        return Boolean.compare(!viewModel.isSelected(first), !viewModel.isSelected(second));
    }
}
