/*
 * Holds one notification from JSON: id, date, title, text, a read flag, a linked object id and
 * type, and link data. Only the read flag changes after loading, through markAsRead, and since it
 * takes part in equals and hashCode, a marked item stops matching an unread copy. objectId and
 * objectType have no getters and show only through equals, hashCode and toString.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class NotificationItem {

    @SerializedName("noteId")
    private String noteId;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    /**
     * Primitive boolean, so it is never null and stays false when no value is read.
     */
    @SerializedName("read")
    private boolean read;

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("objectType")
    private String objectType;

    @SerializedName("linkData")
    private RemoteNotification linkData;

    public final DateTime getDate() {
        return this.date;
    }

    public final RemoteNotification getLinkData() {
        return this.linkData;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every field goes through Intrinsics.areEqual except read, which is compared as a
        // primitive.
        if (this != obj) {
            if (!(obj instanceof NotificationItem)) {
                return false;
            }
            NotificationItem notification2 = (NotificationItem) obj;
            if (!Intrinsics.areEqual(this.noteId, notification2.noteId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, notification2.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, notification2.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, notification2.text)) {
                return false;
            }
            if (this.read != notification2.read) {
                return false;
            }
            if (!Intrinsics.areEqual(this.objectId, notification2.objectId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.objectType, notification2.objectType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.linkData, notification2.linkData)) {
                return false;
            }
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    /** Marks this notification as read. */
    public final void markAsRead() {
        // Changing read alters equals and hashCode, so an item placed in a HashSet or used as a
        // HashMap key before this call may no longer be found there.
        this.read = true;
    }

    @Override
    public final int hashCode() {
        // noteId is dereferenced directly, so it must be non-null for hashing, like the date
        // below.
        int hashCode = this.noteId.hashCode() * 31;
        // The date is only null-checked and adds nothing to the hash.
        this.date.getClass();
        // The added 0 fills the date's slot while keeping its multiply by 31, so later fields keep
        // their usual weights.
        int withTitle = FormatHelper.hashStep(this.title, (hashCode + 0) * 31, 31);
        int withText = FormatHelper.hashStep(this.text, withTitle, 31);
        // read counts as 1 or 0; for example true adds 1 to the title-and-text sum before the
        // multiply by 31.
        int readHash = this.read ? 1 : 0;
        int withRead = (withText + readHash) * 31;
        int withObjectId = FormatHelper.hashStep(this.objectId, withRead, 31);
        int withObjectType = FormatHelper.hashStep(this.objectType, withObjectId, 31);
        RemoteNotification remoteNotification = this.linkData;
        // linkData is the last field, so its hash, or 0 for null, is added without a further
        // multiply.
        return withObjectType + (remoteNotification != null ? remoteNotification.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String noteId = this.noteId;
        DateTime dateTime = this.date;
        String title = this.title;
        String text = this.text;
        boolean read = this.read;
        String objectId = this.objectId;
        String objectType = this.objectType;
        RemoteNotification remoteNotification = this.linkData;
        // Logs under the label Notification, not NotificationItem.
        StringBuilder builder = new StringBuilder("Notification(noteId=");
        builder.append(noteId);
        builder.append(", date=");
        builder.append(dateTime);
        builder.append(", title=");
        builder.append(title);
        builder.append(", text=");
        builder.append(text);
        builder.append(", read=");
        builder.append(read);
        builder.append(", objectId=");
        builder.append(objectId);
        builder.append(", objectType=");
        builder.append(objectType);
        builder.append(", linkData=");
        builder.append(remoteNotification);
        builder.append(")");
        return builder.toString();
    }
}
