package app.model

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Keeps ArrayList<AvailableSection> readable at runtime for Gson.
 */
class AvailableSectionsTypeToken : TypeToken<ArrayList<AvailableSection>>()
