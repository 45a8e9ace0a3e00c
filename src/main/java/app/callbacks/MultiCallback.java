package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.observers.AboutChainDetailsFragment;
import app.observers.DataViewModel;
import ui.certificate.ActivateCertificateViewModel;
import app.balance.BalanceFragment;
import app.balance.BalanceViewModel;
import app.base.BaseViewModel;
import app.binding.FragmentHistoryBinding;
import app.typeinfo.BookingDatePickerViewModel;
import app.zalvetix.CardsViewModel;
import app.membership6.CartViewModel;
import app.certificates.CertificateFragment;
import app.certificates.CertificateViewModel;
import app.models.time.CacheFileName;
import app.models.time.DateTime;
import app.employee.EmployeeViewModel;
import app.employee2.EmployeeListViewModel;
import app.faq.FaqListViewModel;
import app.feedback2.FeedbackViewModel;
import util.PriceFormatter;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import app.balance2.BalanceHistoryFragment;
import app.balance2.BalanceHistoryViewModel;
import app.balance2.HistoryRecordComparator;
import app.model.CertificateActivationResponse;
import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.FinancialHistory;
import app.model.FinancialHistoryOperation;
import app.model.PreBookingDateList;
import app.model.RegisterDevice;
import app.model.SendFeedbackResponse;
import app.model.Service;
import app.model.Tag;
import app.model.TimeRange;
import hammer.system.onsport.navigation.FragmentType;
import booking.BookingVisitDateViewModel;
import app.training.TrainingViewModel;
import app.accountselect.UserPickerViewModel;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;


/**
 * One object serves many single-method callback interfaces: zero picks the branch in methods that
 * switch on it, and value holds that branch's target. Each branch casts value to its own type, so
 * a mismatched pair fails with ClassCastException.
 */
public final class MultiCallback implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener {

    public final Object value;
    public final int zero;


    public MultiCallback(int index, Object obj) {
        this.zero = index;
        this.value = obj;
    }

    /* Kept out of the build: library-internal lambda (Firebase Crashlytics/Messaging, datatransport, ExoPlayer internals); no public API, see README.
    @Override
    public void a(q8.b_2 component) {
        v7.c_2 componentProxy = (v7.c_2) this.value;

        // getClass() throws NullPointerException when value is null, so a missing target fails
        // here.
        componentProxy.getClass();
        // Level 3 is Log.DEBUG. The message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        componentProxy.b.set((v7.a_2) component.get());
    }

    @Override
    public Object apply(Object obj) {
        w2.p_2 store = (w2.p_2) this.value;

        Cursor cursor = (Cursor) obj;
        l2.b_2 storeDefault = w2.p_2.s;

        store.getClass();

        // Every row is reported with reason MESSAGE_TOO_OLD, using column 0 as an int and column 1
        // as a string. An empty cursor makes no calls.
        while (cursor.moveToNext()) {
            store.c(cursor.getInt(0), s2.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public long b(long j) {
        l4.h_2 track = (l4.h_2) this.value;
        // The multiplication comes before the division so that small inputs do not truncate to
        // zero. For example, j = 2,000,000 with track.e = 48,000 gives 96,000. The product must
        // fit in a long. The result is passed to v.e with the bounds 0 and track.j - 1.
        return v.e((j * ((long) track.e)) / 1000000, (long) 0, track.j - 1);
    }

    */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError apiResponse) {

        Object obj = this.value;

        switch (this.zero) {
            case 13:
                BaseViewModel baseViewModel = (BaseViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                // On failure, loading is cleared, refreshing is turned on and the response message
                // is shown.
                baseViewModel.loading.set(false);
                baseViewModel.refreshing.set(true);
                baseViewModel.errorMessage.setValue(apiResponse.getMessage());
                return;
            case 15:
                UserPickerViewModel userPickerViewModel = (UserPickerViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPickerViewModel, "this$0");
                // It always goes to PersonalData; the response is not read.
                userPickerViewModel.selectedLiveData.setValue(FragmentType.PersonalData);
                return;
            default:
                ActivateCertificateViewModel activateCertificateViewModel = (ActivateCertificateViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activateCertificateViewModel, "this$0");
                activateCertificateViewModel.mutableLoading.setValue(Boolean.FALSE);
                // The sheet shows why in its status line.
                activateCertificateViewModel.errorMessage.setValue(activateCertificateViewModel.getApplication().getString(com.nfg.wpushkinsky.R.string.activate_certificate_not_found));
                return;
        }
    }

    @Override
    public void onRefresh() {
        Object obj = this.value;
        switch (this.zero) {
            case 16: {
                BalanceHistoryFragment balanceHistoryFragment = (BalanceHistoryFragment) obj;
                int i = BalanceHistoryFragment.zero;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceHistoryFragment, "this$0");
                BalanceHistoryViewModel balanceHistoryViewModel = balanceHistoryFragment.viewModel;
                // The history reloads before the refresh indicator stops. A viewModel or binding
                // that was never set ends in throw null, which raises NullPointerException.
                if (balanceHistoryViewModel != null) {
                    balanceHistoryViewModel.loadHistory();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                FragmentHistoryBinding fragmentHistoryBinding = balanceHistoryFragment.binding;
                if (fragmentHistoryBinding != null) {
                    fragmentHistoryBinding.swipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            case 18: {
                BalanceFragment balanceFragment = (BalanceFragment) obj;
                int i = BalanceFragment.NO_RESULT;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
                BalanceViewModel balanceViewModel = balanceFragment.viewModel;
                if (balanceViewModel != null) {
                    balanceViewModel.loadBalance();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            default: {
                CertificateFragment certificateFragment = (CertificateFragment) obj;
                int i = CertificateFragment.EMPTY_FLAG;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certificateFragment, "this$0");
                app.binding.Employee fragmentCertificateBinding = certificateFragment.getBinding();
                // Unlike the history branch, this one stops the refresh indicator before it starts
                // the reload.
                kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentCertificateBinding);
                fragmentCertificateBinding.gymListRefresh.setRefreshing(false);
                CertificateViewModel certificateViewModel = certificateFragment.viewModel;
                if (certificateViewModel != null) {
                    certificateViewModel.loadCertificateGyms();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    /* Kept out of the build: library-internal lambda (Firebase Crashlytics/Messaging, datatransport, ExoPlayer internals); no public API, see README.
    @Override
    public Object execute() {

        Object obj = this.value;

        switch (this.zero) {
            case 0:
                return ((w2.d_2) obj).h();
            case 1:
                ((n) obj).i.b();
                return null;
            default:
                q initializer = (q) obj;
                // Every listed session is handed on with the count 1. RetryTask passes its stored
                // count plus one instead.
                for (o2.s_2 sessionItem : initializer.b.H()) {
                    initializer.c.a(sessionItem, 1);
                }
                return null;
        }
    }

    @Override
    public int g(Object obj) {

        Object finalName = this.value;

        a3.v name = (a3.v) finalName;
        p3.a_2 subscription = (p3.a_2) obj;
        Pattern pattern = p3.e.a;

        try {
            // The result has three states: 1 for a match, 0 for no match, and -1 when p3.e.b_2 is
            // thrown. Callers must treat -1 apart from 0.
            return subscription.b(name) ? 1 : 0;
        } catch (p3.e.b_2 e2) {
            return -1;
        }
    }

    @Override
    public Object i(f6.i_2 task) throws IOException {

        Object obj = this.value;

        switch (this.zero) {
            case 9:
                f6.j_2 taskCompletionSource = (f6.j_2) obj;
                ExecutorService executorService = y7.k0_2.a;
                // This copies the task's outcome into the completion source: the result on
                // success, otherwise the exception. A failed task without an exception makes
                // requireNonNull throw NullPointerException.
                if (task.l()) {
                    taskCompletionSource.c(task.h());
                    return null;
                }
                Exception exception = task.g();
                Objects.requireNonNull(exception);
                taskCompletionSource.b(exception);
                return null;
            default:
                ((w8.r_2) obj).getClass();

                Bundle bundle = (Bundle) task.i();
                if (bundle != null) {
                    // registration_id is checked first, so a bundle that holds both keys returns
                    // registration_id and never reaches unregistered.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String unregistered = bundle.getString("unregistered");
                    if (unregistered != null) {
                        return unregistered;
                    }
                    // An error value of "RST" becomes INSTANCE_ID_RESET. Any other error text
                    // becomes the exception message as it is. A bundle with none of the three keys
                    // is logged and reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
        }
    }

    */
    @Override
    public void onResponse(Object obj) {

        switch (this.zero) {
            case 11:
                ApiRequest apiRequest = (ApiRequest) this.value;
                RegisterDevice response = (RegisterDevice) obj;

                ApiRequest.onDeviceRegistered(apiRequest, response);
                return;

            case 14:
                DataViewModel dataViewModel = (DataViewModel) this.value;
                Service serviceDetails = (Service) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataViewModel, "this$0");
                dataViewModel.loading.set(false);
                dataViewModel.stateData.setValue(serviceDetails);
                // Each <li> entry holds a name, an optional note in parentheses and a count after the dash
                List descriptionParts = kotlin.text.StringsKt.split(String.valueOf(serviceDetails.getFullDescription()), new String[]{"<li>"}, false, 0);
                ArrayList<AboutChainDetailsFragment.AboutChainDescription> descriptions = new ArrayList<>();
                ArrayList lines = new ArrayList();
                // Part 0 is the text before the first <li>, so it is skipped.
                for (int i = 0; i < descriptionParts.size(); i++) {
                    if (i != 0) {
                        List itemParts = kotlin.text.StringsKt.split((CharSequence) descriptionParts.get(i), new String[]{"</li>"}, false, 0);
                        String str = (String) kotlin.collections.CollectionsKt.getOrNull(itemParts, 0);
                        if (str != null) {
                            lines.add(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str, "\\n", "", false), "\n", "", false));
                        }
                    }
                }
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    String line = (String) it.next();
                    String countText = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(line, new String[]{"—"}, false, 0), 1);
                    Integer num = null;
                    if (countText != null) {
                        StringBuilder sb = new StringBuilder();
                        int length = countText.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            char charAt = countText.charAt(i2);
                            if (!(charAt == ' ')) {
                                sb.append(charAt);
                            }
                        }
                        String digits = sb.toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digits, "filterNotTo(StringBuilder(), predicate).toString()");
                        // Only spaces were removed above. If the text is empty or holds anything
                        // besides digits and a sign, parseInt throws NumberFormatException, and
                        // that exception leaves this callback.
                        num = Integer.parseInt(kotlin.text.StringsKt.replace(digits, "\\n", "", false));
                    }
                    String afterParen = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(line, new String[]{"("}, false, 0), 1);
                    String insideParen;
                    // The note keeps its parentheses. It is null when the line has no "(" or no
                    // closing ")" after it.
                    String note = (afterParen == null || (insideParen = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(afterParen, new String[]{")"}, false, 0), 0)) == null) ? null : "(" + insideParen + ")";
                    kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
                    String title = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(line, new String[]{"—"}, false, 0), 0);
                    String beforeParen;
                    String name;
                    if (title != null && (beforeParen = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(title, new String[]{"("}, false, 0), 0)) != null) {
                        StringBuilder nameBuilder = new StringBuilder();
                        // Line breaks are removed from the name part, but the spaces inside it are
                        // kept.
                        for (int i3 = 0; i3 < beforeParen.length(); i3++) {
                            char nameChar = beforeParen.charAt(i3);
                            if (!(nameChar == '\n')) {
                                nameBuilder.append(nameChar);
                            }
                        }
                        name = nameBuilder.toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "filterNotTo(StringBuilder(), predicate).toString()");
                    } else {
                        name = null;
                    }
                    objectRef.element = name;
                    if (name != null) {
                        // Only leading spaces are stripped, and trailing ones stay. "  Pool "
                        // becomes "Pool ".
                        int nameLength = name.length();
                        int leadingSpaces = 0;
                        while (leadingSpaces < nameLength && name.charAt(leadingSpaces) == ' ') {
                            leadingSpaces++;
                        }
                        if (leadingSpaces < 0) {
                            throw new IndexOutOfBoundsException("End index (" + leadingSpaces + ") is less than start index (0).");
                        }
                        CharSequence sequence;
                        if (leadingSpaces == 0) {
                            sequence = name.subSequence(0, name.length());
                        } else {
                            StringBuilder builder = new StringBuilder(name.length() - leadingSpaces);
                            builder.append(name, 0, 0);
                            builder.append(name, leadingSpaces, name.length());
                            sequence = builder;
                        }
                        objectRef.element = sequence.toString();
                    }
                    descriptions.add(new AboutChainDetailsFragment.AboutChainDescription((String) objectRef.element, note, num));
                }
                dataViewModel.itemsData.setValue(descriptions);
                return;

            case 17:
                BalanceHistoryViewModel balanceHistoryViewModel = (BalanceHistoryViewModel) this.value;
                FinancialHistory financialHistory = (FinancialHistory) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceHistoryViewModel, "this$0");
                balanceHistoryViewModel.showEmpty.setValue(Boolean.FALSE);
                MutableLiveData transactions = balanceHistoryViewModel.transactions;
                ArrayList list = (ArrayList) transactions.getValue();
                if (list != null) {
                    ArrayList currentList = (ArrayList) transactions.getValue();
                    if (currentList != null) {
                        // The last entry of the current list is dropped before the next page is
                        // appended. If the list exists, it must be non-empty here, because
                        // remove(-1) throws IndexOutOfBoundsException.
                        FinancialHistoryOperation removed = (FinancialHistoryOperation) currentList.remove(list.size() - 1);
                    }
                }
                balanceHistoryViewModel.isRefreshing.setValue(financialHistory.getLastPage());
                ArrayList updatedList = (ArrayList) transactions.getValue();
                if (updatedList != null) {
                    // The new page goes through HistoryRecordComparator and is then appended at
                    // the end. Entries already in the list keep their order and are not compared
                    // against the new ones.
                    updatedList.addAll(kotlin.collections.CollectionsKt.sortedWith(financialHistory.getOperations(), new HistoryRecordComparator()));
                }
                transactions.setValue(transactions.getValue());
                return;

            case 19:
                ArrayList weeks = (ArrayList) obj;
                BookingDatePickerViewModel bookingDatePickerViewModel = (BookingDatePickerViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingDatePickerViewModel, "this$0");
                bookingDatePickerViewModel.loading.set(false);
                boolean weeksEmpty;
                // A null or empty week list turns refreshing on. The list is still published
                // either way.
                if (weeks == null || (weeks.isEmpty())) {
                    weeksEmpty = true;
                } else {
                    weeksEmpty = false;
                }
                if (weeksEmpty) {
                    bookingDatePickerViewModel.refreshing.set(true);
                }
                ((MutableLiveData) bookingDatePickerViewModel.weeks).setValue(weeks);
                DateTime dateTime = (DateTime) ApiRequestKt.getGson().fromJson(bookingDatePickerViewModel.employeeKey, DateTime.class);
                MutableLiveData<DateTime> selectedDate = bookingDatePickerViewModel.selectedDate;
                // A decoded date also becomes the selected employee value. When decoding gives
                // null, the current local time is used and selectedEmployee is left unchanged.
                if (dateTime != null) {
                    selectedDate.setValue(dateTime);
                    bookingDatePickerViewModel.selectedEmployee.setValue(dateTime);
                } else {
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 1, 2, 5, 11, 12, 13 and 14 are YEAR, MONTH, DAY_OF_MONTH,
                    // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. MONTH is zero-based, so March
                    // reads 2 and is stored as 3.
                    selectedDate.setValue(new DateTime(instance.get(1), instance.get(2) + 1, instance.get(5), instance.get(11), instance.get(12), instance.get(13), instance.get(14)));
                }
                return;

            case 20:
                ArrayList dateList = (ArrayList) obj;
                BookingVisitDateViewModel preBookingViewModel = (BookingVisitDateViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preBookingViewModel, "this$0");
                preBookingViewModel.loading.set(false);
                boolean datesEmpty;
                if (dateList == null || (dateList.isEmpty())) {
                    datesEmpty = true;
                } else {
                    datesEmpty = false;
                }
                if (datesEmpty) {
                    preBookingViewModel.refreshing.set(true);
                }
                preBookingViewModel.availableDates.setValue(dateList);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateList, "dateList");
                PreBookingDateList preBookingDateList = (PreBookingDateList) kotlin.collections.CollectionsKt.firstOrNull(dateList);
                // Date, duration and start time are each set only when present, and a missing one
                // keeps its previous value.
                if (preBookingDateList != null) {
                    DateTime date = preBookingDateList.getDate();
                    if (date != null) {
                        preBookingViewModel.selectedDate.setValue(date);
                    }
                    TimeRange timeRange = (TimeRange) kotlin.collections.CollectionsKt.firstOrNull(preBookingDateList.getTimeRangeList());
                    if (timeRange != null) {
                        Number durationValue = timeRange.getDuration();
                        if (durationValue != null) {
                            // intValue truncates, so 30.9 becomes 30.
                            int intValue = durationValue.intValue();
                            preBookingViewModel.selectedHours.setValue(intValue);
                        }
                        DateTime startTime = (DateTime) kotlin.collections.CollectionsKt.firstOrNull(timeRange.getHoursList());
                        if (startTime != null) {
                            preBookingViewModel.selectedTime.setValue(startTime);
                        }
                    }
                }
                return;

            case 23:
                CartViewModel cartViewModel = (CartViewModel) this.value;
                CertificateActivationResponse certificateActivationResponse = (CertificateActivationResponse) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartViewModel, "this$0");
                cartViewModel.refresh();
                return;

            case 24:
                ArrayList cards = (ArrayList) obj;
                CardsViewModel cardsViewModel = (CardsViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardsViewModel, "this$0");
                cardsViewModel.loading.set(false);
                ((MutableLiveData) cardsViewModel.cardsLiveData).setValue(cards);
                boolean cardsEmpty;
                // refreshing is set to true when the list is null or empty, and to false
                // otherwise.
                if (cards != null && !(cards.isEmpty())) {
                    cardsEmpty = false;
                } else {
                    cardsEmpty = true;
                }
                cardsViewModel.refreshing.set(cardsEmpty);
                Context context = cardsViewModel.getApplication();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cards, "it");
                CacheFileName cacheFileName = CacheFileName.RelatedCustomers;
                String json = PriceFormatter.serialize(cards);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheFileName, "fileName");
                try {
                    // An IOException is swallowed, so a failed write leaves the live data set and
                    // only the cache stale.
                    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(cacheFileName.getValue(), Context.MODE_PRIVATE))) {
                        outputStreamWriter.write(json);
                    }
                } catch (IOException unused) {
                }
                return;

            case 25:
                ArrayList users = (ArrayList) obj;
                TrainingViewModel trainingViewModel = (TrainingViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trainingViewModel, "this$0");
                trainingViewModel.loading.set(false);
                // A null or empty result only clears loading, and user data and lists stay as they
                // were. Otherwise the tab decides which list reloads: the my tab reloads its
                // courses, and any other tab loads trainings.
                if (!(users == null || (users.isEmpty()))) {
                    MutableLiveData userLiveData = trainingViewModel.getUserLiveData();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(users, "it");
                    userLiveData.setValue(kotlin.collections.CollectionsKt.first(users));
                    if (trainingViewModel.getTab().getValue() == TrainingViewModel.Tab.my) {
                        trainingViewModel.reloadMyCourses();
                    } else {
                        trainingViewModel.loadTrainings();
                    }
                }
                return;

            case 26:
                EmployeeViewModel employeeViewModel = (EmployeeViewModel) this.value;
                Employee employee = (Employee) obj;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(employeeViewModel, "this$0");
                employeeViewModel.employeeInfo.setValue(employee);
                return;

            case 27:
                ArrayList employeeList = (ArrayList) obj;
                EmployeeListViewModel employeeListViewModel = (EmployeeListViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(employeeListViewModel, "this$0");
                employeeListViewModel.loading.set(false);
                // employeeList must not be null, because size() is called on it before anything
                // else.
                if (employeeList.size() == 0) {
                    employeeListViewModel.refreshing.set(true);
                }
                // LinkedHashSet drops ServiceTag duplicates by equals/hashCode and keeps the order
                // in which tags are first seen. Employees with a null category list add no tags.
                LinkedHashSet serviceTags = new LinkedHashSet();
                Iterator employeeIterator = employeeList.iterator();
                while (employeeIterator.hasNext()) {
                    Iterable categoryList = ((Employee) employeeIterator.next()).getCategoryList();
                    if (categoryList != null) {
                        for (EmployeeCategory employeeCategory : (Iterable<EmployeeCategory>) categoryList) {
                            serviceTags.add(new Tag(employeeCategory.getServiceKindId(), employeeCategory.getName()));
                        }
                    }
                }
                employeeListViewModel.bookingSlots.setValue(new ArrayList(kotlin.collections.CollectionsKt.toList(serviceTags)));
                // employees keeps the full list, while filteredEmployees starts out as the same
                // list until a filter replaces it.
                employeeListViewModel.employees = employeeList;
                employeeListViewModel.filteredEmployees.setValue(employeeList);
                return;

            case 28:
                ArrayList faqItems = (ArrayList) obj;
                FaqListViewModel faqListViewModel = (FaqListViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(faqListViewModel, "this$0");
                faqListViewModel.loading.set(false);
                faqListViewModel.faqList.setValue(faqItems);
                return;

            default:
                SendFeedbackResponse sendFeedbackResponse = (SendFeedbackResponse) obj;
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.value;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackViewModel, "this$0");
                feedbackViewModel.loading.set(false);
                feedbackViewModel.response.setValue(sendFeedbackResponse);
                return;

        }

    }

    /* Kept out of the build: library-internal lambda (Firebase Crashlytics/Messaging, datatransport, ExoPlayer internals); no public API, see README.
    @Override
    public void l(Object obj) {

        e3.c_2.b_2 payload = (e3.c_2.b_2) this.value;

        ((e3.b_2) obj).k(payload);
    }
    */

    /** Kind 12: the toolbar search view of a BaseToolbarActivity (value) was closed; the activity closes its search. */
    @Override
    public final boolean onClose() {
        ((app.base.BaseToolbarActivity) this.value).closeSearch();
        return true;
    }
}
