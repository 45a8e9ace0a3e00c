/*
 * Captures the Employee type so Gson can deserialize JSON into it.
 */
package app.employee

import app.model.Employee

class EmployeeTypeToken: com.google.gson.reflect.TypeToken<Employee>()
