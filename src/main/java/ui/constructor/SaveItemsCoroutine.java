/*
 * Coroutine body that merges the user's add-on choices back into the view model's price items.
 * ItemsCheckAction launches it with the enabled add-ons. invokeSuspend walks the stored list
 * without suspending, copies each match's enabled flag and count onto it, and publishes the result
 * as a new list.
 */
package ui.constructor;



import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.model.PriceConstructorAdd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DebugMetadata(c = "hammer.system.onsport.screens.constructor.ConstructorViewModel$saveItemsConstructor$1", f = "ConstructorViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Add-ons whose state should be copied, matched to stored items by serviceId.
    public final List<PriceConstructorAdd> items;
    public final ConstructorViewModel viewModel;

    public SaveItemsCoroutine(ConstructorViewModel constructorViewModel, List<PriceConstructorAdd> list, Continuation<? super SaveItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = constructorViewModel;
        this.items = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveItemsCoroutine(this.viewModel, this.items, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveItemsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableLiveData b0Var = this.viewModel.priceItems;
        Iterable iterable = (List) b0Var.getValue();
        Collection collection = null;
        if (iterable != null) {
            List<PriceConstructorAdd> list = this.items;
            // Capacity is the stored list's size, since every stored item is kept whether or not
            // it matched.
            collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PriceConstructorAdd priceConstructorAdd : (Iterable<PriceConstructorAdd>) iterable) {
                // Items are updated in place; if several entries share a serviceId, the last one
                // wins. Example: stored A (id 1, off) and B (id 2, off), with items holding id 1
                // on with count 2, give A on with count 2 and B unchanged.
                for (PriceConstructorAdd priceConstructorAdd2 : list) {
                    if (Intrinsics.areEqual(priceConstructorAdd.getServiceId(), priceConstructorAdd2.getServiceId())) {
                        priceConstructorAdd.enabled = priceConstructorAdd2.enabled;
                        priceConstructorAdd.count = priceConstructorAdd2.count;
                    }
                }
                collection.add(priceConstructorAdd);
            }
        }
        // A null stored list leaves collection null, so priceItems is set to null again. Otherwise
        // observers get a new list object holding the same items.
        b0Var.setValue(collection);
        return Unit.INSTANCE;
    }
}
