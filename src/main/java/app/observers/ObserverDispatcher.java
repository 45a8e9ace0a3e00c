/*
 * Routes each LiveData value to one of thirty screen-specific handlers: cases 0 to 28, plus a
 * default. Each instance holds a fixed caseId and target. onChanged switches on caseId, casts
 * target to the screen the branch expects and t to that branch's value type, then updates views,
 * fills list adapters, returns an activity result or opens another screen. Many branches treat the
 * value as a one-shot event: they act only on non-null values and then set the source LiveData on
 * the view model back to null. The navigation branches share one pattern: they either add a
 * fragment type with an optional Bundle to the current HostActivity, or start a new HostActivity
 * with that data packed as Intent extras. Pairing a caseId with the wrong target or value type
 * fails with a ClassCastException at the branch's first cast.
 */
package app.observers;

import fenvetro.AboutChainFragment;

import app.accountselect.AccountSelectFragment;
import app.accountselect.UserPickerViewModel;

import app.models.time.ItemAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.models.time.FormatHelper;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseViewModel;
import base.MessageHelper;
import app.base.SimpleFragment;

import cards.CardListFragment;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.wpushkinsky.R;


import app.notifications.NotificationListFragment;

import app.course2.CourseContentViewModel;

import coursedetails.CourseDetailsFragment;
import app.viewmodels.TrainingInfoViewModel;

import app.common.CourseAboutFragment;

import app.course2.CourseContentFragment;

import app.membership7.RegistrationDismissListener;
import app.membership7.CustomerRegistrationViewModel;

import app.customer.CustomerListFragment;

import app.binding.PaymentScheduleBottomSheetBinding;
import app.binding.GymsBinding;
import app.binding.FragmentNotificationsBinding;
import databinding.CourseDetailsBinding;
import databinding.LoyaltyBinding;
import databinding.RecordListBinding;
import app.binding.FamilyAccountBinding;

import app.dialog.BottomSheetFragment;
import app.dialog.MessageDialogFragment;

import app.employee.EmployeeDetailsFragment;
import app.employee.EmployeeViewModel;

import entries.EntryListFragment;

import app.feedback.ActionClickListener;
import app.feedback.FeedbackFragment;
import app.feedback.CustomerViewModel;

import gym.GymViewModel;

import gymselect.GymSelectFragment;
import gymselect.GymSelectViewModel;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity;
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity;
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity;
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;

import history.HistoryFragment;

import items.ItemListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;


import app.loyalty.LoyaltyFragment;

import membership.MembershipFragment;

import app.model.MembershipPaymentSchedule;
import app.model.CourseContent;
import app.model.Customer;
import model.CustomerPickRequest;
import app.model.Employee;
import app.model.EntryType;
import app.model.Gym;
import app.model.SimpleData;
import app.model.CalendarViewMode;
import app.model.LoyaltyCondition;
import app.model.LoyaltyLevel;
import app.model.RegistrationError;
import app.model.NewCustomerResponse;
import app.model.RelatedCustomer;
import app.model.Service;
import model.ServiceDetailsEvent;
import app.model.ServiceEntry;

import pager.SegmentPagerAdapter;

import payment.PaymentFragment;
import dialogs.AmountBottomSheet;
import app.course.CourseViewModel;
import app.model.CourseFileInfo;
import app.payment.PaymentViewModel;

import recordlist.RecordListFragment;

import app.family.FamilyAccountFragment;

import app.zalvetix.ChangeUserFragment;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import kotlin.jvm.internal.Intrinsics;

import services.ServicesFragment;
import services.ServicesViewModel;

import app.callbacks.PostRunnable;

import util.PriceFormatter;

/**
 * Observer that dispatches onChanged callbacks to the bound host instance
 * based on a case identifier.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Picks the branch in onChanged. Cases 0 through 28 have their own handlers, and any other
     * value falls to the default GymSelectFragment branch, so an unknown id is never rejected; it
     * is treated as a gym-pick event.
     */
    public final int caseId;
    /**
     * The screen that the chosen branch acts on. Its runtime class must match the cast in the
     * branch for caseId; for example, caseId 3 needs a BookingGymPickerActivity and caseId 20
     * needs a GymPickerActivity.
     */
    public final Object target;

    /**
     * Both values are final, so one instance serves one branch and one host for its whole life.
     * Handling a different kind of value needs a second instance with its own caseId.
     */
    public ObserverDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Receives each new value as t, which may be null. Most branches skip null. Cases 0, 3, 6, 16
     * and 22 use or assert the value without a null check, so a null value makes them throw.
     */
    @Override
    public final void onChanged(Object t) {
        // Each case block declares its own locals, and every path ends in break or a throw, so no
        // case falls through into the next.
        switch (caseId) {
            case 0: {
                AboutChainDetailsFragment fragment = (AboutChainDetailsFragment) target;
                Service service = (Service) t;
                int classInit = AboutChainDetailsFragment.defaultIndex;
                // A null target still passes the cast above but fails this check with an exception
                // before any view is touched; every branch starts with the same guard.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GymsBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // The binding is fetched through the getter before each use and asserted non-null
                // each time, so this branch must only run while the fragment's view exists.
                binding.tvName.setText(service.getName());
                GymsBinding binding2 = fragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                RequestManager requestManager = Glide.with(((ShapeableImageView) binding2.ivImage).getContext());
                ArrayList<String> images = service.getPhotoList();
                // Only the first photo is loaded. getOrNull returns element 0, or null for an
                // empty list, and a null photo list also gives null, so Glide gets a null model
                // instead of an index error being thrown.
                RequestBuilder<Drawable> request = requestManager.load(images != null ? (String) kotlin.collections.CollectionsKt.getOrNull(images, 0) : null);
                GymsBinding binding3 = fragment.getBinding();
                Intrinsics.checkNotNull(binding3);
                // into starts the load and targets the same image view whose context created the
                // request manager.
                request.into((ShapeableImageView) binding3.ivImage);
                break;
            }
            case 1: {
                Fragment fragment = (AboutChainFragment) target;
                Service service = (Service) t;
                int classInit = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A fragment that is not attached has no activity; the value is then dropped and
                // nothing opens.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("UID", service.getUid());
                    Iterable entries = service.getEntryList();
                    // Starts as the empty string, so UID_ENTRY is always written to the bundle,
                    // even when the service has no entries or none of type none.
                    String entryUid = "";
                    if (entries != null) {
                        // The loop never breaks, so the last entry of type none wins. For entries
                        // [A none, B other, C none], UID_ENTRY becomes C's uid.
                        for (ServiceEntry entry : (Iterable<ServiceEntry>) entries) {
                            if (entry.getEntryType() == EntryType.none) {
                                entryUid = entry.getUid();
                            }
                        }
                    }
                    bundle.putString("UID_ENTRY", entryUid);
                    FragmentType fragmentType = FragmentType.AboutChainDetails;
                    ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                    // hostIntent builds an Intent aimed at HostActivity for this fragment type;
                    // the Intent is started only in the last branch below.
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                            "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                    // When putAnimationAndCheckAdded returns true, nothing opens and only an error
                    // line is logged. Otherwise, if the current activity is a HostActivity, the
                    // fragment is added to it in place; any other activity starts a new
                    // HostActivity with the bundle and the two visibility flags as extras.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        // The two flags passed here carry the same values as the hideBackButton
                        // and hideActionBar extras in the else branch, so both paths show the
                        // screen the same way.
                        HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                    } else {
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            case 2: {
                AccountSelectFragment fragment = (AccountSelectFragment) target;
                FragmentType fragmentType = (FragmentType) t;
                int classInit = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null fragment type is the value left after the reset below and is ignored, so
                // clearing the selection does not navigate again.
                if (fragmentType != null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(animation, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            // Unlike most navigation branches, this one passes no bundle and sets
                            // the back-button flag to true in both the in-place and the
                            // new-activity path.
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, true, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", true);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // The selection is cleared even when no activity was available, so the event
                    // is consumed either way. A view model that was never assigned throws an
                    // uninitialized-property error instead.
                    UserPickerViewModel viewModel = fragment.accountSelectViewModel;
                    if (viewModel != null) {
                        viewModel.selectedLiveData.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 3: {
                BookingGymPickerActivity activity = (BookingGymPickerActivity) target;
                ArrayList list = (ArrayList) t;
                int classInit = 0;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Asserts the list is non-null, so a null value throws here instead of being
                // skipped as in case 5.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The whole list is handed to the adapter on every emission.
                activity.adapter.setItems(list);
                break;
            }
            case 4: {
                Activity activity = (BookingServiceEntryPickerActivity) target;
                ServiceEntry entry = (ServiceEntry) t;
                int classInit = BookingServiceEntryPickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only a selected entry closes the picker; a null value leaves it open.
                if (entry != null) {
                    Intent intent = new Intent();
                    // The chosen entry is returned as the JSON string from PriceFormatter.toJson
                    // under the selectedServiceEntry key.
                    intent.putExtra("selectedServiceEntry", PriceFormatter.toJson(entry));
                    // -1 is Activity.RESULT_OK. finish follows so that the caller's result handler
                    // receives this intent.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
            }
            case 5: {
                BookingServicePickerActivity activity = (BookingServicePickerActivity) target;
                ArrayList list = (ArrayList) t;
                int classInit = BookingServicePickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null list is skipped here, while case 3 asserts on the same kind of value; an
                // empty list is still passed to the adapter.
                if (list != null) {
                    activity.adapter.setItems(list);
                }
                break;
            }
            case 6: {
                ItemListFragment fragment = (ItemListFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = ItemListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The adapter is read through a getter and must exist before the first value
                // arrives. A null adapter throws an uninitialized-property error, and a null list
                // then fails the assertion below.
                ItemAdapter adapter = fragment.getAdapter();
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    adapter.setItems(list);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                break;
            }
            case 7: {
                MembershipFragment fragment = (MembershipFragment) target;
                CustomerPickRequest request = (CustomerPickRequest) t;
                int classInit = MembershipFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null request starts the picker; none of the request's own fields are
                // read here.
                if (request != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The picked customer comes back through this fragment's result callback
                        // under fragment.requestCode. Without an attached activity, nothing
                        // starts.
                        fragment.startActivityForResult(new Intent(activity, CustomerPickerActivity.class), fragment.requestCode);
                    }
                }
                break;
            }
            case 8: {
                ChangeUserFragment fragment = (ChangeUserFragment) target;
                ArrayList relatedCustomers = (ArrayList) t;
                int classInit = ChangeUserFragment.NO_OPTION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The 0/1 expression is 0 only for a non-null, non-empty list. A null or empty
                // list leaves the adapter's current rows as they were.
                if ((relatedCustomers != null && !relatedCustomers.isEmpty() ? 0 : 1) == 0) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The current customer is loaded with the fragment's context. If none is
                    // returned, the received list is shown without the extra first row.
                    Customer customer = Customer.Companion.load(context);
                    if (customer != null) {
                        String name = customer.getName();
                        String phone = customer.getPhone();
                        String userKey = fragment.currentUserKey;
                        // The current customer goes in at index 0 of a copy of the received list,
                        // so the shared list is untouched and it is the first row the adapter gets.
                        relatedCustomers = new ArrayList(relatedCustomers);
                        // Example: when two related customers arrive and a customer is loaded, the
                        // adapter gets three rows: the current user under currentUserKey, then the
                        // two received rows in their original order.
                        relatedCustomers.add(0, new RelatedCustomer(userKey, name, phone));
                    }
                    Intrinsics.checkNotNullExpressionValue(relatedCustomers, "relatedCustomers");
                    fragment.adapter.setItems(relatedCustomers);
                }
                break;
            }
            case 9: {
                CourseDetailsFragment fragment = (CourseDetailsFragment) target;
                Service course = (Service) t;
                int classInit = CourseDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null course is ignored, so the pager keeps whatever pages it had.
                if (course != null) {
                    // The list starts empty. It is handed to the pager adapter, and the two
                    // segments are appended through addFragment.
                    ArrayList<SimpleFragment> segments = new ArrayList<>();
                    TrainingInfoViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        SimpleData gym = viewModel.gym.getValue();
                        // The gym is read once from the view model at this moment and may be null;
                        // a later change to it does not rebuild these segments.
                        SimpleFragment infoSegment = new CourseAboutFragment(course, gym);
                        String infoTitle = fragment.getString(R.string.course_details_segment_info);
                        Intrinsics.checkNotNullExpressionValue(infoTitle, "getString(R.string.course_details_segment_info)");
                        infoSegment.setTitle(infoTitle);
                        SimpleFragment contentSegment = new CourseContentFragment(course);
                        String contentTitle = fragment.getString(R.string.course_details_segment_content);
                        Intrinsics.checkNotNullExpressionValue(contentTitle, "getString(R.string.course_details_segment_content)");
                        contentSegment.setTitle(contentTitle);
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // The info segment is added before the content segment, so the info tab
                        // comes first and the content tab second.
                        SegmentPagerAdapter pagerAdapter = new SegmentPagerAdapter(childFragmentManager, segments);
                        pagerAdapter.addFragment(infoSegment);
                        pagerAdapter.addFragment(contentSegment);
                        CourseDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A new adapter is set for every non-null course, replacing the pages from
                        // any earlier course value.
                        binding.viewPager.setAdapter(pagerAdapter);
                        CourseDetailsBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPager viewPager = binding2.viewPager;
                        // setupWithViewPager runs after setAdapter so that the tabs are built from
                        // the adapter's two pages and the titles set on them above.
                        binding2.tabLayout.setupWithViewPager(viewPager);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 10: {
                CourseAboutFragment fragment = (CourseAboutFragment) target;
                app.model.CourseAuthor employee = (app.model.CourseAuthor) t;
                int classInit = CourseAboutFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a non-null author opens the employee screen. The reset below also sits
                // inside this check, so a null value has no effect at all.
                if (employee != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("employeeId", employee.getUid());
                        SimpleData gym = fragment.gym;
                        // gymData holds the JSON of the fragment's gym, or null when the fragment
                        // has none; employeeId always comes from the author's uid.
                        bundle.putString("gymData", (gym != null ? PriceFormatter.toJson(gym) : null));
                        FragmentType fragmentType = FragmentType.EmployeeDetails;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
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
                    // resultData is cleared even when no activity was attached, so the author
                    // click is consumed either way.
                    app.common.CustomerViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.resultData.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 11: {
                CourseContentActivity activity = (CourseContentActivity) target;
                Boolean show = (Boolean) t;
                int classInit = CourseContentActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any non-null Boolean, false included, is treated as a request to open the PDF.
                if (show != null) {
                    CourseViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        // Nothing opens when the view model has no course content or the content
                        // has no URL, but openPdf is still cleared below.
                        CourseFileInfo content = viewModel.courseContent.getValue();
                        if (content != null) {
                            String pdfUrl = content.getUrl();
                            if (pdfUrl != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("pdfUrl", pdfUrl);
                                FragmentType fragmentType = FragmentType.PdfView;
                                ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                                Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
                                Intrinsics.checkNotNullParameter(animation, "activityAnimation");
                                Intent intent = new Intent(activity, HostActivity.class);
                                intent.putExtra("fragmentType", fragmentType);
                                if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                } else if ((Object) activity instanceof HostActivity) {
                                    HostActivity.addFragment((HostActivity) (Object) activity, fragmentType, bundle, false, false);
                                } else {
                                    intent.putExtra("bundle", bundle);
                                    intent.putExtra("hideBackButton", false);
                                    intent.putExtra("hideActionBar", false);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                        CourseViewModel viewModel2 = activity.viewModel;
                        if (viewModel2 != null) {
                            // The reset runs after every non-null value, whether or not a PDF
                            // screen was opened.
                            viewModel2.openPdf.setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 12: {
                CourseContentFragment fragment = (CourseContentFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = CourseContentFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a non-null, non-empty list reaches the adapter; an empty list keeps the
                // previous rows on screen.
                if ((list != null && !list.isEmpty() ? 0 : 1) == 0) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    fragment.adapter.setItems(list);
                }
                break;
            }
            case 13: {
                CustomerListFragment fragment = (CustomerListFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = CustomerListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same filter as case 12: a null or empty customer list leaves the adapter
                // untouched.
                if ((list != null && !list.isEmpty() ? 0 : 1) == 0) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    fragment.customerAdapter.setItems(list);
                }
                break;
            }
            case 14: {
                EmployeeDetailsFragment fragment = (EmployeeDetailsFragment) target;
                FragmentType fragmentType = (FragmentType) t;
                int classInit = EmployeeDetailsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragmentType != null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // The bundle depends on the target screen. Schedule gets employeeId, a
                        // list-view calendar mode and the employee record under gymJsonData.
                        // BookingPersonal gets the same record under gymSimpleData and the
                        // employee info as JSON.
                        switch (fragmentType) {
                            case Schedule: {
                                EmployeeViewModel viewModel = fragment.viewModel;
                                if (viewModel != null) {
                                    bundle.putString("employeeId", viewModel.employeeId);
                                    bundle.putSerializable("listViewType", CalendarViewMode.ListView);
                                    EmployeeViewModel viewModel2 = fragment.viewModel;
                                    if (viewModel2 != null) {
                                        SimpleData gymRecord = viewModel2.employeeRecord;
                                        // A missing employee record is stored as a null string,
                                        // not skipped, so the key is always present in the bundle.
                                        bundle.putString("gymJsonData", (gymRecord != null ? PriceFormatter.toJson(gymRecord) : null));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                break;
                            }
                            case BookingPersonal: {
                                EmployeeViewModel viewModel = fragment.viewModel;
                                if (viewModel != null) {
                                    SimpleData gymRecord = viewModel.employeeRecord;
                                    bundle.putString("gymSimpleData", (gymRecord != null ? PriceFormatter.toJson(gymRecord) : null));
                                    EmployeeViewModel viewModel2 = fragment.viewModel;
                                    if (viewModel2 != null) {
                                        // employeeInfo is read at click time and may still be
                                        // null, in which case employeeData is null in the bundle.
                                        Employee employeeData = viewModel2.employeeInfo.getValue();
                                        bundle.putString("employeeData", (employeeData != null ? PriceFormatter.toJson(employeeData) : null));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                break;
                            }
                            // Any other fragment type opens with an empty but non-null bundle.
                            default:
                                break;
                        }
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(animation, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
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
                    // statusLiveData is cleared after every non-null fragment type, even when the
                    // fragment had no activity to navigate from.
                    EmployeeViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.statusLiveData.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 15: {
                FamilyAccountFragment fragment = (FamilyAccountFragment) target;
                ItemAdapter adapter = (ItemAdapter) t;
                int classInit = FamilyAccountFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FamilyAccountBinding binding = fragment.binding;
                // checkNotNull throws when the view binding is null, so this must only fire while
                // the fragment's view exists.
                Intrinsics.checkNotNull(binding);
                // The observed value is the adapter itself; each emission replaces the adapter on
                // the RecyclerView, and a null value detaches it.
                binding.recyclerView.setAdapter(adapter);
                break;
            }
            case 16: {
                EntryListFragment fragment = (EntryListFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = EntryListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list fails this assertion. An empty list is passed on and given to the
                // cache.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                fragment.cache.setItems(list);
                break;
            }
            case 17: {
                FeedbackFragment fragment = (FeedbackFragment) target;
                Boolean show = (Boolean) t;
                int classInit = FeedbackFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean, false included, opens the call dialog.
                if (show != null) {
                    String phoneNumber = fragment.getString(R.string.common_support_phone_number);
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "getString(R.string.common_support_phone_number)");
                    String dialFormat = fragment.getString(R.string.common_dial_phone_number);
                    Intrinsics.checkNotNullExpressionValue(dialFormat, "getString(R.string.common_dial_phone_number)");
                    // FormatHelper.format gets the phone number as the only argument, the argument
                    // count 1 and the dial format string; its result is the dialog message.
                    String message = FormatHelper.format(new Object[]{phoneNumber}, 1, dialFormat, "format(format, *args)");
                    String title = fragment.getString(R.string.feedback_call_dialog_title);
                    MessageDialogFragment dialog = new MessageDialogFragment(message, title, true, null, 8);
                    // The OK listener is given the phone number, this fragment and the dialog it
                    // belongs to.
                    dialog.okClickListener = new ActionClickListener(0, phoneNumber, fragment, dialog);
                    dialog.show(fragment.getChildFragmentManager(), "DialPhoneDialog");
                    CustomerViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // Both isSaved and isLoading are cleared after the dialog is shown, so
                        // both flags return to null together.
                        viewModel.isSaved.setValue(null);
                        viewModel.isLoading.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 18: {
                RecordListFragment fragment = (RecordListFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = RecordListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (list != null) {
                    RecordListBinding binding = fragment.binding;
                    if (binding != null) {
                        // A new LinearLayoutManager is set on every non-null list, before the
                        // adapter, so the RecyclerView has a layout manager by the time the items
                        // arrive.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
                        binding.recyclerView.setLayoutManager(layoutManager);
                        RecordListBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            RecyclerView recyclerView = binding2.recyclerView;
                            ItemAdapter adapter = fragment.adapter;
                            recyclerView.setAdapter(adapter);
                            // Items are set after the adapter is attached. An empty list is passed
                            // on too, unlike cases 12 and 13.
                            adapter.setItems(list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }
            case 19: {
                ActivityDetailedGym activity = (ActivityDetailedGym) target;
                FragmentType fragmentType = (FragmentType) t;
                int classInit = ActivityDetailedGym.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (fragmentType != null) {
                    GymViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        // With no gym loaded, nothing opens, yet navigation is still cleared
                        // below, so the tap is lost rather than replayed.
                        Gym gym = viewModel.gymInfo.getValue();
                        if (gym != null) {
                            Bundle bundle;
                            // ServiceList, LockerRent and Schedule get the full gym as JSON under
                            // gymJsonData, and Schedule also gets a list-view mode. EmployeeList
                            // gets the gym's SimpleData under gymJsonData. MembershipPriceList
                            // gets the SimpleData under the key gym.
                            switch (fragmentType) {
                                case ServiceList:
                                    bundle = new Bundle();
                                    bundle.putString("gymJsonData", PriceFormatter.toJson(gym));
                                    break;
                                case EmployeeList:
                                    bundle = new Bundle();
                                    bundle.putString("gymJsonData", PriceFormatter.toJson(gym.toSimpleData()));
                                    break;
                                case LockerRent:
                                    bundle = new Bundle();
                                    bundle.putString("gymJsonData", PriceFormatter.toJson(gym));
                                    break;
                                case Schedule:
                                    bundle = new Bundle();
                                    bundle.putString("gymJsonData", PriceFormatter.toJson(gym));
                                    bundle.putSerializable("listViewType", CalendarViewMode.ListView);
                                    break;
                                case MembershipPriceList:
                                    bundle = new Bundle();
                                    bundle.putString("gym", PriceFormatter.toJson(gym.toSimpleData()));
                                    break;
                                // Every other fragment type opens with a null bundle, which is
                                // passed as is to addFragment or the bundle extra.
                                default:
                                    bundle = null;
                                    break;
                            }
                            ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                            Intrinsics.checkNotNullParameter(animation, "activityAnimation");
                            Intent intent = new Intent(activity, HostActivity.class);
                            intent.putExtra("fragmentType", fragmentType);
                            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if ((Object) activity instanceof HostActivity) {
                                // The same host check as in case 11: in place inside a
                                // HostActivity, otherwise as a new HostActivity.
                                HostActivity.addFragment((HostActivity) (Object) activity, fragmentType, bundle, false, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                        GymViewModel viewModel2 = activity.viewModel;
                        if (viewModel2 != null) {
                            // The navigation event is cleared only when the view model exists; a
                            // missing view model throws before the reset.
                            viewModel2.navigation.setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 20: {
                GymPickerActivity activity = (GymPickerActivity) target;
                String message = (String) t;
                int classInit = GymPickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (message != null) {
                    // Each non-null message opens its own dialog under the CommonDialog tag;
                    // clearing errorMessage keeps the same message from opening a second dialog on
                    // a repeated notification.
                    new MessageDialogFragment(message, null, false, null, 14).show(activity.getSupportFragmentManager(), "CommonDialog");
                    BaseViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.errorMessage.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 21: {
                CardListFragment fragment = (CardListFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = CardListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a non-null, non-empty list replaces the cards; an empty list keeps what is
                // shown.
                if ((list != null && !list.isEmpty() ? 0 : 1) == 0) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    fragment.adapter.setItems(list);
                }
                break;
            }
            case 22: {
                LoyaltyFragment fragment = (LoyaltyFragment) target;
                LoyaltyLevel info = (LoyaltyLevel) t;
                int classInit = LoyaltyFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The level is not null-checked, so a null value throws here. Privileges and
                // conditions are read again after each check rather than from a stored local.
                Collection items = info.getPrivileges();
                // A non-empty privilege list fills the secondary adapter and shows the cards
                // block; a null or empty list hides that block with GONE.
                if ((items != null && !items.isEmpty() ? 0 : 1) == 0) {
                    fragment.secondaryAdapter.submitList(info.getPrivileges());
                    LoyaltyBinding binding = fragment.binding;
                    if (binding != null) {
                        // The cards block is shown only
                        // when there are items, and removed from layout otherwise.
                        binding.cardsBlock.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    LoyaltyBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.cardsBlock.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Collection conditions = info.getConditions();
                // Conditions follow the same pattern: a non-empty list fills the tertiary adapter
                // and shows the success block, otherwise the block is GONE.
                if ((conditions != null && !conditions.isEmpty() ? 0 : 1) == 0) {
                    fragment.tertiaryAdapter.submitList(info.getConditions());
                    LoyaltyBinding binding = fragment.binding;
                    if (binding != null) {
                        String successText;
                        // One condition uses the single-argument string with the passed count
                        // only; any other size uses the two-argument string with passed and total
                        // counts.
                        if (info.getConditions().size() == 1) {
                            String format = fragment.getString(R.string.loyality_success_of_one);
                            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.loyality_success_of_one)");
                            Object[] args = new Object[1];
                            Iterable allConditions = info.getConditions();
                            ArrayList passed = new ArrayList();
                            for (Object condition : allConditions) {
                                Boolean success = ((LoyaltyCondition) condition).getIsCompleted();
                                // A condition whose isCompleted is null counts as not completed,
                                // so it adds to the total but not to the passed count.
                                if (success != null ? success.booleanValue() : false) {
                                    passed.add(condition);
                                }
                            }
                            args[0] = passed.size();
                            successText = String.format(format, Arrays.copyOf(args, args.length));
                        } else {
                            String format = fragment.getString(R.string.loyality_success_of);
                            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.loyality_success_of)");
                            Object[] args = new Object[2];
                            Iterable allConditions = info.getConditions();
                            ArrayList passed = new ArrayList();
                            for (Object condition : allConditions) {
                                Boolean success = ((LoyaltyCondition) condition).getIsCompleted();
                                if (success != null ? success.booleanValue() : false) {
                                    passed.add(condition);
                                }
                            }
                            args[0] = passed.size();
                            // Example: three conditions with two completed give the arguments 2
                            // and 3. With a single completed condition, the one-argument string
                            // gets 1, and with a single uncompleted one it gets 0.
                            args[1] = info.getConditions().size();
                            successText = String.format(format, Arrays.copyOf(args, args.length));
                        }
                        Intrinsics.checkNotNullExpressionValue(successText, "format(this, *args)");
                        binding.tvSuccess.setText(successText);
                        LoyaltyBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            binding2.successBlock.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    LoyaltyBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.successBlock.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }
            case 23: {
                CustomerRegistrationActivity activity = (CustomerRegistrationActivity) target;
                NewCustomerResponse response = (NewCustomerResponse) t;
                int classInit = CustomerRegistrationActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (response != null) {
                    // The error and the uid are handled in two separate checks. A response with no
                    // error skips straight to the uid check.
                    RegistrationError error = response.getError();
                    if (error != null) {
                        switch (error) {
                            // An incorrect parameter only shows a message through MessageHelper,
                            // and the activity stays open.
                            case IncorrectParameter: {
                                String message = activity.getString(response.getError().getDescriptionRes());
                                Intrinsics.checkNotNullExpressionValue(message, "getString(it.error.descriptionRes)");
                                MessageHelper.showMessage(activity, message);
                                break;
                            }
                            // Both duplicate-customer errors share one dialog, whose text comes
                            // from the error's own description resource.
                            case CustomerAlreadyExistPhone:
                            case CustomerAlreadyExistName: {
                                RegistrationError currentError = response.getError();
                                // The fallback to error_something_wrong applies only if the error
                                // reads as null on this second call.
                                String message = activity.getString((currentError != null ? currentError.getDescriptionRes() : R.string.error_something_wrong));
                                Intrinsics.checkNotNullExpressionValue(message, "getString(response.error…ng.error_something_wrong)");
                                String chooseButton = activity.getString(R.string.customer_registration_exists_dialog_button_choose);
                                MessageDialogFragment dialog = new MessageDialogFragment(message, null, true, chooseButton, 2);
                                // The choose button cancels the dialog, and the cancel listener
                                // receives the whole response along with the activity.
                                dialog.onCancelListener = new RegistrationDismissListener(response, activity, 0);
                                dialog.show(activity.getSupportFragmentManager(), "customerExistsDialog");
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // Checked independently of the error, so a response with both an error and a
                    // uid shows the error and still returns a result and finishes.
                    if (response.getUid() != null) {
                        Intent intent = new Intent();
                        CustomerRegistrationViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            app.model.UserProfile customer = viewModel.customer.getValue();
                            // The name is taken from the view model and the uid from the response.
                            // If the customer is missing, the JSON of null is sent with RESULT_OK.
                            intent.putExtra("simpleDataCustomer", PriceFormatter.toJson(customer != null ? new SimpleData(response.getUid(), customer.getFullName()) : null));
                            // -1 is Activity.RESULT_OK, so the caller receives the customer JSON
                            // only on this success path.
                            activity.setResult(-1, intent);
                            activity.finish();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
                break;
            }
            case 24: {
                HistoryFragment fragment = (HistoryFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = HistoryFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if ((list != null && !list.isEmpty() ? 0 : 1) == 0) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    fragment.adapter.setItems(list);
                }
                break;
            }
            case 25: {
                PaymentFragment fragment = (PaymentFragment) target;
                Boolean show = (Boolean) t;
                int classInit = PaymentFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean, false included, opens the amount sheet.
                if (show != null) {
                    PaymentViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // The sheet is given the same view model that this fragment uses, not a
                        // copy of its values.
                        new AmountBottomSheet(viewModel).show(fragment.getChildFragmentManager(), "bottomSheet");
                        PaymentViewModel viewModel2 = fragment.viewModel;
                        if (viewModel2 != null) {
                            viewModel2.showBottomSheet.setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 26: {
                BottomSheetFragment sheet = (BottomSheetFragment) target;
                MembershipPaymentSchedule amountInfo = (MembershipPaymentSchedule) t;
                int classInit = BottomSheetFragment.DEFAULT_KIND;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // A null schedule leaves the sheet's amount text as it was.
                if (amountInfo == null) {
                    break;
                }
                // The sheet's holder is treated as the payment schedule binding; the cast fails if
                // the sheet inflated a different layout.
                PaymentScheduleBottomSheetBinding binding = (PaymentScheduleBottomSheetBinding) sheet.holder;
                if (binding != null) {
                    String amountText = null;
                    Float amount = amountInfo.getAmount();
                    // A null amount leaves amountText null, so the text view is cleared instead of
                    // keeping an old amount.
                    if (amount != null) {
                        float floatValue = amount.floatValue();
                        PaymentScheduleBottomSheetBinding binding2 = (PaymentScheduleBottomSheetBinding) sheet.holder;
                        if (binding2 != null) {
                            Context context = binding2.tvAmount.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "binding.tvAmount.context");
                            // The price is formatted with the amount view's own context, so the
                            // resources come from the same context as the view being filled.
                            amountText = PriceFormatter.formatPrice(floatValue, context, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    binding.tvAmount.setText(amountText);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 27: {
                NotificationListFragment fragment = (NotificationListFragment) target;
                ArrayList list = (ArrayList) t;
                int classInit = NotificationListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list is skipped; an empty list is still posted and handed on.
                if (list != null) {
                    FragmentNotificationsBinding binding = fragment.binding;
                    if (binding != null) {
                        // post queues the runnable on the list view's message queue, so the list
                        // is handled after the current work on the main thread instead of inside
                        // this callback.
                        binding.notificationsList.post(new PostRunnable(14, list, fragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }
            case 28: {
                ServicesFragment fragment = (ServicesFragment) target;
                ServiceDetailsEvent event = (ServiceDetailsEvent) t;
                int classInit = ServicesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        ArrayList<ServiceEntry> entries = event.getEntries();
                        // The entries go into the bundle as JSON under entryList, or as null when
                        // the event carries none; no uid of the service is passed.
                        bundle.putString("entryList", (entries != null ? PriceFormatter.toJson(entries) : null));
                        FragmentType fragmentType = FragmentType.ServiceDetails;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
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
                    ServicesViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // Both the details and the entries events are cleared after every non-null
                        // event, even when the fragment had no activity.
                        viewModel.detailsEvent.setValue(null);
                        viewModel.entriesEvent.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            default: {
                // Reached for every caseId outside 0 to 28, not only for one reserved id.
                GymSelectFragment fragment = (GymSelectFragment) target;
                Boolean pick = (Boolean) t;
                int classInit = GymSelectFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only Boolean.TRUE opens the picker. Both false and null are ignored here, unlike
                // the other Boolean branches, which act on any non-null value.
                if (pick != null && Intrinsics.areEqual(pick, Boolean.TRUE)) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, GymPickerActivity.class);
                        GymSelectViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            SimpleData gym = viewModel.selectedGym.getValue();
                            if (gym != null) {
                                // The current gym is sent as a one-element id list in JSON; with
                                // no selected gym, the extra is left out and the picker starts
                                // with no preselection.
                                String[] gymIds = new String[]{gym.getUid()};
                                intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(kotlin.collections.CollectionsKt.arrayListOf(gymIds)));
                            }
                            // pick_required is always true from this screen.
                            intent.putExtra("pick_required", true);
                            // The chosen gym comes back through this fragment's result callback
                            // under pickGymRequestCode.
                            fragment.startActivityForResult(intent, fragment.pickGymRequestCode);
                            GymSelectViewModel viewModel2 = fragment.viewModel;
                            if (viewModel2 != null) {
                                // The pick event is cleared only after the picker was started.
                                // Without a context, the method returns before this line and the
                                // event keeps its value.
                                viewModel2.pickGymEvent.setValue(null);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
                break;
            }
        }
    }
}
