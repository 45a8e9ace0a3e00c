package app.models.time

import android.content.Context
import app.model.SimpleData
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.network.gson
import java.io.IOException

/**
 * The gyms last chosen for the schedule (written by the schedule screen under
 * CacheFileName.ScheduleGyms as a JSON list of SimpleData); null when nothing was saved or the file
 * does not parse.
 */
fun readScheduleGyms(context: Context): ArrayList<SimpleData>? {
    val json = try {
        context.openFileInput(CacheFileName.ScheduleGyms.value).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        return null
    }
    return try {
        gson.fromJson<ArrayList<SimpleData>>(json, object : TypeToken<ArrayList<SimpleData>>() {}.type)
    } catch (e: Exception) {
        null
    }
}
