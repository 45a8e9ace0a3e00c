/*
 * An immutable value for a calendar event: an id, start and end instants in epoch milliseconds,
 * and an optional title, description and location. equals and hashCode both use all six fields, so
 * two events built from the same data act as one key in sets and maps, and toString prints every
 * field.
 */
package app.models.time;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEvent {
    public final String eventId;
    public final long startDateMillis;
    public final long endDateMillis;
    public final String title;
    public final String description;
    public final String location;

    public CalendarEvent(String eventId, long startDateMillis, long endDateMillis,
                         String title, String description, String location) {
        // Only eventId is checked for null; title, description and location may be null.
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.title = title;
        this.description = description;
        this.location = location;
    }



    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalendarEvent)) {
            return false;
        } else {
            CalendarEvent event = (CalendarEvent)other;
            // Intrinsics.areEqual treats two nulls as equal, so events that both lack the same
            // optional text still match.
            if (!Intrinsics.areEqual(this.eventId, event.eventId)) {
                return false;
            } else if (this.startDateMillis != event.startDateMillis) {
                return false;
            } else if (this.endDateMillis != event.endDateMillis) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, event.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, event.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.location, event.location);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields that equals compares, using the usual multiplier of 31; a
        // null text field adds 0, which keeps equal events on equal hashes.
        int result = this.eventId.hashCode();
        result = result * 31 + Long.hashCode(this.startDateMillis);
        result = result * 31 + Long.hashCode(this.endDateMillis);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.location != null ? this.location.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Event(eventId=" + this.eventId + ", startDateMillis=" + this.startDateMillis +
                ", endDateMillis=" + this.endDateMillis + ", title=" + this.title + ", description="
                + this.description + ", location=" + this.location + ')';
    }
}
