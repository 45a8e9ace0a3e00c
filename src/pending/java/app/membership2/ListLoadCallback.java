package app.membership2;

import af.Unit;

import i1.q;

import java.util.ArrayList;

import app.model.Membership;

import mf.Intrinsics;

/**
 * Handles the loaded membership list; both kinds behave identically.
 */
public final class ListLoadCallback implements q.b_2 {
   public final int kind;
   public final MembershipFreezeViewModel viewModel;

   public ListLoadCallback(MembershipFreezeViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void k(Object result) {
      int kind = this.kind;
      Object unit = null;
      MembershipFreezeViewModel membershipFreezeViewModel;
      ArrayList list;
      Membership membership;
      switch(kind) {
         case 0:
            list = (ArrayList) result;
            this.viewModel.loading.g(false);
            membershipFreezeViewModel = this.viewModel;
            Intrinsics.f(list, "it");
            // When no membership comes back, freezing is marked allowed and the membership, dates
            // and status keep their previous values.
            membership = (Membership)bf.p_2.b0(list);
            if (membership != null) {
               membershipFreezeViewModel.applyMembership(membership);
               // unit records whether a membership was applied; the fallback below depends on it.
               unit = Unit.INSTANCE;
            }

            if (unit == null) {
               membershipFreezeViewModel.freezeAllowedLiveData.j(Boolean.TRUE);
            }
            break;
         default:
            list = (ArrayList) result;
            this.viewModel.loading.g(false);
            membershipFreezeViewModel = this.viewModel;
            Intrinsics.f(list, "it");
            membership = (Membership)bf.p_2.b0(list);
            if (membership != null) {
               membershipFreezeViewModel.applyMembership(membership);
               unit = Unit.INSTANCE;
            }

            if (unit == null) {
               membershipFreezeViewModel.freezeAllowedLiveData.j(Boolean.TRUE);
            }
            break;
      }

   }
}
