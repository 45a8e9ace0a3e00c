package app.model

import android.content.Context
import app.models.time.CacheFileName
import app.models.time.DateTime
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import hammer.system.onsport.network.gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * The signed-in customer's profile as the server sends it (`userProfile`, also inside `UserToken`
 * and `PhoneConfirmation`, and the items of a customer search), or an unauthorized placeholder.
 * It is cached as JSON in the file [CacheFileName.Profile] of the app's files dir: [save] writes it,
 * [load] reads it back.
 */
data class UserProfile(
    @SerializedName("uid") var uid: String?,
    @SerializedName("userCode") val userCode: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("personalDataRequired") val personalDataRequired: Boolean?,
    @SerializedName("email") val email: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("login") val login: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("birthDate") var birthDate: DateTime?,
    @SerializedName("gender") var gender: Gender?,
    @SerializedName("authStatus") var authStatus: AuthStatus?,
    @SerializedName("status") var status: Status?,
    @SerializedName("chatId") val chatId: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("smsSubscribed") var isSmsSubscribed: Boolean?,
    @SerializedName("newsletterConsent") var newsletterConsent: Boolean?,
    @SerializedName("photoUrl") val photoUrl: String?
) {

    /** Resource id of the colour the nickname is drawn in. */
    @SerializedName("nicknameColor")
    var nicknameColor: Int? = null

    /** Resource id of the colour of the loyalty level card. */
    @SerializedName("levelColor")
    var levelColor: Int? = null

    @SerializedName("membershipLevel")
    var membershipLevel: OfferKind? = null

    /** The customer's personal manager (email, phone, photo). */
    @SerializedName("contactInfo")
    var contactInfo: UserProfile? = null

    @SerializedName("membership")
    var membership: String? = null

    @SerializedName("token")
    var token: String? = null

    /** Last, first and middle name joined with spaces, the missing ones left out. */
    val fullName: String
        get() = formatName(CustomerSearchMode.LnFnSn)

    val customerId: String? get() = uid
    val memberId: String? get() = uid
    val clientId: String? get() = uid
    val userId: String? get() = chatId
    val phoneNumber: String? get() = phone

    /** The names in the order [mode] gives, joined with spaces, the missing ones left out. */
    fun formatName(mode: CustomerSearchMode): String = when (mode) {
        CustomerSearchMode.FnLn -> listOf(firstName, lastName)
        CustomerSearchMode.LnFnSn, CustomerSearchMode.Search -> listOf(lastName, firstName, middleName)
    }.filterNotNull().joinToString(" ")

    fun getFullName(mode: CustomerSearchMode): String = formatName(mode)

    fun getDisplayName(mode: CustomerSearchMode): String = formatName(mode)

    /** The signed-in customer as a picker entry: its uid and the name in the order [mode] gives. */
    fun findCustomer(mode: CustomerSearchMode): SimpleData = SimpleData(uid, formatName(mode))

    fun isNewsletterConsent(): Boolean? = newsletterConsent

    fun setEmailSubscribed(subscribed: Boolean?) { newsletterConsent = subscribed }

    fun setBirthday(date: DateTime?) { birthDate = date }

    /** Writes this profile as JSON to the profile cache file; a failed write is ignored. */
    fun save(context: Context) {
        try {
            OutputStreamWriter(context.openFileOutput(CacheFileName.Profile.value, Context.MODE_PRIVATE)).use {
                it.write(gson.toJson(this))
            }
        } catch (e: IOException) {
            // the cache stays as it was
        }
    }

    fun persist(context: Context) = save(context)

    enum class AuthStatus {
        @SerializedName("active") active,
        @SerializedName("unauthorized") unauthorized,
        @SerializedName("missingPersonalData") missingPersonalData
    }

    enum class Status {
        @SerializedName("active") active,
        @SerializedName("unauthorized") unauthorized
    }

    enum class Gender {
        @SerializedName("male") male,
        @SerializedName("female") female
    }

    /** The gender as some callers name it; the same wire values as [Gender]. */
    enum class OfferKind {
        @SerializedName("male") male,
        @SerializedName("female") female;

        /** The string naming this gender on screen. */
        val localizedRes: Int
            get() = if (this == male) com.nfg.wpushkinsky.R.string.gender_male else com.nfg.wpushkinsky.R.string.gender_female
    }

    /** Which names [formatName] joins, in which order (Search: as LnFnSn). */
    enum class CustomerSearchMode { FnLn, LnFnSn, Search }

    enum class Purpose { Search }

    companion object {
        /** Reads the cached profile; null when the file is absent or unreadable. */
        fun load(context: Context): UserProfile? {
            return try {
                val json = context.openFileInput(CacheFileName.Profile.value).use { stream ->
                    BufferedReader(InputStreamReader(stream)).readLines().joinToString("")
                }
                gson.fromJson(json, UserProfile::class.java)
            } catch (e: IOException) {
                null
            } catch (e: JsonParseException) {
                null
            }
        }

        fun get(context: Context): UserProfile? = load(context)

        fun getProfile(context: Context): UserProfile? = load(context)

        fun fromContext(context: Context): UserProfile? = load(context)
    }
}
