/*
 * Pairs each home action with a drawable and a string resource id, both fixed at construction and
 * read through getIcon and getTitleRes.
 */
package app.model;

import com.nfg.wpushkinsky.R;

// Home screen buttons: icon drawable and title string, in display order.
public enum HomeAction {
    FitnessServices(R.drawable.ic_shopping_bag, R.string.home_button_services_title),
    FitnessEmployees(R.drawable.ic_two_users_new, R.string.home_button_trainers_title),
    PackagePurchase(R.drawable.ic_credit_card_new, R.string.home_button_package_title),
    MembershipFreeze(R.drawable.ic_snowflake_new, R.string.home_button_buy_freeze_title),
    ScanQR(R.drawable.ic_qrcode_new, R.string.home_button_scan_qr_title),
    Clubs(R.drawable.ic_geotag, R.string.home_button_clubs_title),
    AboutChain(R.drawable.ic_home_about_chain, R.string.home_button_about_chain_title);

    private final int icon;
    private final int titleRes;

    /**
     * Arguments are ids from the generated R class, so each constant must name an existing
     * drawable and string resource or the build fails.
     */
    HomeAction(int icon, int titleRes) {
        this.icon = icon;
        this.titleRes = titleRes;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
