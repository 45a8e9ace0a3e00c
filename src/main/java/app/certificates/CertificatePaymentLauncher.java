/*
 * Turns a tap on a certificate into a one-item order and opens the payment screen with it. It
 * reads the current value of the fragment view model's certificate data and uses its uid as the
 * basket owner. The request is serialized through PriceFormatter.serialize and passed as the
 * "customerOrder" extra. Extending Lambda and implementing Function1 lets an instance be passed as
 * the adapter's buy callback.
 */
package app.certificates;

import android.content.Intent;

import util.PriceFormatter;
import kotlin.collections.CollectionsKt;
import app.model.CertificateBuyItem;
import app.model.Customer;
import app.model.OrderBasket;
import app.model.OrderCart;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CertificatePaymentLauncher extends Lambda<Unit> implements Function1<CertificateBuyItem, Unit> {

    public final CertificateFragment fragment;

    public CertificatePaymentLauncher(CertificateFragment fragment) {
        // Arity 1 matches Function1's single CertificateBuyItem parameter.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CertificateBuyItem certificateBuyItem) {
        app.model.SimpleData customer = fragment.viewModel.certificate.getValue();
        // If that data has not been loaded yet, the tap does nothing and no screen opens.
        if (customer != null) {
            Intent intent = new Intent(fragment.requireContext(), PaymentActivity.class);
            // The basket holds one OrderCart with the certificate's uid and quantity 1; every
            // other request field is left null.
            intent.putExtra("customerOrder", PriceFormatter.serialize(new CustomerOrderRequestObject(
                    null,
                    null,
                    null,
                    null,
                    new OrderBasket (
                            customer.getUid(),
                            CollectionsKt.arrayListOf(
                                    new OrderCart[]{
                                            new OrderCart(
                                                    certificateBuyItem.getUid(),
                                                    1
                                            )
                                    }
                            )
                    ),
                    null
            )));
            fragment.startActivity(intent);
        }
        // Unit.INSTANCE is Kotlin's void result, required by the Function1 signature.
        return Unit.INSTANCE;
    }
}
