/*
 * Holds the LiveData a game-details screen binds to, and fills it from one Game. updateSchedule
 * stores the game and derives an age label, a registration time range, an event date line and an
 * availability flag from the game's fields and categories. The constructor creates each LiveData
 * empty, calls the base class's loadAppConfig, then sets the header title from the stored user
 * profile. Three getters return existing LiveData under other names, so both names refer to one
 * object and a value set through either reaches observers of both.
 */
package app.dispatch;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.Game;
import app.model.GameCategory;
import app.model.UserProfile;
import app.models.time.DateTime;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class ScheduleViewModel extends BaseViewModel {
    public final MutableLiveData<String> dateLabel;
    public final MutableLiveData<Boolean> hasAvailability;
    public final MutableLiveData<Boolean> hasBookableSlots;
    public final MutableLiveData<Boolean> hasFreeSlots;
    public final MutableLiveData<String> headerTitle;
    public final MutableLiveData<Boolean> isFullyBooked;
    public final MutableLiveData<Game> schedule;
    public final MutableLiveData<String> sessionsLabel;
    public final MutableLiveData<GameCategory> slots;
    public final MutableLiveData<String> timeRange;
    /** Cleared with the category-picker request once the picker has been handled. */
    public final MutableLiveData<Boolean> categoryPickerPending;

    public ScheduleViewModel(Application application) {
        super(application);
        this.schedule = new MutableLiveData<>();
        this.slots = new MutableLiveData<>();
        this.dateLabel = new MutableLiveData<>();
        this.sessionsLabel = new MutableLiveData<>();
        this.timeRange = new MutableLiveData<>();
        this.hasBookableSlots = new MutableLiveData<>();
        this.hasFreeSlots = new MutableLiveData<>();
        this.isFullyBooked = new MutableLiveData<>();
        this.hasAvailability = new MutableLiveData<>();
        this.headerTitle = new MutableLiveData<>();
        this.categoryPickerPending = new MutableLiveData<>();
        // Runs before the profile lookup; when no profile is stored, headerTitle gets null rather
        // than an empty string.
        loadAppConfig();
        UserProfile profile = UserProfile.Companion.load(application);
        this.headerTitle.setValue(profile != null ? profile.getFullName() : null);
    }

    /** The category-picker request (hasBookableSlots), under the name GameDetailsFragment observes. */
    public final MutableLiveData<Boolean> getAction() {
        return hasBookableSlots;
    }

    /** Registration success (hasFreeSlots), under the name GameDetailsFragment observes. */
    public final MutableLiveData<Boolean> getDetails() {
        return hasFreeSlots;
    }

    /** Cancellation success (isFullyBooked), under the name GameDetailsFragment observes. */
    public final MutableLiveData<Boolean> getMessage() {
        return isFullyBooked;
    }

    /**
     * Each LiveData written here is set even for a null game: schedule gets null, the three labels
     * become empty strings and hasAvailability becomes FALSE.
     */
    public final void updateSchedule(final Game game) {
        Integer num;
        Iterable<GameCategory> categories;
        this.schedule.setValue(game);
        if (game == null || (categories = game.getCategories()) == null) {
            num = null;
        } else {
            ArrayList<Integer> arrayList = new ArrayList<>();
            // Takes ageMin from the first category that has one, skipping null categories and null
            // values; categories with only an ageMax are ignored here, so the minimum and maximum
            // may come from different categories.
            for (GameCategory gameCategory : categories) {
                Integer valueOf = gameCategory != null ? gameCategory.getAgeMin() : null;
                if (valueOf != null) {
                    arrayList.add(valueOf);
                }
            }
            num = (Integer) CollectionsKt.firstOrNull(arrayList);
        }
        Integer num2 = null;
        if (game != null) {
            Iterable<GameCategory> categories2 = game.getCategories();
            if (categories2 != null) {
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                for (GameCategory gameCategory2 : categories2) {
                    Integer valueOf2 = gameCategory2 != null ? gameCategory2.getAgeMax() : null;
                    if (valueOf2 != null) {
                        arrayList2.add(valueOf2);
                    }
                }
                num2 = (Integer) CollectionsKt.firstOrNull(arrayList2);
            }
        }
        // An upper age of 0 means "and older"
        String ageLabel;
        // With min 18 and max 0 the label is "18+"; min 12 and max 12 gives "12"; min 6 and max 10
        // gives "6-10"; no max at all gives an empty label whatever the min.
        if (num2 == null) {
            ageLabel = "";
        } else if (num2.intValue() == 0) {
            ageLabel = num + "+";
        } else if (Objects.equals(num2, num)) {
            ageLabel = num.toString();
        } else {
            ageLabel = num + "-" + num2;
        }
        this.sessionsLabel.setValue(ageLabel);
        String str2;
        DateTime regStartTime;
        // Start and end are formatted independently: 9:00 to 18:30 gives "9:00-18:30", a missing
        // end gives "9:00", and a missing start with an end of 18:30 gives "-18:30".
        if (game != null && (regStartTime = game.getRegStartTime()) != null) {
            str2 = regStartTime.format("H:mm");
        } else {
            str2 = "";
        }
        if (game != null) {
            DateTime regEndTime = game.getRegEndTime();
            if (regEndTime != null) {
                str2 = str2 + "-" + regEndTime.format("H:mm");
            }
        }
        this.timeRange.setValue(str2);
        String str3 = "";
        // The event line is date, then start, then end, each part appended only when its DateTime
        // is present; with no date but a start time the line begins with a space.
        if (game != null) {
            DateTime eventDate = game.getEventDate();
            if (eventDate != null) {
                str3 = eventDate.format("dd MMMM, EE");
            }
        }
        if (game != null) {
            DateTime eventStartTime = game.getEventStartTime();
            if (eventStartTime != null) {
                str3 = str3 + " " + eventStartTime.format("H:mm");
            }
        }
        if (game != null) {
            DateTime eventEndTime = game.getEventEndTime();
            if (eventEndTime != null) {
                str3 = str3 + " - " + eventEndTime.format("H:mm");
            }
        }
        this.dateLabel.setValue(str3);
        ArrayList<GameCategory> categoryList;
        Boolean bool;
        if (game != null && (categoryList = game.getCategories()) != null) {
            // Available as soon as one category is flagged available
            boolean z = false;
            if (!categoryList.isEmpty()) {
                for (GameCategory category : categoryList) {
                    // Objects.equals against Boolean.TRUE treats a null flag as not available; an
                    // empty or all-null category list leaves the result false.
                    if (category != null && Objects.equals(category.getRegistrationIsAvailable(), Boolean.TRUE)) {
                        z = true;
                        break;
                    }
                }
            }
            bool = z;
        } else {
            // A null game or null category list reports FALSE, never null.
            bool = Boolean.FALSE;
        }
        this.hasAvailability.setValue(bool);
    }
}
