/*
 * Runs the stored Kotlin function once per click. Kinds 0 and 1 name the null check after a
 * next-click or listener action, and any other kind names it after a dismiss action.
 */
package ui.constructor;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.membership4.MembershipOrderFragment;

public final class ActionDispatchClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ ActionDispatchClickListener(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 function0 = this.action;
        // Any kind other than 0 and 1, negative ones included, falls to the dismiss branch. The
        // invoked function is the same in all three branches.
        switch (kind) {
            case 0:
                int defaultIndex = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function0, "$onNextClick");
                function0.invoke();
                return;
            case 1:
                int none = MembershipOrderFragment.NONE;
                Intrinsics.checkNotNullParameter(function0, "$listenerAction");
                function0.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(function0, "$dismissAction");
                function0.invoke();
                return;
        }
    }
}
