package app.servicepack

import e9.a_2
import app.model.SportPackage

/**
 * this is a workaround for type erasure in Java
 */
class ServicePackListTypeToken : a_2<ArrayList<SportPackage>>() {
}
