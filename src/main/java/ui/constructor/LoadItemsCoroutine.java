/*
 * Coroutine body that narrows the loaded price items to the ones for the current constructor step.
 * It either publishes them to the messages live data or skips the step when nothing matches.
 * ConstructorCallback launches it right after storing a fresh price list, and invokeSuspend runs
 * to completion without suspending. Each run of create and invoke gets a new instance that shares
 * the same view model.
 */
package ui.constructor;



import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.model.PriceConstructorAdd;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "hammer.system.onsport.screens.constructor.ConstructorViewModel$getData$1", f = "ConstructorViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConstructorViewModel viewModel;

    public LoadItemsCoroutine(ConstructorViewModel constructorViewModel, Continuation<? super LoadItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = constructorViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadItemsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ConstructorViewModel constructorViewModel = this.viewModel;
        // A null step leaves serviceType null, the same as any step outside the four add-on steps.
        ConstructorViewModel.Step step = (ConstructorViewModel.Step) constructorViewModel.stepLive.getValue();
        LiveData priceItems = constructorViewModel.priceItems;
        // Add-on steps show only the price items of their own service type; every other step shows nothing
        String serviceType = null;
        if (step != null) {
            switch (step) {
                case freezing:
                    serviceType = ConstructorViewModel.Step.freezing.name();
                    break;
                case accessAdd:
                    serviceType = ConstructorViewModel.Step.accessAdd.name();
                    break;
                case towel:
                    serviceType = ConstructorViewModel.Step.towel.name();
                    break;
                case guestVisit:
                    serviceType = ConstructorViewModel.Step.guestVisit.name();
                    break;
                default:
                    break;
            }
        }
        List list2;
        if (serviceType == null) {
            list2 = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // The loop casts every element to PriceConstructorAdd, so a list holding other types
            // throws ClassCastException. Example: on step towel, items with service types towel,
            // freezing, towel give a list of the two towel items.
            Iterable iterable = (List) priceItems.getValue();
            if (iterable == null) {
                // With no price list stored, list2 stays null and is published as it is, with no
                // step change.
                list2 = null;
            } else {
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (Intrinsics.areEqual(((PriceConstructorAdd) obj2).getServiceType(), serviceType)) {
                        arrayList.add(obj2);
                    }
                }
                list2 = arrayList;
            }
        }
        // An empty result skips ahead with nextStep. On the final step the empty list is published
        // instead, so that step is kept.
        if (list2 != null && list2.isEmpty() && constructorViewModel.stepLive.getValue() != ConstructorViewModel.Step.valueOf("final")) {
            constructorViewModel.nextStep(null, null);
        } else {
            constructorViewModel.messages.setValue(list2);
        }
        return Unit.INSTANCE;
    }
}
