/*
 * Handles the constructor screen's continue action, using the type of the adapter's first item to
 * decide how the chosen items reach ConstructorViewModel. For base plans it sends the first
 * enabled plan's identifier and text to nextStep. For add-ons it launches SaveItemsCoroutine with
 * the enabled add-ons and then advances. For any other content it advances only when the current
 * step is not one of six plan-choosing steps. Each read of the fragment's adapter or viewModel
 * throws UninitializedPropertyAccessException while that property is unset, so both must be
 * assigned before this runs.
 */
package ui.constructor;

import app.models.time.ListAdapter;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.PriceConstructorAdd;
import app.model.PriceConstructorBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Zero-argument Kotlin function object; invoke always returns Unit.
 */
public final class ItemsCheckAction extends Lambda implements Function0 {
    public final ConstructorFragment fragment;

    public ItemsCheckAction(ConstructorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final ConstructorFragment fragment = this.fragment;
        ListAdapter listAdapter = fragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // getOrNull yields null for an empty adapter, which fails both instanceof checks and falls
        // to the last branch.
        Object firstItem = kotlin.collections.CollectionsKt.getOrNull(listAdapter.items, 0);
        if (firstItem instanceof PriceConstructorBase) {
            ListAdapter listAdapter2 = fragment.adapter;
            if (listAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Iterator it = listAdapter2.items.iterator();
            Object obj;
            // Linear search for the first PriceConstructorBase with isEnabled set. obj ends as
            // null when none qualifies, and then nextStep is not called at all.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                PriceConstructorBase obj2 = obj instanceof PriceConstructorBase ? (PriceConstructorBase) obj : null;
                if (obj2 != null && obj2.isEnabled) {
                    break;
                }
            }
            final PriceConstructorBase priceConstructorBase2 = (PriceConstructorBase) obj;
            if (priceConstructorBase2 != null) {
                ConstructorViewModel constructorViewModel = fragment.viewModel;
                if (constructorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The package id is preferred, with the uid as fallback. A plan with packageId
                // null, uid "u2" and text1 "12 months" gives nextStep("u2", "12 months").
                String packageId = priceConstructorBase2.getPackageId();
                if (packageId == null) {
                    packageId = priceConstructorBase2.getUid();
                }
                constructorViewModel.nextStep(packageId, priceConstructorBase2.getText1());
            }
        } else {
            if (firstItem instanceof PriceConstructorAdd) {
                ListAdapter listAdapter3 = fragment.adapter;
                if (listAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList arrayList = listAdapter3.items;
                ArrayList arrayList2 = new ArrayList();
                // Only enabled add-ons are kept, so SaveItemsCoroutine never sees the disabled
                // ones and their flags in priceItems stay as they were.
                for (final Object obj3 : arrayList) {
                    PriceConstructorAdd priceConstructorAdd = obj3 instanceof PriceConstructorAdd ? (PriceConstructorAdd) obj3 : null;
                    if (priceConstructorAdd != null && priceConstructorAdd.enabled) {
                        arrayList2.add(obj3);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                final Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    final Object next = it2.next();
                    if (next instanceof PriceConstructorAdd) {
                        arrayList3.add(next);
                    }
                }
                ConstructorViewModel constructorViewModel2 = fragment.viewModel;
                if (constructorViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The save is launched before nextStep is called, on the view model's scope, so it
                // is cancelled along with the view model.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(constructorViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveItemsCoroutine(constructorViewModel2, arrayList3, null));
                ConstructorViewModel constructorViewModel3 = fragment.viewModel;
                if (constructorViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                constructorViewModel3.nextStep(null, null);
            } else {
                // When the current step is one of these six, the action does nothing. A null step
                // is not in the list, so it advances.
                List steps = kotlin.collections.CollectionsKt.listOf(new ConstructorViewModel.Step[] {ConstructorViewModel.Step.access, ConstructorViewModel.Step.paymentType, ConstructorViewModel.Step.ageCategory, ConstructorViewModel.Step.timelimit, ConstructorViewModel.Step.duration, ConstructorViewModel.Step.quantityLimit});
                ConstructorViewModel constructorViewModel4 = fragment.viewModel;
                if (constructorViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (!kotlin.collections.CollectionsKt.contains(steps, constructorViewModel4.stepLive.getValue())) {
                    ConstructorViewModel constructorViewModel5 = fragment.viewModel;
                    if (constructorViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    constructorViewModel5.nextStep(null, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
