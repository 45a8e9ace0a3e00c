/*
 * Observer for ServicePackDetailsFragment whose kind decides what it does. Kind 0 takes each
 * emitted SportPackage and fills the fragment's binding: photo, name, gym and customer summaries,
 * end date, service list, and the styling and actions of K, L, T, S and J, chosen from the pack's
 * subscription and payment status. Any other kind takes a PaymentPreparationRequestObject, opens
 * PaymentActivity for a result and clears the view model's request values. The binding or
 * viewModel that a branch reads must already be set, or throwUninitializedPropertyAccessException
 * throws. Views a given emission does not touch keep whatever an earlier emission set.
 */
package app.servicepack;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.models.time.FormatHelper;
import androidx.lifecycle.Observer;

import app.binding.ServiceFragmentBinding;
import app.model.MembershipGym;
import app.model.SportPackagePaymentStatus;
import app.model.PaymentObject;
import app.model.UidType;
import app.model.PackageService;
import app.model.SportPackage;
import app.model.SubscriptionStatus;
import app.models.time.DateTime;
import app.more.ClickHandler;
import util.PriceFormatter;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceCardObserver implements Observer {
    /**
     * 0 renders a SportPackage; any other value handles a payment preparation request.
     */
    public final int kind;
    /**
     * Fragment whose binding, viewModel, adapter, activity and resources the branches use.
     */
    public final ServicePackDetailsFragment owner;

    public ServiceCardObserver(ServicePackDetailsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Reused for the gym text, the customer text, the end date and the price, and set again
        // before each use.
        String str;
        String string;
        switch (this.kind) {
            case 0:
                SportPackage sportPackage = (SportPackage) obj;
                int i10 = ServicePackDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // A null pack leaves every view as it was.
                if (sportPackage == null) {
                    return;
                }
                // binding is read again before each use, and each read throws if the fragment has
                // not set it yet.
                ServiceFragmentBinding binding0 = this.owner.binding;
                if (binding0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Loads the pack's photo into O. GlideImageListener then sets the drawable and
                // toggles N itself.
                RequestBuilder<Drawable> request = Glide.with(binding0.O).load(sportPackage.getPhoto()).listener(new GlideImageListener(this.owner));
                ServiceFragmentBinding binding = this.owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into(binding.O);
                ServiceFragmentBinding binding2 = this.owner.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.U.setText(sportPackage.getName());
                ArrayList<MembershipGym> gymList = sportPackage.getGymList();
                // A null gym list leaves I's text unchanged, while an empty one makes joinToString
                // produce an empty string.
                if (gymList != null) {
                    ServicePackDetailsFragment servicePackDetailsFragment2 = this.owner;
                    // With more than two gyms only the first two names are joined with ", ", and
                    // the and_more string, formatted with the number left out, is appended as the
                    // postfix. For five gyms A to E, that is "A, B" followed by and_more formatted
                    // with 3.
                    if (gymList.size() > 2) {
                        List list = CollectionsKt.take(gymList, 2);
                        string = servicePackDetailsFragment2.getString(R.string.and_more);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.and_more)");
                        // A limit of -1 means no truncation, so "..." is never added.
                        str = CollectionsKt.joinToString(list, ", ", "", FormatHelper.format(new Object[]{Integer.valueOf(gymList.size() - 2)}, 1, string, "format(format, *args)"), -1, "...", GymTitleMapper.instance);
                    } else {
                        // Two or fewer gyms are all listed with no postfix; for example, two gyms
                        // give "A, B" and one gives "A".
                        str = CollectionsKt.joinToString(gymList, ", ", "", "", -1, "...", GymLabelMapper.instance);
                    }
                    ServiceFragmentBinding binding3 = servicePackDetailsFragment2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.I.setValueText(str);
                }
                Collection customerList = sportPackage.getCustomerList();
                // Null and empty customer lists are treated alike: H and M are hidden
                // and no text is built.
                boolean isEmpty = true;
                if (customerList != null && !customerList.isEmpty()) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    ServiceFragmentBinding binding4 = this.owner.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.H.setVisibility(View.GONE);
                    ServiceFragmentBinding binding5 = this.owner.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.M.setVisibility(View.GONE);
                } else {
                    ServiceFragmentBinding binding6 = this.owner.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // H and M are made visible before H's text is set.
                    binding6.H.setVisibility(View.VISIBLE);
                    ServiceFragmentBinding binding7 = this.owner.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.M.setVisibility(View.VISIBLE);
                    // Same rule as for gyms: with four customers the first two names are shown and
                    // and_more is formatted with 2. With one or two customers all names appear
                    // with no postfix.
                    if (sportPackage.getCustomerList().size() > 2) {
                        List list2 = CollectionsKt.take(sportPackage.getCustomerList(), 2);
                        string = this.owner.getString(R.string.and_more);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.and_more)");
                        str = CollectionsKt.joinToString(list2, ", ", "", FormatHelper.format(new Object[]{Integer.valueOf(sportPackage.getCustomerList().size() - 2)}, 1, string, "format(format, *args)"), -1, "...", CustomerNameMapper.instance);
                    } else {
                        str = CollectionsKt.joinToString(sportPackage.getCustomerList(), ", ", "", "", -1, "...", CustomerLabelMapper.instance);
                    }
                    ServiceFragmentBinding binding8 = this.owner.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.H.setValueText(str);
                }
                DateTime endDate = sportPackage.getEndDate();
                // An end date with year 1 is shown as "- -" and not as a date. Any other date is
                // formatted dd.MM.yyyy, and a null end date leaves str null, which is then passed
                // to G.
                if (endDate != null && endDate.getYear() == 1) {
                    str = "- -";
                } else {
                    DateTime endDate2 = sportPackage.getEndDate();
                    str = endDate2 != null ? endDate2.format("dd.MM.yyyy") : null;
                }
                ServiceFragmentBinding binding9 = this.owner.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.G.setValueText(str);
                ArrayList<PackageService> serviceList = sportPackage.getServiceList();
                // A null service list keeps the adapter's current items.
                if (serviceList != null) {
                    this.owner.getServiceAdapter().setItems(serviceList);
                }
                // Only an inactive pack looks at paymentStatus. Every other status goes to the
                // final else and gets the green active styling.
                if (sportPackage.getStatus() == SubscriptionStatus.inactive) {
                    SportPackagePaymentStatus paymentStatus = sportPackage.getPaymentStatus();
                    // Maps paymentStatus to a branch code: null gives -1, paid gives 1, waiting
                    // gives 2 and any other value gives 3. For example, waiting yields 2, which
                    // skips the first branch and the != 2 branch and ends in the last else.
                    int i11 = paymentStatus == null ? -1 : paymentStatus == SportPackagePaymentStatus.paid ? 1 : paymentStatus == SportPackagePaymentStatus.waiting ? 2 : 3;
                    // Paid but inactive: K, T and S are hidden, L is shown, and J offers
                    // activation.
                    if (i11 == 1) {
                        ServiceFragmentBinding binding10 = this.owner.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding10.K.setVisibility(View.GONE);
                        ServiceFragmentBinding binding11 = this.owner.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding11.L.setVisibility(View.VISIBLE);
                        ServiceFragmentBinding binding12 = this.owner.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding12.T.setVisibility(View.GONE);
                        ServiceFragmentBinding binding13 = this.owner.binding;
                        if (binding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding13.S.setVisibility(View.GONE);
                        ServiceFragmentBinding binding14 = this.owner.binding;
                        if (binding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // J gets the activate title; its click listener below sends the payment
                        // request for this pack.
                        binding14.J.setText(this.owner.getString(R.string.service_list_cell_button_activate_title));
                        ServiceFragmentBinding binding15 = this.owner.binding;
                        if (binding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding15.J.setOnClickListener(view -> {
                            // Activating asks for the payment of this one pack; the fragment
                            // opens the payment screen when paymentPreparation changes.
                            String uid = sportPackage.getUid();
                            // A pack with no uid makes the click do nothing.
                            if (uid != null) {
                                // The request holds one PaymentObject, the pack's uid typed as
                                // UidType.pack, and every other field is null.
                                this.owner.viewModel.getPaymentPreparation().setValue(new PaymentPreparationRequestObject(
                                        CollectionsKt.arrayListOf(new PaymentObject(uid, UidType.pack, null)), null, null));
                            }
                        });
                        return;
                    } else if (i11 != 2) {
                        // No payment status: K gets a gray tint, no icon and a fixed text, and L
                        // is hidden.
                        if (i11 == -1) {
                            ServiceFragmentBinding binding17 = this.owner.binding;
                            if (binding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding17.K.setVisibility(View.VISIBLE);
                            ServiceFragmentBinding binding18 = this.owner.binding;
                            if (binding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialButton materialButton = binding18.K;
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached. ContextCompat.getColor resolves the color resource
                            // to an int for the tint.
                            Context requireContext = this.owner.requireContext();
                            materialButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireContext, R.color.gray)));
                            ServiceFragmentBinding binding19 = this.owner.binding;
                            if (binding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding19.K.setIcon(null);
                            ServiceFragmentBinding binding20 = this.owner.binding;
                            if (binding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding20.K.setText("Не активен");
                            ServiceFragmentBinding binding21 = this.owner.binding;
                            if (binding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding21.L.setVisibility(View.GONE);
                            return;
                        }
                        if (i11 != 3) {
                            return;
                        }
                        // Any other payment status: K gets a red tint, the clock icon and the
                        // waiting-payment text, and L is hidden.
                        ServiceFragmentBinding binding22 = this.owner.binding;
                        if (binding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding22.K.setVisibility(View.VISIBLE);
                        ServiceFragmentBinding binding23 = this.owner.binding;
                        if (binding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton2 = binding23.K;
                        Context requireContext2 = this.owner.requireContext();
                        materialButton2.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireContext2, R.color.red)));
                        ServiceFragmentBinding binding24 = this.owner.binding;
                        if (binding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding24.K.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.owner.requireContext(), R.drawable.ic_clock_new));
                        ServiceFragmentBinding binding25 = this.owner.binding;
                        if (binding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding25.K.setText(this.owner.getString(R.string.service_list_cell_tag_waiting_payment));
                        ServiceFragmentBinding binding26 = this.owner.binding;
                        if (binding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding26.L.setVisibility(View.GONE);
                        return;
                    } else {
                        // Waiting: K is styled as in the code 3 branch, but L stays visible, T
                        // shows the price and J's click goes to a ClickHandler built with kind 2
                        // and the fragment.
                        ServiceFragmentBinding binding27 = this.owner.binding;
                        if (binding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton4 = binding27.K;
                        materialButton4.setVisibility(View.VISIBLE);
                        Context requireContext5 = this.owner.requireContext();
                        materialButton4.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireContext5, R.color.red)));
                        materialButton4.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.owner.requireContext(), R.drawable.ic_clock_new));
                        materialButton4.setText(this.owner.getString(R.string.service_list_cell_tag_waiting_payment));
                        ServiceFragmentBinding binding28 = this.owner.binding;
                        if (binding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding28.L.setVisibility(View.VISIBLE);
                        ServiceFragmentBinding binding29 = this.owner.binding;
                        if (binding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A null amount clears T's text. Otherwise PriceFormatter.formatPrice
                        // formats the float with the fragment's context and a true flag.
                        Float amount = sportPackage.getAmount();
                        if (amount != null) {
                            float floatValue = amount.floatValue();
                            Context requireContext3 = this.owner.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                            str = PriceFormatter.formatPrice(floatValue, requireContext3, true);
                        } else {
                            str = null;
                        }
                        binding29.T.setText(str);
                        ServiceFragmentBinding binding30 = this.owner.binding;
                        if (binding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding30.J.setOnClickListener(new ClickHandler(2, this.owner));
                        return;
                    }
                } else {
                    // Any status other than inactive: K gets a green tint, the ok icon and the
                    // active text, and L is hidden. J, S and T are not changed in this branch.
                    ServiceFragmentBinding binding31 = this.owner.binding;
                    if (binding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding31.K.setVisibility(View.VISIBLE);
                    ServiceFragmentBinding binding32 = this.owner.binding;
                    if (binding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton materialButton3 = binding32.K;
                    Context requireContext4 = this.owner.requireContext();
                    materialButton3.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireContext4, R.color.green2)));
                    ServiceFragmentBinding binding33 = this.owner.binding;
                    if (binding33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding33.K.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.owner.requireContext(), R.drawable.ic_ok_new));
                    ServiceFragmentBinding binding34 = this.owner.binding;
                    if (binding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding34.K.setText(this.owner.getString(R.string.service_list_cell_tag_active));
                    ServiceFragmentBinding binding35 = this.owner.binding;
                    if (binding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding35.L.setVisibility(View.GONE);
                    return;
                }
            default:
                // Every kind other than 0 lands here; a null request does nothing, so the null
                // written at the end of this branch causes no second launch.
                PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) obj;
                int i12 = ServicePackDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                if (paymentPreparationRequestObject != null) {
                    ServicePackDetailsFragment servicePackDetailsFragment3 = this.owner;
                    FragmentActivity activity = servicePackDetailsFragment3.getActivity();
                    // Without an activity nothing is launched and the view model values stay as
                    // they are.
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        // The whole request is serialized by PriceFormatter into the
                        // paymentPreparation extra, and PaymentActivity is started for a result
                        // under the fragment's request code.
                        intent.putExtra("paymentPreparation", PriceFormatter.serialize(paymentPreparationRequestObject));
                        servicePackDetailsFragment3.startActivityForResult(intent, servicePackDetailsFragment3.getRequestCode());
                        ServicePackViewModel viewModel = servicePackDetailsFragment3.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Both values are cleared right after the launch, so a re-delivered value
                        // finds null and PaymentActivity opens only once per request.
                        viewModel.getResultState().setValue(null);
                        viewModel.getPaymentPreparation().setValue(null);
                    }
                    return;
                }
                return;
        }
    }
}
