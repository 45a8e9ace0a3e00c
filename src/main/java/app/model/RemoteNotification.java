/*
 * Gson-read notification payload pairing a ScreenLink route with a free-form data string. Both are
 * exposed through getters and compared by value.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteNotification {
    @SerializedName("data")
    private String data;
    @SerializedName("route")
    private ScreenLink route;

    public final String getData() {
        return this.data;
    }

    public final ScreenLink getRoute() {
        return this.route;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteNotification)) {
            return false;
        }
        RemoteNotification remoteNotification = (RemoteNotification) obj;
        // route is compared with ==, which works for enum constants and for two nulls. data goes
        // through null-safe areEqual.
        return this.route == remoteNotification.route && Intrinsics.areEqual(this.data, remoteNotification.data);
    }

    public final int hashCode() {
        ScreenLink screenLink = this.route;
        int hashCode = (screenLink == null ? 0 : screenLink.hashCode()) * 31;
        String str = this.data;
        // Either field may be null and then adds 0, so an empty payload hashes to 0. Only the
        // route hash is multiplied by 31.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("RemoteNotificationData(route=");
        q.append(this.route);
        q.append(", data=");
        return FormatHelper.close(q, this.data, ')');
    }
}
