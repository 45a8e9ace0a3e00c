/*
 * A Gson type token for parsing schedule request results.
 */
package app.detail

import com.google.gson.reflect.TypeToken
import app.model.Schedule

class ScheduleRequestListToken: TypeToken<ArrayList<Schedule>>()
