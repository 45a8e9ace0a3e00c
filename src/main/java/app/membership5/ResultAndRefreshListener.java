/*
 * Serves the membership price list fragment as both its swipe-to-refresh listener and an activity
 * result callback. A successful result decodes the returned customer from JSON and stores it in
 * the view model's selectedGymLive. It then reloads the price list and copies the customer into
 * the fragment's order data. A refresh just reloads the price list and clears the spinner.
 */
package app.membership5;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import hammer.system.onsport.network.ApiRequestKt;

import app.binding.MembershipPriceListBinding;

import app.model.SimpleData;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAndRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final MembershipPriceListFragment fragment;

    public ResultAndRefreshListener(MembershipPriceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {

        ActivityResult result =
                (ActivityResult) obj;

        int flag = MembershipPriceListFragment.DEFAULT_FLAG;

        MembershipPriceListFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Only a successful result carries the picked customer
        if (result.getResultCode() != -1) {
            // -1 is Activity.RESULT_OK, so a cancelled or failed picker returns here and changes
            // nothing.
            return;
        }

        Gson gson = ApiRequestKt.getGson();
        Intent data = result.getData();

        String customerJson =
                data != null ? data.getStringExtra("customerSimpleData") : null;

        // Gson returns null for a null string, so a result without data or without the
        // customerSimpleData extra falls through the null check below.
        SimpleData customer =
                (SimpleData) gson.fromJson(customerJson, SimpleData.class);

        if (customer != null) {

            MembershipPriceListViewModel viewModel =
                    fragment.viewModel;

            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            // The new value is stored before the reload is requested.
            viewModel.selectedGymLive.setValue(customer);

            viewModel.loadPriceList();

            fragment.paymentFilter.setCustomerData(
                    customer
            );
        }
    }

    @Override
    public final void onRefresh() {

        int flag = MembershipPriceListFragment.DEFAULT_FLAG;

        MembershipPriceListFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        MembershipPriceListViewModel viewModel =
                fragment.viewModel;

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.loadPriceList();

        MembershipPriceListBinding binding =
                fragment.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The swipe indicator is turned off right after loadPriceList returns; nothing here waits
        // for the loaded list.
        binding.swipeRefresh.setRefreshing(false);
    }
}
