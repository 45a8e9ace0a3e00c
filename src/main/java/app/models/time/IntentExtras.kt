package app.models.time

import android.content.Context
import android.content.Intent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.model.Gym
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson

/**
 * Reads the results the pickers put in their intents, and formats ages. The gym pickers return the
 * chosen gyms as a JSON list under "selected_gyms_data"; the list pickers return the chosen ids as
 * a JSON list under "uidList". Ages are counted in months (1188 = 99 years).
 */
object IntentExtras {

    /** The gyms a gym picker returned; null when the intent has none or they do not parse. */
    @JvmStatic
    fun getGymList(intent: Intent?): ArrayList<Gym>? {
        val json = intent?.getStringExtra("selected_gyms_data") ?: return null
        return try {
            gson.fromJson<ArrayList<Gym>>(json, object : TypeToken<ArrayList<Gym>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getSelectedGyms(intent: Intent?): ArrayList<Gym>? = getGymList(intent)

    @JvmStatic
    fun getGyms(intent: Intent?): ArrayList<Gym>? = getGymList(intent)

    @JvmStatic
    fun readGyms(intent: Intent?): ArrayList<Gym>? = getGymList(intent)

    @JvmStatic
    fun parseGyms(intent: Intent?): ArrayList<Gym>? = getGymList(intent)

    /** The ids a list picker returned; null when the intent has none or they do not parse. */
    @JvmStatic
    fun getStringList(intent: Intent?): ArrayList<String>? {
        val json = intent?.getStringExtra("uidList") ?: return null
        return try {
            gson.fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /** An age given in months as text: "N years", "N months", or "N years M months". */
    @JvmStatic
    fun formatAge(context: Context, months: Int): String {
        val years = months / 12
        val rest = months % 12
        val res = context.resources
        return when {
            years == 0 -> res.getQuantityString(R.plurals.common_plural_month, rest, rest)
            rest == 0 -> res.getQuantityString(R.plurals.common_plural_year, years, years)
            else -> res.getQuantityString(R.plurals.common_plural_year, years, years) + " " +
                    res.getQuantityString(R.plurals.common_plural_month, rest, rest)
        }
    }

    @JvmStatic
    fun getText(context: Context, months: Int): String = formatAge(context, months)

    @JvmStatic
    fun format(context: Context, months: Int): String = formatAge(context, months)

    /** A blinking fade for loading placeholders: full to faint and back, repeated. */
    @JvmStatic
    fun alphaAnimation(): AlphaAnimation = AlphaAnimation(1f, 0.3f).apply {
        duration = 700
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}

/** = IntentExtras.getGymList, under the name FeedbackFragment imports. */
fun extractGymListExtra(data: Intent?): ArrayList<Gym>? = IntentExtras.getGymList(data)

/** = IntentExtras.getStringList, under the name FeedbackFragment imports. */
fun extractStringArrayListExtra(data: Intent?): ArrayList<String>? = IntentExtras.getStringList(data)

/** = IntentExtras.getStringList, as an extension on the result intent (ScheduleFilterActivity). */
fun Intent?.getStringList(): ArrayList<String>? = IntentExtras.getStringList(this)
