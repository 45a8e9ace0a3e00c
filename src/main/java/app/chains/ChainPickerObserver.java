/*
 * LiveData observer for ChainPickerActivity. Kind 0 closes the activity with result -1 (RESULT_OK)
 * on any Boolean emission. Any other kind shows a non-null error string in a dialog and then
 * resets the view model's errorMessage.
 */
package app.chains;

import androidx.lifecycle.Observer;

import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.MessageDialogFragment;

public final class ChainPickerObserver implements Observer {
   public final int kind;
   public final ChainPickerActivity activity;

   public ChainPickerObserver(ChainPickerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ChainPickerActivity ac = this.activity;
      switch (this.kind) {
         case 0:
            Boolean result = (Boolean) value;
            int DEFAULT_VALUE3 = ChainPickerActivity.DEFAULT_VALUE3;
            Intrinsics.checkNotNullParameter(ac, "this$0");
            // The value is never inspected, so true and false both finish the activity.
            ac.setResult(-1);
            ac.finish();
            break;
         default:
            String text = (String) value;
            int DEFAULT_VALUE4 = ChainPickerActivity.DEFAULT_VALUE3;
            Intrinsics.checkNotNullParameter(ac, "this$0");
            if (text != null) {
               new MessageDialogFragment(text, null, false, null, 14).show(ac.getSupportFragmentManager(), "CommonDialog");
               // Resetting to null keeps the message from reappearing; the null emission fails the
               // check above.
               ac.getViewModel().errorMessage.setValue(null);
            }
      }
   }
}
