package hammer.system.onsport.screens.booking.bookingServicePicker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverDispatcher
import app.binding.ActivityBookingServicePickerBinding
import app.model.Service
import app.models.time.ItemAdapter
import com.nfg.wpushkinsky.R

/**
 * Picks the service to book, of the personal services the club gives (with the trainer, when
 * the caller names one). A tapped service goes to [BookingServicePickerViewModel.selectedServiceId];
 * app.base.ObserverDispatcher (kind 7) then opens the entry picker for it, and the entry chosen
 * there is passed back to this screen's caller.
 */
class BookingServicePickerActivity : AppCompatActivity() {

    lateinit var binding: ActivityBookingServicePickerBinding
    lateinit var viewModel: BookingServicePickerViewModel

    /** Request code of the entry picker started for the chosen service. */
    val entryPickerRequestCode = 1

    /** One row per service, showing its name. */
    @JvmField val adapter = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, ServiceRowBinder())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_service_picker)
        (binding.root as androidx.recyclerview.widget.RecyclerView).adapter = adapter
        setTitle(R.string.booking_personal_service_hint)
        viewModel = ViewModelProvider(this).get(BookingServicePickerViewModel::class.java)
        viewModel.serviceEntryId = intent.getStringExtra("serviceEntryId")
        viewModel.selectedServiceId.observe(this, ObserverDispatcher(7, this))
        viewModel.services.observe(this, app.observers.ObserverDispatcher(5, this))
        // The personal services of the club in "gymId" (by the trainer in "employeeId" when given).
        hammer.system.onsport.App.requestQueue.add(hammer.system.onsport.network.ApiRequest<ArrayList<Service>>(application,
            hammer.system.onsport.network.RequestType.ServiceListForBooking, app.gamedetails.viewmodel.ServiceListTypeToken().type,
            app.model.BookingRequest(intent.getStringExtra("gymId"), intent.getStringExtra("employeeId"), null, ArrayList()),
            { viewModel.services.value = it }, {
                android.widget.Toast.makeText(this, R.string.booking_personal_services_error, android.widget.Toast.LENGTH_LONG).show()
                setResult(RESULT_CANCELED)
                finish()
            }))
    }

    /** The entry picked in the entry picker is this screen's result too. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == entryPickerRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /** Shows the service's name; a tap selects the service. */
    inner class ServiceRowBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            itemView.findViewById<TextView>(android.R.id.text1).text = (item as Service).name
        }

        override fun onItemClicked(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            viewModel.selectedServiceId.value = (item as Service).uid
        }
    }

    /** The services offered, the entry id passed in, and the uid of the tapped service (null once handled). */
    class BookingServicePickerViewModel : ViewModel() {
        val services = MutableLiveData<ArrayList<Service>>()
        var serviceEntryId: String? = null
        val selectedServiceId = MutableLiveData<String?>()
    }

    companion object {
        /** Read by ObserverDispatcher kind 5. */
        const val CLASS_INIT = 0
    }
}
