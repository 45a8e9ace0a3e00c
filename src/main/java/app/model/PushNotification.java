/*
 * Holds one push notification as delivered by Gson: id, date, title, text, the object it points
 * at, a read flag, an optional action and a nested link. Only the action, link and note id have
 * getters; the rest take part solely in equals, hashCode and toString, which compare or print all
 * nine fields.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotification {

    @SerializedName(value = "noteId")
    private String noteId = null;

    @SerializedName(value = "date")
    private DateTime date = null;

    @SerializedName(value = "title")
    private String title = null;

    @SerializedName(value = "text")
    private String text = null;

    @SerializedName(value = "objectId")
    private String objectId = null;

    @SerializedName(value = "objectType")
    private String objectType = null;

    /**
     * Stays false unless the incoming data sets it.
     */
    @SerializedName(value = "read")
    private boolean read = false;

    @SerializedName(value = "action")
    private NotificationAction action = null;

    @SerializedName(value = "link")
    private final RemoteNotification link = null;

    public final NotificationAction getAction() {
        return this.action;
    }

    public final RemoteNotification getLink() {
        return this.link;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PushNotification)) return false;
        PushNotification that = (PushNotification) object;
        if (!Intrinsics.areEqual(this.noteId, that.noteId)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.objectId, that.objectId)) return false;
        if (!Intrinsics.areEqual(this.objectType, that.objectType)) return false;
        if (this.read != that.read) return false;
        // action is an enum, so identity comparison suffices and two nulls match.
        if (this.action != that.action) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        return true;
    }

    /**
     * Combines the nine fields as h = h * 31 + field in declaration order, nulls as 0 and the flag
     * as 1 or 0 rather than Boolean.hashCode's 1231 or 1237. With only read true, the trace is (0
     * + 1) * 31 = 31, then (31 + 0) * 31 = 961, plus 0 for link.
     */
    @Override
    public final int hashCode() {
        int result;
        if (this.noteId == null) {
            result = 0;
        } else {
            result = this.noteId.hashCode();
        }
        // result, result2 and result3 are reused as scratch for later fields; each is reassigned
        // before being added, so every term holds only the current field's hash.
        int result2 = result * 31;
        DateTime dateTime = this.date;
        int result3 = dateTime != null ? dateTime.hashCode() : 0;
        int result4 = (result2 + result3) * 31;
        String title = this.title;
        // result5 stays 0 until the end and serves as link's term, so a null link adds nothing.
        int result5 = 0;
        if (title == null) {
            result = 0;
        } else {
            result = title.hashCode();
        }
        int result6 = (result4 + result) * 31;
        String text = this.text;
        if (text == null) {
            result2 = 0;
        } else {
            result2 = text.hashCode();
        }
        int result7 = (result6 + result2) * 31;
        String objectId = this.objectId;
        if (objectId == null) {
            result3 = 0;
        } else {
            result3 = objectId.hashCode();
        }
        int result8 = (result7 + result3) * 31;
        String objectType = this.objectType;
        if (objectType == null) {
            result = 0;
        } else {
            result = objectType.hashCode();
        }
        int result9 = (result8 + result) * 31;
        boolean read = this.read;
        if (read) {
            read = true;
        }
        int result10 = (result9 + (read ? 1 : 0)) * 31;
        NotificationAction action = this.action;
        if (action == null) {
            result2 = 0;
        } else {
            result2 = action.hashCode();
        }
        int result11 = (result10 + result2) * 31;
        RemoteNotification link = this.link;
        if (link != null) {
            result5 = link.hashCode();
        }
        return result11 + result5;
    }

    @Override
    public final String toString() {
        return "RemoteNotification(noteId=" + this.noteId + ", date=" + this.date + ", title=" + this.title + ", text=" + this.text + ", objectId=" + this.objectId + ", objectType=" + this.objectType + ", read=" + this.read + ", action=" + this.action + ", link=" + this.link + ')';
    }
}
