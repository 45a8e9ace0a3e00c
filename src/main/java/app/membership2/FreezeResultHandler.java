/*
 * Date-picker listener that stores the picked date as the freeze start, recomputes the frozen-day
 * count, and then clears the end dates through setExtendEndDate.
 */
package app.membership2;

import app.models.time.DateTime;

import app.dialog.DatePickerDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FreezeResultHandler implements DatePickerDialogFragment.OnDateSelectedListener {
   public final MembershipFreezeFragment fragment;

   public FreezeResultHandler(MembershipFreezeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSelected(DateTime datetime) {
      MembershipFreezeViewModel viewModel = this.fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");

         throw null;
      } else {
         viewModel.startDateLiveData.setValue(datetime);
         viewModel.updateDaysFrozen();
         MembershipFreezeViewModel currentViewModel = this.fragment.viewModel;
         if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            throw null;
         } else {
            // Passing null clears the end and extended end dates and recomputes again, so the
            // count ends up null. Example: start day 1 with end day 6 first gives 6, which this
            // call then replaces with null.
            currentViewModel.setExtendEndDate(null);
         }
      }
   }
}
