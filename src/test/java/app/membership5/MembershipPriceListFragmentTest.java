package app.membership5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;

import app.binding.ListActionBinding;
import app.handlers.HomeFragment;
import app.installment.InstallmentFragment;
import app.membership3.MembershipListFragment;
import app.membership3.MembershipListFragmentTest;
import app.membership4.MembershipOrderFragment;
import app.model.HomeAction;
import app.offer.OfferDataFragment;
import app.schedule.ScheduleFragmentTest;
import app.valnedor.GiftsPickerFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gyms.ActivityGyms;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import hammer.system.onsport.widgets.EditTextCard;
import membership.MembershipFragment;
import stub.MemberSession;
import stub.StandIn;
import ui.constructor.ConstructorFragment;

@RunWith(RobolectricTestRunner.class)
public class MembershipPriceListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** The main screen as the splash leaves it, with the member's profile saved. */
    public static PortalActivity portal() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        StandIn.await(splash::isFinishing);
        return MemberSession.next(splash, PortalActivity.class);
    }

    /** Taps Home's [action] once the Home tab lists it. */
    public static void tapHome(PortalActivity portal, HomeAction action) {
        HomeFragment home = (HomeFragment) portal.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> home.actionsAdapter.getItems().contains(action));
        MemberSession.row(home.binding.rvActions, home.actionsAdapter.getItems().indexOf(action)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home "Clubs" → the first club → its membership card: the club's price list. */
    public static HostActivity priceList() {
        PortalActivity portal = portal();
        tapHome(portal, HomeAction.Clubs);
        ActivityGyms gyms = MemberSession.next(portal, ActivityGyms.class);
        gyms.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView clubs = gyms.findViewById(R.id.recyclerView);
        StandIn.await(() -> MemberSession.row(clubs, 0) != null);
        MemberSession.row(clubs, 0).performClick();
        ActivityDetailedGym club = MemberSession.next(gyms, ActivityDetailedGym.class);
        StandIn.await(() -> club.viewModel.gymInfo.getValue() != null);
        club.binding.membershipCard.performClick();
        HostActivity host = MemberSession.next(club, HostActivity.class);
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(prices.binding.list, 0) != null);
        return host;
    }

    /** The first plan of the price list [host] shows: its details. */
    private static HostActivity planDetails(HostActivity host) {
        return planDetails(host, false, 0, "Monthly unlimited");
    }

    /** The plan [name], the [position]th of the price list [host]'s Prepaid tab when [prepaid], else of its Monthly one: its details. */
    private static HostActivity planDetails(HostActivity host, boolean prepaid, int position, String name) {
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(host);
        if (prepaid) {
            prices.binding.back.performClick();
        }
        StandIn.await(() -> name.equals(planName(prices, position)));
        MemberSession.row(prices.binding.list, position).findViewById(R.id.form).performClick();
        HostActivity details = MemberSession.next(host, HostActivity.class);
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        StandIn.await(() -> plan.viewModel.priceDetails.getValue() != null);
        assertEquals(name, plan.binding.firstLabel.getText().toString());
        return details;
    }

    /**
     * A plan bought for the member herself: her contract data is confirmed, the server makes
     * the order unpaid at the plan's price, and paying opens the payment of that order.
     */
    @Test
    public void buyingAPlanGoesThroughTheContractDataAndTheOrderToThePayment() {
        PaymentActivity payment = payForHerself(planDetails(priceList()));
        assertEquals(3500f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }

    /**
     * A member with no saved contract data (nor an e-mail in her profile) types her e-mail and
     * address into it; they go to the server with it, and the purchase reaches the payment.
     */
    @Test
    public void aMemberWithNoSavedContractDataTypesHerEmailAndAddress() throws IOException {
        MemberSession.signIn("c-2003");
        HostActivity details = planDetails(priceList());
        OfferDataFragment offer = contractData(details, "Orlova Irina");
        // phoneInput is the E-mail field and nameInput the Address one.
        assertEquals("", offer.binding.phoneInput.getText().toString());
        offer.binding.phoneInput.setText("irina.orlova@example.net");
        offer.binding.nameInput.setText("7 Birch Avenue, Northtown");
        payForHerself(details, offer);
        JsonObject saved = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2003").getAsJsonObject("offerData");
        assertEquals("irina.orlova@example.net", saved.get("email").getAsString());
        assertEquals("7 Birch Avenue, Northtown", saved.get("address").getAsString());
    }

    /** Female picked for the gender on the contract data shows there and goes to the server with it. */
    @Test
    public void theGenderPickedOnTheContractDataIsShownAndSaved() {
        HostActivity details = planDetails(priceList());
        OfferDataFragment offer = contractData(details);
        offer.binding.genderContainer.performClick();
        TextView female = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFemale);
        female.performClick();
        assertEquals(female.getText().toString(), offer.binding.genderField.getText().toString());
        payForHerself(details, offer);
        JsonObject saved = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001").getAsJsonObject("offerData");
        assertEquals("female", saved.get("gender").getAsString());
    }

    /** The plan's [details] bought for herself through the contract data and the unpaid order: its payment. */
    private static PaymentActivity payForHerself(HostActivity details) {
        return payForHerself(details, contractData(details));
    }

    /** The plan's [details] bought for herself through her contract data [offer] and the unpaid order: its payment. */
    private static PaymentActivity payForHerself(HostActivity details, OfferDataFragment offer) {
        offer.binding.primaryButton.performClick();
        MembershipOrderFragment order = order(details);
        JsonObject invoice = invoice(order);
        assertEquals("p-1", invoice.getAsJsonObject("membership").get("uid").getAsString());
        assertEquals("unpaid", invoice.get("status").getAsString());
        assertEquals("3500", order.binding.amountView.getText().toString().replaceAll("\\D", ""));
        return payment(details, order);
    }

    /** The payment that the order's Pay opens, once the server prepared it. */
    private static PaymentActivity payment(HostActivity details, MembershipOrderFragment order) {
        order.binding.btnPay.performClick();
        PaymentActivity payment = MemberSession.next(details, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        return payment;
    }

    /** The customer picker that [host] started: its [row]th customer tapped and handed back, as the system would. */
    public static void pickCustomer(Activity host, int row) {
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        CustomerPickerActivity picker = Robolectric.buildActivity(CustomerPickerActivity.class, pick).setup().get();
        StandIn.await(() -> MemberSession.row(picker.binding.recyclerView, row) != null);
        MemberSession.row(picker.binding.recyclerView, row).performClick();
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** On a plan's details, the member herself picked as its customer and Buy: her contract data. */
    private static OfferDataFragment contractData(HostActivity details) {
        return contractData(details, "Ivanova Olga");
    }

    /** On a plan's details, the member herself, [name] (surname first), picked as its customer and Buy: her contract data, showing her names. */
    private static OfferDataFragment contractData(HostActivity details, String name) {
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        plan.binding.firstValue.performClick();
        pickCustomer(details, 0);
        assertEquals(name, plan.binding.firstValue.getText().toString());

        plan.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfferDataFragment offer = (OfferDataFragment) MemberSession.shown(details);
        StandIn.await(() -> name.equals(offer.binding.etSurname.getText() + " " + offer.binding.etName.getText()));
        return offer;
    }

    /**
     * With no club saved, My memberships' Buy opens the club picker; the club picked
     * lists its plans, and the plan bought and paid by card shows in My memberships.
     */
    @Test
    public void buyingWithNoClubSavedPicksTheClubFirst() {
        MembershipListFragment held = MembershipListFragmentTest.open();
        int had = held.membershipAdapter.getItemCount();
        HostActivity host = (HostActivity) held.requireActivity();
        shadowOf(host).clickMenuItem(R.id.action_buy_membership);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GymPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        StandIn.await(() -> MemberSession.row(gyms, 0) != null);
        MemberSession.row(gyms, 0).performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(host);
        StandIn.await(() -> "Monthly unlimited".equals(planName(prices, 0)));
        assertEquals("g-101", prices.viewModel.gymLive.getValue().getUid());

        MemberSession.payByCard(payForHerself(planDetails(host)));
        MembershipListFragment mine = MembershipListFragmentTest.open();
        StandIn.await(() -> mine.membershipAdapter.getItemCount() == had + 1);
        assertEquals("Monthly unlimited", ((TextView) MemberSession.row(mine.binding.recyclerView, had).findViewById(R.id.name)).getText().toString());
    }

    /** The order screen, once the contract data or the screen after it opened it and the server made the order. */
    private static MembershipOrderFragment order(HostActivity host) {
        StandIn.await(() -> MemberSession.shown(host) instanceof MembershipOrderFragment);
        MembershipOrderFragment order = (MembershipOrderFragment) MemberSession.shown(host);
        StandIn.await(() -> order.viewModel.customerOrder.getValue() != null);
        return order;
    }

    /** The stand-in's stored order that the order screen shows. */
    private static JsonObject invoice(MembershipOrderFragment order) {
        return StandIn.state().getAsJsonObject("orders").getAsJsonObject(order.viewModel.customerOrder.getValue().getUid());
    }

    /**
     * "Year prepaid", whose details offer a gift of its choice, bought from its details: after
     * the contract data the gifts picker takes one, the server's order keeps it, the card pays the
     * plan's price and the plan shows in My memberships.
     */
    @Test
    public void aPlanWithAGiftOfChoiceGoesFromTheContractDataThroughTheGiftsPicker() {
        int had = MembershipListFragmentTest.open().membershipAdapter.getItemCount();
        HostActivity details = planDetails(priceList(), true, 0, "Year prepaid");
        contractData(details).binding.primaryButton.performClick();
        StandIn.await(() -> MemberSession.shown(details) instanceof GiftsPickerFragment);
        GiftsPickerFragment gifts = (GiftsPickerFragment) MemberSession.shown(details);
        RecyclerView list = gifts.requireView().findViewById(R.id.giftsList);
        StandIn.await(() -> MemberSession.row(list, 2) != null);
        MemberSession.row(list, 1).performClick();
        gifts.requireView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MembershipOrderFragment order = order(details);
        JsonObject invoice = invoice(order);
        assertEquals("p-2", invoice.getAsJsonObject("membership").get("uid").getAsString());
        JsonObject group = invoice.getAsJsonArray("giftList").get(0).getAsJsonObject();
        assertEquals("gg-1", group.get("uidGiftGroup").getAsString());
        assertEquals(1, group.getAsJsonArray("giftGroupList").size());
        assertEquals(gifts.adapter.items.get(1).getGiftUid(), group.getAsJsonArray("giftGroupList").get(0).getAsJsonObject().get("giftUid").getAsString());
        PaymentActivity payment = payment(details, order);
        assertEquals(30000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        MemberSession.payByCard(payment);
        MembershipListFragment mine = MembershipListFragmentTest.open();
        StandIn.await(() -> mine.membershipAdapter.getItemCount() == had + 1);
        assertEquals("Year prepaid", ((TextView) MemberSession.row(mine.binding.recyclerView, had).findViewById(R.id.name)).getText().toString());
    }

    /**
     * "Year in installments" bought from its details: after the contract data the installment
     * screen lists the plan's schedules at its price; the one chosen goes with the order, whose part
     * due now the card pays, and the plan is the member's in My memberships, its later parts on its
     * payment schedule.
     */
    @Test
    public void anInstallmentPlanGoesFromTheContractDataThroughItsScheduleToMyMemberships() {
        HostActivity details = planDetails(priceList(), true, 1, "Year in installments");
        contractData(details).binding.primaryButton.performClick();
        StandIn.await(() -> MemberSession.shown(details) instanceof InstallmentFragment);
        InstallmentFragment installment = (InstallmentFragment) MemberSession.shown(details);
        StandIn.await(() -> MemberSession.row(installment.binding.list, 1) != null);
        View three = MemberSession.row(installment.binding.list, 1);
        assertEquals("Three payments", ((TextView) three.findViewById(R.id.tvTitle)).getText().toString());
        String[] schedule = ((TextView) three.findViewById(R.id.tvDescription)).getText().toString().split("\n");
        assertEquals(3, schedule.length);
        assertTrue(schedule[0].replaceAll("\\D", "").startsWith("14400"));
        three.performClick();
        ((ListActionBinding) installment.binding).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MembershipOrderFragment order = order(details);
        assertEquals("in-2", invoice(order).get("uidInstallment").getAsString());
        PaymentActivity payment = payment(details, order);
        assertEquals(14400f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        MemberSession.payByCard(payment);

        MembershipListFragment memberships = MembershipListFragmentTest.open();
        StandIn.await(() -> ScheduleFragmentTest.rowWith(memberships.binding.recyclerView, R.id.name, "Year in installments") != null);
        ScheduleFragmentTest.rowWith(memberships.binding.recyclerView, R.id.name, "Year in installments").findViewById(R.id.btnDetails).performClick();
        Activity host = memberships.requireActivity();
        StandIn.await(() -> MemberSession.shown(host) instanceof MembershipAboutFragment);
        ((MembershipAboutFragment) MemberSession.shown(host)).binding.getRoot().findViewById(R.id.scheduleButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView later = MemberSession.shown(host).requireView().findViewById(R.id.rvSchedule);
        assertEquals(2, later.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // The parts still to pay: 30% each, one and two months on.
            assertEquals(LocalDate.now().plusMonths(i + 1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), ScheduleFragmentTest.text(MemberSession.row(later, i), R.id.title));
            assertEquals("10800", ScheduleFragmentTest.text(MemberSession.row(later, i), R.id.tvValue).replaceAll("\\D", ""));
        }
    }

    /** The name on the [position]th row of the price list, or null while it has fewer rows. */
    private static String planName(MembershipPriceListFragment prices, int position) {
        View row = MemberSession.row(prices.binding.list, position);
        return row == null ? null : ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    /** The price list opens on the monthly plans; the prepayment tab lists the prepaid and the installment ones instead. */
    @Test
    public void thePrepaymentTabListsThePrepaidPlans() {
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(priceList());
        assertEquals("Monthly unlimited", planName(prices, 0));

        prices.binding.back.performClick();
        StandIn.await(() -> "Year prepaid".equals(planName(prices, 0)));
        assertEquals("Year in installments", planName(prices, 1));
        assertNull(planName(prices, 2));
    }

    /** The constructor's option row reading [text], or null while its list doesn't show one. */
    private static View option(ConstructorFragment constructor, String text) {
        for (int i = 0; MemberSession.row(constructor.binding.rvSteps, i) != null; i++) {
            View row = MemberSession.row(constructor.binding.rvSteps, i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.tvName)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** On the step titled [title], taps the option [text] once it is listed, then Next. */
    private static void choose(ConstructorFragment constructor, String title, String text) {
        StandIn.await(() -> title.contentEquals(constructor.binding.stepTitle.getText()) && option(constructor, text) != null);
        assertEquals(title, constructor.binding.stepTitle.getText().toString());
        option(constructor, text).performClick();
        constructor.binding.btnCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The price list's constructor builds the prepaid plan from its options with a towel; an
     * unknown promo code is refused, a known one takes its percent off the plan, and the order of
     * the plan and the towel goes through the contract data to the payment, which asks the total shown.
     */
    @Test
    public void theConstructorWithAPromoCodeReachesThePayment() {
        HostActivity host = priceList();
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(host);
        prices.binding.prepayment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConstructorFragment constructor = (ConstructorFragment) MemberSession.shown(host);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        StandIn.await(() -> MemberSession.row(gyms, 1) != null);
        MemberSession.row(gyms, 0).performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        choose(constructor, "Access", "All zones");
        choose(constructor, "Payment type", "Prepaid");
        choose(constructor, "Age category", "Adults");
        choose(constructor, "Visiting hours", "Any time");
        choose(constructor, "Duration", "12 months");
        choose(constructor, "Number of visits", "Unlimited");
        choose(constructor, "Coupons", "No coupons");
        StandIn.await(() -> constructor.binding.priceText.getText().length() > 0);
        choose(constructor, "Towel", "Towel");
        StandIn.await(() -> option(constructor, "Guest visit") != null);
        constructor.binding.btnCheck.performClick();
        StandIn.await(() -> constructor.binding.finalLayout.getVisibility() == View.VISIBLE
                && constructor.binding.totalText.getText().length() > 0);
        assertEquals(View.VISIBLE, constructor.binding.resultButton.getVisibility());
        // The seven options and the towel, each once.
        assertEquals(8, constructor.binding.rvFinal.getChildCount());
        assertEquals("32000", constructor.binding.totalText.getText().toString().replaceAll("\\D", ""));

        constructor.binding.etPromoCode.setText("WINTER");
        StandIn.await(() -> constructor.binding.promoClear.getVisibility() == View.VISIBLE);
        assertNull(constructor.viewModel.orderSummary.getValue());
        constructor.binding.etPromoCode.setText("SPRING10");
        StandIn.await(() -> constructor.binding.promoSuccess.getVisibility() == View.VISIBLE
                && "29000".equals(constructor.binding.totalText.getText().toString().replaceAll("\\D", "")));
        assertEquals(View.GONE, constructor.binding.promoClear.getVisibility());
        assertEquals("Spring promo", constructor.binding.discountName.getText().toString());

        constructor.binding.btnContact.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfferDataFragment offer = (OfferDataFragment) MemberSession.shown(host);
        StandIn.await(() -> "Olga".contentEquals(offer.binding.etName.getText()));
        offer.binding.primaryButton.performClick();
        // The plan offers a gift of its choice: the gifts picker comes first, left with none picked.
        StandIn.await(() -> MemberSession.shown(host) instanceof GiftsPickerFragment);
        ((GiftsPickerFragment) MemberSession.shown(host)).requireView().findViewById(R.id.btnNext).performClick();
        MembershipOrderFragment order = order(host);
        JsonObject invoice = invoice(order);
        assertEquals("p-2", invoice.getAsJsonObject("membership").get("uid").getAsString());
        assertEquals("pc-1", invoice.getAsJsonObject("promoCode").get("id").getAsString());
        assertEquals(27000 + 2000, invoice.get("amount").getAsDouble(), 0);

        PaymentActivity payment = payment(host, order);
        assertEquals(29000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }

    /**
     * A plan bought for the member's son: the contract data's passport shows its
     * fields, the typed series and number go out with the contract data, and once the card has
     * paid the plan is the son's, under For others in My memberships.
     */
    @Test
    public void aPlanBoughtForARelativeWithThePassportFilledShowsUnderForOthers() {
        HostActivity details = planDetails(priceList());
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        plan.binding.firstValue.performClick();
        pickCustomer(details, 1);
        assertEquals("Petr Ivanov", plan.binding.firstValue.getText().toString());

        plan.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfferDataFragment offer = (OfferDataFragment) MemberSession.shown(details);
        StandIn.await(() -> offer.binding.spinnerDocuments.getAdapter() != null);
        ((View) offer.binding.spinnerDocuments.getParent().getParent()).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ListView documents = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        documents.performItemClick(documents.getAdapter().getView(0, null, documents), 0, 0);
        assertEquals("Passport", offer.binding.spinnerDocuments.getText().toString());
        EditTextCard series = (EditTextCard) MemberSession.row(offer.binding.itemList, 0);
        assertEquals("Series", series.getTitle().getText().toString());
        assertEquals("Date of issue", ((EditTextCard) MemberSession.row(offer.binding.itemList, 2)).getTitle().getText().toString());
        series.getValue().setText("4510");
        ((EditTextCard) MemberSession.row(offer.binding.itemList, 1)).getValue().setText("123456");
        offer.binding.primaryButton.performClick();
        StandIn.await(() -> MemberSession.shown(details) instanceof MembershipOrderFragment);
        JsonArray fields = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001").getAsJsonObject("offerData")
                .getAsJsonArray("documents").get(0).getAsJsonObject().getAsJsonArray("fields");
        assertEquals("123456", fields.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("4510", fields.get(1).getAsJsonObject().get("value").getAsString());

        PaymentActivity payment = payment(details, order(details));
        MemberSession.payByCard(payment);

        MembershipListFragment list = MembershipListFragmentTest.open();
        list.binding.primaryButton.performClick();
        StandIn.await(() -> list.membershipAdapter.getItemCount() == 2
                && "Kids swim".contentEquals(((TextView) MemberSession.row(list.binding.recyclerView, 0).findViewById(R.id.name)).getText()));
        View bought = MemberSession.row(list.binding.recyclerView, 1);
        assertEquals("Monthly unlimited", ((TextView) bought.findViewById(R.id.name)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_member_ship_client, "Petr Ivanov"),
                ((TextView) bought.findViewById(R.id.client)).getText().toString());
    }

    /** Buy with no customer chosen is the screen's own alert; nothing is ordered. */
    @Test
    public void buyingWithNoCustomerChosenAsksForOne() {
        HostActivity details = planDetails(priceList());
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        String orders = String.valueOf(StandIn.state().get("orders"));
        plan.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(plan.getChildFragmentManager().findFragmentByTag("emptyCustomerDialog"));
        assertEquals(plan, MemberSession.shown(details));
        assertEquals(orders, String.valueOf(StandIn.state().get("orders")));
    }
}
