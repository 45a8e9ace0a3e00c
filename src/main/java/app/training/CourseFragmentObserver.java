/*
 * Reacts to value changes on the course list screen and picks its behavior from the $kind given at
 * construction. Kind 0 turns a selected Service into a move to the course details screen. It
 * passes the service and the current gym as strings, then resets two view model values. Kind 1
 * adds or removes the "my" tab as the user's auth status changes, and any other kind pushes a new
 * list into the fragment's adapter. Every branch reads the fragment's viewModel or binding, so
 * values must only arrive once those fields are assigned.
 */
package app.training;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.TabListBinding;

import com.google.android.material.tabs.TabLayout;
import com.nfg.wpushkinsky.R;

import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import app.model.Gym;
import app.model.Service;
import app.model.UserProfile;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several observers of the same CoursesFragment; $kind picks the branch in
 * onChanged and never changes after construction.
 */
public final class CourseFragmentObserver implements Observer {
    public final int $kind;
    public final CoursesFragment this$0;

    public CourseFragmentObserver(CoursesFragment coursesFragment, int i) {
        this.$kind = i;
        this.this$0 = coursesFragment;
    }

    /**
     * Each branch casts obj to the type it expects, so pairing a kind with a value of another type
     * fails with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = this.$kind;
        CoursesFragment coursesFragment = this.this$0;
        switch (i) {
            case 0: {
                Service serviceData = (Service) obj;
                int classInit = CoursesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // A null Service means nothing is selected, and the branch returns with no side
                // effects.
                if (serviceData != null) {
                    // With no attached activity nothing is opened, but the view model values below
                    // are still reset.
                    FragmentActivity activity = coursesFragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // The service reaches the details screen as the string from
                        // PriceFormatter.toJson, stored under the key serviceData.
                        bundle.putString("serviceData", PriceFormatter.toJson(serviceData));
                        TrainingViewModel trainingViewModel = coursesFragment.viewModel;
                        // Kotlin's Intrinsics throws here if viewModel has not been assigned yet;
                        // the throw null after it is never reached.
                        if (trainingViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Gym userData = trainingViewModel.getUserLiveData().getValue();
                        // gymOnline is stored as null when the user value is not loaded yet, so
                        // the details screen can get a bundle without a gym.
                        bundle.putString("gymOnline", userData != null ? PriceFormatter.toJson(userData.toSummary()) : null);
                        FragmentType fragmentType = FragmentType.CourseDetails;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // When this call returns true, only an error is logged and no screen
                        // opens. Otherwise the details fragment is added in place when the
                        // activity is already a HostActivity, or a new HostActivity is started
                        // with the bundle and both hide flags false.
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
                    // Both values are reset to null after every non-null selection, whether or not
                    // a screen was opened.
                    TrainingViewModel trainingViewModel = coursesFragment.viewModel;
                    if (trainingViewModel != null) {
                        trainingViewModel.getShowEmpty().setValue(null);
                        trainingViewModel.getSelectedItem().setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            case 1: {
                UserProfile profileData = (UserProfile) obj;
                int classInit = CoursesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // A null profile leaves the tabs exactly as they are.
                if (profileData == null) {
                    return;
                }
                // Only the unauthorized status takes this branch; every other status goes down the
                // authorized path below.
                if (profileData.getAuthStatus() == UserProfile.AuthStatus.unauthorized) {
                    // Unauthorized users lose the "my" tab
                    TabListBinding binding = coursesFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout tabLayout = binding.tabLayout;
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.courseTabLayout");
                    TabLayout.Tab myTab = PriceFormatter.findTabByTag(tabLayout, TrainingViewModel.Tab.my);
                    // The tab is removed by its current position, so its place in the layout does
                    // not matter; if no tab carries the tag, nothing changes.
                    if (myTab != null) {
                        TabListBinding tabBinding = coursesFragment.binding;
                        if (tabBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tabBinding.tabLayout.removeTabAt(myTab.getPosition());
                    }
                    return;
                }
                // Authorized users get the "my" tab if it is not there yet
                TabListBinding binding = coursesFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TabLayout tabLayout = binding.tabLayout;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.courseTabLayout");
                TrainingViewModel.Tab my = TrainingViewModel.Tab.my;
                // The new tab below gets the same Tab.my value this lookup searches for.
                if (PriceFormatter.findTabByTag(tabLayout, my) == null) {
                    TabListBinding tabBinding = coursesFragment.binding;
                    if (tabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout courseTabLayout = tabBinding.tabLayout;
                    TabLayout.Tab newTab = courseTabLayout.newTab();
                    newTab.setText(coursesFragment.getString(R.string.service_list_course_segment_my));
                    newTab.setTag(my);
                    // addTab appends the new tab after any existing tabs.
                    courseTabLayout.addTab(newTab);
                }
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here.
                ArrayList list = (ArrayList) obj;
                int classInit = CoursesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // A null list throws here instead of clearing the adapter.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The adapter gets the whole new list; nothing is merged with its previous items.
                coursesFragment.adapter.setItems(list);
                return;
            }
        }
    }
}
