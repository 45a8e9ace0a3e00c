/*
 * Observes LiveData on the training fragment; the single class takes one of three roles, chosen by
 * the type given at construction. Type 0 handles a Boolean event by opening GymPickerActivity for
 * a result, with the currently selected gym preselected. Type 1 handles a Service by opening its
 * course details screen. Any other type takes a tag list and sets up the filter button to open a
 * bottom sheet over those tags. The first two roles then call clearStates on the view model. The
 * fragment's viewModel and binding must already be set when a value arrives, or Kotlin's
 * UninitializedPropertyAccessException is thrown.
 */
package app.training2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import app.model.Gym;
import app.model.Service;
import app.model.SimpleData;
import app.model.Tag;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import kotlin.collections.ArraysKt;

import app.binding.TrainingBinding;
import app.membership5.FilterBottomSheetDialog;

public final class DetailsObserver implements Observer {

    /**
     * Chooses the branch in onChanged: 0 for the gym picker, 1 for course details, and any other
     * value for the tag filter.
     */
    public final int type;
    public final TrainingFragment fragment;

    public DetailsObserver(TrainingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                TrainingFragment this$0 = fragment;
                int i = TrainingFragment.requestCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Null means there is no pending event. The Boolean's own value is never used, so
                // false opens the picker just as true does.
                if (bool == null) {
                    return;
                }
                bool.booleanValue();
                FragmentActivity activity = this$0.getActivity();
                // When the fragment has no activity, the method returns before both the launch and
                // the clearStates call.
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, GymPickerActivity.class);
                TrainingViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SimpleData simpleData = viewModel.selectedGym.getValue();
                // The picker gets the selected gym's uid as the JSON of a one-element list. With
                // no selected gym, the extra is left out and nothing is preselected.
                if (simpleData != null) {
                    intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(ArraysKt.asList(new String[]{simpleData.getUid()})));
                }
                // The picker's result comes back to the fragment's onActivityResult under
                // gymPickerRequestCode.
                this$0.startActivityForResult(intent, this$0.gymPickerRequestCode);
                TrainingViewModel viewModel2 = this$0.viewModel;
                if (viewModel2 != null) {
                    viewModel2.clearStates();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                Service service = (Service) obj;
                int i2 = TrainingFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (service == null) {
                    return;
                }
                TrainingFragment trainingFragment = fragment;
                String string = null;
                FragmentActivity activity2 = trainingFragment.getActivity();
                if (activity2 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceData", PriceFormatter.toJson(service));
                    TrainingViewModel trainingViewModel = trainingFragment.viewModel;
                    if (trainingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Gym gym = trainingViewModel.user.getValue();
                    // With no user gym in the view model, gymOnline is put into the bundle as
                    // null.
                    if (gym != null) {
                        string = PriceFormatter.toJson(gym.toSummary());
                    }
                    bundle.putString("gymOnline", string);
                    FragmentType fragmentType = FragmentType.CourseDetails;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    Intent intent2 = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                            "activityAnimation", activity2, HostActivity.class, "fragmentType", fragmentType);
                    // If the helper reports that this fragment type is already added, it only logs
                    // an error and opens nothing. Inside a HostActivity, the details fragment is
                    // added in place. Otherwise a new HostActivity is started with the bundle as
                    // an extra.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent2, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity2 instanceof HostActivity) {
                        HostActivity.addFragment((HostActivity) activity2, fragmentType, bundle, false, false);
                    } else {
                        intent2.putExtra("bundle", bundle);
                        intent2.putExtra("hideBackButton", false);
                        intent2.putExtra("hideActionBar", false);
                        activity2.startActivity(intent2);
                    }
                }
                // This step runs even when the fragment had no activity and nothing was opened.
                TrainingViewModel viewModel3 = trainingFragment.viewModel;
                if (viewModel3 != null) {
                    viewModel3.clearStates();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                ArrayList<Tag> tags = (ArrayList) obj;
                TrainingFragment this$02 = fragment;
                int i3 = TrainingFragment.requestCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                TrainingBinding trainingBinding = this$02.binding;
                if (trainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The listener captures this tag list, so each new value replaces the listener.
                // The sheet therefore always shows the latest list, and applying the filter goes
                // through a TagSelectionCallback that holds the same list.
                trainingBinding.filterButton.setOnClickListener(view -> new FilterBottomSheetDialog(tags, new TagSelectionCallback(this$02, tags), null)
                        .show(this$02.getChildFragmentManager(), "PriceListFilter"));
                return;
        }
    }
}
