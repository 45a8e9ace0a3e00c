/*
 * Observer for PaymentActivity in which index chooses which LiveData value it handles. Index 1
 * takes a Payment and opens PaymentWebViewActivity with it, then clears the view model's
 * selection. Index 0 takes a PaymentPreparation and splits its cards between the bank card and FPS
 * adapters. Any other index takes a Boolean, finishes the activity and clears the selection. Null
 * values are ignored in every case.
 */
package app.payment;

import android.content.Intent;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.payment.PaymentWebViewActivity;

import app.model.Payment;
import app.model.PaymentCard;
import app.model.PaymentSystem;
import app.model.PaymentOptions;
import app.model.PaymentPreparation;

import java.util.ArrayList;
import java.util.List;

import util.PriceFormatter;

public final class PaymentObserver2 implements Observer {

    public final PaymentActivity activity;
	public final int index;

    public PaymentObserver2(PaymentActivity activity, int index) {
		this.index = index;
        this.activity = activity;
    }

	@Override
	public final void onChanged(Object value) {
		switch (index) {
			case 1:
				Payment payment = (Payment) value;
				int i2 = PaymentActivity.DEFAULT_VALUE5;
				if (payment != null) {
					Intent intent = new Intent(activity, PaymentWebViewActivity.class);
					intent.putExtra("paymentObject", PriceFormatter.serialize(payment));
					// Started with paymentStatusRequestCode so the activity can match the web
					// view's result to this request.
					activity.startActivityForResult(intent, activity.paymentStatusRequestCode);
					PaymentViewModel viewModel = activity.viewModel;
					viewModel.clearSelection();
				}
				break;
			case 0:
				PaymentPreparation preparation = (PaymentPreparation) value;
				i2 = PaymentActivity.DEFAULT_VALUE5;
				if (preparation != null) {
					Iterable paymentOptions = preparation.getPaymentOptions();
					ArrayList cardLists = new ArrayList();
					for (PaymentOptions option : (Iterable<PaymentOptions>) paymentOptions) {
						List cards = option.getCards();
						// Payment options whose card list is null add nothing.
						if (cards != null) {
							cardLists.add(cards);
						}
					}
					// Merges the per-option lists into one list, keeping option order.
					List allCards = CollectionsKt.flatten(cardLists);
					Iterable objects = allCards;

					// Cards other than QR go to the bank card list, QR ones to the FPS list
					ArrayList filtered = new ArrayList();
					for (Object element : objects) {
						if (((PaymentCard) element).getType() != PaymentSystem.qr) {
							filtered.add(element);
						}
					}
					// For cards [visa, qr, mc], bankCards becomes [visa, mc] and the second pass
					// below gives fpsCards [qr].
					ArrayList bankCards = new ArrayList(filtered);
					objects = allCards;

					filtered = new ArrayList();
					for (Object element : objects) {
						if (((PaymentCard) element).getType() == PaymentSystem.qr) {
							filtered.add(element);
						}
					}
					ArrayList fpsCards = new ArrayList(filtered);
					// Both adapters have their lists replaced on each new preparation.
					activity.bankCardAdapter.setItems(bankCards);
					activity.fpsAdapter.setItems(fpsCards);
				}
				break;
			default:
				Boolean bool = (Boolean) value;
				i2 = PaymentActivity.DEFAULT_VALUE5;
				// Any non-null value, true or false, closes the screen.
				if (bool != null) {
					PaymentActivity paymentActivity = activity;
					paymentActivity.finish();
					PaymentViewModel viewModel = activity.viewModel;
					viewModel.clearSelection();
				}
				break;
		}

	}

}
