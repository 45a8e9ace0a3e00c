/*
 * A second type-switched observer for the schedule fragment turns view-model events into
 * navigation and dialogs. Type 0 opens the gym picker, type 1 opens payment for an order, and type
 * 2 shows or dismisses the registration progress dialog. Type 3 feeds tags to the filter sheet,
 * and any other type loads weeks into the week strip and scrolls to the selected date. Cases 0 and
 * 1 clear the view model's selection after launching, even when no activity is attached.
 */
package app.schedule;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.binding.FragmentScheduleBinding;
import app.dialog.LoadingDialog;
import app.membership5.FilterBottomSheetDialog;


import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.SimpleData;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class ScheduleResultObserver implements Observer {
    // Selects which of the fragment's LiveData this observer handles
    public final int type;
    public final ScheduleFragment fragment;

    public ScheduleResultObserver(ScheduleFragment scheduleFragment, int type) {
        this.type = type;
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                int defaultType = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Any non-null Boolean, true or false, opens the picker; only null is ignored.
                if (bool != null) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        intent.putExtra("selection_limit", 5);
                        // Selected gyms are read from the view model at launch time, not from the
                        // observed value.
                        ArrayList<SimpleData> arrayList = (ArrayList<SimpleData>) this.fragment.getViewModel().selectedGyms.getValue();
                        String str = null;
                        if (arrayList != null) {
                            // collectionSizeOrDefault returns the list's own size here, so the uid
                            // list is sized to the selected gyms; 10 applies only to
                            // non-collections.
                            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                arrayList2.add(((SimpleData) it.next()).getUid());
                            }
                            // Example: two selected gyms give a JSON array of their two uids; with
                            // no selectedGyms value the extra is null.
                            str = PriceFormatter.toJson(arrayList2);
                        }
                        intent.putExtra("selected_gyms_ids", str);
                        intent.putExtra("pick_required", true);
                        // The picked gyms come back through the fragment's activity result under
                        // REQUEST_GYMS.
                        this.fragment.startActivityForResult(intent, this.fragment.REQUEST_GYMS);
                    }
                    this.fragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 1:
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
                int defaultType2 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null order is ignored without clearing the selection.
                if (customerOrderRequestObject != null) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        Intent intent2 = new Intent(activity2, PaymentActivity.class);
                        // The order travels to the payment screen as JSON, and its result returns
                        // under REQUEST_RELOAD.
                        intent2.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        this.fragment.startActivityForResult(intent2, this.fragment.REQUEST_RELOAD);
                    }
                    this.fragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 2:
                Boolean bool2 = (Boolean) obj;
                int defaultType3 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Only TRUE opens the dialog; false and null both take the dismiss path below.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    String string = this.fragment.getString(R.string.schedule_registration_in_process_alert);
                    BaseViewModel baseViewModel = this.fragment.viewModel;
                    // A new LoadingDialog is shown only when the fragment's base view model is
                    // missing or not already loading.
                    if (baseViewModel == null || !baseViewModel.isLoading) {
                        this.fragment.setLoadingDialog(new LoadingDialog(string));
                        this.fragment.getLoadingDialog().show(this.fragment.getChildFragmentManager(), "loadingDialog");
                        return;
                    }
                    return;
                }
                // Dismisses whichever dialog is stored on the fragment; with none stored nothing
                // happens.
                DialogFragment dialogFragment = this.fragment.getLoadingDialog();
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                    return;
                }
                return;
            case 3:
                ArrayList arrayList3 = (ArrayList) obj;
                int defaultType4 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(arrayList3, "tags");
                // An empty tag list is ignored, and tags also do nothing until the filter sheet
                // exists.
                if (!arrayList3.isEmpty()) {
                    FilterBottomSheetDialog filterBottomSheetDialog = this.fragment.filterDialog;
                    if (filterBottomSheetDialog != null) {
                        filterBottomSheetDialog.populateFilterGroups(arrayList3);
                        return;
                    }
                    return;
                }
                return;
            default:
                ArrayList arrayList4 = (ArrayList) obj;
                int defaultType5 = ScheduleFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getAdapter().setWeeks(arrayList4);
                FragmentScheduleBinding binding = this.fragment.getBinding();
                binding.weekList.setAdapter(this.fragment.getAdapter());
                // The scroll target is the week containing the selected date; a null index leaves
                // the scroll position as it is.
                Number findWeekIndex = this.fragment.getAdapter().findWeekIndex(this.fragment.getViewModel().selectedDate.getValue());
                if (findWeekIndex != null) {
                    this.fragment.getBinding().weekList.scrollToPosition(findWeekIndex.intValue());
                    return;
                }
                return;
        }
    }
}
