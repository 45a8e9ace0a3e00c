package app.locker

import app.model.Locker
import com.google.gson.reflect.TypeToken

/**
 * this is a workaround for type erasure in Java
 */
class LockerTypeToken : TypeToken<ArrayList<Locker>>()
