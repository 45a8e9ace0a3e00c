/*
 * Maps layout resource ids to the data binding objects the Android data binding runtime asks for
 * when a tagged layout is inflated or bound. A static SparseIntArray turns each R.layout id into a
 * local number from 1 to 107. getDataBinder uses that number to pick a switch group and then a
 * case, checks the root view's tag against the expected "layout/<name>_0" text, and builds the
 * matching binding either with a constructor or with a static bind(view). Ids missing from the
 * table give null, while a known layout whose root has no tag, or a different tag, throws.
 * getLayoutId goes the other way, from tag text back to a layout id, by asking the application's
 * resources for the entry name of each table key, and collectDependencies adds the base adapters
 * mapper.
 */
package hammer.system.onsport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.models.time.FormatHelper;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AccountsBinding;
import app.binding.FlexTagsBindingImpl;
import app.binding.InputBindingImpl;
import app.binding.CarouselBindingImpl;
import app.binding.RefreshListBinding2Impl;
import app.binding.ProfileBindingImpl;
import app.binding.ScheduleFilterBinding;
import app.binding.BookingPersonalBinding;
import app.binding.CourseAboutBinding;
import app.binding.EmployeeListBinding;
import app.binding.MoreBinding;
import app.binding.ServiceDetailsBinding;
import app.binding.FragmentWriteFeedbackBinding;
import app.binding.TwoTextIconBinding;
import app.binding.FragmentBalanceBinding;
import app.binding.FragmentHistoryBinding;
import app.binding.ChangeUserBinding;
import app.binding.CustomerListBinding;
import app.binding.LoanPickerBinding;
import app.binding.GiftPackageBinding;
import app.binding.PaymentScheduleBinding;
import app.binding.MembershipPriceListBinding;
import app.binding.ServiceFragmentBinding;
import app.binding.PasswordRestoreBinding;
import app.binding.ActivityBookingDatePickerBinding;
import app.binding.ActivityBookingGymPickerBinding;
import app.binding.ActivityBookingServiceEntryPickerBinding;
import app.binding.ActivityBookingServicePickerBinding;
import app.binding.ActivityBookingVisitDatePickerBinding;
import app.binding.ActivityChainSelectBinding;
import app.binding.ActivityCustomerPickerBinding;
import app.binding.ActivityCustomerRegistrationBinding;
import app.binding.ActivityEmployeePickerBinding;
import app.binding.ActivityGymPickerBinding;
import app.binding.ActivityPollQuestBinding;
import app.binding.ActivityRoomPickerBinding;
import app.binding.ActivityScheduleFilterBinding;
import app.binding.ActivitySimpleDataPickerBinding;
import app.binding.ActivityUpdateVersionBinding;
import app.binding.ActivityUserActivityBinding;
import app.binding.BottomSheetActivateCertificateBinding;
import app.binding.CourseTabsBinding;
import app.binding.DepositsBinding;
import app.binding.ExtendFreezeBottomSheetBinding;
import app.binding.FragmentAboutChainListBinding;
import app.binding.FragmentBalanceBinding2;
import app.binding.FragmentBalanceOperationHistoryBinding;
import app.binding.FragmentBarcodeBinding;
import app.binding.FragmentBonusBinding;
import app.binding.FragmentBookingPersonalBinding;
import app.binding.FragmentBookingVisitBinding;
import app.binding.FragmentCertificateBinding;
import app.binding.FragmentChangeUserBinding;
import app.binding.FragmentCourseAboutBinding;
import app.binding.FragmentCourseContentListBinding;
import app.binding.FragmentCourseDetailsBinding;
import app.binding.FragmentCustomerListBinding;
import app.binding.FragmentDebtBinding;
import app.binding.FragmentEmployeeDetailsBinding;
import app.binding.FragmentEmployeesListBinding;
import app.binding.FragmentFamilyAccountBinding;
import app.binding.FragmentFaqSectionsBinding;
import app.binding.FragmentFeedbackBinding;
import app.binding.FragmentGiftsPickerBinding;
import app.binding.FragmentGymSimpleListBinding;
import app.binding.FragmentHomeBinding;
import app.binding.FragmentLoanPickerBinding;
import app.binding.FragmentLockerListBinding;
import app.binding.FragmentLoyaltyBinding;
import app.binding.FragmentMembershipAboutBinding2;
import app.binding.FragmentMembershipDetailsBinding;
import app.binding.FragmentMembershipFreeze2Binding;
import app.binding.FragmentMembershipFreezeBinding;
import app.binding.FragmentMembershipGiftPackageBinding;
import app.binding.FragmentMembershipGiftsBinding;
import app.binding.FragmentMembershipHistoryBinding;
import app.binding.FragmentMembershipOrderBinding;
import app.binding.FragmentMembershipPaymentScheduleBinding;
import app.binding.FragmentMembershipPriceItemBinding;
import app.binding.FragmentMembershipPriceListBinding;
import app.binding.FragmentMoreBinding;
import app.binding.FragmentMyCertificateBinding;
import app.binding.FragmentNotificationsBinding;
import app.binding.FragmentNumberPickerBinding;
import app.binding.FragmentPackageDetailsBinding;
import app.binding.FragmentPackageDetailsSlBinding;
import app.binding.FragmentPackageEntriesBinding;
import app.binding.FragmentPackageListBinding;
import app.binding.FragmentPackagePriceItemBinding;
import app.binding.FragmentPackagePriceListBinding;
import app.binding.FragmentPasswordRestoreBinding;
import app.binding.FragmentPasswordSetupBinding;
import app.binding.FragmentPaymentCardsBinding;
import app.binding.FragmentPersonalDataBinding;
import app.binding.FragmentPhoneConfirmationBinding;
import app.binding.FragmentProfileBinding;
import app.binding.FragmentReserveListBinding;
import app.binding.FragmentRoomRentBinding;
import app.binding.FragmentScheduleBinding;
import app.binding.FragmentScheduleDetailsBinding;
import app.binding.FragmentServiceDetailsBinding;
import app.binding.FragmentServiceDetailsNewBinding;
import app.binding.FragmentServiceListBinding;
import app.binding.FragmentSignInBinding;
import app.binding.FragmentSignUpBinding;
import app.binding.FragmentUserActivityDetailsBinding;
import app.binding.FragmentUserActivityDetailsNewBinding;
import app.binding.FragmentWriteFeedbackBindingImpl;
import app.binding.FreezePriceBinding;
import app.binding.GameDetailBinding;
import app.binding.GuestListFragmentBinding;
import app.binding.GymDetailBinding;
import app.binding.ItemDividerBigBinding;
import app.binding.ItemMembershipCardBinding;
import app.binding.ItemRvHistoryTimeBinding;
import app.binding.ItemRvHistoryTopBinding;
import app.binding.ItemTwoTextWith24dpIconAndArrowBinding;
import app.binding.ItemTwoTextWithIconBinding;
import app.binding.ListActionBinding;
import app.binding.ListRefreshBindingImpl;
import app.binding.LockerRentBinding;
import app.binding.PaymentScheduleBottomSheetBinding;
import app.binding.PersonalInfoBinding;
import app.binding.PollsBinding;
import app.binding.ProfileTabsBinding;
import app.binding.PromoCodeBindingImpl;
import app.binding.ScheduleDetailsBinding;
import app.binding.ServicePaymentBinding;
import app.binding.SingleViewBinding;
import app.binding.VideoPlayerBindingImpl;

/**
 * Every override is final. The class holds no instance fields, so all lookups share only the
 * static layoutIds table, and any instance answers exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the local numbers 1 to 107 that getDataBinder
     * switches on. The initial capacity of 107 equals the number of put calls in the static block,
     * so the array does not have to grow while it is filled. SparseIntArray.get returns 0 for a
     * key that was never put, and every reader here treats 0 as a layout this mapper does not
     * handle. The field is public, static and mutable, and each switch case relies on the numbers
     * staying exactly as assigned below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(107);

    static {
        // Entries run in alphabetical order of layout name and are numbered one after another. The
        // number, not the resource id, picks the switch case. A layout put in the middle would
        // therefore shift every later number, and each of those numbers would then need its case
        // in getDataBinder moved with it.
        layoutIds.put(R.layout.activity_booking_date_picker, 1);
        layoutIds.put(R.layout.activity_booking_gym_picker, 2);
        layoutIds.put(R.layout.activity_booking_service_entry_picker, 3);
        layoutIds.put(R.layout.activity_booking_service_picker, 4);
        layoutIds.put(R.layout.activity_booking_visit_date_picker, 5);
        layoutIds.put(R.layout.activity_chain_select, 6);
        layoutIds.put(R.layout.activity_course_content, 7);
        layoutIds.put(R.layout.activity_customer_picker, 8);
        layoutIds.put(R.layout.activity_customer_registration, 9);
        layoutIds.put(R.layout.activity_employee_picker, 10);
        layoutIds.put(R.layout.activity_gym, 11);
        layoutIds.put(R.layout.activity_gym_picker, 12);
        layoutIds.put(R.layout.activity_payment, 13);
        layoutIds.put(R.layout.activity_poll_quest, 14);
        layoutIds.put(R.layout.activity_room_picker, 15);
        layoutIds.put(R.layout.activity_schedule_filter, 16);
        layoutIds.put(R.layout.activity_simple_data_picker, 17);
        layoutIds.put(R.layout.activity_update_version, 18);
        layoutIds.put(R.layout.activity_user_activity, 19);
        layoutIds.put(R.layout.bottom_sheet_activate_certificate, 20);
        layoutIds.put(R.layout.extend_freeze_bottom_sheet, 21);
        layoutIds.put(R.layout.fragment_about_chain_list, 22);
        layoutIds.put(R.layout.fragment_account_select, 23);
        layoutIds.put(R.layout.fragment_balance, 24);
        layoutIds.put(R.layout.fragment_balance_operation_history, 25);
        layoutIds.put(R.layout.fragment_barcode, 26);
        layoutIds.put(R.layout.fragment_bonus, 27);
        layoutIds.put(R.layout.fragment_booking_personal, 28);
        layoutIds.put(R.layout.fragment_booking_visit, 29);
        layoutIds.put(R.layout.fragment_certificate, 30);
        layoutIds.put(R.layout.fragment_change_user, 31);
        layoutIds.put(R.layout.fragment_constructor, 32);
        layoutIds.put(R.layout.fragment_course_about, 33);
        layoutIds.put(R.layout.fragment_course_content_list, 34);
        layoutIds.put(R.layout.fragment_course_details, 35);
        layoutIds.put(R.layout.fragment_course_list, 36);
        layoutIds.put(R.layout.fragment_customer_list, 37);
        layoutIds.put(R.layout.fragment_debt, 38);
        layoutIds.put(R.layout.fragment_employee_details, 39);
        layoutIds.put(R.layout.fragment_employees_list, 40);
        layoutIds.put(R.layout.fragment_family_account, 41);
        layoutIds.put(R.layout.fragment_faq_sections, 42);
        layoutIds.put(R.layout.fragment_feedback, 43);
        layoutIds.put(R.layout.fragment_game_details, 44);
        layoutIds.put(R.layout.fragment_game_list, 45);
        layoutIds.put(R.layout.fragment_gifts_picker, 46);
        layoutIds.put(R.layout.fragment_gym_simple_list, 47);
        layoutIds.put(R.layout.fragment_home, 48);
        layoutIds.put(R.layout.fragment_installment_picker, 49);
        // Number 50 is the last entry handled by the first switch group, and 51 on the next line
        // starts the second group, because (50-1)/50 = 0 while (51-1)/50 = 1.
        layoutIds.put(R.layout.fragment_loan_picker, 50);
        layoutIds.put(R.layout.fragment_locker_list, 51);
        layoutIds.put(R.layout.fragment_locker_rent, 52);
        layoutIds.put(R.layout.fragment_loyalty, 53);
        layoutIds.put(R.layout.fragment_membership_about, 54);
        layoutIds.put(R.layout.fragment_membership_details, 55);
        layoutIds.put(R.layout.fragment_membership_freeze, 56);
        layoutIds.put(R.layout.fragment_membership_freeze_2, 57);
        layoutIds.put(R.layout.fragment_membership_freeze_price_list, 58);
        layoutIds.put(R.layout.fragment_membership_gift_package, 59);
        layoutIds.put(R.layout.fragment_membership_gifts, 60);
        layoutIds.put(R.layout.fragment_membership_history, 61);
        layoutIds.put(R.layout.fragment_membership_list, 62);
        layoutIds.put(R.layout.fragment_membership_order, 63);
        layoutIds.put(R.layout.fragment_membership_payment_schedule, 64);
        layoutIds.put(R.layout.fragment_membership_price_item, 65);
        layoutIds.put(R.layout.fragment_membership_price_list, 66);
        layoutIds.put(R.layout.fragment_more, 67);
        layoutIds.put(R.layout.fragment_my_certificate, 68);
        layoutIds.put(R.layout.fragment_notifications, 69);
        layoutIds.put(R.layout.fragment_number_picker, 70);
        layoutIds.put(R.layout.fragment_offer_data, 71);
        layoutIds.put(R.layout.fragment_package_details, 72);
        layoutIds.put(R.layout.fragment_package_details_sl, 73);
        layoutIds.put(R.layout.fragment_package_entries, 74);
        layoutIds.put(R.layout.fragment_package_list, 75);
        layoutIds.put(R.layout.fragment_package_price_item, 76);
        layoutIds.put(R.layout.fragment_package_price_item_ws, 77);
        layoutIds.put(R.layout.fragment_package_price_list, 78);
        layoutIds.put(R.layout.fragment_password_restore, 79);
        layoutIds.put(R.layout.fragment_password_setup, 80);
        layoutIds.put(R.layout.fragment_payment_cards, 81);
        layoutIds.put(R.layout.fragment_personal_data, 82);
        layoutIds.put(R.layout.fragment_phone_confirmation, 83);
        layoutIds.put(R.layout.fragment_poll_list, 84);
        layoutIds.put(R.layout.fragment_profile, 85);
        layoutIds.put(R.layout.fragment_reserve_list, 86);
        layoutIds.put(R.layout.fragment_room_rent, 87);
        layoutIds.put(R.layout.fragment_schedule, 88);
        layoutIds.put(R.layout.fragment_schedule_details, 89);
        layoutIds.put(R.layout.fragment_schedule_details_new, 90);
        layoutIds.put(R.layout.fragment_service_details, 91);
        layoutIds.put(R.layout.fragment_service_details_new, 92);
        layoutIds.put(R.layout.fragment_service_list, 93);
        layoutIds.put(R.layout.fragment_sign_in, 94);
        layoutIds.put(R.layout.fragment_sign_up, 95);
        layoutIds.put(R.layout.fragment_user_activity_details, 96);
        layoutIds.put(R.layout.fragment_user_activity_details_new, 97);
        layoutIds.put(R.layout.fragment_write_feedback, 98);
        layoutIds.put(R.layout.guest_list_fragment, 99);
        // Number 100 closes the second switch group, since (100-1)/50 = 1. The next entry, 101,
        // gives (101-1)/50 = 2 and opens the third group.
        layoutIds.put(R.layout.item_divider_1dp, 100);
        layoutIds.put(R.layout.item_divider_big, 101);
        layoutIds.put(R.layout.item_membership_card, 102);
        layoutIds.put(R.layout.item_rv_history_time, 103);
        layoutIds.put(R.layout.item_rv_history_top, 104);
        layoutIds.put(R.layout.item_two_text_with_24dp_icon_and_arrow, 105);
        layoutIds.put(R.layout.item_two_text_with_icon, 106);
        // 107 is the highest number in the table. (107-1)/50 = 2, so the third group holds only
        // the seven numbers from 101 to 107, and its inner switch has just those seven cases.
        layoutIds.put(R.layout.payment_schedule_bottom_sheet, 107);
    }

    /**
     * Returns the mappers this one depends on. The data binding runtime can then also try those
     * mappers for layouts and BR ids that this class does not know.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added next. Each call builds a new list and
        // a new dependency instance, so callers share neither.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The name is fully qualified because the base adapters mapper has the same simple name as
        // this class, and the short name would refer back to this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. The layout id is turned into a local number, the
     * number picks a group and a case, and the case checks the view's tag before it builds a
     * binding. An unknown id gives null, and a known id with a bad or missing tag throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that was not put in the static block, such as a layout with no data binding, reads
        // as 0 here. It then skips every check and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive numbers go on to the tag check. Every value put in the static block is
        // between 1 and 107, so this is the membership test for the table.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be in the table, so views of unknown
            // layouts may have any tag or none at all.
            final Object tag = view.getTag();
            // For a known layout a missing tag is an error, not a null result: the method throws
            // RuntimeException before any switch is entered, so the caller never gets a partly
            // built binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50
            switch((localizedLayoutId-1) / 50) {
                // Group 0 takes the local numbers 1 to 50. For example 37 gives (37-1)/50 = 0. The
                // subtraction keeps 50 in this group, since 50/50 without it would be 1.
                case 0:
                {
                    // The inner switch tests the full local number, not an offset within the
                    // group. That is why the case labels here run 1 to 50, and in the next groups
                    // 51 to 100 and 101 to 107.
                    switch(localizedLayoutId) {
                        // Each case follows one pattern. The tag must equal "layout/<name>_0"
                        // exactly, with the constant string on the left, so a tag that is not a
                        // String just fails to match. A match returns a new binding. Anything else
                        // throws IllegalArgumentException naming the layout and the tag received.
                        // Because every case ends in return or throw, no case falls through to the
                        // next one.
                        case  1: {
                            if ("layout/activity_booking_date_picker_0".equals(tag)) {
                                // Number 1, activity_booking_date_picker, yields
                                // FlexTagsBindingImpl, whose name does not follow the layout's.
                                // Here the class is chosen by the local number, not by the layout
                                // name, and several cases below do the same.
                                return new FlexTagsBindingImpl(bindingComponent, view);
                            }
                            // The message is built with FormatHelper.concat from the fixed text
                            // and the tag object received, so the exception shows which tag was
                            // actually found on the root view.
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_booking_date_picker is invalid. Received: ", tag));
                        }

                        case  2: {
                            if ("layout/activity_booking_gym_picker_0".equals(tag)) {
                                return new ActivityBookingGymPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_booking_gym_picker is invalid. Received: ", tag));
                        }

                        case  3: {
                            if ("layout/activity_booking_service_entry_picker_0".equals(tag)) {
                                return new ActivityBookingServiceEntryPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_booking_service_entry_picker is invalid. Received: ", tag));
                        }

                        case  4: {
                            if ("layout/activity_booking_service_picker_0".equals(tag)) {
                                return new ActivityBookingServicePickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_booking_service_picker is invalid. Received: ", tag));
                        }

                        case  5: {
                            if ("layout/activity_booking_visit_date_picker_0".equals(tag)) {
                                return new ActivityBookingVisitDatePickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_booking_visit_date_picker is invalid. Received: ", tag));
                        }

                        case  6: {
                            if ("layout/activity_chain_select_0".equals(tag)) {
                                return new ActivityChainSelectBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_chain_select is invalid. Received: ", tag));
                        }

                        case  7: {
                            if ("layout/activity_course_content_0".equals(tag)) {
                                // Number 7, activity_course_content, is bound by
                                // VideoPlayerBindingImpl. The class name does not follow the
                                // layout name, so finding this pairing by name is not possible and
                                // it has to be read from this case.
                                return new VideoPlayerBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_course_content is invalid. Received: ", tag));
                        }

                        case  8: {
                            if ("layout/activity_customer_picker_0".equals(tag)) {
                                return new ActivityCustomerPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_customer_picker is invalid. Received: ", tag));
                        }

                        case  9: {
                            if ("layout/activity_customer_registration_0".equals(tag)) {
                                return new ActivityCustomerRegistrationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_customer_registration is invalid. Received: ", tag));
                        }

                        case  10: {
                            if ("layout/activity_employee_picker_0".equals(tag)) {
                                // The binding class is written with its package, databinding,
                                // because it comes from a package other than the imported
                                // app.binding classes. The constructor gets both the component and
                                // the view.
                                return new databinding.EmployeePickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_employee_picker is invalid. Received: ", tag));
                        }

                        case  11: {
                            if ("layout/activity_gym_0".equals(tag)) {
                                // Number 11, activity_gym, is bound by GymDetailBinding through
                                // its two-argument constructor. The class name does not follow the
                                // layout name.
                                return new GymDetailBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_gym is invalid. Received: ", tag));
                        }

                        case  12: {
                            if ("layout/activity_gym_picker_0".equals(tag)) {
                                return new ActivityGymPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_gym_picker is invalid. Received: ", tag));
                        }

                        case  13: {
                            if ("layout/activity_payment_0".equals(tag)) {
                                // Number 13 is built with the static
                                // ActivityPaymentBinding.bind(view) from the databinding package.
                                // Unlike the constructor cases, bindingComponent is not handed to
                                // it, so any component passed to getDataBinder plays no part for
                                // this layout.
                                return databinding.ActivityPaymentBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_payment is invalid. Received: ", tag));
                        }

                        case  14: {
                            if ("layout/activity_poll_quest_0".equals(tag)) {
                                return new ActivityPollQuestBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_poll_quest is invalid. Received: ", tag));
                        }

                        case  15: {
                            if ("layout/activity_room_picker_0".equals(tag)) {
                                // The room picker layout, number 15, is bound by a class written
                                // with its databinding package, using the same constructor form as
                                // the imported classes.
                                return new databinding.RoomPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_room_picker is invalid. Received: ", tag));
                        }

                        case  16: {
                            if ("layout/activity_schedule_filter_0".equals(tag)) {
                                // Number 16, activity_schedule_filter, returns
                                // ScheduleFilterBinding. The imported
                                // ActivityScheduleFilterBinding is not the class chosen here.
                                return new ScheduleFilterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_schedule_filter is invalid. Received: ", tag));
                        }

                        case  17: {
                            if ("layout/activity_simple_data_picker_0".equals(tag)) {
                                // This class comes from the bindings package, so it is written in
                                // full. It takes the component and the view like the other
                                // constructor cases.
                                return new bindings.SimpleDataPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_simple_data_picker is invalid. Received: ", tag));
                        }

                        case  18: {
                            if ("layout/activity_update_version_0".equals(tag)) {
                                return new ActivityUpdateVersionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_update_version is invalid. Received: ", tag));
                        }

                        case  19: {
                            if ("layout/activity_user_activity_0".equals(tag)) {
                                // Number 19, activity_user_activity, is also bound by a class from
                                // the bindings package. The imported ActivityUserActivityBinding
                                // is not the one returned.
                                return new bindings.UserActivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for activity_user_activity is invalid. Received: ", tag));
                        }

                        case  20: {
                            if ("layout/bottom_sheet_activate_certificate_0".equals(tag)) {
                                // The bottom sheet layout number 20 yields InputBindingImpl. The
                                // class name does not follow the layout name, though the tag check
                                // works the same way.
                                return new InputBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for bottom_sheet_activate_certificate is invalid. Received: ", tag));
                        }

                        case  21: {
                            if ("layout/extend_freeze_bottom_sheet_0".equals(tag)) {
                                return new ExtendFreezeBottomSheetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for extend_freeze_bottom_sheet is invalid. Received: ", tag));
                        }

                        case  22: {
                            if ("layout/fragment_about_chain_list_0".equals(tag)) {
                                return new FragmentAboutChainListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_about_chain_list is invalid. Received: ", tag));
                        }

                        case  23: {
                            if ("layout/fragment_account_select_0".equals(tag)) {
                                // Number 23, fragment_account_select, is bound by AccountsBinding
                                // through its constructor.
                                return new AccountsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_account_select is invalid. Received: ", tag));
                        }

                        case  24: {
                            if ("layout/fragment_balance_0".equals(tag)) {
                                // Number 24 is built with the static
                                // FragmentBalanceBinding.bind(view), so bindingComponent is not
                                // passed on. The imported FragmentBalanceBinding2 is not used for
                                // this layout.
                                return FragmentBalanceBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_balance is invalid. Received: ", tag));
                        }

                        case  25: {
                            if ("layout/fragment_balance_operation_history_0".equals(tag)) {
                                // Number 25, fragment_balance_operation_history, is built with the
                                // static FragmentHistoryBinding.bind(view), not by the imported
                                // FragmentBalanceOperationHistoryBinding, and it gets no
                                // component.
                                return FragmentHistoryBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_balance_operation_history is invalid. Received: ", tag));
                        }

                        case  26: {
                            if ("layout/fragment_barcode_0".equals(tag)) {
                                return new FragmentBarcodeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_barcode is invalid. Received: ", tag));
                        }

                        case  27: {
                            if ("layout/fragment_bonus_0".equals(tag)) {
                                return new FragmentBonusBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_bonus is invalid. Received: ", tag));
                        }

                        case  28: {
                            if ("layout/fragment_booking_personal_0".equals(tag)) {
                                // Number 28, fragment_booking_personal, returns
                                // BookingPersonalBinding. The imported
                                // FragmentBookingPersonalBinding is not chosen here.
                                return new BookingPersonalBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_booking_personal is invalid. Received: ", tag));
                        }

                        case  29: {
                            if ("layout/fragment_booking_visit_0".equals(tag)) {
                                return new FragmentBookingVisitBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_booking_visit is invalid. Received: ", tag));
                        }

                        case  30: {
                            if ("layout/fragment_certificate_0".equals(tag)) {
                                // fragment_certificate builds Employee, the binding CertificateFragment reads.
                                return app.binding.Employee.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_certificate is invalid. Received: ", tag));
                        }

                        case  31: {
                            if ("layout/fragment_change_user_0".equals(tag)) {
                                // Number 31 uses the static ChangeUserBinding.bind(view), so the
                                // component argument is not passed on.
                                return ChangeUserBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_change_user is invalid. Received: ", tag));
                        }

                        case  32: {
                            if ("layout/fragment_constructor_0".equals(tag)) {
                                // Number 32, fragment_constructor, returns PromoCodeBindingImpl.
                                // The class name does not follow the layout name.
                                return new PromoCodeBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_constructor is invalid. Received: ", tag));
                        }

                        case  33: {
                            if ("layout/fragment_course_about_0".equals(tag)) {
                                // Number 33 returns CourseAboutBinding, not the imported
                                // FragmentCourseAboutBinding, and passes both the component and
                                // the view.
                                return new CourseAboutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_course_about is invalid. Received: ", tag));
                        }

                        case  34: {
                            if ("layout/fragment_course_content_list_0".equals(tag)) {
                                return new FragmentCourseContentListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_course_content_list is invalid. Received: ", tag));
                        }

                        case  35: {
                            if ("layout/fragment_course_details_0".equals(tag)) {
                                return new FragmentCourseDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_course_details is invalid. Received: ", tag));
                        }

                        case  36: {
                            if ("layout/fragment_course_list_0".equals(tag)) {
                                // Number 36, fragment_course_list, is bound by CourseTabsBinding
                                // through its constructor.
                                return new CourseTabsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_course_list is invalid. Received: ", tag));
                        }

                        case  37: {
                            if ("layout/fragment_customer_list_0".equals(tag)) {
                                // Number 37 is built with the static
                                // CustomerListBinding.bind(view), not by the imported
                                // FragmentCustomerListBinding, so the component is not passed.
                                return CustomerListBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_customer_list is invalid. Received: ", tag));
                        }

                        case  38: {
                            if ("layout/fragment_debt_0".equals(tag)) {
                                // Number 38 uses the static FragmentDebtBinding.bind(view). Like
                                // the other bind cases, it ignores bindingComponent.
                                return FragmentDebtBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_debt is invalid. Received: ", tag));
                        }

                        case  39: {
                            if ("layout/fragment_employee_details_0".equals(tag)) {
                                // Number 39, fragment_employee_details, returns
                                // CarouselBindingImpl. The imported FragmentEmployeeDetailsBinding
                                // is not chosen here.
                                return new CarouselBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_employee_details is invalid. Received: ", tag));
                        }

                        case  40: {
                            if ("layout/fragment_employees_list_0".equals(tag)) {
                                // Number 40 returns EmployeeListBinding, not the imported
                                // FragmentEmployeesListBinding.
                                return new EmployeeListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_employees_list is invalid. Received: ", tag));
                        }

                        case  41: {
                            if ("layout/fragment_family_account_0".equals(tag)) {
                                return new FragmentFamilyAccountBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_family_account is invalid. Received: ", tag));
                        }

                        case  42: {
                            if ("layout/fragment_faq_sections_0".equals(tag)) {
                                return new FragmentFaqSectionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_faq_sections is invalid. Received: ", tag));
                        }

                        case  43: {
                            if ("layout/fragment_feedback_0".equals(tag)) {
                                return new FragmentFeedbackBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_feedback is invalid. Received: ", tag));
                        }

                        case  44: {
                            if ("layout/fragment_game_details_0".equals(tag)) {
                                // Number 44, fragment_game_details, is bound by GameDetailBinding
                                // through its constructor.
                                return new GameDetailBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_game_details is invalid. Received: ", tag));
                        }

                        case  45: {
                            if ("layout/fragment_game_list_0".equals(tag)) {
                                // Number 45, fragment_game_list, returns ListRefreshBindingImpl.
                                // The class name does not follow the layout name.
                                return new ListRefreshBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_game_list is invalid. Received: ", tag));
                        }

                        case  46: {
                            if ("layout/fragment_gifts_picker_0".equals(tag)) {
                                return new FragmentGiftsPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_gifts_picker is invalid. Received: ", tag));
                        }

                        case  47: {
                            if ("layout/fragment_gym_simple_list_0".equals(tag)) {
                                return new FragmentGymSimpleListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_gym_simple_list is invalid. Received: ", tag));
                        }

                        case  48: {
                            if ("layout/fragment_home_0".equals(tag)) {
                                return new FragmentHomeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_home is invalid. Received: ", tag));
                        }

                        case  49: {
                            if ("layout/fragment_installment_picker_0".equals(tag)) {
                                // Number 49, fragment_installment_picker, returns
                                // ListActionBinding. The class name does not follow the layout
                                // name.
                                return new ListActionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_installment_picker is invalid. Received: ", tag));
                        }

                        case  50: {
                            if ("layout/fragment_loan_picker_0".equals(tag)) {
                                // Number 50 is the last case of group 0. It is built with the
                                // static LoanPickerBinding.bind(view), not the imported
                                // FragmentLoanPickerBinding, so no component is passed.
                                return LoanPickerBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_loan_picker is invalid. Received: ", tag));
                        }
                    }
                    // Every number from 1 to 50 has a case above, and each case returns or throws.
                    // This break is reached only if the table held a value in this range that had
                    // no case, and it then leads to the final return null.
                    break;
                }
                // Group 1 takes the local numbers 51 to 100. For example 73 gives (73-1)/50 = 1,
                // and 100 gives 99/50 = 1.
                case 1:
                {
                    switch(localizedLayoutId) {
                        case  51: {
                            if ("layout/fragment_locker_list_0".equals(tag)) {
                                return new FragmentLockerListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_locker_list is invalid. Received: ", tag));
                        }

                        case  52: {
                            if ("layout/fragment_locker_rent_0".equals(tag)) {
                                // Number 52, fragment_locker_rent, returns LockerRentBinding
                                // through its constructor.
                                return new LockerRentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_locker_rent is invalid. Received: ", tag));
                        }

                        case  53: {
                            if ("layout/fragment_loyalty_0".equals(tag)) {
                                return new FragmentLoyaltyBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_loyalty is invalid. Received: ", tag));
                        }

                        case  54: {
                            if ("layout/fragment_membership_about_0".equals(tag)) {
                                // Number 54 is bound by FragmentMembershipAboutBinding2, whose
                                // name ends in 2 even though the layout name has no such suffix.
                                return new FragmentMembershipAboutBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_about is invalid. Received: ", tag));
                        }

                        case  55: {
                            if ("layout/fragment_membership_details_0".equals(tag)) {
                                return new FragmentMembershipDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_details is invalid. Received: ", tag));
                        }

                        case  56: {
                            if ("layout/fragment_membership_freeze_0".equals(tag)) {
                                return new FragmentMembershipFreezeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_freeze is invalid. Received: ", tag));
                        }

                        case  57: {
                            if ("layout/fragment_membership_freeze_2_0".equals(tag)) {
                                return new FragmentMembershipFreeze2Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_freeze_2 is invalid. Received: ", tag));
                        }

                        case  58: {
                            if ("layout/fragment_membership_freeze_price_list_0".equals(tag)) {
                                // Number 58, fragment_membership_freeze_price_list, returns
                                // FreezePriceBinding. The class name does not follow the layout
                                // name.
                                return new FreezePriceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_freeze_price_list is invalid. Received: ", tag));
                        }

                        case  59: {
                            if ("layout/fragment_membership_gift_package_0".equals(tag)) {
                                // Number 59 is built with the static
                                // GiftPackageBinding.bind(view), not the imported
                                // FragmentMembershipGiftPackageBinding, and it gets no component.
                                return GiftPackageBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_gift_package is invalid. Received: ", tag));
                        }

                        case  60: {
                            if ("layout/fragment_membership_gifts_0".equals(tag)) {
                                return new FragmentMembershipGiftsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_gifts is invalid. Received: ", tag));
                        }

                        case  61: {
                            if ("layout/fragment_membership_history_0".equals(tag)) {
                                return new FragmentMembershipHistoryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_history is invalid. Received: ", tag));
                        }

                        case  62: {
                            if ("layout/fragment_membership_list_0".equals(tag)) {
                                // Number 62, fragment_membership_list, is bound by
                                // ProfileTabsBinding through its constructor.
                                return new ProfileTabsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_list is invalid. Received: ", tag));
                        }

                        case  63: {
                            if ("layout/fragment_membership_order_0".equals(tag)) {
                                // Number 63 uses the static bind(view) of a class from the
                                // databinding package. The imported FragmentMembershipOrderBinding
                                // is not returned.
                                return databinding.MembershipOrderBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_order is invalid. Received: ", tag));
                        }

                        case  64: {
                            if ("layout/fragment_membership_payment_schedule_0".equals(tag)) {
                                // Number 64 is built with the static
                                // PaymentScheduleBinding.bind(view), so bindingComponent is not
                                // passed on.
                                return PaymentScheduleBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_payment_schedule is invalid. Received: ", tag));
                        }

                        case  65: {
                            if ("layout/fragment_membership_price_item_0".equals(tag)) {
                                return new FragmentMembershipPriceItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_price_item is invalid. Received: ", tag));
                        }

                        case  66: {
                            if ("layout/fragment_membership_price_list_0".equals(tag)) {
                                // Number 66 uses the static MembershipPriceListBinding.bind(view),
                                // not the imported FragmentMembershipPriceListBinding.
                                return MembershipPriceListBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_membership_price_list is invalid. Received: ", tag));
                        }

                        case  67: {
                            if ("layout/fragment_more_0".equals(tag)) {
                                // Number 67 returns MoreBinding, not the imported
                                // FragmentMoreBinding, and passes the component and the view.
                                return new MoreBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_more is invalid. Received: ", tag));
                        }

                        case  68: {
                            if ("layout/fragment_my_certificate_0".equals(tag)) {
                                return new FragmentMyCertificateBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_my_certificate is invalid. Received: ", tag));
                        }

                        case  69: {
                            if ("layout/fragment_notifications_0".equals(tag)) {
                                return new FragmentNotificationsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_notifications is invalid. Received: ", tag));
                        }

                        case  70: {
                            if ("layout/fragment_number_picker_0".equals(tag)) {
                                return new FragmentNumberPickerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_number_picker is invalid. Received: ", tag));
                        }

                        case  71: {
                            if ("layout/fragment_offer_data_0".equals(tag)) {
                                // Number 71, fragment_offer_data, returns PersonalInfoBinding. The
                                // class name does not follow the layout name.
                                return new PersonalInfoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_offer_data is invalid. Received: ", tag));
                        }

                        case  72: {
                            if ("layout/fragment_package_details_0".equals(tag)) {
                                return new FragmentPackageDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_details is invalid. Received: ", tag));
                        }

                        case  73: {
                            if ("layout/fragment_package_details_sl_0".equals(tag)) {
                                // Number 73, fragment_package_details_sl, is built with the static
                                // ServiceFragmentBinding.bind(view) and does not get the
                                // component.
                                return ServiceFragmentBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_details_sl is invalid. Received: ", tag));
                        }

                        case  74: {
                            if ("layout/fragment_package_entries_0".equals(tag)) {
                                return new FragmentPackageEntriesBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_entries is invalid. Received: ", tag));
                        }

                        case  75: {
                            if ("layout/fragment_package_list_0".equals(tag)) {
                                // Number 75, fragment_package_list, returns
                                // RefreshListBinding2Impl through its constructor.
                                return new RefreshListBinding2Impl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_list is invalid. Received: ", tag));
                        }

                        case  76: {
                            if ("layout/fragment_package_price_item_0".equals(tag)) {
                                return new FragmentPackagePriceItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_price_item is invalid. Received: ", tag));
                        }

                        case  77: {
                            if ("layout/fragment_package_price_item_ws_0".equals(tag)) {
                                // Number 77, the _ws variant of the package price item, returns
                                // ServicePaymentBinding. Number 76 above returns
                                // FragmentPackagePriceItemBinding, so the two layouts get
                                // different classes.
                                return new ServicePaymentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_price_item_ws is invalid. Received: ", tag));
                        }

                        case  78: {
                            if ("layout/fragment_package_price_list_0".equals(tag)) {
                                return new FragmentPackagePriceListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_package_price_list is invalid. Received: ", tag));
                        }

                        case  79: {
                            if ("layout/fragment_password_restore_0".equals(tag)) {
                                // Number 79 uses the static PasswordRestoreBinding.bind(view), not
                                // the imported FragmentPasswordRestoreBinding, and gets no
                                // component.
                                return PasswordRestoreBinding.bind(view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_password_restore is invalid. Received: ", tag));
                        }

                        case  80: {
                            if ("layout/fragment_password_setup_0".equals(tag)) {
                                return new FragmentPasswordSetupBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_password_setup is invalid. Received: ", tag));
                        }

                        case  81: {
                            if ("layout/fragment_payment_cards_0".equals(tag)) {
                                return new FragmentPaymentCardsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_payment_cards is invalid. Received: ", tag));
                        }

                        case  82: {
                            if ("layout/fragment_personal_data_0".equals(tag)) {
                                return new FragmentPersonalDataBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_personal_data is invalid. Received: ", tag));
                        }

                        case  83: {
                            if ("layout/fragment_phone_confirmation_0".equals(tag)) {
                                return new FragmentPhoneConfirmationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_phone_confirmation is invalid. Received: ", tag));
                        }

                        case  84: {
                            if ("layout/fragment_poll_list_0".equals(tag)) {
                                // Number 84, fragment_poll_list, returns PollsBinding through its
                                // constructor.
                                return new PollsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_poll_list is invalid. Received: ", tag));
                        }

                        case  85: {
                            if ("layout/fragment_profile_0".equals(tag)) {
                                return new FragmentProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_profile is invalid. Received: ", tag));
                        }

                        case  86: {
                            if ("layout/fragment_reserve_list_0".equals(tag)) {
                                return new FragmentReserveListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_reserve_list is invalid. Received: ", tag));
                        }

                        case  87: {
                            if ("layout/fragment_room_rent_0".equals(tag)) {
                                return new FragmentRoomRentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_room_rent is invalid. Received: ", tag));
                        }

                        case  88: {
                            if ("layout/fragment_schedule_0".equals(tag)) {
                                return new FragmentScheduleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_schedule is invalid. Received: ", tag));
                        }

                        case  89: {
                            if ("layout/fragment_schedule_details_0".equals(tag)) {
                                return new FragmentScheduleDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_schedule_details is invalid. Received: ", tag));
                        }

                        case  90: {
                            if ("layout/fragment_schedule_details_new_0".equals(tag)) {
                                // Number 90, fragment_schedule_details_new, returns
                                // ScheduleDetailsBinding. Number 89 above returns
                                // FragmentScheduleDetailsBinding, so the old and new layouts use
                                // separate classes.
                                return new ScheduleDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_schedule_details_new is invalid. Received: ", tag));
                        }

                        case  91: {
                            if ("layout/fragment_service_details_0".equals(tag)) {
                                return new FragmentServiceDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_service_details is invalid. Received: ", tag));
                        }

                        case  92: {
                            if ("layout/fragment_service_details_new_0".equals(tag)) {
                                // Number 92, fragment_service_details_new, returns
                                // ServiceDetailsBinding. Number 91 above returns
                                // FragmentServiceDetailsBinding, so the two layouts use separate
                                // classes.
                                return new ServiceDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_service_details_new is invalid. Received: ", tag));
                        }

                        case  93: {
                            if ("layout/fragment_service_list_0".equals(tag)) {
                                return new FragmentServiceListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_service_list is invalid. Received: ", tag));
                        }

                        case  94: {
                            if ("layout/fragment_sign_in_0".equals(tag)) {
                                return new FragmentSignInBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_sign_in is invalid. Received: ", tag));
                        }

                        case  95: {
                            if ("layout/fragment_sign_up_0".equals(tag)) {
                                return new FragmentSignUpBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_sign_up is invalid. Received: ", tag));
                        }

                        case  96: {
                            if ("layout/fragment_user_activity_details_0".equals(tag)) {
                                return new FragmentUserActivityDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_user_activity_details is invalid. Received: ", tag));
                        }

                        case  97: {
                            if ("layout/fragment_user_activity_details_new_0".equals(tag)) {
                                // Number 97, fragment_user_activity_details_new, returns
                                // ProfileBindingImpl. Number 96 above uses
                                // FragmentUserActivityDetailsBinding instead.
                                return new ProfileBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_user_activity_details_new is invalid. Received: ", tag));
                        }

                        case  98: {
                            if ("layout/fragment_write_feedback_0".equals(tag)) {
                                // The class is the Impl of FragmentWriteFeedbackBinding,
                                // while the tag is plain fragment_write_feedback.
                                return new FragmentWriteFeedbackBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for fragment_write_feedback is invalid. Received: ", tag));
                        }

                        case  99: {
                            if ("layout/guest_list_fragment_0".equals(tag)) {
                                return new GuestListFragmentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for guest_list_fragment is invalid. Received: ", tag));
                        }

                        case  100: {
                            if ("layout/item_divider_1dp_0".equals(tag)) {
                                // Number 100, item_divider_1dp, is the last case of group 1. It
                                // returns SingleViewBinding through its constructor.
                                return new SingleViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_divider_1dp is invalid. Received: ", tag));
                        }
                    }
                    // Every number from 51 to 100 has a case in this group, so this break is
                    // reached only for a table value in this range that has no case. It then leads
                    // to return null.
                    break;
                }
                // Group 2 takes the local numbers 101 to 107. For example 105 gives (105-1)/50 =
                // 2.
                case 2:
                {
                    switch(localizedLayoutId) {
                        case  101: {
                            if ("layout/item_divider_big_0".equals(tag)) {
                                return new ItemDividerBigBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_divider_big is invalid. Received: ", tag));
                        }

                        case  102: {
                            if ("layout/item_membership_card_0".equals(tag)) {
                                return new ItemMembershipCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_membership_card is invalid. Received: ", tag));
                        }

                        case  103: {
                            if ("layout/item_rv_history_time_0".equals(tag)) {
                                return new ItemRvHistoryTimeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_rv_history_time is invalid. Received: ", tag));
                        }

                        case  104: {
                            if ("layout/item_rv_history_top_0".equals(tag)) {
                                return new ItemRvHistoryTopBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_rv_history_top is invalid. Received: ", tag));
                        }

                        case  105: {
                            if ("layout/item_two_text_with_24dp_icon_and_arrow_0".equals(tag)) {
                                // Number 105, item_two_text_with_24dp_icon_and_arrow, returns
                                // TwoTextIconBinding. The imported
                                // ItemTwoTextWith24dpIconAndArrowBinding is not chosen here.
                                return new TwoTextIconBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_two_text_with_24dp_icon_and_arrow is invalid. Received: ", tag));
                        }

                        case  106: {
                            if ("layout/item_two_text_with_icon_0".equals(tag)) {
                                return new ItemTwoTextWithIconBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for item_two_text_with_icon is invalid. Received: ", tag));
                        }

                        case  107: {
                            if ("layout/payment_schedule_bottom_sheet_0".equals(tag)) {
                                // Number 107, payment_schedule_bottom_sheet, is the highest local
                                // number and the last case in the table.
                                return new PaymentScheduleBottomSheetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(FormatHelper.concat("The tag for payment_schedule_bottom_sheet is invalid. Received: ", tag));
                        }
                    }
                    // Numbers 101 to 107 all have cases above, so this break is reached only if
                    // the table held a value in this range with no case.
                    break;
                }
            }
        }
        // Null comes back when the id is not in the table, when a group number is above 2 because
        // a value exceeds 150, or after any of the group breaks. Known layouts with a valid tag
        // return from inside their case.
        return null;
    }

    /**
     * The overload for layouts whose bindings span several root views. It checks the tag of the
     * first view for a known layout, but it has no switch and builds no binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array gives null before the table is read, so no view index is touched.
        if(views.length == 0) {
            return null;
        }
        // As in the single-view overload, a layout id that reads 0 from the table skips the tag
        // check.
        if(layoutIds.get(layoutId) > 0) {
            // Only views[0] is inspected. Tags on the other views in the array are not read here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws RuntimeException, just as the
                // single-view method does.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Any call that does not throw ends here, so this overload returns null both for known and
        // for unknown layout ids.
        return null;
    }

    /** Gives the layout id for a tag such as "layout/fragment_home_0", or 0 when it is not one of these layouts. */
    @Override
    public final int getLayoutId(String tag) {
        // Anything that is not of the form "layout/..._0" gives 0 at once. For example, a null
        // tag, "layout-land/fragment_debt_0" or "layout/fragment_debt_1" all return 0 without
        // reading the resources.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // The prefix is 7 characters long and the suffix "_0" is 2, so "layout/fragment_debt_0" is
        // cut down to "fragment_debt".
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // A linear scan over all table keys, with one resource lookup per key, so the cost grows
        // with the 107 entries. The first key whose entry name matches wins.
        for (int i = 0; i < layoutIds.size(); i++) {
            int layoutId = layoutIds.keyAt(i);
            // Relies on App.instance already being set and giving access to the application's
            // Resources. getResourceEntryName returns the bare name without "layout/", which is
            // why the prefix was removed above. The value returned is the resource id, not the
            // local number 1 to 107. For example, "layout/item_divider_big_0" gives
            // R.layout.item_divider_big, not 101.
            if (name.equals(hammer.system.onsport.App.instance.getResources().getResourceEntryName(layoutId))) {
                return layoutId;
            }
        }
        // A well-formed tag whose name matches no key, such as one for a layout missing from the
        // table, falls through to 0 after the whole scan.
        return 0;
    }

    /** No BR ids of this module are named here; the base adapters' mapper names its own. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Every localId, known or not, gives null here.
        return null;
    }
}
