/*
 * Applies three kinds of LiveData updates to ConstructorFragment, chosen by kind: a new item list
 * for the adapter, a promo code result for the promo views, and a flag that opens the gym picker.
 * Each branch reads the fragment's adapter, binding, view model or launcher, which must already be
 * set. An unset adapter, view model or launcher raises Kotlin's uninitialized property exception,
 * and a null binding fails its non-null check.
 */
package ui.constructor;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;
import app.binding.FragmentConstructorBinding;
import app.model.TrainingFormat;
import app.model.PromoCode;
import app.model.SimpleData;

public final class ScreenObserver implements Observer {

    public final int kind;
    public final ConstructorFragment fragment;

    public ScreenObserver(ConstructorFragment constructorFragment, int kind) {
        this.kind = kind;
        this.fragment = constructorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final ConstructorFragment fragment = this.fragment;
        // kind is fixed at construction and each value expects its own payload type, so
        // registering this observer on data of another type fails on the cast.
        switch (this.kind) {
            case 0:
                final List list = (List) obj;
                int i = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list is ignored. The adapter's selectedPositions is cleared before the
                // list is submitted, so positions recorded for the old list are dropped and
                // onBindViewHolder can record the first enabled base row of the new one.
                if (list != null) {
                    ConstructorAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.selectedPositions.clear();
                        ConstructorAdapter constructorAdapter = fragment.adapter;

                        if (constructorAdapter != null) {
                            constructorAdapter.submitList(list);

                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else
                    return;
            case 1:
                final PromoCode promoCode = (PromoCode) obj;
                final int i2 = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null code shows the success view and hides the clear and error views.
                if (promoCode != null) {
                    final FragmentConstructorBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.promoSuccess.setVisibility(View.VISIBLE);
                    final FragmentConstructorBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.promoClear.setVisibility(View.GONE);
                    final FragmentConstructorBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.promoError.setVisibility(View.GONE);
                    break;
                } else {
                    // With no code, success is hidden and the clear control shows only while the
                    // input holds text; the error view keeps whatever visibility it had.
                    final FragmentConstructorBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    if (String.valueOf(binding4.promoInput.getText()).length() == 0) {
                        final FragmentConstructorBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        binding5.promoSuccess.setVisibility(View.GONE);
                        final FragmentConstructorBinding binding6 = fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        binding6.promoClear.setVisibility(View.GONE);
                        break;
                    } else {
                        final FragmentConstructorBinding binding7 = fragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        binding7.promoSuccess.setVisibility(View.GONE);
                        final FragmentConstructorBinding binding8 = fragment.binding;
                        Intrinsics.checkNotNull(binding8);
                        binding8.promoClear.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            default:
                final Boolean bool = (Boolean) obj;
                int i4 = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only TRUE acts; false or null returns without touching anything.
                if (Intrinsics.areEqual(bool, Boolean.TRUE) && bool != null) {
                    FragmentActivity activity = fragment.getActivity();
                    // Without an attached activity no picker is started, but the flag is still
                    // reset below.
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);

                        ConstructorViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            // When a site is selected, its uid goes to the picker under
                            // selected_gyms_ids as a JSON list holding that one id; gym_type is
                            // set either way.
                            final SimpleData simpleData = (SimpleData) viewModel.selectedSiteLive.getValue();
                            if (simpleData != null)
                                intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(kotlin.collections.CollectionsKt.listOf(new String[]{simpleData.getUid()})));

                            intent.putExtra("gym_type", TrainingFormat.gym);
                            ActivityResultLauncher<Intent> launcher = fragment.gymPickerLauncher;
                            if (launcher != null)
                                launcher.launch(intent);
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("gymPickerLauncher");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    final ConstructorViewModel constructorViewModel = fragment.viewModel;
                    if (constructorViewModel != null) {
                        // Setting loadFailed back to null dispatches null to observers, which this
                        // branch ignores. As a result, one TRUE opens the picker once, and an
                        // observer that attaches later does not receive it again.
                        constructorViewModel.loadFailed.setValue(null);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else
                    return;

        }
    }
}
