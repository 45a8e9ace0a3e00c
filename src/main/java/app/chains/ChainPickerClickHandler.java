/*
 * Click listener holding four captured objects in untyped fields that onClick casts according to
 * kind. Kind 0 confirms a chain on ChainPickerActivity: it dismisses the warning dialog, refreshes
 * the list adapter, then asks the activity's view model to register the device for that chain. Any
 * other kind opens a date picker for an offer document field, starting at the date held in an
 * ObjectRef, with a CardDateSetListener that receives the chosen date for that field and its card.
 */
package app.chains;

import android.view.View;

import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.widgets.EditTextCard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.dialog.MessageDialogFragment;
import app.offer.CardDateSetListener;
import app.offer.OfferDataAdapter;
import app.model.Chain;
import app.model.OfferDataDocumentField;
import app.models.time.DateTime;
import app.models.time.ItemAdapter;

public final class ChainPickerClickHandler implements View.OnClickListener {
   public final int kind;
   /**
    * What first through fourth hold depends on kind; callers must pass them in the order onClick
    * casts them, or the casts throw.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ChainPickerClickHandler(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            MessageDialogFragment warningDialog = (MessageDialogFragment) this.first;
            ItemAdapter adapter = (ItemAdapter) this.second;
            ChainPickerActivity ac = (ChainPickerActivity) this.third;
            Chain chain = (Chain) this.fourth;
            Intrinsics.checkNotNullParameter(warningDialog, "$warningDialog");
            Intrinsics.checkNotNullParameter(adapter, "$adapter");
            Intrinsics.checkNotNullParameter(ac, "this$0");
            Intrinsics.checkNotNullParameter(chain, "$chain");
            warningDialog.dismiss();
            adapter.notifyDataSetChanged();
            ac.getViewModel().registerDevice(chain);
            break;
         default:
            OfferDataAdapter.DatePickerLauncher datePickerLauncher = (OfferDataAdapter.DatePickerLauncher) this.first;
            // The date is read from the ObjectRef at click time, so a value stored there after
            // this handler was built is still used.
            ObjectRef date = (ObjectRef) this.second;
            OfferDataDocumentField offerDataDocumentField = (OfferDataDocumentField) this.third;
            EditTextCard etCard = (EditTextCard) this.fourth;
            Intrinsics.checkNotNullParameter(date, "$date");
            Intrinsics.checkNotNullParameter(offerDataDocumentField, "$item");
            Intrinsics.checkNotNullParameter(etCard, "$etCard");
            // Only the launcher may be null, and then the click does nothing; date, field and card
            // are already checked non-null above.
            if (datePickerLauncher != null) {
               datePickerLauncher.showDatePicker((DateTime) date.element, new CardDateSetListener(offerDataDocumentField, etCard));
            }
      }
   }
}
