/*
 * Reward kinds that Gson reads from JSON strings matching each constant's name exactly, including
 * case.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Тип поощрения (бонус или рейтинг)
 */
public enum RewardType {
    @SerializedName("Rating")
    Rating,
    @SerializedName("Bonus")
    Bonus,
    @SerializedName("RatingBonus")
    RatingBonus,
    @SerializedName("None")
    None,
}
