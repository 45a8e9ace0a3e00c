/*
 * Observer for CoursesFragment whose $kind picks one of two jobs. Kind 0 shows a message dialog
 * when its Boolean arrives, then resets the view model's showEmpty and selectedItem values to
 * null. Any other kind loads a list into the fragment's filterAdapter, which is a separate adapter
 * from the course list one.
 */
package app.training;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CourseMissingTagObserver implements Observer {
    public final int $kind;
    public final CoursesFragment this$0;

    public CourseMissingTagObserver(CoursesFragment coursesFragment, int i) {
        this.$kind = i;
        this.this$0 = coursesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.$kind;
        CoursesFragment coursesFragment = this.this$0;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int classInit = CoursesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // Any non-null value shows the dialog, false included; only null is ignored.
                if (bool != null) {
                    // The dialog is shown in the fragment's child fragment manager under the tag
                    // missingTagDialog.
                    new MessageDialogFragment("Услуги для детей не найдены в выбранном клубе", null, false, null, 14).show(coursesFragment.getChildFragmentManager(), "missingTagDialog");
                    TrainingViewModel trainingViewModel = coursesFragment.viewModel;
                    if (trainingViewModel != null) {
                        // The reset runs after show is called; an unassigned viewModel throws at
                        // this point.
                        trainingViewModel.getShowEmpty().setValue(null);
                        trainingViewModel.getSelectedItem().setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            default: {
                ArrayList list = (ArrayList) obj;
                int classInit = CoursesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // A null list throws here rather than emptying the filter list.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                coursesFragment.filterAdapter.setItems(list);
                return;
            }
        }
    }
}
