/*
 * Holds the gym schedule screen's state: loaded classes, chosen gyms and tags, the selected day
 * and a strip of weeks around today. Choosing gyms updates the label and calls fetchSchedules,
 * which either queues a request handled by LoadCallback or clears the classes locally.
 * applyDateFilter narrows the classes to the selected day, the enabled tags and the saved filter,
 * then publishes filteredSchedules. assignSchedulesToWeeks marks the strip days that have classes,
 * so weeks must be built before it has any effect.
 */
package app.schedule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.gallery.Week
import app.model.CalendarViewMode
import app.model.Schedule
import app.model.ScheduleFilter
import app.model.ScheduleRequestObject
import app.model.SimpleData
import app.model.Tag
import app.models.time.DateTime
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.Calendar

class GymScheduleViewModel(application: Application, val clubId: String?, val userId: String?) :
        BaseViewModel(application) {

    val viewMode = MutableLiveData<CalendarViewMode>()
    @JvmField
    var schedules: ArrayList<Schedule> = ArrayList()
    /**
     * Read from storage once at construction; reloadFilter replaces it with a fresh load.
     */
    var filter: ScheduleFilter = ScheduleFilter.Companion.load(getApplication())

    val selectedTags: MutableLiveData<ArrayList<Tag>> = MutableLiveData()
    @JvmField val selectedGyms: MutableLiveData<ArrayList<SimpleData>> = MutableLiveData()
    val gymLabel = MutableLiveData<String>()
    val isLoading4 = MutableLiveData<Boolean>()
    val isFiltered = MutableLiveData<Boolean>()

    @JvmField val selectedDate = MutableLiveData<DateTime>()
    @JvmField val selectedSchedule = MutableLiveData<Schedule?>()
    @JvmField val highlightedSchedule = MutableLiveData<Schedule?>()
    val pendingAction = MutableLiveData<Boolean?>()
    val filteredSchedules = MutableLiveData<ArrayList<Schedule>>()
    val tagOptions = MutableLiveData<ArrayList<Tag>>()
    /**
     * Starts 14 days back; init moves it to the start of that week and then advances it 7 days per
     * built week, so afterwards it points just past the last week.
     */
    var weekStart: DateTime = DateTime.DateTimeFactory.now().plusDays(-14)
    val weeks = MutableLiveData<ArrayList<Week>>()
    val orderRequest = MutableLiveData<CustomerOrderRequestObject>()
    @JvmField val isBusy = MutableLiveData<Boolean>()
    /** Raised (true, then null) when a registration has been sent, for the screens that refresh on it. */
    @JvmField val refreshEvent = MutableLiveData<Boolean?>()
    /** The tags of the loaded classes, under the name the filter sheet's caller uses. */
    val tags: MutableLiveData<ArrayList<Tag>> get() = tagOptions

    init {
        weekStart.setToStartOfWeek()
        val weekEnd = DateTime.DateTimeFactory.now().plusDays(14)
        viewMode.value = CalendarViewMode.WeekView
        // Runs before weeks and selectedDate are set, so the empty-gym branch only clears
        // schedules and tagOptions; its filter and week-marking calls return early.
        setSelectedGyms(ArrayList())
        isLoading4.value = true
        val weeks = ArrayList<Week>()
        // Whole days from weekStart to two weeks ahead, truncated; e.g. 30 days gives i = 0, 7,
        // 14, 21, 28, so five weeks.
        val days = ((weekEnd.toMillis() - weekStart.toMillis()) / (24 * 60 * 60 * 1000)).toInt()
        for (i in 0..days step 7) {
            val newWeek = Week(weekStart)
            weeks.add(newWeek)
            weekStart = weekStart.plusDays(7)
        }
        this.weeks.value = weeks
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1.
        val selectedDate = DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), now.get(Calendar.MILLISECOND))
        this.selectedDate.value = selectedDate
        applyDateFilter()
        isFiltered.value = filter.isEmpty()
    }

    /**
     * The distinct tags of all classes, sorted by weight and then tag text. Each one matching a
     * selected tag by tag and group gets enabled = true, on the same Tag objects the services
     * hold.
     */
    fun collectTags(schedules: ArrayList<Schedule>): ArrayList<Tag> {
        val tags = schedules.map { it.service.tagList.toList() }.flatten().distinct()
        val sorted = tags.sortedWith(ChainedTagComparator(TagDateComparator()))
        val distinct = ArrayList(sorted)

        selectedTags.value?.let {
            list ->
            list.forEach { t ->
                val match = distinct.firstOrNull { d -> d.tag == t.tag && d.group == t.group }
                match?.let { m -> m.enabled = true }
            }
        }

        return distinct
    }

    fun applyDateFilter() {
        // Without a selected day nothing is published.
        val sd = selectedDate.value ?: return
        var result = ArrayList<Schedule>(schedules.filter {
            s ->
            s.date.isSameDay(sd)
        })

        selectedTags.value?.let { st ->
            if (st.any {it.isEnabled}) {
                val enabled = st.map { it.tag }
                result = ArrayList(result.filter { r ->
                    val tags = ArrayList(r.service.tagList.map { it.tag })
                    tags.containsAll(ArrayList(enabled))
                })
            }
        }

        result = filter.filterSchedules(result, null)
        // Marks an empty result for the base class, before sorting.
        refreshing.set(result.count()==0)
        // Earlier classes first; equal start times are ordered by duration.
        result = ArrayList(result.sortedWith(compareBy({ it.date}, { it.duration })))
        filteredSchedules.value = result
    }

    fun fetchSchedules(){
        refreshing.set(false)
        // If selectedGyms holds null, nothing is fetched or cleared.
        selectedGyms.value?.let { v ->
            if (v.size > 0) {
                val gyms = ArrayList<String>()
                v.forEach { gyms.add(it.uid) }
                loading.set(true)
                val now = Calendar.getInstance()
                val todayDate = DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), now.get(Calendar.MILLISECOND))
                val todayWeekFirstDay = DateTime(todayDate)
                todayWeekFirstDay.setToStartOfWeek()
                val todayWeekLastDay = todayWeekFirstDay.plusDays(6)
                // The window runs from 14 days before this week's first day to 14 days after its
                // last day, five calendar weeks: with a first day X, from X-14 to X+20.
                val dateFrom = todayWeekFirstDay.plusDays(-14)
                val dateTo = todayWeekLastDay.plusDays(14)

                val rd = ScheduleRequestObject(gyms, dateFrom.format("yyyy-MM-dd'T'HH:mm:ss"), dateTo.format("yyyy-MM-dd'T'HH:mm:ss"), this.clubId, this.userId, null, 0)
                // The response is parsed as a list of Schedule and given to LoadCallback with this
                // view model.
                App.requestQueue.add(ApiRequest<Any>(getApplication(), RequestType.GymSchedule, object : TypeToken<ArrayList<Schedule>>(){}.type, rd, LoadCallback(this), retryAction))
            } else {
                // With no gyms, the state is cleared at once instead of sending a request.
                this.schedules = ArrayList()
                tagOptions.value = collectTags(this.schedules)
                applyDateFilter()
                assignSchedulesToWeeks(this.schedules)
            }
        }
    }

    fun clearSelection() {
        pendingAction.value = null
        selectedSchedule.value = null
        highlightedSchedule.value = null
    }

    override fun onCleared() {
        super.onCleared()

    }

    /**
     * The week marks use the filtered classes for all days, while the day list goes through
     * applyDateFilter.
     */
    fun reloadFilter() {
        this.filter = ScheduleFilter.Companion.load(getApplication())
        assignSchedulesToWeeks(filter.filterSchedules(this.schedules, null))
        isFiltered.value = filter.isEmpty()
        applyDateFilter()
    }

    fun setSelectedGyms(value: ArrayList<SimpleData>){
        // One gym shows its name; several show the first name and how many others, e.g. three gyms
        // pass the first name and 2 to the format string.
        gymLabel.value = when {
            value.count() == 0 -> {
                getApplication<Application>().getString(R.string.common_gym_empty)
            }
            value.count()==1 -> value[0].name
            value.count() > 1 -> String.format(getApplication<Application>().getString(R.string.common_gym_many), value[0].name, value.count()-1)
            else -> ""
        }
        selectedGyms.value = value
        fetchSchedules()
    }

    /**
     * Only enabled tags are stored, so selectedTags set here never holds disabled ones.
     */
    fun setSelectedTags(tags: ArrayList<Tag>) {
        val selected = ArrayList<Tag>()
        tags.forEach {
            if (it.isEnabled) {
                selected.add(it)
            }
        }
        selectedTags.value = ArrayList(selected)
        applyDateFilter()
    }

    fun assignSchedulesToWeeks(schedules: ArrayList<Schedule>) {
        this.weeks.value?.let { weeks ->
            // A day of the strip is marked when one of the schedules falls on it.
            weeks.forEach { wd -> wd.days.forEach { d -> d.enabled = schedules.any { sd -> sd.date.isSameDay(d) } } }
            // re-posts the same list so observers redraw the weeks
            this.weeks.value = this.weeks.value
        }
    }

    class TagDateComparator: Comparator<Tag> {
        override fun compare(o1: Tag?, o2: Tag?): Int {
            // compareValues puts a null weight before any non-null weight.
            return compareValues(o1?.weight, o2?.weight)
        }
    }

    class ChainedTagComparator(val c: Comparator<Tag>): Comparator<Tag> {
        override fun compare(o1: Tag?, o2: Tag?): Int {
            var r = c.compare(o1, o2)
            if (r == 0) {
                // Ties on the wrapped comparator fall back to the tag text, giving a stable
                // alphabetical order within one weight.
                r = compareValues(o1?.tag, o2?.tag)
            }
            return r
        }
    }
}
