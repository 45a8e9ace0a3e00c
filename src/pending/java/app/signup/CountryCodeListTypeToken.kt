package app.signup

import e9.a_2
import hammer.system.onsport.models.CountryCode

/**
 * Holds the type of a list of country codes
 */
class CountryCodeListTypeToken : a_2<ArrayList<CountryCode>>() {

}
