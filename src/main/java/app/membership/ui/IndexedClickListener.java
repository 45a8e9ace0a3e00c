/*
 * Forwards a click to a stored Kotlin handler, passing the clicked view. The index picks a branch,
 * but every branch, default included, calls the handler once. Only index 3 first reads
 * MembershipAboutFragment.initTrigger. The card binder builds it with indices 0 to 2, which reach
 * the plain branches.
 */
package app.membership.ui;

import android.view.View;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Only selects the switch branch; it never changes which handler runs.
     */
    public final int index;
    public final Function1 handler;

    public IndexedClickListener(Function1 handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch(index){
            case 0:
                this.handler.invoke(view);
                return;
            case 1:
                this.handler.invoke(view);
                return;
            case 2:
                this.handler.invoke(view);
                return;
            case 3:
                // read only for its class-initialization side effect
                int trigger = MembershipAboutFragment.initTrigger;
                this.handler.invoke(view);
                return;
            case 4:
                this.handler.invoke(view);
                return;
            case 5:
                this.handler.invoke(view);
                return;
            default:
                this.handler.invoke(view);
                return;
        }
    }
}
