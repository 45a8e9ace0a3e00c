/*
 * Gives Gson the list element type ArrayList<CourseContent> when parsing.
 */
package app.course2

import app.model.CourseContent
import com.google.gson.reflect.TypeToken

class PaymentMethodListType : TypeToken<ArrayList<CourseContent>>()
