/*
 * Holds a page type and a list of booking services parsed by Gson, and only the page type has a
 * getter. equals and hashCode cover both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleRegistration {

    @SerializedName("pageType")
    private PageType pageType;

    @SerializedName("services")
    private ArrayList<BookingService> services;

    public final PageType getPageType() {
        return this.pageType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleRegistration)) {
            return false;
        }
        ScheduleRegistration scheduleRegistration = (ScheduleRegistration) obj;
        // pageType is an enum and is compared by reference.
        return Intrinsics.areEqual(this.services, scheduleRegistration.services) && this.pageType == scheduleRegistration.pageType;
    }

    @Override
    public final int hashCode() {
        ArrayList<BookingService> services = this.services;
        // pageType is hashed without a null check, so this throws NullPointerException when the
        // JSON left it out. A null services list counts as 0.
        return this.pageType.hashCode() + ((services == null ? 0 : services.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScheduleRegistration(services=");
        sb.append(this.services);
        sb.append(", pageType=");
        sb.append(this.pageType);
        sb.append(')');
        return sb.toString();
    }
}
