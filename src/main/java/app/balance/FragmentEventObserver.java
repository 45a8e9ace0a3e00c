/*
 * One Observer class serves four balance-screen LiveData streams and picks its branch by kind.
 * Kinds 0 and 1 navigate, each with a slide-in-from-bottom animation. Kind 0 opens the
 * FragmentType it receives and kind 1 opens PaymentCardList. Each either adds the fragment to the
 * current HostActivity or starts a new HostActivity, unless the added-check reports the fragment
 * already present, and then calls clearPendingEvents. Kind 2 parses top-up text into the view
 * model's topUpAmount. Any other kind stops the loading view's animation when a non-null string
 * arrives.
 */
package app.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.binding.FragmentBalanceBinding;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.jvm.internal.Intrinsics;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

public final class FragmentEventObserver implements Observer {
    /**
     * The kind is chosen by whoever registers the observer; 0, 1 and 2 have their own branches and
     * every other value takes the default branch.
     */
    public final int kind;
    public final BalanceFragment fragment;

    public FragmentEventObserver(BalanceFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Float valueOf;
        switch (this.kind) {
            case 0:
                FragmentType fragmentType = (FragmentType) obj;
                int i = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Null is the value clearPendingEvents writes, so it is ignored here.
                if (fragmentType != null) {
                    BalanceFragment balanceFragment = this.fragment;
                    Activity activity = balanceFragment.getActivity();
                    // If the fragment is detached, nothing opens and the event is not cleared, so
                    // it stays in navigationTarget.
                    if (activity != null) {
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(animation, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", fragmentType);
                        // When this check returns true, only an error is logged and no screen
                        // opens; the pending event is still cleared below.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            // Inside a HostActivity, the fragment is added to that activity
                            // instead of starting a new one, and the intent built above goes
                            // unused.
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            // A newly started HostActivity gets no bundle and shows both the back
                            // button and the action bar.
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                        BalanceViewModel balanceViewModel = balanceFragment.viewModel;
                        if (balanceViewModel != null) {
                            // Clearing runs after both the logging path and the launching paths,
                            // so one navigation value is handled once.
                            balanceViewModel.clearPendingEvents();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                int i2 = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (bool != null) {
                    // The flag's value is not used: TRUE and FALSE both open the card list.
                    bool.booleanValue();
                    BalanceFragment balanceFragment2 = this.fragment;
                    FragmentActivity activity2 = balanceFragment2.getActivity();
                    if (activity2 != null) {
                        FragmentType fragmentType2 = FragmentType.PaymentCardList;
                        ActivityAnimation animation2 = ActivityAnimation.SlideInFromBottom;
                        // Builds the HostActivity intent for PaymentCardList; the launch logic
                        // below mirrors kind 0.
                        Intent intent2 = HostActivityBuilder.hostIntent(fragmentType2, "fragmentType", animation2,
                                "activityAnimation", activity2, HostActivity.class, "fragmentType", fragmentType2);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent2, "activityAnimation", animation2, fragmentType2)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity2 instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity2, fragmentType2, null, false, false);
                        } else {
                            intent2.putExtra("bundle", (Bundle) null);
                            intent2.putExtra("hideBackButton", false);
                            intent2.putExtra("hideActionBar", false);
                            activity2.startActivity(intent2);
                        }
                        BalanceViewModel balanceViewModel2 = balanceFragment2.viewModel;
                        if (balanceViewModel2 != null) {
                            balanceViewModel2.clearPendingEvents();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 2:
                String str = (String) obj;
                int i3 = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Log.e("BalanceFragment", "Top up amount: " + str);
                BalanceViewModel balanceViewModel3 = this.fragment.viewModel;
                // The view model is checked before any parsing, so an unset viewModel throws even
                // when the value is null.
                if (balanceViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableLiveData<Float> amount = balanceViewModel3.topUpAmount;
                // Parsing examples: "250" gives 250.0f and "12.5" gives 12.5f, while null input
                // stores null. Text that Float.parseFloat rejects, such as "abc" or "1,5", stores
                // 0.0f. Both null and 0.0f stop AmountListener from building a payment request.
                if (str != null) {
                    try {
                        valueOf = Float.valueOf(Float.parseFloat(str));
                    } catch (NumberFormatException unused) {
                        amount.setValue(Float.valueOf(0.0f));
                        return;
                    }
                } else {
                    valueOf = null;
                }
                amount.setValue(valueOf);
                return;
            default:
                String str2 = (String) obj;
                int i4 = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Any non-null string stops the loading view's animation, whatever its content;
                // null is ignored.
                if (str2 != null) {
                    FragmentBalanceBinding fragmentBalanceBinding = this.fragment.binding;
                    if (fragmentBalanceBinding != null) {
                        fragmentBalanceBinding.loadingView.clearAnimation();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
