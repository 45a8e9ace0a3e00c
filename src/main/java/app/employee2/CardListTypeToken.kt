/*
 * Gives Gson the full generic type ArrayList<Employee>, so JSON lists deserialize into Employee
 * elements.
 */
package app.employee2

import com.google.gson.reflect.TypeToken
import app.model.Employee

class CardListTypeToken : TypeToken<ArrayList<Employee>>()
