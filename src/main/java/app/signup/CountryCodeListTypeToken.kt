package app.signup

import com.google.gson.reflect.TypeToken
import app.model.CountryCode

/**
 * Holds the type of a list of country codes
 */
class CountryCodeListTypeToken : TypeToken<ArrayList<CountryCode>>() {

}
