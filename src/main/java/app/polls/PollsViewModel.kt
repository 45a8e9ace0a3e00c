/*
 * Loads the user's polls with one PollList request on the app queue and publishes them in polls.
 * Loading is raised before sending and lowered in the success listener, while failures go to the
 * base view model's errorListener.
 */
package app.polls

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Poll
import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/** The user's polls (PollList); [selectedPoll] is the one tapped, which the screen opens. */
class PollsViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val polls = MutableLiveData<ArrayList<Poll>>()

    @JvmField val selectedPoll = MutableLiveData<Poll?>()

    fun loadPolls() {
        loading.set(true)
        App.requestQueue.add(ApiRequest<ArrayList<Poll>>(
            getApplication(), RequestType.PollList, object : TypeToken<ArrayList<Poll>>() {}.type, null,
            Response.Listener { list ->
                loading.set(false)
                // A null answer becomes an empty list, so a success never publishes null.
                polls.value = list ?: ArrayList()
            },
            errorListener
        ))
    }
}
