/*
 * Describes a service shown in a schedule: name, identifier, short description, photo and tag
 * list, read from JSON by Gson. toSummary reduces it to a SimpleData built from uid and name.
 * Equality and hashing cover all five fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Услуга в расписании
 *
 * @property name Название услуги
 * @property uid Идентификатор услуги
 * @property shortDescription Краткое описание услуги
 * @property photo Картинка
 * @property tagList Список тэгов
 */
public final class ScheduleService {
    @SerializedName("name")
    private String name;
    @SerializedName("uid")
    private String uid;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("photo")
    private String photo;
    @SerializedName("tagList")
    private ArrayList<Tag> tagList;

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    /**
     * Returns the stored list itself, so edits by callers change this object and its hash.
     */
    public final ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleService)) {
            return false;
        }
        ScheduleService scheduleService = (ScheduleService) obj;
        if (!Intrinsics.areEqual(this.name, scheduleService.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, scheduleService.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, scheduleService.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, scheduleService.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagList, scheduleService.tagList)) {
            return false;
        }
        return true;
    }

    /**
     * Creates a new SimpleData on each call, passing uid first and name second.
     */
    public final SimpleData toSummary() {
        return new SimpleData(this.uid, this.name);
    }

    /**
     * Folds name, uid, shortDescription, photo and tagList with factor 31. Only photo may be null
     * here, counting as 0; the other four must be non-null.
     */
    public final int hashCode() {
        int idHash = (this.uid.hashCode() + this.name.hashCode() * 31) * 31;
        int hashCode = (idHash + this.shortDescription.hashCode()) * 31;
        String photo = this.photo;
        int photoHash = 0;
        if (photo != null) {
            photoHash = photo.hashCode();
        }
        return this.tagList.hashCode() + ((hashCode + photoHash) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ScheduleService(name=");
        builder.append(this.name);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", shortDescription=");
        builder.append(this.shortDescription);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(", tagList=");
        builder.append(this.tagList);
        builder.append(')');
        return builder.toString();
    }
}
