/*
 * Applies the filter sheet's selection on the training screen. On apply, it copies the enabled
 * tags from the list it was given, the same list passed to the filter sheet, into the view model's
 * courseItems, then calls filterBySearch. The enabled flags are read at the moment of applying,
 * and an empty selection publishes an empty list.
 */
package app.training2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.membership5.FilterAdapter;
import app.model.Tag;

public final class TagSelectionCallback implements FilterAdapter.FilterListener {

    public final TrainingFragment fragment;
    public final ArrayList<Tag> tags;

    public TagSelectionCallback(TrainingFragment fragment, ArrayList<Tag> tags) {
        this.fragment = fragment;
        this.tags = tags;
    }

    @Override
    public void onApply() {
        TrainingViewModel trainingViewModel = fragment.viewModel;
        if (trainingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Iterable tags2 = tags;
        Intrinsics.checkNotNullParameter(tags2, "tags");
        MutableLiveData courseItems = trainingViewModel.courseItems;
        // Keep only the tags the user has enabled
        ArrayList tags3 = new ArrayList();
        // The source order is kept. Example: A enabled, B disabled and C enabled gives [A, C].
        for (Object next : tags2) {
            if (((Tag) next).isEnabled()) {
                tags3.add(next);
            }
        }
        courseItems.setValue(new ArrayList(tags3));
        // filterBySearch is called only after courseItems holds the new selection.
        trainingViewModel.filterBySearch();
    }
}
