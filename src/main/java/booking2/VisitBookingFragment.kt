/*
 * Runs the visit-booking screen, where the user picks a gym, a room and a time, then books. Each
 * row launches a picker activity with its own request code. onActivityResult matches the reply by
 * that code, decodes the JSON extras with Gson and pushes the values into the fragment-scoped
 * ConfirmViewModel. LiveData observers then write the picked names and times back into the row
 * TextViews. The view model must exist before any result arrives, because onCreateView creates it
 * and onActivityResult writes into it.
 */
package booking2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.FragmentBookingVisitBinding
import app.model.Gym
import app.model.Room
import app.models.time.CacheFileName
import app.models.time.DateTime
import app.models.time.IntentExtras
import com.nfg.wpushkinsky.R
import fenvetro.AppViewModelFactory
import hammer.system.onsport.network.getGson

class VisitBookingFragment : BaseFragment() {

    /**
     * The three request codes must stay distinct, because onActivityResult tells the replies apart
     * only by this value.
     */
    private val bookingRequestCode: Int = 1214
    private val roomRequestCode: Int = 1215
    private val dateRequestCode: Int = DATE_REQUEST_CODE
    private lateinit var binding: FragmentBookingVisitBinding
    private lateinit var viewModel: ConfirmViewModel


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Selected gym
        if (requestCode == bookingRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first gym of the returned list is used, and an empty or missing list leaves
            // the current pick unchanged.
            IntentExtras.getGymList(data)?.firstOrNull()?.let { gym ->
                val summary = gym.toSummary()
                // With no attached context the summary is not cached, but it still becomes the
                // picked gym.
                context?.let { Gym.storage.saveGym(it, summary, CacheFileName.VisitBookingGym) }
                viewModel.pickedGym.setValue(summary)
            }
        }
        // Both extras must be present and decode to non-null dates; otherwise neither date
        // changes, so the range is never half-updated.
        if (requestCode == dateRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val startExtra = data.getStringExtra("selectedStartDate")
            if (startExtra != null) {
                val startDate: DateTime? = getGson().fromJson(startExtra, DateTime::class.java)
                if (startDate != null) {
                    val endExtra = data.getStringExtra("selectedEndDate")
                    if (endExtra != null) {
                        val endDate: DateTime? = getGson().fromJson(endExtra, DateTime::class.java)
                        if (endDate != null) {
                            // Start is set before end because the end observer reads
                            // startDate.value to build the label, so reversing the order would
                            // show the previous start.
                            viewModel.startDate.setValue(startDate)
                            viewModel.endDate.setValue(endDate)
                        }
                    }
                }
            }
        }
        // A reply without "room_data", or one that decodes to null, keeps the previously picked
        // room.
        if (requestCode == roomRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val roomExtra = data.getStringExtra("room_data")
            if (roomExtra != null) {
                val room: Room? = getGson().fromJson(roomExtra, Room::class.java)
                if (room != null) {
                    viewModel.pickedRoom.setValue(room)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.title = getString(R.string.visit_booking_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag onCreateOptionsMenu is not called, and the toolbar title is never set.
        setHasOptionsMenu(true)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_booking_visit,
                container, false)

        binding.fragment = this
        // The provider is keyed to this fragment, so the view model survives configuration changes
        // but is not shared with other fragments.
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireNotNull(activity).application, 5)).get(ConfirmViewModel::class.java)
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        val venueObserver = Observer<app.model.SimpleData> { _ ->
            binding.invalidateAll()
        }
        viewModel.selectedGym.observe(viewLifecycleOwner, venueObserver)
        // A non-null booking result opens the details screen for that booking.
        viewModel.bookingResult.observe(viewLifecycleOwner) { booking ->
            if (booking != null) {
                NavigationUtil.openVisitBookingDetails(this, booking.convertToEntryStatusListData())
            }
        }

        // These observers only force the data-bound layout to re-read the view model when the
        // selection changes.
        val roomObserver = Observer<Room> { _ ->
            binding.invalidateAll()
        }
        viewModel.selectedRoom.observe(viewLifecycleOwner, roomObserver)
        viewModel.listRoomResult.observe(viewLifecycleOwner) { room ->
            if (room != null) {
                NavigationUtil.openRoomBooking(this, room, viewModel.selectedGym.value, reservingOrCancel = R.string.create_room_booking, setHistory = true, isDeleteAble = false,isFromGym = false)
                // Resetting to null stops the navigation from firing again when the observer
                // re-attaches and receives the last value.
                viewModel.listRoomResult.value = null
            }
        }

        // The club the screen was opened for (the club card) is the one picked.
        getGson().fromJson(arguments?.getString("gymJsonData"), app.model.SimpleData::class.java)?.let { viewModel.pickedGym.value = it }
        // The rows show the choices and open their pickers; the time is picked for the chosen room.
        val rows = binding.root
        // Writing directly into the TextViews runs alongside the data binding; a null pick clears
        // the text.
        viewModel.pickedGym.observe(viewLifecycleOwner) { rows.findViewById<TextView>(R.id.gymView).text = it?.name }
        viewModel.pickedRoom.observe(viewLifecycleOwner) { rows.findViewById<TextView>(R.id.roomView).text = it?.name }
        // Example label: a start at 14:00 on 3 May and an end at 15:30 give "3 May, 14:00 – 15:30"
        // under the default English locale.
        viewModel.endDate.observe(viewLifecycleOwner) { end ->
            rows.findViewById<TextView>(R.id.dateView).text = end?.let { "${viewModel.startDate.value?.format("d MMMM, H:mm")} – ${it.format("H:mm")}" }
        }
        rows.findViewById<View>(R.id.gymView).setOnClickListener {
            startActivityForResult(Intent(requireContext(), hammer.system.onsport.screens.gymPicker.GymPickerActivity::class.java), bookingRequestCode)
        }
        rows.findViewById<View>(R.id.roomView).setOnClickListener {
            // The room picker needs the gym's uid, so the click does nothing until a gym is
            // picked.
            val gym = viewModel.pickedGym.value ?: return@setOnClickListener
            startActivityForResult(Intent(requireContext(), hammer.system.onsport.screens.roomPicker.RoomPickerActivity::class.java)
                .putExtra("gymId", gym.uid).putExtra("roomType", app.model.RoomType.forBooking), roomRequestCode)
        }
        // The time picker is reached through the listRoomResult observer, so with no room picked
        // the value is null and nothing opens.
        rows.findViewById<View>(R.id.dateView).setOnClickListener { viewModel.listRoomResult.value = viewModel.pickedRoom.value }
        // registerVisit's outcome arrives through the bookingResult observer.
        rows.findViewById<View>(R.id.bookButton).setOnClickListener { viewModel.registerVisit() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val NONE = 0
        /** The visit date picker's reply (also opened by NavigationUtil.openRoomBooking). */
        const val DATE_REQUEST_CODE = 1216
    }
}
