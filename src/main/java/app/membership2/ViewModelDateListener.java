/*
 * Date-picker listener that makes the picked date the freeze end through setExtendEndDate, which
 * also sets the extended end to the next day and recomputes the frozen-day count; the view model
 * must be assigned first.
 */
package app.membership2;

import app.models.time.DateTime;

import app.dialog.DatePickerDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelDateListener implements DatePickerDialogFragment.OnDateSelectedListener {
   public final MembershipFreezeFragment fragment;

   public ViewModelDateListener(MembershipFreezeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSelected(DateTime datetime) {
      MembershipFreezeViewModel viewModel = this.fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");

         throw null;
      } else {
         viewModel.setExtendEndDate(datetime);
      }
   }
}
