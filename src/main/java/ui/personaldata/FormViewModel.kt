package ui.personaldata

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks.TaskCallback
import app.model.ApiCommonResponse
import app.model.UserProfile
import com.android.volley.Response
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * The personal-data form: the cached profile being edited (names, e-mail, birth date, gender).
 * [save] sends it to the server (`changeProfile`); on success TaskCallback#7 stores it and sets
 * [saved], which closes the screen.
 */
class FormViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val application: Application = application

    @JvmField
    val userProfile = MutableLiveData<UserProfile?>(UserProfile.load(application))

    @JvmField
    val birthDateText = MutableLiveData<String?>(userProfile.value?.birthDate?.format("dd.MM.yyyy"))

    @JvmField
    val saved = MutableLiveData<Boolean>()

    /** True once the profile is saved: the screen closes. */
    @JvmField
    val navigationEvent = saved

    fun setGender(gender: UserProfile.Gender) {
        val profile = userProfile.value
        profile?.gender = gender
        userProfile.value = profile
    }

    fun setGender(gender: UserProfile.OfferKind) = setGender(UserProfile.Gender.valueOf(gender.name))

    fun save() {
        val profile = userProfile.value ?: return
        if (loading.get()) return
        loading.set(true)
        val request = ApiRequest<Any>(application, RequestType.ChangeProfile, ApiCommonResponse::class.java, profile,
            TaskCallback(7, this, profile),
            Response.ErrorListener {
                loading.set(false)
                postErrorMessage(it.message)
            })
        App.requestQueue.add(request)
    }
}
