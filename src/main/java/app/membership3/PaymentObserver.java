/*
 * Reacts to three MembershipListFragment streams, chosen by type. Type 0 puts a non-empty
 * membership list into the fragment's adapter. Type 1 starts PaymentActivity for a payment
 * preparation object and waits for its result. Any other value restyles the self and others
 * buttons from the SharingMode. The whole body runs inside a try/catch that rethrows any Throwable
 * unchanged through sneakyThrow. This lets the default branch throw a checked Exception from
 * onChanged, which declares none.
 */
package app.membership3;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;

import app.binding.ActionButtonsBinding;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;

import app.model.Membership;
import app.model.SharingMode;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;
import app.models.time.ItemAdapter;

public final class PaymentObserver implements Observer {
    public final int type;
    public final MembershipListFragment fragment;

    public PaymentObserver(MembershipListFragment membershipListFragment, int type) {
        this.type = type;
        this.fragment = membershipListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            int type = this.type;
            // Starts at 1 and drops to 0 only for a non-null, non-empty list, so the adapter
            // update below runs only in that case.
            int empty = 1;
            MembershipListFragment membershipListFragment = this.fragment;
            switch (type) {
                case 0:
                    ArrayList<Membership> it = (ArrayList) obj;
                    int index = MembershipListFragment.initialIndex;
                    Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                    if (it != null && !it.isEmpty()) {
                        empty = 0;
                    }
                    // A null or empty list leaves the adapter's current items in place instead of
                    // clearing them.
                    if (empty == 0) {
                        ItemAdapter membershipAdapter2 = membershipListFragment.membershipAdapter;
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        membershipAdapter2.setItems(it);
                        return;
                    }
                    return;
                case 1:
                    PaymentPreparationRequestObject it2 = (PaymentPreparationRequestObject) obj;
                    int index2 = MembershipListFragment.initialIndex;
                    Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                    if (it2 != null) {
                        FragmentActivity activity = membershipListFragment.getActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // The payment details travel as the JSON string from
                            // PriceFormatter.toJson under paymentPreparation.
                            intent.putExtra("paymentPreparation", PriceFormatter.toJson(it2));
                            // Started through the fragment with membershipRequestCode, so the
                            // result comes back to the fragment's onActivityResult under that
                            // code.
                            membershipListFragment.startActivityForResult(intent, membershipListFragment.membershipRequestCode);
                        }
                        // The reset runs even when no activity was attached and nothing was
                        // launched.
                        ProfileViewModel profileViewModel = membershipListFragment.viewModel;
                        if (profileViewModel != null) {
                            profileViewModel.resetEvents();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                default:
                    SharingMode sharingMode = (SharingMode) obj;
                    int index3 = MembershipListFragment.initialIndex;
                    Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                    // Maps the enum to 1-based numbers by ordinal, with null as -1. For example,
                    // the first constant gives 1 and the second gives 2. Reordering the
                    // SharingMode constants changes which button gets highlighted.
                    int state = sharingMode == null ? -1 : sharingMode.ordinal() + 1;
                    // Ordinal 0 highlights self and sets others to normal.
                    if (state == 1) {
                        ActionButtonsBinding binding = membershipListFragment.binding;
                        // binding is a late-set field. If it is null,
                        // UninitializedPropertyAccessException naming binding is thrown.
                        if (binding != null) {
                            MaterialButton materialButton = binding.self;
                            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.self");
                            membershipListFragment.styleHighlightButton(materialButton);
                            ActionButtonsBinding binding2 = membershipListFragment.binding;
                            if (binding2 != null) {
                                MaterialButton materialButton2 = binding2.others;
                                Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.others");
                                membershipListFragment.styleNormalButton(materialButton2);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (state == 2) {
                        ActionButtonsBinding binding3 = membershipListFragment.binding;
                        if (binding3 != null) {
                            MaterialButton materialButton3 = binding3.others;
                            Intrinsics.checkNotNullExpressionValue(materialButton3, "binding.others");
                            membershipListFragment.styleHighlightButton(materialButton3);
                            ActionButtonsBinding binding4 = membershipListFragment.binding;
                            if (binding4 != null) {
                                MaterialButton materialButton4 = binding4.self;
                                Intrinsics.checkNotNullExpressionValue(materialButton4, "binding.self");
                                membershipListFragment.styleNormalButton(materialButton4);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (state == 3) {
                        ActionButtonsBinding binding5 = membershipListFragment.binding;
                        if (binding5 != null) {
                            MaterialButton materialButton5 = binding5.self;
                            Intrinsics.checkNotNullExpressionValue(materialButton5, "binding.self");
                            membershipListFragment.styleNormalButton(materialButton5);
                            ActionButtonsBinding binding6 = membershipListFragment.binding;
                            if (binding6 != null) {
                                MaterialButton materialButton6 = binding6.others;
                                Intrinsics.checkNotNullExpressionValue(materialButton6, "binding.others");
                                membershipListFragment.styleNormalButton(materialButton6);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        throw new Exception("PaymentTypeState is null");
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from a method that cannot declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and the original
        // Throwable propagates as it is. The declared RuntimeException return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
