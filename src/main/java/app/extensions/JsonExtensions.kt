package app.extensions

import hammer.system.onsport.network.gson

/** The JSON text read back as a T with the shared Gson (the inverse of toJson); null if it does not parse. */
inline fun <reified T> String.parseJson(): T? = try {
    gson.fromJson(this, T::class.java)
} catch (e: Exception) {
    null
}
