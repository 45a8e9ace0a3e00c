/*
 * Click listener that forwards the clicked view to a stored Kotlin handler. Every index branch,
 * default included, invokes the handler once and returns. Indices 3 and 4 first read
 * MembershipAboutFragment.initTrigger. The card binder creates it with indices 0 to 2, so those
 * clicks take the plain branches.
 */
package app.membership.ui;

import android.view.View;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.functions.Function1;

public final class ExtendedIndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Function1 handler;

    public ExtendedIndexedClickListener(Function1 handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                handler.invoke(v);
                return;
            case 1:
                handler.invoke(v);
                return;
            case 2:
                handler.invoke(v);
                return;
            case 3:
                // read only for its class-initialization side effect
                int trigger = MembershipAboutFragment.initTrigger;
                handler.invoke(v);
                return;
            case 4:
                // Assigns to the local declared in case 3, since all switch cases share one scope.
                // The read itself is the same one made there.
                trigger = MembershipAboutFragment.initTrigger;
                handler.invoke(v);
                return;
            case 5:
                handler.invoke(v);
                return;
            case 6:
                handler.invoke(v);
                return;
            default:
                handler.invoke(v);
                return;
        }
    }
}
