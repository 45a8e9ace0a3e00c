package app.models.time

/**
 * Names of the files in the app's files dir that cache server answers and local choices.
 */
enum class CacheFileName(val value: String) {
    AvailableFeatures("available_features"),
    Balance("balance"),
    BalanceGym("balance_gym"),
    Bonus("bonus"),
    BookingGym("booking_gym"),
    CertificateGym("certificate_gym"),
    Chain("chain"),
    EmployeeListGym("employee_list_gym"),
    GymList("gym_list"),
    LocalSettings("local_settings"),
    LockerGym("locker_gym"),
    MainGym("main_gym"),
    PriceListGym("price_list_gym"),
    Profile("profile"),
    RelatedCustomers("related_customers"),
    ScheduleFilter("schedule_filter"),
    ScheduleGyms("schedule_gyms"),
    ScheduleList("schedule_list"),
    VisitBookingGym("visit_booking_gym")
}
