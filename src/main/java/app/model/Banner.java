/*
 * Holds one banner entry that Gson reads from JSON. Its three fields are a mobile photo, a url and
 * nested link data, and each may be null. equals, hashCode and toString give it value semantics
 * over all three fields, so two banners built from identical values compare equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Banner {

    @SerializedName("linkData")
    private LinkData linkData;

    @SerializedName("photoMobile")
    private String photoMobile;

    @SerializedName("url")
    private String url;

    public final LinkData getLinkData() {
        return this.linkData;
    }

    public final String getPhotoMobile() {
        return this.photoMobile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Banner)) {
            return false;
        }
        Banner banner = (Banner) obj;
        return Intrinsics.areEqual(this.photoMobile, banner.photoMobile) && Intrinsics.areEqual(this.url, banner.url) && Intrinsics.areEqual(this.linkData, banner.linkData);
    }

    @Override
    public final int hashCode() {
        String photoMobile = this.photoMobile;
        // A null field counts as 0, and each step multiplies by 31. For example, photoMobile "a"
        // (hash 97) with the rest null gives 97 * 31 = 3007, then 3007 * 31 = 93217, and 93217 is
        // returned.
        int result = (photoMobile == null ? 0 : photoMobile.hashCode()) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        LinkData linkData = this.linkData;
        return result + (linkData != null ? linkData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Banner(photoMobile=");
        sb.append(this.photoMobile);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", linkData=");
        sb.append(this.linkData);
        sb.append(')');
        return sb.toString();
    }
}
