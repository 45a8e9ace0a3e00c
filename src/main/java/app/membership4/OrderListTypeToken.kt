/*
 * Gson type token that keeps the CustomerOrder element type when a list is parsed.
 */
package app.membership4

import app.model.CustomerOrder
import com.google.gson.reflect.TypeToken

class OrderListTypeToken: TypeToken<ArrayList<CustomerOrder>>()
