/*
 * Platforms an external link can point to. Each is read by Gson from its lowercase JSON name and
 * carries an Android string resource for its label and a drawable resource for its icon.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;

/**
 * Платформа внешней ссылки
 */
public enum SocialPlatform {
    @SerializedName("youtube")
    youtube(R.string.common_open_youtube, R.drawable.ic_youtube),
    @SerializedName("instagram")
    instagram(R.string.common_open_instagram, R.drawable.ic_instagram),
    @SerializedName("zoom")
    zoom(R.string.common_open_zoom, R.drawable.ic_zoom);

    private final int iconRes;
    private final int nameRes;

    /**
     * Arguments arrive label first and icon second, matching the order in each constant's
     * declaration.
     */
    SocialPlatform(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
