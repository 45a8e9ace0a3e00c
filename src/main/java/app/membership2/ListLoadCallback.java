/*
 * Volley listener for a membership list response: it clears the view model's loading flag, applies
 * the first membership when the list has one, and otherwise marks freezing as allowed. Every kind
 * value takes the same steps.
 */
package app.membership2;

import kotlin.Unit;

import com.android.volley.Response;

import java.util.ArrayList;

import app.model.Membership;

import kotlin.jvm.internal.Intrinsics;

public final class ListLoadCallback implements Response.Listener {
   public final int kind;
   public final MembershipFreezeViewModel viewModel;

   public ListLoadCallback(MembershipFreezeViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void onResponse(Object result) {
      int kind = this.kind;
      // Stays null unless a membership was applied, and that null is what marks an empty list.
      Object unit = null;
      MembershipFreezeViewModel membershipFreezeViewModel;
      ArrayList list;
      Membership membership;
      switch(kind) {
         case 0:
            list = (ArrayList) result;
            // The flag is cleared before the null check below, so it is reset even when the
            // response is null and the check throws.
            this.viewModel.loading.set(false);
            membershipFreezeViewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // firstOrNull gives null for an empty list; any later entries are ignored.
            membership = (Membership)kotlin.collections.CollectionsKt.firstOrNull(list);
            if (membership != null) {
               membershipFreezeViewModel.applyMembership(membership);
               unit = Unit.INSTANCE;
            }

            if (unit == null) {
               membershipFreezeViewModel.freezeAllowedLiveData.setValue(Boolean.TRUE);
            }
            break;
         default:
            list = (ArrayList) result;
            this.viewModel.loading.set(false);
            membershipFreezeViewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            membership = (Membership)kotlin.collections.CollectionsKt.firstOrNull(list);
            if (membership != null) {
               membershipFreezeViewModel.applyMembership(membership);
               unit = Unit.INSTANCE;
            }

            if (unit == null) {
               membershipFreezeViewModel.freezeAllowedLiveData.setValue(Boolean.TRUE);
            }
            break;
      }

   }
}
