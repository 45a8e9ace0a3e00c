/*
 * Sends JSON bodies by POST to a single gateway URL through Volley, naming the operation in a
 * request header instead of the path, and turns each reply into an object of a caller-given type
 * with one shared Gson instance. Headers are built when Volley asks for them, so a token saved by
 * one request is picked up by requests sent later. A 401 on any request except device registration
 * clears the token and cached files, then queues a registration whose answer stores a new token
 * and reopens PortalActivity in a fresh task. Error bodies become a VolleyError carrying the
 * server's description, the raw body or a canned text.
 */
package hammer.system.onsport.network

import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.nfg.wpushkinsky.BuildConfig
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.navigation.PortalActivity
import hammer.system.onsport.utils.DateTimeGsonAdapter
import app.model.ApiError
import app.model.Chain
import app.model.RegisterDevice
import app.model.RegisterDeviceRequestObject
import app.models.time.CacheFileName
import app.models.time.DateTime
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Locale
import util.PriceFormatter.isJsonObject
import util.PriceFormatter.toJson
import util.PriceFormatter.toSignatureHash
import util.PriceFormatter.toSignaturePart
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredMemberProperties

/**
 * T is not checked against responseObjectType, because Gson returns whatever that Type describes,
 * so callers must pass matching types. A null requestBodyObject sends no body, and any other
 * object is serialized with toJson.
 */
class ApiRequest<T: Any>(
    private val context: Context,
    private val requestType: RequestType,
    private val responseObjectType: Type,
    requestBodyObject: Any? = null,
    private val listener: Response.Listener<T>,
    errorListener: Response.ErrorListener
): JsonRequest<T>(
    Request.Method.POST,
    BASE_URL,
    requestBodyObject?.toJson(),
    listener,
    errorListener
) {
    private val showLogs = true

    init {
        // Tagging by request type lets the queue cancel all pending requests of one type with a
        // single cancelAll call.
        tag = requestType
        // With zero retries, a request that passes the 30000 ms timeout goes straight to
        // parseNetworkError and the error listener.
        retryPolicy = DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        showLog("Initializing request ${requestType.value}\nwith body ${requestBodyObject?.toJson()}\nBase url: $BASE_URL")
    }

    /**
     * Each request fills its own map when Volley asks for headers.
     */
    private var headers = mutableMapOf<String, String>()

    /**
     * A null argument counts as legal, so only nulls found inside a container or object count. For
     * example, listOf("a", null) gives true, because the null element is caught by the Iterable
     * branch.
     */
    private fun <T> containsIllegalNullValues(anObject: T?): Boolean {
        if (anObject == null) return false
        when (anObject) {
            is Map<*, *> ->
                anObject.entries.forEach {
                    if (it.key == null || it.value == null
                        || containsIllegalNullValues(it.key) || containsIllegalNullValues(it.value)
                    ) return true
                }

            is Iterable<*> -> anObject.forEach { if (it == null || containsIllegalNullValues(it)) return true }
            is Array<*> -> anObject.forEach { if (it == null || containsIllegalNullValues(it)) return true }
            else -> {
                // Every public member property must be non-null unless its type allows null
                var illegalNulls = false
                // Only properties declared on the runtime class are checked, not inherited ones,
                // and each non-null value is checked again through recursion.
                anObject::class.declaredMemberProperties
                    .filter { it.visibility == KVisibility.PUBLIC }
                    .forEach {
                        val value = it.getter.call(anObject)
                        // The loop goes on after a hit, so every offending property is logged
                        // before the method returns true.
                        if ((!it.returnType.isMarkedNullable && value == null) || containsIllegalNullValues(value)) {
                            Log.e(
                                "ApiRequest",
                                "Member ${it.name} of object ${anObject.javaClass.name} is illegally null!"
                            )
                            illegalNulls = true
                        }
                    }
                return illegalNulls
            }
        }
        return false
    }

    /**
     * Runs after a 401 and needs an open request queue, because the new registration request is
     * added to it without being awaited.
     */
    private fun registerDevice() {
        // Drop the stored token and every cached file except the chain
        val keptFiles = arrayListOf(CacheFileName.Chain)
        App.AppStore.prefs.edit().putString("auth_token", null).apply()
        CacheFileName.values().forEach { fileName ->
            if (!keptFiles.contains(fileName)) {
                File(context.filesDir.absolutePath, fileName.value).delete()
            }
        }
        val chain = Chain.ChainLoader.loadChain(context)
        // When no chain or code is stored, the method stops here, and the token and files stay
        // cleared with no registration sent.
        val chainCode = chain?.code?.toInt() ?: return
        // The timestamp is in whole seconds, so 5123 ms becomes 5, and the same value goes into
        // both the body and the signature.
        val timestamp = DateTime().toMillis() / 1000
        // This request has type RegisterDevice, so a 401 on it skips the check in
        // parseNetworkError and cannot start another registration.
        ApiRequest<RegisterDevice>(
            context,
            RequestType.RegisterDevice,
            RegisterDevice::class.java,
            RegisterDeviceRequestObject(
                chainCode,
                App.AppStore.prefs.getString("firebase_token", ""),
                timestamp,
                ("SIGNATURE_SALT_PLACEHOLDER" + timestamp.toSignaturePart()).toSignatureHash()
            ),
            Response.Listener { response -> onDeviceRegistered(this, response) },
            Response.ErrorListener { error ->
                showLog("Error registering device: ${error.message}")
            }
        ).apply {
            // Pass the new request to queue
            App.AppStore.requestQueue.add(this)
        }
    }

    /**
     * Runs each time getHeaders is called. It copies the base class headers first, so the custom
     * keys added after them take precedence.
     */
    private fun setupHeaders(): MutableMap<String, String> {
        headers.putAll(super.getHeaders())
        headers[LANGUAGE_HEADER_KEY] = Locale.getDefault().language
        headers[REQUEST_HEADER_KEY] = requestType.value
        // When no token is stored, the header is sent with an empty value instead of being left
        // out.
        headers[AUTH_HEADER_KEY] = App.AppStore.prefs.getString("auth_token", null) ?: ""
        Log.d("Brand", "brand is gymbrand")
        headers[BRAND_HEADER_KEY] = "gymbrand"
        // Only the presence of the token is logged, never its value.
        showLog("Token set: ${App.AppStore.prefs.getString("auth_token", null) != null}, Locale: ${Locale.getDefault().language}")
        return headers
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return setupHeaders()
    }

    /**
     * Every failure, including a Gson error or a null response reaching parseCacheHeaders, is
     * wrapped in ParseError and reaches the error listener.
     */
    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            val jsonString = String(response?.data ?: byteArrayOf(), Charset.forName("utf-8"))
            // Bodies that carry tokens are logged as a length only, so a 250-character reply
            // appears as "(250 chars)".
            showLog("${requestType.value} request response: ${if (requestType in tokenResponses) "(${jsonString.length} chars)" else jsonString}")
            Response.success(
                gson.fromJson(jsonString, responseObjectType), HttpHeaderParser.parseCacheHeaders(response)
            )
        }
        catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JsonParseException) {
            Response.error(ParseError(e))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }

    /**
     * Passes the parsed object to the listener that was given to the constructor.
     */
    override fun deliverResponse(response: T) {
        listener.onResponse(response)
    }

    /**
     * A 401 starts re-registration as a side effect. The VolleyError returned to the caller
     * carries only a message, and its original subclass and status code are lost.
     */
    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        try {
            val jsonString = String(volleyError?.networkResponse?.data ?: ByteArray(0), Charset.forName("utf-8"))
            showLog("${requestType.value} request error: $jsonString, volleyError: ${volleyError?.toJson()}")
            volleyError?.networkResponse?.statusCode?.apply {
                when {
                    // Any other status code is only logged and does not change the returned error.
                    this == HttpURLConnection.HTTP_UNAUTHORIZED && requestType != RequestType.RegisterDevice -> registerDevice()
                    else -> showLog("Request ${requestType.value} error! Status code: $this")
                }
            }
            // When the body is a JSON object, it is read as ApiError and its description is used.
            // Otherwise the raw text is used.
            return VolleyError(
                if (jsonString.isJsonObject) {
                    gson.fromJson(jsonString, ApiError::class.java).description
                } else jsonString
            )
        }
        catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        catch (e: JsonParseException) {
            e.printStackTrace()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when something in the try block threw. The message then depends on the
        // Volley error subclass, and unknown kinds get a null message.
        return if (volleyError != null) {
            val message = when (volleyError) {
                is NetworkError -> context.getString(R.string.common_network_error_unknown)
                is ServerError -> "The server could not be found. Please try again after some time!!"
                is AuthFailureError -> context.getString(R.string.common_network_error_unknown)
                is ParseError -> "Parsing error! Please try again after some time!!"
                is NoConnectionError -> context.getString(R.string.common_network_error_unknown)
                is TimeoutError -> context.getString(R.string.common_network_error_timeout)
                else -> null
            }
            // In Volley, the base parseNetworkError returns its argument unchanged.
            super.parseNetworkError(VolleyError(message))
        } else {
            super.parseNetworkError(VolleyError(context.getString(R.string.common_network_error_unknown)))
        }
    }

    /**
     * Uses error level for all messages, so they show under the "ApiRequest" tag at any log
     * filter.
     */
    fun showLog(message: String) {
        if (showLogs) Log.e("ApiRequest", message)
    }

    companion object {
        /** The answers that carry a new auth token, so their bodies are not logged. */
        private val tokenResponses = setOf(RequestType.RegisterDevice, RequestType.PhoneConfirmation,
            RequestType.AddUserToToken, RequestType.ChangeUserInToken, RequestType.SignOut)

        /** The answer to the device registration of [registerDevice] (also MultiCallback kind 11). */
        @JvmStatic
        fun onDeviceRegistered(request: ApiRequest<*>, response: RegisterDevice) {
            // The token is saved before the activity starts, so requests made from PortalActivity
            // read it in their headers.
            request.showLog("Device registration token received")
            App.AppStore.prefs.edit().putString("auth_token", response.token).apply()
            val appContext = App.INSTANCE
            val intent = Intent(appContext, PortalActivity::class.java)
            // NEW_TASK is required when starting an activity from the application context, and
            // CLEAR_TASK removes the activities that were open before.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            appContext.startActivity(intent)
        }
    }
}

/* Request headers */
private const val LANGUAGE_HEADER_KEY = "language"
private const val REQUEST_HEADER_KEY = "request"
private const val AUTH_HEADER_KEY = "auth-key"
private const val BRAND_HEADER_KEY = "brand"

/**
 * The pattern has a literal T between date and time and no zone or fraction part.
 */
const val COMMON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/* Time unit is ms */
private const val TIMEOUT_MS = 30000

/**
 * One lazily created instance is shared by all requests, for both replies and error bodies, and
 * DateTime values go through the registered adapter.
 */
val gson by lazy {
    GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeGsonAdapter())
        .create()
}

/**
 * The base url is set to:
 * 1. `https://api.gymchain.example/APIGate/hs/external` for release builds.
 * 2. `https://api.gymchain.example/APIGate2/hs/external/` for all debug builds.
 * */
val BASE_URL by lazy {
    // The setting api.base.url (a system property) points the app at another server, such as the
    // stand-in in stubs/. Without it, only the exact build type "debug" selects the debug gateway.
    System.getProperty("api.base.url") ?: if (BuildConfig.BUILD_TYPE == "debug") "https://api.gymchain.example/APIGate2/hs/external/"
    else "https://api.gymchain.example/APIGate/hs/external"
}
