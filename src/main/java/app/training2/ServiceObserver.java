/*
 * Observes LiveData on the training fragment, with the role fixed by the type given at
 * construction. Type 0 builds a bundle from a selected Service, opens the ServiceDetails screen
 * and then calls clearStates. Type 1 shows a message dialog when its Boolean event arrives and
 * then calls clearStates. Any other type hands a list to the fragment's adapter. The fragment's
 * viewModel must be initialised before types 0 and 1 run, or Kotlin's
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

import app.dialog.MessageDialogFragment;
import app.model.ServiceEntry;
import app.model.Service;
import app.model.SimpleData;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class ServiceObserver implements Observer {

    public final int type;
    public final TrainingFragment fragment;

    public ServiceObserver(TrainingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (type) {
            case 0:
                Service service = (Service) obj;
                int i = TrainingFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (service == null) {
                    return;
                }
                TrainingFragment trainingFragment = fragment;
                FragmentActivity activity = trainingFragment.getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    // The bundle holds the service uid, its entries as JSON (null when it has
                    // none), the current sportType as a Serializable, and the selected gym as JSON
                    // or null.
                    bundle.putString("serviceId", service.getUid());
                    ArrayList<ServiceEntry> entryList = service.getEntryList();
                    String json = null;
                    if (entryList != null) {
                        json = PriceFormatter.toJson(entryList);
                    }
                    bundle.putString("entryList", json);
                    TrainingViewModel trainingViewModel = trainingFragment.viewModel;
                    if (trainingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    bundle.putSerializable("serviceDirection", trainingViewModel.sportType.getValue());
                    TrainingViewModel trainingViewModel2 = trainingFragment.viewModel;
                    if (trainingViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SimpleData gym = trainingViewModel2.selectedGym.getValue();
                    bundle.putString("gymJsonData", gym != null ? PriceFormatter.toJson(gym) : null);
                    FragmentType fragmentType = FragmentType.ServiceDetails;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                            "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                    // An already-added fragment type only logs an error. Inside a HostActivity the
                    // fragment is added directly. From any other activity, a HostActivity is
                    // started with the bundle attached.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                    } else {
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                }
                // Runs even when the fragment had no activity to open the screen from.
                TrainingViewModel viewModel = trainingFragment.viewModel;
                if (viewModel != null) {
                    viewModel.clearStates();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                Boolean bool = (Boolean) obj;
                int i2 = TrainingFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null means there is no pending event. Any non-null value, true or false, shows
                // the dialog.
                if (bool == null) {
                    return;
                }
                // The fixed text tells the user that no services for children were found in the
                // selected club. The tag names the dialog in the child fragment manager.
                new MessageDialogFragment("Услуги для детей не найдены в выбранном клубе", null, false, null, 14).show(fragment.getChildFragmentManager(), "missingTagDialog");
                TrainingViewModel viewModel2 = fragment.viewModel;
                if (viewModel2 != null) {
                    viewModel2.clearStates();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                ArrayList arrayList = (ArrayList) obj;
                int i3 = TrainingFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list throws at this check. The adapter receives the list object exactly
                // as it was published.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                fragment.adapter.setItems(arrayList);
                return;
        }
    }
}
