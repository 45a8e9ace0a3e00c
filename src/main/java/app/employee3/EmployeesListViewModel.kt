/*
 * Keeps the state of the employee list screen and requests employees for the current gym.
 * loadEmployees sends either the gym's uid or the enabled tag uids in an EmployeesListRequest. The
 * response goes to a ResultCallbackDispatcher bound to this view model. loading4 starts true and
 * is cleared only by the fragment.
 */
package app.employee3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Employee
import app.model.EmployeesListRequest
import app.model.SimpleData
import app.model.Tag
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import ui.constructor.ResultCallbackDispatcher

class EmployeesListViewModel(application: Application) : BaseViewModel(application) {
    private var employees: ArrayList<Employee> = ArrayList()
    @JvmField val gymData: MutableLiveData<SimpleData> = MutableLiveData<SimpleData>()
    val employeeItems = MutableLiveData<ArrayList<Employee>>()

    val filterItems = MutableLiveData<ArrayList<Tag>>()

    val loading4: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField val emptyState = MutableLiveData<Boolean>()
    @JvmField val selectedEmployee = MutableLiveData<Employee>()

    fun loadEmployees(tags: ArrayList<Tag>) {
        employees = ArrayList()
        // With no gym set, no request is made and no loading flag changes.
        gymData.value?.let {
            loading.set(true)
            refreshing.set(false)

            val tagIds = ArrayList<String>()
            // Only enabled tags are sent, with their uids converted to strings.
            for (tag in tags) {
                if (tag.isEnabled) {
                    tagIds.add(tag.getUid().toString())
                }
            }
            // The test is on the tags passed in, not on enabled ones. Three tags that are all
            // disabled give a null gym and an empty tagIds list, while an empty tag list gives the
            // gym uid.
            val gym = if (tags.size == 0) {
                arrayListOf(it.getUid())
            } else {
                null
            }

            val employeeRequest = EmployeesListRequest(gym, tagIds)
            val listRequest = ApiRequest(
                getApplication<Application>(),
                RequestType.EmployeeList,
                object : TypeToken<ArrayList<Employee?>?>() {}.getType(),
                employeeRequest,
                ResultCallbackDispatcher(7, this),
                retryAction
            )

            App.requestQueue.add(listRequest)
        }
    }

    override fun onCleared() {
        // Empties the private list before the base class clears its own state.
        employees.clear()
        super.onCleared()
    }

    init {
        loading4.value = true
    }
}
