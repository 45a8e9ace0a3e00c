/*
 * Shows a list of rooms for the gym and room type passed in the launching intent, and hands the
 * chosen room back to the caller as the activity result. The view model is built from those two
 * extras, and its roomLists data is observed while the activity is alive. Tapping a row serializes
 * that Room into the result intent under "room_data", sets RESULT_OK and closes the screen. If
 * either extra is absent, an error message is shown instead and no list is set up.
 */
package hammer.system.onsport.screens.roomPicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarActivity
import com.nfg.wpushkinsky.R
import databinding.RoomPickerBinding
import util.PriceFormatter
import app.more.ClickHandler
import app.model.Room
import app.model.RoomType
import app.servicepack.NavigationObserver
import app.roomlist.RoomListViewModel
import app.models.time.ItemAdapter
import viewmodel.RoomViewModelFactory

class RoomPickerActivity : BaseToolbarActivity() {

    companion object {
        const val REQUEST_CODE_NONE = 0
    }

    lateinit var binding: RoomPickerBinding
    lateinit var viewModel: RoomListViewModel

    /**
     * Starts with an empty list. Nothing in this class adds rooms to it; it is only attached to
     * the RecyclerView once both extras are valid.
     */
    @JvmField val roomAdapter = ItemAdapter(
        ArrayList<Room>(),
        R.layout.item_picker_data,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(
                itemView: View,
                item: Any,
                index: Int,
                adapter: ItemAdapter
            ) {
                // Every item is cast to Room, so the adapter must only ever hold Room objects, or
                // binding throws ClassCastException.
                val room = item as Room
                itemView.findViewById<TextView>(R.id.textView).text = room.name
            }

            override fun onItemClicked(
                itemView: View,
                item: Any,
                index: Int,
                adapter: ItemAdapter
            ) {
                // The caller reads the chosen room from the "room_data" extra, in the form that
                // PriceFormatter.serialize produces.
                val data = Intent()
                data.putExtra("room_data", PriceFormatter.serialize(item as Room))
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_picker)
        binding.backButton.setOnClickListener(ClickHandler(8, this))
        binding.titleTextView.text = getString(R.string.room_picker_navigation_bar_title)
        binding.lifecycleOwner = this

        // A room type that is present but of another type is silently ignored
        intent.extras?.getString("gymId")?.let { gym ->
            intent.extras?.getSerializable("roomType")?.let { room ->
                if (room !is RoomType) return@let
                // The factory receives the gym id and room type, so the view model is keyed to
                // this particular gym and type.
                val factory = RoomViewModelFactory(this.application, gym, room)
                viewModel = ViewModelProvider(this, factory).get(RoomListViewModel::class.java)

                val layoutManager = LinearLayoutManager(this)
                binding.roomList.layoutManager = layoutManager
                binding.roomList.adapter = roomAdapter
                viewModel.roomLists.observe(this, NavigationObserver(4, this))
                // This is a non-local return that leaves onCreate, so the success path never
                // reaches either showError branch.
                return
            } ?: showError(this, "Не указан тип помещения")
        } ?: showError(this, "Не указан клуб")
    }
}
