package app.feedback2

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks.MultiCallback
import app.model.Feedback
import app.model.SendFeedBackRequestObject
import app.model.SendFeedbackResponse
import app.model.SimpleData
import app.model.UserProfile
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import ui.constructor.ResultCallbackDispatcher

/**
 * The write-feedback form: the gym, the topic (first list: request types) and the department
 * (second list: departments) the feedback is about, and its text. The pairs topic-department come
 * from the server (FeedbackData, handled by ResultCallbackDispatcher kind 8, which fills
 * feedbackList and both option lists); choosing one side narrows the other (see FeedbackFragment).
 * [send] checks that a topic and a department are chosen (else firstError / secondError carry a
 * message) and sends the form (SendFeedback, answered through MultiCallback into [response]).
 */
class FeedbackViewModel(application: Application) : BaseViewModel(application) {

    /** Every topic-department pair the server offers. */
    @JvmField val feedbackList = MutableLiveData<ArrayList<Feedback>>()
    /** Topics on offer (request types), as picker entries. */
    @JvmField val topicOptions = MutableLiveData<ArrayList<SimpleData>>()
    /** Departments on offer, as picker entries. */
    @JvmField val placeOptions = MutableLiveData<ArrayList<SimpleData>>()

    /** = feedbackList, under the fragment's name. */
    @JvmField val feedbackItems = feedbackList
    /** = topicOptions, under the fragment's name. */
    @JvmField val firstItems = topicOptions
    /** = placeOptions, under the fragment's name. */
    @JvmField val secondItems = placeOptions

    @JvmField val selectedGym = MutableLiveData<SimpleData?>()
    @JvmField val selectedFirst = MutableLiveData<SimpleData?>()
    @JvmField val selectedSecond = MutableLiveData<SimpleData?>()

    /** The text of the feedback. */
    @JvmField val content = MutableLiveData<String>()

    /** = loading, under the fragment's name. */
    @JvmField val loadingState: ObservableBoolean = loading

    /** true: open the topic picker. */
    @JvmField val firstResult = MutableLiveData<Boolean?>()
    /** true: open the department picker. */
    @JvmField val secondResult = MutableLiveData<Boolean?>()
    /** A message: no topic chosen. */
    @JvmField val firstError = MutableLiveData<String?>()
    /** A message: no department chosen. */
    @JvmField val secondError = MutableLiveData<String?>()

    /** The server's answer to the sent feedback. */
    @JvmField val response = MutableLiveData<SendFeedbackResponse>()
    /** = response, under the fragment's name. */
    @JvmField val sendResult = response

    init {
        loadFeedbackData()
    }

    /** Asks the server for the topic-department pairs. */
    fun loadFeedbackData() {
        loading.set(true)
        App.requestQueue.add(ApiRequest<Any>(
            getApplication(), RequestType.FeedbackData, AttachmentListType().type, null,
            ResultCallbackDispatcher(8, this), errorListener
        ))
    }

    fun pickFirst() { firstResult.value = true }

    fun pickSecond() { secondResult.value = true }

    /** Sends the form, or sets firstError / secondError when a list has no choice. */
    fun send() {
        val first = selectedFirst.value
        val second = selectedSecond.value
        if (first == null) {
            firstError.value = getApplication<Application>().getString(com.nfg.wpushkinsky.R.string.feedback_choose_topic)
            return
        }
        if (second == null) {
            secondError.value = getApplication<Application>().getString(com.nfg.wpushkinsky.R.string.feedback_choose_department)
            return
        }
        val profile = UserProfile.load(getApplication())
        val body = SendFeedBackRequestObject(profile?.lastName, profile?.firstName, profile?.phone)
        body.setRequestTypeId(first.uid)
        body.setDepartmentId(second.uid)
        body.setGymId(selectedGym.value?.uid)
        body.setContent(content.value)
        loading.set(true)
        App.requestQueue.add(ApiRequest<Any>(
            getApplication(), RequestType.SendFeedback, SendFeedbackResponse::class.java, body,
            MultiCallback(29, this), errorListener
        ))
    }
}

/** The first list of the form is the request types (topics). */
val Feedback.firstId: String? get() = requestTypeId
val Feedback.firstName: String? get() = requestTypeName
/** The second list of the form is the departments. */
val Feedback.secondId: String? get() = departmentId
val Feedback.secondName: String? get() = departmentName

/** A picker entry's id is its uid. */
val SimpleData.id: String? get() = uid
