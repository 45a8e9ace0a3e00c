/*
 * Sends clicks from many lists, screens and dialogs through one View.OnClickListener. Each
 * instance is built with a kind number and two captured objects, and onClick switches on kind,
 * casts target and arg to the types that branch expects, and runs one action. Most branches push
 * the clicked item into a view model's LiveData or call a view model method. Others show a dialog
 * or bottom sheet, start an activity, or dismiss a message dialog. The switch fixes which types go
 * with each kind, so a handler built with mismatched objects fails only when clicked, with a
 * ClassCastException.
 */
package app.items;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import app.balance2.HistoryAdapter;
import app.detail.ScheduleDetailsFragment;
import app.detail.ScheduleDetailsViewModel;
import app.dialog.BottomSheetFragment;
import app.dialog.MessageDialogFragment;
import app.dispatch.GameDetailsFragment;
import app.employee2.EmployeeListViewModel;
import app.employee3.EmployeesListFragment;
import app.games.GameListFragment;
import app.games.GameListViewModel;
import app.valnedor.GiftsPickerAdapter;
import app.membership4.OrderScenario;
import app.membership5.FilterApplyAction;
import app.membership5.FilterBottomSheetDialog;
import app.membership5.MembershipPriceListFragment;
import app.membership5.MembershipPriceListViewModel;
import app.notifications.NotificationListFragment;
import app.notifications.NotificationListViewModel;
import app.search.GymsFragment;
import app.lanroria.ServicePackListFragment;
import app.lanroria.ServicePackListViewModel;
import app.typeinfo.BookingDatePickerViewModel;
import booking.BookingVisitDateViewModel;

import app.models.time.DateTime;

import kotlin.collections.CollectionsKt;

import app.menu.MenuAdapter;

import filters.FilterBottomSheet;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.Department;
import app.model.Employee;
import app.model.FinancialHistoryOperation;
import app.model.Game;
import app.model.GymAdditionalInfoDescription;
import app.model.MembershipPriceItem;
import app.model.NotificationItem;
import app.model.PaymentObject;
import app.model.SportPackage;
import app.model.Tag;
import app.model.UidType;

import systems.belsalio.chats_core.ui.chat.adapters.CardAdapter;

// One click listener shared by many screens; kind selects the action.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 17 each have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. It is mostly the screen or adapter whose action runs, but kinds 5,
     * 9, 14 and 15 put the data or dialog here and the screen in arg, and kind 11 holds a listener
     * that may be null.
     */
    public final Object target;
    /**
     * Second captured object, such as the clicked item, a dialog to dismiss or a tag list; its
     * type also depends on kind.
     */
    public final Object arg;

    /**
     * Stores the three values as given; nothing is checked until onClick casts them.
     */
    public ClickHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Each branch first casts and null-checks its captured objects, so a null required object
     * fails the click before any action runs. Branches that read a viewModel field throw an
     * uninitialized-property error while that field is still null.
     */
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MenuAdapter adapter = (MenuAdapter) target;
                ViewItem item = (ViewItem) arg;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The adapter's listener is cast to OnItemClickListener; with no listener set, the
                // click is ignored.
                OnItemClickListener listener = (OnItemClickListener) adapter.listener;
                if (listener != null) listener.onItemClick(item);
                break;
            }
            case 1: {
                HistoryAdapter adapter = (HistoryAdapter) target;
                FinancialHistoryOperation operation = (FinancialHistoryOperation) arg;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$item");
                // Calls the adapter's callback directly, with no null check on the callback
                // itself.
                adapter.onItemClick.invoke(operation);
                break;
            }
            case 2: {
                BookingDatePickerActivity activity = (BookingDatePickerActivity) target;
                DateTime hour = (DateTime) arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(hour, "$hour");
                BookingDatePickerViewModel viewModel = activity.viewModel;
                // The tapped DateTime is written into the view model's selectedEmployee LiveData.
                if (viewModel != null) viewModel.selectedEmployee.setValue(hour);
                else {
                    // Always throws, so the activity must assign viewModel before any hour row can
                    // be clicked.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 3: {
                BookingVisitDatePickerActivity activity = (BookingVisitDatePickerActivity) target;
                DateTime hour = (DateTime) arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(hour, "$hour");
                BookingVisitDateViewModel viewModel = activity.viewModel;
                // Unlike kind 2, the hour goes through selectTime instead of straight into a
                // LiveData.
                if (viewModel != null) viewModel.selectTime(hour);
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 4: {
                EmployeePickerActivity activity = (EmployeePickerActivity) target;
                Employee employee = (Employee) arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(employee, "$employee");
                EmployeeListViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    // Only the employee's uid is published, and a null uid fails the check below
                    // before the view model changes.
                    String employeeId = employee.getUid();
                    Intrinsics.checkNotNullParameter(employeeId, "employeeId");
                    viewModel.selectedEmployeeId.setValue(employeeId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 5: {
                ArrayList tags = (ArrayList) target;
                EmployeesListFragment fragment = (EmployeesListFragment) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(tags, "tags");
                // Here target is the tag list and arg the fragment. The sheet is shown on the
                // fragment's child fragment manager, so it belongs to that fragment rather than to
                // the activity.
                new FilterBottomSheet(tags, fragment).show(fragment.getChildFragmentManager(), "EmployeesListFragment");
                break;
            }
            case 6: {
                Fragment fragment = (GameDetailsFragment) target;
                DialogFragment dialog = (MessageDialogFragment) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ComponentActivity activity = fragment.getActivity();
                // Goes back first if the fragment is still attached to an activity, then closes
                // the dialog in either case.
                if (activity != null) activity.onBackPressed();
                dialog.dismiss();
                break;
            }
            case 7: {
                GameListFragment fragment = (GameListFragment) target;
                Game game = (Game) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(game, "$item");
                GameListViewModel viewModel = fragment.viewModel;
                // Publishes the tapped game through getSelectedGame; nothing else happens here.
                if (viewModel != null) viewModel.getSelectedGame().setValue(game);
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 8: {
                ActivityDetailedGym gym = (ActivityDetailedGym) target;
                Department department = (Department) arg;
                Intrinsics.checkNotNullParameter(gym, "this$0");
                Intrinsics.checkNotNullParameter(department, "$department");
                // Passes the department's phone to the gym screen's dial dialog.
                gym.showDialPhoneDialog(department.getPhone());
                break;
            }
            case 9: {
                GymAdditionalInfoDescription info = (GymAdditionalInfoDescription) target;
                FragmentActivity activity = (ActivityDetailedGym) arg;
                Intrinsics.checkNotNullParameter(info, "$description");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String name = info.getName();
                String description = info.getDescription();
                // Shows the description's name and text in a bottom sheet on the activity's
                // fragment manager; here target is the description and arg the activity.
                new BottomSheetFragment(name, description)
                        .show(activity.getSupportFragmentManager(), "BottomSheetDialog");
                break;
            }
            case 10: {
                GymsFragment fragment = (GymsFragment) target;
                FragmentActivity activity = (FragmentActivity) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Because the fragment starts the picker, the result is delivered to this
                // fragment's onActivityResult with its requestCode.
                fragment.startActivityForResult(new Intent(activity,
                        ChainPickerActivity.class), fragment.requestCode);
                break;
            }
            case 11: {
                GiftsPickerAdapter.GymSelectionListener listener =
                        (GiftsPickerAdapter.GymSelectionListener) target;
                ArrayList gyms = (ArrayList) arg;
                Intrinsics.checkNotNullParameter(gyms, "$gyms");
                // A null listener makes the click do nothing.
                if (listener != null) {
                    ArrayList selected = (ArrayList) CollectionsKt.toMutableList(gyms);
                    // The listener gets a new ArrayList, so adding or removing entries there
                    // leaves the captured gyms list unchanged.
                    listener.onGymsSelected(new ArrayList<>(selected));
                }
                break;
            }
            case 12: {
                MembershipPriceListFragment fragment = (MembershipPriceListFragment) target;
                ArrayList tagList = (ArrayList) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(tagList, "tagList");
                // The apply action captures the fragment and the full tag list, and the sheet also
                // receives the view model's current selection.
                FilterApplyAction applyAction = new FilterApplyAction(fragment, tagList);
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    ArrayList<Tag> selectedTags = viewModel.getSelectedTags();
                    new FilterBottomSheetDialog(tagList, applyAction, selectedTags)
                            .show(fragment.getChildFragmentManager(), "PriceListFilter");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 13: {
                MembershipPriceListFragment fragment = (MembershipPriceListFragment) target;
                MembershipPriceItem item = (MembershipPriceItem) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                OrderScenario bankLoan = OrderScenario.bankLoan;
                // The payment filter's scenario is set to bankLoan before the membership is handed
                // to the view model.
                fragment.paymentFilter.setScenario(bankLoan);
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel != null) viewModel.selectMembership(item);
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 14: {
                DialogFragment dialog = (MessageDialogFragment) target;
                NotificationListFragment fragment = (NotificationListFragment) arg;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is closed before viewModel is read, so it closes even if the check
                // below throws.
                dialog.dismiss();
                NotificationListViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.markNotificationRead("");
                viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableLiveData notifications = viewModel.getNotifications();
                Iterable iterable = (ArrayList) notifications.getValue();
                // With no list loaded the loop is skipped, and the setValue below re-posts null.
                if (iterable != null) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        NotificationItem notification = (NotificationItem) iterator.next();
                        // Null entries are skipped. Every other item is marked read in place,
                        // which changes the objects the LiveData already holds.
                        if (notification == null) continue;
                        notification.markAsRead();
                    }
                }
                // Re-post the same list so observers redraw the read state.
                notifications.setValue(notifications.getValue());
                break;
            }
            case 15: {
                SportPackage item = (SportPackage) target;
                ServicePackListFragment fragment = (ServicePackListFragment) arg;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String uid = item.getUid();
                // A package without a uid makes the click do nothing, and viewModel is then never
                // checked.
                if (uid != null) {
                    PaymentObject[] paymentObjects = new PaymentObject[1];
                    UidType pack = UidType.pack;
                    // Builds a one-item payment list holding the pack's uid tagged as
                    // UidType.pack, with a null third field; for example, uid p7 gives a list
                    // holding PaymentObject(p7, pack, null).
                    paymentObjects[0] = new PaymentObject(uid, pack, null);
                    ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(paymentObjects);
                    PaymentPreparationRequestObject object =
                            new PaymentPreparationRequestObject(list, null, null);
                    ServicePackListViewModel viewModel = fragment.viewModel;
                    // The request's other two fields stay null; setting paymentRequest hands the
                    // request to whatever observes that LiveData.
                    if (viewModel != null) viewModel.getPaymentRequest().setValue(object);
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            case 16: {
                BarcodeCaptureActivity activity = (BarcodeCaptureActivity) target;
                DialogFragment dialog = (MessageDialogFragment) arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Opens the system app-details settings page for this app's own package, then
                // closes the dialog.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 17: {
                ScheduleDetailsFragment fragment = (ScheduleDetailsFragment) target;
                DialogFragment dialog = (MessageDialogFragment) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ScheduleDetailsViewModel viewModel = fragment.viewModel;
                // cancelSchedule runs before dismiss, so if viewModel is unset the throw leaves
                // the dialog open.
                if (viewModel != null) viewModel.cancelSchedule();
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                dialog.dismiss();
                break;
            }
            default: {
                // Every kind outside 0 to 17 lands here, so target must be a CardAdapter and arg a
                // String.
                CardAdapter adapter = (CardAdapter) target;
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$string");
                Function1<String, kotlin.Unit> onAction = adapter.getOnAction();
                // With no onAction set on the adapter, the click is ignored.
                if (onAction != null) onAction.invoke(text);
                break;
            }
        }
    }
}
