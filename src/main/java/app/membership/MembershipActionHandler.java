// Written from its caller (app/membership/MembershipAboutObserver.java): the pay action of the about screen.
package app.membership;

import android.view.View;

import java.util.ArrayList;

import app.model.Membership;
import app.model.PaymentObject;
import app.model.UidType;
import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for a payment of the membership: one pack payment object for its uid goes to the view
 * model's payment preparation. A membership without a uid cannot be paid, so the click does
 * nothing.
 */
public final class MembershipActionHandler implements Function1<View, Unit> {
    public final Membership membership;
    public final MembershipAboutFragment fragment;

    public MembershipActionHandler(Membership membership, MembershipAboutFragment fragment) {
        this.membership = membership;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        String uid = membership.getUid();
        if (uid != null && fragment.viewModel != null) {
            ArrayList<PaymentObject> paymentObjects = new ArrayList<>();
            paymentObjects.add(new PaymentObject(uid, UidType.pack, null));
            fragment.viewModel.getPaymentPreparationLiveData().setValue(new PaymentPreparationRequestObject(paymentObjects, null, null));
        }
        return Unit.INSTANCE;
    }
}
