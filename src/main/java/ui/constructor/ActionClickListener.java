/*
 * Forwards a view click to a stored no-argument Kotlin function. The kind chosen at construction
 * only decides which name the null check reports, because every branch ends by invoking the same
 * function once.
 */
package ui.constructor;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.taldenor.LockerRentFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ ActionClickListener(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 function0 = this.action;
        // A null function fails the parameter check before invoke, so a listener built with null
        // throws on its first click, not at construction.
        switch (kind) {
            case 0:
                int defaultIndex = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function0, "$onNextClick");
                function0.invoke();
                return;
            case 1:
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(function0, "$dismissAction");
                function0.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function0, "$dismissAction");
                function0.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(function0, "$listenerAction");
                function0.invoke();
                return;
        }
    }
}
