/*
 * Carries one event as read from JSON: identifiers, text, five DateTime values for the event and
 * its registration span, Boolean flags, counts kept as strings, photo strings and a GameCategory
 * list. No constructor or setter assigns the fields, so all of them come from reflective
 * deserialization and any may be null. Getters hand back the stored references, so the returned
 * lists are the instance's own. equals compares all 22 fields, while hashCode mixes in only the 17
 * that are not dates, which still gives equal games equal hashes.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Game {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("urlPhoto")
    private String urlPhoto;

    /**
     * The five DateTime fields count in equals but contribute nothing to hashCode.
     */
    @SerializedName("eventDate")
    private DateTime eventDate;

    @SerializedName("eventStartTime")
    private DateTime eventStartTime;

    @SerializedName("eventEndTime")
    private DateTime eventEndTime;

    @SerializedName("regStartTime")
    private DateTime regStartTime;

    @SerializedName("regEndTime")
    private DateTime regEndTime;

    @SerializedName("cityId")
    private String cityId;

    @SerializedName("eventPlace")
    private String eventPlace;

    /**
     * The flags are boxed Boolean, so each can be true, false or null when its key is absent;
     * equals treats null as different from false.
     */
    @SerializedName("isActive")
    private Boolean isActive;

    @SerializedName("isTeam")
    private Boolean isTeam;

    @SerializedName("isOnline")
    private Boolean isOnline;

    @SerializedName("multiplyRegistration")
    private Boolean multiplyRegistration;

    @SerializedName("description")
    private String description;

    /**
     * totalCount and availableCount are strings, so equals compares them as text and "10" differs
     * from "010".
     */
    @SerializedName("totalCount")
    private String totalCount;

    @SerializedName("availableCount")
    private String availableCount;

    @SerializedName("participationRules")
    private String participationRules;

    @SerializedName("registered")
    private Boolean registered;

    @SerializedName("photos")
    private ArrayList<String> photos;

    @SerializedName("registrationIsAvailable")
    private Boolean registrationIsAvailable;

    /**
     * Element-wise ArrayList equals and hashCode bring each GameCategory's own equals and hashCode
     * into this object's.
     */
    @SerializedName("categories")
    private ArrayList<GameCategory> categories;

    /**
     * Returns the stored list itself; adding to or removing from it changes this game's equals and
     * hashCode results.
     */
    public final ArrayList<GameCategory> getCategories() {
        return this.categories;
    }

    public final String getDescription() {
        return this.description;
    }

    public final DateTime getEventDate() {
        return this.eventDate;
    }

    public final DateTime getEventEndTime() {
        return this.eventEndTime;
    }

    public final String getEventPlace() {
        return this.eventPlace;
    }

    /**
     * Fields are checked in declaration order with Intrinsics.areEqual, which is null-safe: two
     * nulls match, while a null and a value do not. The first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Game)) {
            return false;
        }
        Game game = (Game) obj;
        if (!Intrinsics.areEqual(this.uid, game.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, game.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlPhoto, game.urlPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventDate, game.eventDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventStartTime, game.eventStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventEndTime, game.eventEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regStartTime, game.regStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regEndTime, game.regEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityId, game.cityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventPlace, game.eventPlace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, game.isActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isTeam, game.isTeam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isOnline, game.isOnline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.multiplyRegistration, game.multiplyRegistration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, game.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalCount, game.totalCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableCount, game.availableCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participationRules, game.participationRules)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registered, game.registered)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, game.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationIsAvailable, game.registrationIsAvailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, game.categories)) {
            return false;
        }
        return true;
    }

    public final DateTime getEventStartTime() {
        return this.eventStartTime;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<String> getPhotos() {
        return this.photos;
    }

    /**
     * Builds a polynomial hash: each field's term is multiplied by 31 once for every field after
     * it, so categories counts once and registrationIsAvailable times 31; int overflow wraps
     * silently. With only registered = TRUE (1231) set, the result is 1231 * 31^3 = 36672721.
     */
    public final int hashCode() {
        String uid = this.uid;
        int categoriesHash = 0;
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String urlPhoto = this.urlPhoto;
        result = (result + (urlPhoto == null ? 0 : urlPhoto.hashCode())) * 31;
        // the date fields add nothing to the hash
        DateTime eventDate = this.eventDate;
        if (eventDate != null) {
            eventDate.hashCode();
        }
        // Each date slot still multiplies by 31, so later fields keep their weight; two games
        // differing only in dates share a hash yet are not equal, which the hashCode contract
        // allows.
        result = (result + 0) * 31;
        DateTime eventStartTime = this.eventStartTime;
        if (eventStartTime != null) {
            eventStartTime.hashCode();
        }
        result = (result + 0) * 31;
        DateTime eventEndTime = this.eventEndTime;
        if (eventEndTime != null) {
            eventEndTime.hashCode();
        }
        result = (result + 0) * 31;
        DateTime regStartTime = this.regStartTime;
        if (regStartTime != null) {
            regStartTime.hashCode();
        }
        result = (result + 0) * 31;
        DateTime regEndTime = this.regEndTime;
        if (regEndTime != null) {
            regEndTime.hashCode();
        }
        result = (result + 0) * 31;
        String cityId = this.cityId;
        result = (result + (cityId == null ? 0 : cityId.hashCode())) * 31;
        String eventPlace = this.eventPlace;
        result = (result + (eventPlace == null ? 0 : eventPlace.hashCode())) * 31;
        Boolean isActive = this.isActive;
        result = (result + (isActive == null ? 0 : isActive.hashCode())) * 31;
        Boolean isTeam = this.isTeam;
        result = (result + (isTeam == null ? 0 : isTeam.hashCode())) * 31;
        Boolean isOnline = this.isOnline;
        result = (result + (isOnline == null ? 0 : isOnline.hashCode())) * 31;
        Boolean multiplyRegistration = this.multiplyRegistration;
        result = (result + (multiplyRegistration == null ? 0 : multiplyRegistration.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String totalCount = this.totalCount;
        result = (result + (totalCount == null ? 0 : totalCount.hashCode())) * 31;
        String availableCount = this.availableCount;
        result = (result + (availableCount == null ? 0 : availableCount.hashCode())) * 31;
        String participationRules = this.participationRules;
        result = (result + (participationRules == null ? 0 : participationRules.hashCode())) * 31;
        Boolean registered = this.registered;
        result = (result + (registered == null ? 0 : registered.hashCode())) * 31;
        ArrayList<String> photos = this.photos;
        result = (result + (photos == null ? 0 : photos.hashCode())) * 31;
        Boolean registrationIsAvailable = this.registrationIsAvailable;
        result = (result + (registrationIsAvailable == null ? 0 : registrationIsAvailable.hashCode())) * 31;
        ArrayList<GameCategory> categories = this.categories;
        if (categories != null) {
            categoriesHash = categories.hashCode();
        }
        return result + categoriesHash;
    }

    public final DateTime getRegEndTime() {
        return this.regEndTime;
    }

    public final DateTime getRegStartTime() {
        return this.regStartTime;
    }

    /**
     * Null when the JSON lacked the key, so callers must tell it apart from false.
     */
    public final Boolean getRegistered() {
        return this.registered;
    }

    public final Boolean getRegistrationIsAvailable() {
        return this.registrationIsAvailable;
    }

    /**
     * uid is nullable here and is hashed null-safely.
     */
    public final String getUid() {
        return this.uid;
    }

    public final String getUrlPhoto() {
        return this.urlPhoto;
    }

    /**
     * StringBuilder.append(Object) writes null fields as "null"; the last field and ')' go to
     * FormatHelper.close, whose string is returned.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Game(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", urlPhoto=");
        sb.append(this.urlPhoto);
        sb.append(", eventDate=");
        sb.append(this.eventDate);
        sb.append(", eventStartTime=");
        sb.append(this.eventStartTime);
        sb.append(", eventEndTime=");
        sb.append(this.eventEndTime);
        sb.append(", regStartTime=");
        sb.append(this.regStartTime);
        sb.append(", regEndTime=");
        sb.append(this.regEndTime);
        sb.append(", cityId=");
        sb.append(this.cityId);
        sb.append(", eventPlace=");
        sb.append(this.eventPlace);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", isTeam=");
        sb.append(this.isTeam);
        sb.append(", isOnline=");
        sb.append(this.isOnline);
        sb.append(", multiplyRegistration=");
        sb.append(this.multiplyRegistration);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(", availableCount=");
        sb.append(this.availableCount);
        sb.append(", participationRules=");
        sb.append(this.participationRules);
        sb.append(", registered=");
        sb.append(this.registered);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", registrationIsAvailable=");
        sb.append(this.registrationIsAvailable);
        sb.append(", categories=");
        return app.models.time.FormatHelper.close(sb, this.categories, ')');
    }
}
