package app.training2

// Written from its callers in app/training2 (the observers and callbacks of the training list).

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Chain
import app.model.EntryType
import app.model.Gym
import app.model.GymCategory
import app.model.GymListRequestObject
import app.model.Service
import app.model.ServiceListRequest
import app.model.SimpleData
import app.model.Tag
import app.model.TrainingFormat
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.Locale

/**
 * The services of one direction (fitness, spa or courses) for the training list. Fitness and spa
 * list the services of [selectedGym]; courses list those of the chain's online gym ([user]), all
 * of them or, in [ListMode.my], the user's own. The list shown ([filteredItems]) keeps the services
 * that carry one of the chosen tags ([courseItems]) and match the search text.
 */
class TrainingViewModel(application: Application) : BaseViewModel(application) {

    enum class ListMode {
        all, my
    }

    @JvmField val sportType = MutableLiveData<GymCategory?>()
    @JvmField val listMode = MutableLiveData<ListMode?>(ListMode.all)
    /** The gym whose fitness or spa services are listed. */
    @JvmField val selectedGym = MutableLiveData<SimpleData?>()
    /** The online gym of the chain, whose courses are listed. */
    @JvmField val user = MutableLiveData<Gym?>()

    /** The last list the server gave, unfiltered. */
    @JvmField var allItems: ArrayList<Service> = ArrayList()
    @JvmField val filteredItems = MutableLiveData<ArrayList<Service>>()
    /** Every tag of the listed services, each once; the chosen ones are enabled. */
    @JvmField val tags = MutableLiveData<ArrayList<Tag>>()
    /** The chosen tags. */
    @JvmField val courseItems = MutableLiveData<ArrayList<Tag>>()
    @JvmField var searchText: String? = null
    /** A tag asked for by the opener, chosen once the list has it. */
    @JvmField var requestedTag: String? = null

    /** Events for the screen; each is cleared by [clearStates] once handled. */
    @JvmField val gymPickerRequest = MutableLiveData<Boolean?>()
    @JvmField val selectedCourse = MutableLiveData<Service?>()
    @JvmField val selectedService = MutableLiveData<Service?>()
    @JvmField val missingTag = MutableLiveData<Boolean?>()

    fun reload() {
        if (sportType.value == GymCategory.course) {
            if (listMode.value == ListMode.my) loadMyCourses() else loadCourses()
        } else {
            loadTrainingList()
        }
    }

    /** The services of the selected gym in the current direction; with no gym, asks for one. */
    fun loadTrainingList() {
        val gym = selectedGym.value
        val direction = sportType.value ?: GymCategory.fitness
        if (gym == null) {
            gymPickerRequest.value = true
            return
        }
        loading.set(true)
        refreshing.set(false)
        val queue = App.requestQueue
        queue.cancelAll(RequestType.TrainingList)
        queue.cancelAll(RequestType.MyCourses)
        queue.add(
            ApiRequest<Any>(
                getApplication(), RequestType.TrainingList, ServiceListType().type,
                ServiceListRequest(gym.uid, direction, null), ListUpdateCallback(this, 0), retryAction
            )
        )
    }

    fun loadCourses() {
        loadCourseList(RequestType.TrainingList, 0)
    }

    fun loadMyCourses() {
        loadCourseList(RequestType.MyCourses, 1)
    }

    /** Courses come from the online gym; while it is unknown, it is looked up first. */
    private fun loadCourseList(type: RequestType, kind: Int) {
        val gym = user.value
        if (gym == null) {
            loadOnlineGym()
            return
        }
        loading.set(true)
        refreshing.set(false)
        val queue = App.requestQueue
        queue.cancelAll(RequestType.TrainingList)
        queue.cancelAll(RequestType.MyCourses)
        val request = ServiceListRequest(gym.uid, GymCategory.course, arrayListOf(EntryType.course, EntryType.lesson))
        queue.add(
            ApiRequest<Any>(getApplication(), type, ServiceListType().type, request, ListDataCallback(this, kind), retryAction)
        )
    }

    /** The chain's online gym; its reply (ListUpdateCallback kind 1) keeps the first and loads. */
    fun loadOnlineGym() {
        val chain = Chain.ChainLoader.loadChain(getApplication()) ?: return
        loading.set(true)
        refreshing.set(false)
        App.requestQueue.add(
            ApiRequest<Any>(
                getApplication(), RequestType.GymList, GymListType().type,
                GymListRequestObject(chain.code, TrainingFormat.online, 0), ListUpdateCallback(this, 1), retryAction
            )
        )
    }

    /**
     * Gathers the tags of [items]. Tags chosen before stay chosen; a tag the opener asked for is
     * chosen when present, and reported missing when the list has services but not that tag.
     */
    fun applyItems(items: ArrayList<Service>) {
        val chosen = courseItems.value?.map { it.tag } ?: emptyList()
        val all = ArrayList(items.mapNotNull { it.tagList }.flatten().distinct())
        all.forEach { it.isEnabled = chosen.contains(it.tag) }
        val wanted = requestedTag
        if (wanted != null && items.isNotEmpty()) {
            requestedTag = null
            val tag = all.find { it.tag == wanted }
            if (tag != null) {
                tag.isEnabled = true
                courseItems.value = ArrayList(all.filter { it.isEnabled })
            } else {
                missingTag.value = true
            }
        }
        tags.value = all
        filterBySearch()
    }

    /** Keeps the services with one of the chosen tags (all when none is chosen) that match the search text. */
    fun filterBySearch() {
        val chosen = courseItems.value?.map { it.tag } ?: emptyList()
        val query = searchText?.trim()?.lowercase(Locale.getDefault())
        val result = allItems.filter { service ->
            val tagged = chosen.isEmpty() || service.tagList?.any { chosen.contains(it.tag) } == true
            val found = query.isNullOrEmpty() ||
                service.name?.lowercase(Locale.getDefault())?.contains(query) == true ||
                service.shortDescription?.lowercase(Locale.getDefault())?.contains(query) == true
            tagged && found
        }
        filteredItems.value = ArrayList(result)
    }

    fun clearStates() {
        gymPickerRequest.value = null
        selectedCourse.value = null
        selectedService.value = null
        missingTag.value = null
    }

    class ServiceListType : TypeToken<ArrayList<Service>>()

    class GymListType : TypeToken<ArrayList<Gym>>()
}
