/*
 * Lists every screen HostActivity can host, each paired with a lambda that builds that screen's
 * fragment. HostActivity.addFragment reads fragment once per launch and sets the arguments on the
 * result. It also uses the constant's name as the transaction tag and back-stack name.
 * HostActivityBuilder also reads fragment to test isAdded. A constant travels between activities
 * in an Intent extra because the enum is Serializable.
 */
package hammer.system.onsport.navigation

import androidx.fragment.app.Fragment
import entries.EntryListFragment
import java.io.Serializable

/**
 * The screens a HostActivity can show; passed in the "fragmentType" extra. Each read of
 * [fragment] makes a new instance of the screen's fragment class. The constants whose fragment
 * class is not in the tree give a plain, empty Fragment.
 */
enum class FragmentType(private val factory: () -> Fragment) : Serializable {
    /**
     * Java serializes enum constants by name. Reordering constants keeps extras readable, but
     * after a rename an extra holding the old name fails to deserialize.
     */
    AccountSelect({ app.accountselect.AccountSelectFragment() }),
    Balance({ app.balance.BalanceFragment() }),
    BalanceOperationHistory({ app.balance2.BalanceHistoryFragment() }),
    BankLoan({ app.bankloan.BankLoanPickerFragment() }),
    Barcode({ app.barcode.BarcodeFragment() }),
    /**
     * Bonus builds balance.BalanceFragment, a different class from the app.balance.BalanceFragment
     * of Balance.
     */
    Bonus({ balance.BalanceFragment() }),
    BookingPersonal({ app.gamedetails.viewmodel.BookingPersonalFragment() }),
    BuyMembership({ Fragment() }),
    Certificate({ app.certificates.CertificateFragment() }),
    ChangeUser({ app.zalvetix.ChangeUserFragment() }),
    Constructor({ ui.constructor.ConstructorFragment() }),
    CourseDetails({ coursedetails.CourseDetailsFragment() }),
    CustomerList({ app.customer.CustomerListFragment() }),
    Debt({ ui.debt.DebtsFragment() }),
    EmployeeDetails({ app.employee.EmployeeDetailsFragment() }),
    EmployeeList({ app.employee3.EmployeesListFragment() }),
    Expirable({ app.membership.ExpirableFragment() }),
    Faq({ app.faq.FaqQuestionsFragment() }),
    FaqSections({ app.faq.FaqSectionsFragment() }),
    Feedback({ app.feedback.FeedbackFragment() }),
    /**
     * AboutChainFragment sends its list request each time its view is created, so coming back to
     * this screen from the back stack reloads the list.
     */
    AboutChain({ fenvetro.AboutChainFragment() }),
    /**
     * AboutChainFragment.openCompleted opens this screen with the arguments "UID" and "UID_ENTRY".
     */
    AboutChainDetails({ app.observers.AboutChainDetailsFragment() }),
    GameDetails({ app.dispatch.GameDetailsFragment() }),
    /** The game list inside the navigation graph that leads from it to the game screen. */
    GameList({ androidx.navigation.fragment.NavHostFragment.create(com.nfg.wpushkinsky.R.xml.games) }),
    GiftsPicker({ app.valnedor.GiftsPickerFragment() }),
    GymSimpleList({ app.gym.list.GymListFragment() }),
    Installment({ app.installment.InstallmentFragment() }),
    LockerList({ app.locker.LockerFragment() }),
    Loyalty({ app.loyalty.LoyaltyFragment() }),
    LoyaltyDetail({ app.loyalty.LoyaltyDetailFragment() }),
    Membership({ app.membership3.MembershipListFragment() }),
    /**
     * MembershipAbout and MembershipDetails build the same class. Only the constant name, and so
     * the fragment tag and back-stack name, tells them apart.
     */
    MembershipAbout({ hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment() }),
    MembershipDetails({ hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment() }),
    MembershipFreeze({ app.membership2.MembershipFreezeFragment() }),
    MembershipFreezePriceList({ payment.OrderFragment() }),
    MembershipHistory({ history.HistoryFragment() }),
    MembershipOrder({ app.membership4.MembershipOrderFragment() }),
    MembershipPriceDetails({ membership.MembershipFragment() }),
    MembershipPriceList({ app.membership5.MembershipPriceListFragment() }),
    MyCertificate({ app.membership6.MembershipFragment() }),
    NotificationList({ app.notifications.NotificationListFragment() }),
    OfferData({ app.offer.OfferDataFragment() }),
    PaymentCardList({ cards.CardListFragment() }),
    PaymentSchedule({ app.payments.PaymentScheduleFragment() }),
    PdfView({ hammer.system.onsport.screens.pdfView.PdfViewFragment() }),
    PersonalData({ ui.personaldata.PersonalDataFragment() }),
    PhoneConfirmation({ app.phoneconfirmation.PhoneConfirmationFragment() }),
    Polls({ app.polls.PollsFragment() }),
    Profile({ profile.ProfileFragment() }),
    ReserveList({ recordlist.RecordListFragment() }),
    Schedule({ app.schedule.ScheduleFragment() }),
    ScheduleDetails({ app.detail.ScheduleDetailsFragment() }),
    ServiceDetails({ app.servicedetails.ServiceDetailsFragment() }),
    ServiceList({ app.training2.TrainingFragment() }),
    ServicePackDetails({ app.servicepack.ServicePackDetailsFragment() }),
    /**
     * EntryListFragment reads its services from the argument "servicesData" as JSON; a missing
     * argument shows an empty list.
     */
    ServicePackEntries({ EntryListFragment() }),
    ServicePackList({ app.lanroria.ServicePackListFragment() }),
    ServicePackPriceItem({ servicepack.ServicePackPriceItemFragment() }),
    ServicePackPriceList({ servicepack.ServicePackFragment() }),
    SignIn({ signin.PhoneSignInFragment() }),
    LockerRent({ app.taldenor.LockerRentFragment() }),
    UserActivityDetails({ app.activitydetails.UserActivityDetailsFragment() }),
    VisitBooking({ booking2.VisitBookingFragment() }),
    WebView({ hammer.system.onsport.screens.webView.WebViewFragment() }),
    /**
     * WriteFeedback and Feedback build classes named FeedbackFragment from different packages.
     */
    WriteFeedback({ app.feedback2.FeedbackFragment() });

    /** A new instance of this screen's fragment on every read. */
    val fragment: Fragment
        get() = factory()
}
