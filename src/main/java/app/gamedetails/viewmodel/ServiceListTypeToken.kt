package app.gamedetails.viewmodel

import app.model.Service
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Subclassing keeps the generic ArrayList<Service> type for Gson at runtime.
 */
class ServiceListTypeToken : TypeToken<ArrayList<Service>>()
