package hammer.system.onsport.network

import com.google.gson.Gson

/** The shared Gson (the `gson` of ApiRequest.kt), under the call form the Kotlin screens import. */
fun getGson(): Gson = gson
