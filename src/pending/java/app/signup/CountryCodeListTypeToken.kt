package app.signup

import com.google.gson.reflect.TypeToken
import hammer.system.onsport.models.CountryCode

/**
 * Holds the type of a list of country codes
 */
class CountryCodeListTypeToken : TypeToken<ArrayList<CountryCode>>() {

}
