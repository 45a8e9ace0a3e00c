package app.dispatch2;


import app.accountselect.UserPickerViewModel;

import ui.certificate.ActivateCertificateViewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.balance.BalanceFragment;
import app.balance.BalanceViewModel;

import app.balance2.BalanceHistoryViewModel;
import app.balance2.HistoryItemComparator;


import booking2.ConfirmViewModel;

import app.models.time.CacheFileName;

import app.membership6.CartViewModel;

import app.types.CategoryViewModel;
import category.GymComparator;

import app.certificates.CertificateViewModel;


import app.zalvetix.CardsViewModel;

import app.base.BaseViewModel;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;



import kotlin.jvm.internal.Intrinsics;
import app.model.Balance;
import app.model.BookingRegistration;
import app.model.Bonus;
import app.model.CertificateFindResponse;
import app.model.Features;
import app.model.FinancialHistory;
import app.model.Gym;
import app.model.GymCategory;
import app.model.Service;
import app.model.UserProfile;
import app.model.UserToken;


import hammer.system.onsport.navigation.FragmentType;

import util.PriceFormatter;

import fenvetro.SelectionViewModel;

import services.ServicesViewModel;
import services.ServiceComparator;




/**
 * One callback object for many call sites: {@code kind} selects which target
 * the stored {@code payload} is and what each callback method does with it.
 */
public final class CallbackDispatcher implements Response.ErrorListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects the branch in each callback method. The payload is cast to the type that branch
     * expects, so pairing a kind with the wrong payload fails with ClassCastException.
     */
    public final int kind;

    public final Object payload;

    public CallbackDispatcher(int variant, Object target) {
        this.kind = variant;
        this.payload = target;
    }

    /* Kept out of the build: library-internal lambda (datatransport SQLiteEventStore/CCT backend, Firebase Messaging/Crashlytics tasks, ExoPlayer listeners); no public API, see README.
    /**
     * Only valid when the payload is a t_2.
     */
    /*
    public final Object a() {
        return ((t_2) payload).getWritableDatabase();
    }

    @Override
    public final Object apply(Object input) {
        try {
            int kind = this.kind;
            Object payload = this.payload;

            switch (kind) {
                case 0: {
                    final CctTransportBackend backend = (CctTransportBackend) payload;
                    final CctTransportBackend.a_2 request = (CctTransportBackend.a_2) input;
                    // Fails fast with NullPointerException if the payload is null.
                    backend.getClass();
                    final URL url = request.a;
                    String message = String.format("Making request to: %s", url);
                    String tag = t2.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, message);
                    }
                    final HttpURLConnection urlConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 s. The read timeout comes from the
                    // backend.
                    urlConnection.setConnectTimeout(30000);
                    urlConnection.setReadTimeout(backend.g);
                    urlConnection.setDoOutput(true);
                    // Automatic redirects are off so that the status and Location reach the result
                    // built below.
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setRequestMethod("POST");
                    final String format = String.format("datatransport/%s android/", "3.1.7");
                    urlConnection.setRequestProperty("User-Agent", format);
                    urlConnection.setRequestProperty("Content-Encoding", "gzip");
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = request.c;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is gzip-compressed as it is written, to match the Content-Encoding
                    // header set above. Resources close in reverse order, so the gzip stream
                    // writes its trailer before the connection stream closes.
                    try (final OutputStream outputStream = urlConnection.getOutputStream();
                         final GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (final ConnectException | UnknownHostException ex) {
                        t2.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
                        return new CctTransportBackend.b_2(500, null, 0L);
                    } catch (final j8.b_2 | IOException ex2) {
                        t2.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ex2);
                        return new CctTransportBackend.b_2(400, null, 0L);
                    }
                    // From here on, an IOException from the status read or the response body is
                    // not caught in this case. It leaves apply through sneakyThrow.
                    final int responseCode = urlConnection.getResponseCode();
                    final String message2 = String.format("Status Code: %d", Integer.valueOf(responseCode));
                    tag = t2.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, message2);
                    }
                    t2.a_2.a(urlConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    t2.a_2.a(urlConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Redirects are not followed (see the redirect flag above). A 301, 302 or 307
                    // returns the code and the Location URL so the caller can retry elsewhere. Any
                    // other non-200 code returns only the code, with no URL and 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.b_2(responseCode, null, 0L);
                        }
                        // Accept-Encoding only requests gzip, so the body is unwrapped only when
                        // the response actually declares gzip.
                        try (final InputStream inputStream = urlConnection.getInputStream();
                             final InputStream inputStream2 = "gzip".equals(urlConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            final long parsedValue = n.a(new BufferedReader(new InputStreamReader(inputStream2))).a;
                            return new CctTransportBackend.b_2(responseCode, null, parsedValue);
                        }
                    }
                    final String headerField = urlConnection.getHeaderField("Location");
                    // A redirect without a Location header makes the URL constructor throw
                    // MalformedURLException.
                    return new CctTransportBackend.b_2(responseCode, new URL(headerField), 0L);
                }
                default: {
                    final Map map = (Map) payload;
                    final Cursor cursor = (Cursor) input;
                    l2.b_2 encoding = p_2.s;
                    // Groups cursor rows by the long in column 0. Columns 1 and 2 become one
                    // element of that key's set. For example, rows (5,a,b), (5,c,d) and (7,e,f)
                    // give key 5 two elements and key 7 one. The map passed in is filled in place
                    // and the method returns null.
                    while (cursor.moveToNext()) {
                        final long long1 = cursor.getLong(0);
                        // The key is boxed to Long for both get and put, so the two calls look up
                        // the same entries.
                        Set<p_2.b_2> set3 = (Set<p_2.b_2>) map.get(long1);
                        if (set3 == null) {
                            set3 = new HashSet<p_2.b_2>();
                            map.put(long1, set3);
                        }
                        set3.add(new p_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }

        } catch (final Throwable t) {
            // Rethrows checked exceptions unchanged, because apply's interface does not declare
            // them.
            throw sneakyThrow(t);
        }
    }

    */
    /* Kept out of the build: library-internal lambda (datatransport SQLiteEventStore/CCT backend, Firebase Messaging/Crashlytics tasks, ExoPlayer listeners); no public API, see README.
    @Override
    public final void b(final Task task) {
        switch (this.kind) {
            case 11: {
                k0_2.a((Intent) this.payload);
                break;
            }
            case 12: {
                final int flag = l0_2.b;
                ((m0_2.a_2) this.payload).b.c(null);
                break;
            }
            default: {
                ((ScheduledFuture) this.payload).cancel(false);
                break;
            }
        }
    }

    */
    @Override
    public final void onErrorResponse(final VolleyError error) {
        ((ApiRequest) this.payload).showLog("Error registering device: " + error.getMessage());
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh reloads the balance. The viewModel must be set before a refresh can
        // happen; when it is null, Intrinsics.n is called instead.
        BalanceFragment this$0 = (BalanceFragment) this.payload;
        final int noResult = BalanceFragment.NO_RESULT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final BalanceViewModel viewModel = this$0.viewModel;
        if (viewModel != null) {
            viewModel.loadBalance();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /* Kept out of the build: library-internal lambda (datatransport SQLiteEventStore/CCT backend, Firebase Messaging/Crashlytics tasks, ExoPlayer listeners); no public API, see README.
    @Override
    public final Object execute() {
        return ((w2.c_2) this.payload).e();
    }

    @Override
    public final Object i(final Task task) {
        final int kind = this.kind;
        final Object payload = this.payload;
        switch (kind) {
            case 9: {
                final CountDownLatch latch = (CountDownLatch) payload;
                final ExecutorService executor = y7.k0_2.a;
                // Counts down whether the task succeeded or failed, so a waiter is always
                // released.
                latch.countDown();
                return null;
            }
            case 8: {
                final i0_2 reportSender = (i0_2) payload;
                reportSender.getClass();
                boolean enqueued = false;
                // A report counts as enqueued as soon as the task succeeds. If its file cannot be
                // deleted, that is only logged and the result stays true.
                if (task.l()) {
                    final z_2 report = (z_2) task.h();
                    final h_2 logger = h_2.F;
                    logger.v("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    final File file = report.b();
                    if (file.delete()) {
                        logger.v("Deleted report file: " + file.getPath());
                    } else {
                        logger.X("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.g());
                }
                return enqueued;
            }
            default: {
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                final ExecutorService executor = y7.k0_2.a;
                // Copies the task's outcome into the completion source. A failed task must carry
                // an exception; a null one throws NullPointerException here instead of failing the
                // source.
                if (task.l()) {
                    taskCompletionSource.c(task.h());
                    return null;
                }
                final Exception exception = task.g();
                Objects.requireNonNull(exception);
                taskCompletionSource.b(exception);
                return null;
            }
        }
    }

    */
    @Override
    public final void onResponse(final Object rawDto) {
        int kind = this.kind;
        Object payload = this.payload;

        switch (kind) {
            case 16: {
                final BaseViewModel this$0 = (BaseViewModel) payload;
                final Features features = (Features) rawDto;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.availableFeatures.setValue(features.getAvailableFeatures());
                final Application application = this$0.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                features.saveToFile(application);
                break;
            }
            case 17: {
                final SelectionViewModel this$0 = (SelectionViewModel) payload;
                ArrayList list = (ArrayList) rawDto;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loading.set(false);
                this$0.itemsLiveData.setValue(list);
                // An empty result also sets refreshing, and the empty list is still posted.
                if (list.size() <= 0) {
                    this$0.refreshing.set(true);
                }
                break;
            }
            case 18: {
                final UserPickerViewModel this$1 = (UserPickerViewModel) payload;
                final UserToken p0 = (UserToken) rawDto;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                this$1.loading.set(false);
                final String token = p0.getToken();
                final com.android.volley.RequestQueue requestQueue = App.requestQueue;
                // The token is stored before the profile is saved and before navigation is
                // signalled.
                App.AppStore.getPrefs().edit().putString("auth_token", token).apply();
                final UserProfile userProfile = p0.getUserProfile();
                final Application application = this$1.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                userProfile.save(application);
                // The flag is a nullable Boolean and is checked for null before unboxing. Null is
                // treated as not required, and the flow finishes.
                if (p0.getUserProfile().getPersonalDataRequired() != null && p0.getUserProfile().getPersonalDataRequired()) {
                    this$1.selectedLiveData.setValue(FragmentType.PersonalData);
                    break;
                }
                this$1.finishLiveData.setValue(Boolean.TRUE);
                break;
            }
            case 20: {
                final BalanceViewModel this$2 = (BalanceViewModel) payload;
                final Balance balance = (Balance) rawDto;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.loading.set(false);
                final Context context = this$2.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                final CacheFileName fileName = CacheFileName.Balance;
                final String json = PriceFormatter.toJson(balance);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // On IOException the write is abandoned, and the displayed text below is still
                // updated.
                try (final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE))) {
                    outputStreamWriter.write(json);
                } catch (final IOException ex) {}
                final MutableLiveData<String> balanceText = this$2.balanceText;
                final Float amount = balance.getAmount();
                // A null amount clears the text. The third argument is true here and false for the
                // bonus.
                balanceText.setValue((amount != null) ? PriceFormatter.formatPrice(amount, context, true) : null);
                break;
            }
            case 21: {
                final BalanceHistoryViewModel this$3 = (BalanceHistoryViewModel) payload;
                final FinancialHistory p2 = (FinancialHistory) rawDto;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                this$3.loading.set(false);
                // The refreshing state is taken directly from the page's lastPage flag.
                this$3.isRefreshing.setValue(p2.getLastPage());
                final MutableLiveData transactions = this$3.transactions;
                // The current list is cleared and refilled in place, then posted again so
                // observers are notified. If the current value is null, nothing is added and null
                // is posted.
                final ArrayList arrayList = (ArrayList) transactions.getValue();
                if (arrayList != null) {
                    arrayList.clear();
                }
                final ArrayList operations = p2.getOperations();
                if (operations != null) {
                    List list2 = kotlin.collections.CollectionsKt.sortedWith(operations, new HistoryItemComparator<>());
                    final ArrayList arrayList2 = (ArrayList) transactions.getValue();
                    if (arrayList2 != null) {
                        arrayList2.addAll(list2);
                    }
                }
                transactions.setValue(transactions.getValue());
                break;
            }
            case 22: {
                final balance.BalanceViewModel this$4 = (balance.BalanceViewModel) payload;
                final Bonus bonus = (Bonus) rawDto;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                this$4.loading.set(false);
                final Context context = this$4.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                final CacheFileName fileName2 = CacheFileName.Bonus;
                final String json2 = PriceFormatter.toJson(bonus);
                Intrinsics.checkNotNullParameter(fileName2, "fileName");
                try (final OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(context.openFileOutput(fileName2.getValue(), Context.MODE_PRIVATE))) {
                    outputStreamWriter2.write(json2);
                } catch (final IOException ex) {}
                final MutableLiveData<String> bonusText = this$4.bonusText;
                final Float amount2 = bonus.getAmount();
                bonusText.setValue((amount2 != null) ? PriceFormatter.formatPrice(amount2, context, false) : null);
                break;
            }
            case 23: {
                final CategoryViewModel this$5 = (CategoryViewModel) payload;
                final ArrayList<Gym> list3 = (ArrayList<Gym>) rawDto;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                // An empty result sets refreshing. The sorted copy is still posted and saved.
                if (list3.size() == 0) {
                    this$5.refreshing.set(true);
                }
                // A new list instance is both posted and saved.
                final ArrayList arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(list3, new GymComparator<>()));
                this$5.gyms.setValue(arrayList3);
                final Gym.GymStorage storage = Gym.storage;
                final Application application = this$5.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                storage.getClass();
                Gym.GymStorage.saveGymList(application, arrayList3);
                // Loading is cleared only after the list has been saved.
                this$5.loading.set(false);
                break;
            }
            case 24: {
                final ServicesViewModel this$6 = (ServicesViewModel) payload;
                final ArrayList<Service> list4 = (ArrayList<Service>) rawDto;
                Intrinsics.checkNotNullParameter(this$6, "this$0");
                this$6.loading.set(false);
                // An empty result sets refreshing and posts nothing, so observers keep the
                // previous services.
                if (list4.size() == 0) {
                    this$6.refreshing.set(true);
                    break;
                }
                final GymCategory category = this$6.category;
                final ArrayList list5;
                // With a category, services are filtered by reference equality of the type and
                // keep their input order. Without one, the whole list goes through
                // ServiceComparator.
                if (category != null) {
                    final ArrayList list6 = new ArrayList();
                    for (final Service next : list4) {
                        if (next.getServiceType() == category) {
                            list6.add(next);
                        }
                    }
                    list5 = new ArrayList(list6);
                } else {
                    list5 = new ArrayList(kotlin.collections.CollectionsKt.sortedWith(list4, new ServiceComparator<>()));
                }
                this$6.servicesLiveData.setValue(list5);
                break;
            }
            case 25: {
                final ConfirmViewModel this$11 = (ConfirmViewModel) payload;
                final BookingRegistration registration = (BookingRegistration) rawDto;
                Intrinsics.checkNotNullParameter(this$11, "this$0");
                this$11.loading.set(false);
                this$11.successLiveData.setValue(Boolean.TRUE);
                // The screen goes on from the booked entries (VisitBookingFragment's bookingResult).
                this$11.bookingResult.setValue(registration);
                break;
            }
            case 27: {
                final ActivateCertificateViewModel this$7 = (ActivateCertificateViewModel) payload;
                final CertificateFindResponse p3 = (CertificateFindResponse) rawDto;
                Intrinsics.checkNotNullParameter(this$7, "this$0");
                ((BaseViewModel) this$7).loading.set(false);
                // The result is posted before the loading flag is cleared.
                this$7.mutableResult.setValue(p3);
                this$7.mutableLoading.setValue(Boolean.FALSE);
                break;
            }
            case 28: {
                final CartViewModel this$8 = (CartViewModel) payload;
                final ArrayList list7 = (ArrayList) rawDto;
                Intrinsics.checkNotNullParameter(this$8, "this$0");
                this$8.loading.set(false);
                if (list7.size() == 0) {
                    this$8.refreshing.set(true);
                }
                this$8.getCartItems().setValue(list7);
                break;
            }
            case 26: {
                final CertificateViewModel this$9 = (CertificateViewModel) payload;
                final ArrayList list8 = (ArrayList) rawDto;
                Intrinsics.checkNotNullParameter(this$9, "this$0");
                this$9.loading.set(false);
                if (list8.size() == 0) {
                    this$9.refreshing.set(true);
                }
                this$9.getGyms().setValue(list8);
                break;
            }
            default: {
                final CardsViewModel this$10 = (CardsViewModel) payload;
                final UserToken p4 = (UserToken) rawDto;
                Intrinsics.checkNotNullParameter(this$10, "this$0");
                this$10.loading.set(false);
                final UserProfile userProfile2 = p4.getUserProfile();
                // The status is set to active before the profile is saved.
                userProfile2.setStatus(UserProfile.Status.active);
                final Application application = this$10.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                userProfile2.save(application);
                final String token2 = p4.getToken();
                final com.android.volley.RequestQueue requestQueue2 = App.requestQueue;
                App.AppStore.getPrefs().edit().putString("auth_token", token2).apply();
                // Signalled only after both the profile and the token are stored.
                this$10.loadingLiveData.setValue(Boolean.TRUE);
                break;
            }
        }
    }

    /* Kept out of the build: library-internal lambda (datatransport SQLiteEventStore/CCT backend, Firebase Messaging/Crashlytics tasks, ExoPlayer listeners); no public API, see README.
    @Override
    public final void l(final Object o) {
        final Exception ex = (Exception) this.payload;
        ((e3.b_2) o).k(ex);
    }

    @Override
    public final void m(final e0_2.a_2 eventHandler) {
        eventHandler.s((c0_2) this.payload);
    }

    @Override
    public final void n(final Bundle bundle) {
        ((u7.b_2) this.payload).a.n(bundle);
    }

    // Lets checked exceptions leave methods whose interface does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    */
}
