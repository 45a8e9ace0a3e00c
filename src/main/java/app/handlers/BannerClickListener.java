package app.handlers;

import android.view.View;

import com.nfg.wpushkinsky.R;

import app.dialog.MessageDialogFragment;
import app.model.Banner;

/**
 * Tap on a loaded home banner: asks whether to open the banner's link; OK opens it
 * (ClickHandler kind 0). A banner without link data does nothing.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Banner banner;

    public BannerClickListener(HomeFragment fragment, Banner banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        if (banner.getLinkData() == null || banner.getLinkData().getData() == null) {
            return;
        }
        MessageDialogFragment dialog = new MessageDialogFragment(
                fragment.getString(R.string.home_banner_open_link), null, true);
        dialog.okClickListener = new ClickHandler(0, banner, fragment, dialog);
        dialog.show(fragment.getChildFragmentManager(), "bannerDialog");
    }
}
