package hammer.system.onsport.screens.booking.bookingServiceEntryPicker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ActivityBookingServiceEntryPickerBinding
import app.model.Service
import app.model.ServiceEntry
import app.models.time.ItemAdapter
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson

/**
 * Picks one entry of a service. The service comes as JSON in the "entryList" extra; the tapped
 * entry goes back to the caller as JSON in "selectedServiceEntry".
 */
class BookingServiceEntryPickerActivity : AppCompatActivity() {

    lateinit var binding: ActivityBookingServiceEntryPickerBinding

    /** One row per entry, showing its name. */
    val adapter = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, EntryRowBinder())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_service_entry_picker)
        (binding.root as androidx.recyclerview.widget.RecyclerView).adapter = adapter
        setTitle(R.string.booking_personal_service_hint)
        intent.getStringExtra("entryList")?.let { json ->
            gson.fromJson(json, Service::class.java)?.entryList?.let { adapter.setItems(it) }
        }
    }

    /** Shows the entry's name; a tap returns the entry to the caller. */
    inner class EntryRowBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            itemView.findViewById<TextView>(android.R.id.text1).text = (item as ServiceEntry).name
        }

        override fun onItemClicked(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            setResult(RESULT_OK, Intent().putExtra("selectedServiceEntry", gson.toJson(item as ServiceEntry)))
            finish()
        }
    }

    companion object {
        /** Read by ObserverDispatcher kind 4. */
        const val CLASS_INIT = 0
    }
}
