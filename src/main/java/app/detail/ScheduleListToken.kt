/*
 * A Gson type token for parsing schedule lists in loadSchedule.
 */
package app.detail

import com.google.gson.reflect.TypeToken
import app.model.Schedule

class ScheduleListToken: TypeToken<ArrayList<Schedule>>()
