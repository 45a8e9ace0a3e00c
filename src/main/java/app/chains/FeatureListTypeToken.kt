/*
 * Gives Gson the full generic type of a RelatedCustomer list for parsing.
 */
package app.chains

import app.model.RelatedCustomer
import com.google.gson.reflect.TypeToken

internal class FeatureListTypeToken : TypeToken<ArrayList<RelatedCustomer>>()
