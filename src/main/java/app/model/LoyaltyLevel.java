/*
 * Describes one loyalty program level from JSON: its priority, tier id, name, color, level points,
 * whether it is the current level, and lists of privileges and conditions. Every field is a
 * nullable object type filled by Gson; getters exist only for color, conditions, current, name and
 * privileges. equals and hashCode use all eight fields and handle null in each.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// ДТО уровня лояльности
public final class LoyaltyLevel {

    /**
     * Priority of the level; it takes part in equality and hashing but has no getter here.
     */
    @SerializedName("priority")
    private Integer priority;
    /**
     * Tier id; equals compares it by reference with != rather than with equals.
     */
    @SerializedName("id")
    private LoyaltyTier id;
    @SerializedName("name")
    private String name;
    // Цвет уровня
    @SerializedName("color")
    private String color;
    // Количество баллов уровня
    @SerializedName("levelPoints")
    private Integer levelPoints;
    // Флаг текущего уровня
    @SerializedName("current")
    private Boolean current;
    // Привилегии уровня
    @SerializedName("privileges")
    private ArrayList<Privileges> privileges;
    // Условия уровня
    @SerializedName("conditions")
    private ArrayList<LoyaltyCondition> conditions;

    public final String getColor() {
        return this.color;
    }

    public final ArrayList<LoyaltyCondition> getConditions() {
        return this.conditions;
    }

    public final Boolean getCurrent() {
        return this.current;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<Privileges> getPrivileges() {
        return this.privileges;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof LoyaltyLevel)) {
            return false;
        } else {
            LoyaltyLevel thatLoyaltyLevel = (LoyaltyLevel) that;
            // Boxed Integer and Boolean fields go through Intrinsics.areEqual, so null matches
            // only null and values compare with equals, not by reference.
            if (!Intrinsics.areEqual(this.priority, thatLoyaltyLevel.priority)) {
                return false;
            }
            if (this.id != thatLoyaltyLevel.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, thatLoyaltyLevel.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, thatLoyaltyLevel.color)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.levelPoints, thatLoyaltyLevel.levelPoints)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.current, thatLoyaltyLevel.current)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.privileges, thatLoyaltyLevel.privileges)) {
                return false;
            }
            return Intrinsics.areEqual(this.conditions, thatLoyaltyLevel.conditions);
        }
    }

    @Override
    public final int hashCode() {
        // number, text and list are reused across fields of the same type, while partial and
        // result alternate as the running total; each step adds a field's hash, with null as 0,
        // and multiplies by 31.
        Integer number = this.priority;
        int conditionsHash = 0;
        int result = number == null ? 0 : number.hashCode();
        result *= 31;
        LoyaltyTier id = this.id;
        // Example with priority 1 and every other field null: seven multiplications by 31 give 31
        // to the seventh, 27512614111, which wraps in int arithmetic to 1742810335, and that value
        // is returned.
        int partial = (result + (id == null ? 0 : id.hashCode())) * 31;
        String text = this.name;
        result = (partial + (text == null ? 0 : text.hashCode())) * 31;
        text = this.color;
        partial = (result + (text == null ? 0 : text.hashCode())) * 31;
        number = this.levelPoints;
        result = (partial + (number == null ? 0 : number.hashCode())) * 31;
        Boolean current = this.current;
        partial = (result + (current == null ? 0 : current.hashCode())) * 31;
        ArrayList<?> list = this.privileges;
        result = (partial + (list == null ? 0 : list.hashCode())) * 31;
        list = this.conditions;
        if (list != null) {
            conditionsHash = list.hashCode();
        }

        return result + conditionsHash;
    }

    @Override
    public final String toString() {
        // Prints under the label Loyalty rather than the class name.
        return "Loyalty(priority=" + this.priority + ", id=" + this.id + ", name=" + this.name + ", color=" + this.color + ", levelPoints=" + this.levelPoints + ", current=" + this.current + ", privileges=" + this.privileges + ", conditions=" + this.conditions + ')';
    }
}
