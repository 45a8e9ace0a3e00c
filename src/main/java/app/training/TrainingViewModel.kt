/*
 * Keeps a course and lesson list for three tabs and derives a sorted set of session tags from it.
 * A list request goes to the shared request queue, or, when no user uid is known, a gym list
 * request goes out instead. Responses come back through callback objects built with this instance.
 * distributeSessions takes a course list, marks and sorts the tags, splits them by level, and then
 * filters items into filteredCourses. searchCourses also writes filteredCourses, so whichever of
 * the two runs last decides what it holds.
 */
package app.training

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks.MultiCallback
import app.model.Chain
import app.model.EntryType
import app.model.Gym
import app.model.GymCategory
import app.model.GymListRequestObject
import app.model.ServiceListRequest
import app.model.Service
import app.model.Tag
import app.model.TrainingFormat
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.Locale

class TrainingViewModel(application: Application) : BaseViewModel(application) {
    enum class Tab {
        catalog, lesson, my
    }

    val tab = MutableLiveData<Tab>()

    /**
     * The full list from the last load. filteredCourses can point at this same object, so clearing
     * one can empty both.
     */
    var items = ArrayList<Service>()
    val showEmptyCatalog = MutableLiveData<Boolean>()
    val selectedItem = MutableLiveData<Service>()
    val showEmpty = MutableLiveData<Boolean>()

    val filteredCourses = MutableLiveData<ArrayList<Service>>()
    var selectedId: String? = null

    /**
     * Tags come from the given courses, but filterCoursesBySession then filters items. The two
     * lists should match.
     */
    fun distributeSessions(courses: ArrayList<Service>) {
        val tagForIds = courses.mapNotNull {
            it.tagList
        }
        val flattened = tagForIds.flatten();
        val tags = flattened.distinct()
        val tagsAsArrayList = ArrayList(tags)
        
        val sessionId = selectedId
        if (sessionId != null) {
            val obj = tagsAsArrayList.find { it.tag == sessionId }
            if (obj != null) {
                obj.isEnabled = true
            } else {
                // No tag matches selectedId. showEmpty is raised only when there are loaded
                // courses, so an empty load does not show this state.
                if (items.isNotEmpty()) {
                    showEmpty.value = true
                }
            }
        } else {
            tagsAsArrayList.forEach {
                it.isEnabled = false
            }
        }

        // Tags sort by weight first, and then by tag text on a tie. For example, (weight 1,"b"),
        // (1,"a"), (2,"c") becomes a, b, c.
        val comparator1 = SessionTimeComparator()
        val comparator = SessionOrderComparator(comparator1)
        val sorted = tagsAsArrayList.sortedWith(comparator)

        val sortedArray = ArrayList(sorted)

        // Level 0 counts as not started. Any positive level counts as started.
        notStartedSessions.value = ArrayList(sortedArray.filter { 
            it.level == 0
        })
        startedSessions.value = ArrayList(sortedArray.filter { 
            it.level > 0
        })
        filterCoursesBySession(sortedArray)
    }

    class SessionTimeComparator: Comparator<Tag> {
        override fun compare(p0: Tag?, p1: Tag?): Int {
            // Throws if it is given a null tag.
            return compareValues(p0!!.weight, p1!!.weight)
        }
    }

    class SessionOrderComparator(val timeComparator: Comparator<Tag>): Comparator<Tag> {
        override fun compare(o1: Tag, o2: Tag): Int {
            val timeResult = timeComparator.compare(o1, o2)
            if (timeResult == 0) {
                return compareValues(o1.tag, o2.tag)
            }
            return timeResult;
        }

    }

    /**
     * A course stays when any of its tags has the same tag string as any enabled tag. A course
     * with a null tagList never matches.
     */
    fun filterCoursesBySession(tagsAsArrayList: ArrayList<Tag>) {
        val allEnabledTags = tagsAsArrayList.filter {
            it.isEnabled == true
        }
        val filteredItems = if (allEnabledTags.isNotEmpty()) {
            val filtered = items.filter { course ->
                allEnabledTags.any { tag ->
                    course.tagList?.any { it2 ->
                        it2.tag == tag.tag
                    } == true
                }
            }
            ArrayList(filtered)
        } else {
            // With no enabled tag, nothing is filtered out and the items list object itself is
            // published.
            items
        }
        filteredCourses.value = filteredItems
    }

    val notStartedSessions = MutableLiveData<ArrayList<Tag>>()
    val startedSessions = MutableLiveData<ArrayList<Tag>>()

    fun loadTrainings() {
        items.clear()
        filteredCourses.value?.clear()


        var req: ApiRequest<*>? = null;
        val uid = userLiveData.value?.uid
        if (uid != null) {

            loading.set(true)
            refreshing.set(false)

            val requestQueue = App.requestQueue
            // Both list request types are cancelled, so a reply from an older list request cannot
            // overwrite this load.
            requestQueue.cancelAll(RequestType.TrainingList)
            requestQueue.cancelAll(RequestType.MyCourses)

            val categories = GymCategory.course
            // The my tab sends null entry types, while the other tabs each ask for one type.
            val entryTypes: ArrayList<EntryType>? = when (tab.value) {
                Tab.catalog -> {
                    arrayListOf(EntryType.course)
                }
                Tab.lesson -> {
                    arrayListOf(EntryType.lesson)
                }
                Tab.my -> {
                    null
                }
                null -> null
            }

            val reqObj = ServiceListRequest(uid, categories, entryTypes)

            req = ApiRequest<Any>(
                getApplication(),
                RequestType.TrainingList,
                CourseListType().type,
                reqObj,
                ServiceListObserver(this, 0),
                retryAction
            )
            requestQueue.add(req)
        }

        // req stays null only when there is no uid. In that case gyms load instead, and no course
        // list is requested.
        if (req == null) {
            loadGyms()
        }
    }

    class CourseListType : TypeToken<ArrayList<Service>>()

    /**
     * Does nothing when no chain can be loaded. The request asks for online gyms of that chain.
     */
    fun loadGyms() {
        val application = getApplication<Application>()
        val chain = Chain.ChainLoader.loadChain(application)
        if (chain != null) {
            loading.set(true)
            refreshing.set(false)
            val reqObj = GymListRequestObject(chain.code, TrainingFormat.online, 0)
            val req = ApiRequest<Any>(
                getApplication(),
                RequestType.GymList,
                GymListType().type,
                reqObj,
                MultiCallback(25, this),
                retryAction
            )
            App.requestQueue.add(req)
        }
    }

    class GymListType : TypeToken<ArrayList<Gym>>()

    /**
     * Same flow as loadTrainings, but it always asks for both courses and lessons. It uses its own
     * request type and a different observer argument.
     */
    fun reloadMyCourses() {
        items.clear()
        filteredCourses.value?.clear()

        var req: ApiRequest<*>? = null;
        val uid = userLiveData.value?.uid
        if (uid != null) {

            loading.set(true)
            refreshing.set(false)

            val requestQueue = App.requestQueue
            requestQueue.cancelAll(RequestType.TrainingList)
            requestQueue.cancelAll(RequestType.MyCourses)

            val categories = GymCategory.course
            val entryTypes = arrayListOf(EntryType.course, EntryType.lesson)

            val reqObj = ServiceListRequest(uid, categories, entryTypes)

            req = ApiRequest<Any>(
                getApplication(),
                RequestType.MyCourses,
                MyCoursesListType().type,
                reqObj,
                ServiceListObserver(this, 1),
                retryAction
            )
            requestQueue.add(req)
        }

        if (req == null) {
            loadGyms()
        }
    }

    class MyCoursesListType : TypeToken<ArrayList<Service>>()

    /**
     * Matching ignores case in the default locale and tries name first, then shortDescription. For
     * example, "yo" matches a course named "Yoga". A null filter publishes items itself rather
     * than a copy.
     */
    fun searchCourses(filter: String?) {
        if (filter == null) {
            filteredCourses.value = items
        } else {

            val filteredItems = ArrayList<Service>()
            items.forEach {
                var found = false
                if (! found) {
                    found = it.name?.lowercase(Locale.getDefault())?.contains(filter.lowercase(Locale.getDefault())) == true
                }
                if (! found) {
                    found = it.shortDescription?.lowercase(Locale.getDefault())?.contains(filter.lowercase(Locale.getDefault())) == true
                }
                if (found) {
                    filteredItems.add(it)
                }
            }

            filteredCourses.value = ArrayList(filteredItems)
        }
    }

    val userLiveData: MutableLiveData<Gym> = MutableLiveData<Gym>()

    /**
     * userLiveData is created above this block but holds no value yet. This first loadTrainings
     * therefore finds no uid and falls through to loadGyms.
     */
    init {
        tab.value = Tab.catalog
        loadTrainings()
    }
}
