/*
 * Gson type token for deserializing an ArrayList of SportPackage.
 */
package app.lanroria

import app.model.SportPackage
import com.google.gson.reflect.TypeToken

class ServicePackListType : TypeToken<ArrayList<SportPackage>>()
