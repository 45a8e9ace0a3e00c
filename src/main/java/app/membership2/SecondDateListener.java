/*
 * Date-picker listener that writes the picked date straight into the view model's extended end
 * date, leaving the end date and the frozen-day count untouched; the view model must be assigned
 * first.
 */
package app.membership2;

import app.models.time.DateTime;

import app.dialog.DatePickerDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SecondDateListener implements DatePickerDialogFragment.OnDateSelectedListener {
   public final MembershipFreezeFragment fragment;

   public SecondDateListener(MembershipFreezeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSelected(DateTime datetime) {
      MembershipFreezeViewModel viewModel = this.fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");

         throw null;
      } else {
         viewModel.extendEndDateLiveData.setValue(datetime);
      }
   }
}
