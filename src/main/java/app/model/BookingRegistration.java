/*
 * Holds a page type and a list of booking services, filled from Gson-named fields, with equals,
 * hashCode and toString built from just those two fields. No setters or constructor arguments are
 * declared, so the fields keep whatever deserialization put there, possibly null.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BookingRegistration {

    @SerializedName(value = "pageType")
    private PageType pageType;

    @SerializedName(value = "services")
    private ArrayList<BookingService> services;

    public final PageType getPageType() {
        return this.pageType;
    }

    public final ArrayList<BookingService> getServices() {
        return this.services;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BookingRegistration)) return false;
        BookingRegistration that = (BookingRegistration) object;
        // Enum constants are singletons, so reference comparison is enough here and also treats
        // two null page types as equal.
        if (this.pageType != that.pageType) return false;
        // Intrinsics.areEqual is null-safe; two non-null lists match only when ArrayList.equals
        // finds equal elements in the same order.
        if (!Intrinsics.areEqual(this.services, that.services)) return false;
        return true;
    }

    /**
     * A null pageType counts as 0. A null
     * services list adds 0. The result is pageType * 31 + services.
     */
    @Override
    public final int hashCode() {
        int i;
        int result = (this.pageType == null ? 0 : this.pageType.hashCode()) * 31;
        ArrayList<BookingService> services = this.services;
        if (services == null) {
            i = 0;
        } else {
            i = services.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("BookingRegistration(pageType=").append(this.pageType).append(", services="), this.services, ')');
    }
}
