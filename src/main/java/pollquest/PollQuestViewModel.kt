package pollquest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Answer
import app.model.ApiCommonResponse
import app.model.PollAnswerRequestObject
import app.model.PollInfoRequestObject
import com.android.volley.Response
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.PollInfo
import app.model.PollQuestion

/**
 * A poll taken question by question: first the intro, then each question in turn; an answer is sent
 * (PollAnswer) and moves to the next question, and after the last one the poll is completed
 * (PollComplete) and the result (outro) shows.
 */
class PollQuestViewModel(application: Application) : BaseViewModel(application) {

    var pollId: String? = null

    /** -1 while the intro or the result shows (back then closes the poll), else the index of the open question. */
    @JvmField var questionIndex = -1

    /** The questions of the poll. */
    @JvmField val questions = ArrayList<PollQuestion>()

    /** The open question. */
    val currentQuestion = MutableLiveData<PollQuestion>()

    /** true: show the intro. */
    val showIntro = MutableLiveData<Boolean>()

    /** true: close the screen. */
    val closeScreen = MutableLiveData<Boolean>()

    /** Set when the last question is answered: the result shows. */
    val messageEvent = MutableLiveData<Boolean>()

    var intro: String? = null
    var outro: String? = null

    /** The poll from the server: its questions, then the intro. */
    fun onPollLoaded(info: PollInfo?) {
        loading.set(false)
        questions.clear()
        info?.content?.let { questions.addAll(it) }
        intro = info?.intro
        outro = info?.outro
        questionIndex = -1
        showIntro.value = true
    }

    /** Opens question [index]; an index outside the poll changes nothing. */
    fun showQuestion(index: Int) {
        if (index in questions.indices) {
            questionIndex = index
            currentQuestion.value = questions[index]
        }
    }

    /** Starts the poll from the first question, or shows the result if it has none. */
    fun start() {
        if (questions.isEmpty()) messageEvent.value = true else showQuestion(0)
    }

    /** An answer moves to the next question; after the last one the result shows, and back closes the poll. */
    fun onAnswerSelected(answer: Answer) {
        if (questionIndex !in questions.indices) return
        send(RequestType.PollAnswer, PollAnswerRequestObject(pollId, questions[questionIndex].uid, arrayListOf(answer.toRequest())))
        if (questionIndex + 1 < questions.size) {
            showQuestion(questionIndex + 1)
        } else {
            send(RequestType.PollComplete, PollInfoRequestObject(pollId))
            questionIndex = -1
            messageEvent.value = true
        }
    }

    /** Sends the answer or the completion; the server keeps them, and its error shows as the screen's message. */
    private fun send(type: RequestType, body: Any) {
        App.requestQueue.add(ApiRequest<ApiCommonResponse>(getApplication(), type, ApiCommonResponse::class.java, body,
            Response.Listener { }, errorListener))
    }
}
