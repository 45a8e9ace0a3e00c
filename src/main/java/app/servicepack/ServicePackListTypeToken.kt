package app.servicepack

import com.google.gson.reflect.TypeToken
import app.model.SportPackage

/**
 * this is a workaround for type erasure in Java
 */
class ServicePackListTypeToken : TypeToken<ArrayList<SportPackage>>() {
}
