/*
 * Builds the schedule filter screen from a schedule list cached in an app-private file, parsed
 * with Gson into a list and passed to the filter view model. Only when parsing yields a list does
 * onCreate create the view model, attach click listeners to each filter row and observe each
 * filter's LiveData. Other screens return employee and service selections through
 * onActivityResult, matched by request codes 1000 and 2000. The reset menu action clears the
 * filters by setting them to null, but only if the view model was created.
 */
package hammer.system.onsport.screens.schedule.scheduleFilter

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseToolbarActivity
import com.nfg.wpushkinsky.R
import app.customer.ViewModelFactory
import app.binding.ScheduleFilterBinding
import hammer.system.onsport.network.getGson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import app.model.PaymentItemListType
import schedulefilter.FilterObserver
import schedulefilter.ScheduleFilterObserver
import schedulefilter.ScheduleFilterOptionClickListener
import schedulefilter.ScheduleFilterSelectClickListener
import schedulefilter.ScheduleFilterViewModel
import app.models.time.CacheFileName
import app.models.time.getStringList

class ScheduleFilterActivity : BaseToolbarActivity() {

    companion object {
        const val REQUEST_CODE_NONE = 0
        const val REQUEST_CODE = 0

    }

    /**
     * A result arriving with this request code carries employee selections, and secondRequestCode
     * carries service selections.
     */
    @JvmField val firstRequestCode = 1000
    @JvmField val secondRequestCode = 2000
    lateinit var binding: ScheduleFilterBinding
    lateinit var viewModel: ScheduleFilterViewModel


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == firstRequestCode) {
                // A null list leaves the filter unchanged. An empty list clears it by setting
                // null, and a non-empty one replaces it: for example, ["a","b"] becomes the new
                // employee filter.
                val employees = data.getStringList()
                if (employees != null) {
                    if (employees.size == 0) {
                        viewModel.setEmployees(null)
                    } else {
                        viewModel.setEmployees(employees)
                    }
                }
            }
            // This is a separate if rather than an else, but since the two codes differ, at most
            // one branch runs for any result.
            if (requestCode == secondRequestCode) {
                val services = data.getStringList()
                if (services != null) {
                    if (services.size == 0) {
                        viewModel.setServices(null)
                    } else viewModel.setServices(services)
                }
            }
        }
        // The base implementation is always called, whatever the result code, after the filters
        // have been updated.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_filter)
        binding.lifecycleOwner = this
        setupToolbar(true)
        setTitle(R.string.schedule_filter_navigation_bar_title)
        val gson = getGson()
        val fileName = CacheFileName.ScheduleList
        // Cached schedule list; an empty string when it cannot be read
        val jsonString = try {
            // FileNotFoundException is an IOException, so a missing cache file falls through to
            // the catch and yields an empty string.
            val stream = openFileInput(fileName.value)
            if (stream != null) {
                val reader = BufferedReader(InputStreamReader(stream))
                val stringBuilder = StringBuilder()
                // Lines are joined without separators, so line breaks are dropped. That is
                // harmless here because line breaks between JSON tokens are only whitespace.
                while (true) {
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }
                stream.close()
                stringBuilder.toString()
            } else {
                ""
            }
        } catch (e: IOException) {
            ""
        }
        (gson.fromJson<ArrayList<Any>?>(
            jsonString,
            PaymentItemListType().type
        ))?.let {
            // The parsed list seeds the view model through the factory. ViewModelProvider returns
            // the same instance after a configuration change instead of building a new one.
            val model = ViewModelFactory(this.application, it, 2)
            viewModel =
                ViewModelProvider(this, model)[ScheduleFilterViewModel::class.java]
            binding.viewModel = viewModel
            // Each listener receives an integer code together with its class, and the same number
            // in the Select and Option classes names different handlers. A row and its right icon
            // usually get different classes: for example, timeRow uses Option 4, while its icon
            // uses Select 0.
            binding.timeRow.iconRight.setOnClickListener(
                ScheduleFilterSelectClickListener(
                    this,
                    0
                )
            )
            binding.timeRow.setOnClickListener(ScheduleFilterOptionClickListener(this, 4))
            binding.employeeRow.setOnClickListener(
                ScheduleFilterSelectClickListener(
                    this,
                    6
                )
            )
            binding.employeeRow.iconRight.setOnClickListener(
                ScheduleFilterOptionClickListener(
                    this,
                    5
                )
            )
            binding.courseRow.setOnClickListener(
                ScheduleFilterOptionClickListener(
                    this,
                    6
                )
            )
            binding.courseRow.iconRight.setOnClickListener(
                ScheduleFilterSelectClickListener(
                    this,
                    7
                )
            )
            binding.levelRow.setOnClickListener(ScheduleFilterSelectClickListener(this, 8))
            binding.levelRow.iconRight.setOnClickListener(
                ScheduleFilterOptionClickListener(
                    this,
                    0
                )
            )
            binding.durationRow.setOnClickListener(
                ScheduleFilterOptionClickListener(
                    this,
                    1
                )
            )
            binding.durationRow.iconRight.setOnClickListener(
                ScheduleFilterSelectClickListener(
                    this,
                    1
                )
            )
            binding.ageRow.setOnClickListener(ScheduleFilterSelectClickListener(this, 2))

            binding.ageRow.iconRight.setOnClickListener(
                ScheduleFilterOptionClickListener(
                    this,
                    2
                )
            )
            // studentRow, serviceRow, dayPartRow and roomRow each get a listener on the row itself
            // only, not on the icon.
            binding.studentRow.setOnClickListener(ScheduleFilterOptionClickListener(this, 3))
            binding.serviceRow.setOnClickListener(ScheduleFilterSelectClickListener(this, 3))
            binding.dayPartRow.setOnClickListener(
                ScheduleFilterSelectClickListener(
                    this,
                    4
                )
            )
            binding.roomRow.setOnClickListener(
                ScheduleFilterSelectClickListener(
                    this,
                    5
                )
            )

            // The observers are bound to this activity's lifecycle, so they receive updates only
            // while it is active and are removed when it is destroyed. As with the listeners, the
            // integer code picks the behaviour inside each observer class.
            viewModel.timeLabel.observe(this, FilterObserver(this, 4))
            viewModel.dayPart.observe(this, ScheduleFilterObserver(this, 4))
            viewModel.employees.observe(this, FilterObserver(this, 5))
            viewModel.services.observe(this, ScheduleFilterObserver(this, 0))
            viewModel.studentLevel.observe(this, FilterObserver(this, 0))
            viewModel.duration.observe(this, ScheduleFilterObserver(this, 1))
            viewModel.hasAgeFlag.observe(this, ScheduleFilterObserver(this, 2))
            viewModel.hasEmployeeFlag.observe(this, FilterObserver(this, 1))
            viewModel.hasDurationFlag.observe(this, FilterObserver(this, 2))
            viewModel.hasServiceFlag.observe(this, FilterObserver(this, 3))
            viewModel.hasStudentFlag.observe(this, ScheduleFilterObserver(this, 3))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the schedule filter menu, which holds the reset action handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.schedule_filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The isInitialized check is needed because viewModel stays unset when the cached list
            // is missing or Gson returns null for an empty document. Without it, pressing reset
            // would throw UninitializedPropertyAccessException.
            R.id.action_reset -> if (::viewModel.isInitialized) {
                viewModel.setTimeRange(null, null)
                viewModel.setDayPart(null)
                viewModel.setEmployees(null)
                viewModel.setDuration(null)
                viewModel.setStudentLevel(null)
                viewModel.setEmployees(null)
                viewModel.setServices(null)
                viewModel.setAgeFlag(null)
                viewModel.setEmployeeFlag(null)
                viewModel.setDurationFlag(null)
                viewModel.setServiceFlag(null)
            }
        }
        // Even after a reset, the base result is returned, so the item is not reported as consumed
        // by this override.
        return super.onOptionsItemSelected(item)
    }
}
