/*
 * Drives a personal booking form: the user picks a gym, an employee, a service or service entry
 * and a date, and the fragment shows those choices and the state held in EventEntryViewModel. In
 * onCreateView it seeds the view model from fragment arguments or a cached gym, may queue service
 * list requests, and binds observers that toggle buttons and status labels. Picker activities are
 * started through openPicker with distinct request codes, and onActivityResult routes each
 * returned JSON string back into the view model. A priced order opens the payment screen, whose
 * success marks the booking as waiting, and a local broadcast can replace the service direction at
 * any time.
 */
package app.gamedetails.viewmodel

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import app.base.BaseFragment
import app.callbacks.DispatchCallback
import app.callbacks.TaskCallback
import fenvetro.AppViewModelFactory
import app.binding.BookingPersonalBinding
import app.extensions.parseJson
import util.PriceFormatter.toJson
import app.model.BookingRequest
import app.model.Employee
import app.model.Gym
import app.model.GymCategory as ServiceDirection
import app.model.ServiceEntry
import app.model.Service
import app.model.SimpleData
import app.models.time.CacheFileName
import app.models.time.DateTime
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.ArrayList
import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity

class BookingPersonalFragment : BaseFragment() {
    private lateinit var viewModel: EventEntryViewModel
    private lateinit var binding: BookingPersonalBinding

    /**
     * Each picker gets its own code so onActivityResult can tell which screen returned;
     * serviceEntryRequestCode is shared by the service picker and the entry picker, whose results
     * are read back the same way.
     */
    private val gymRequestCode = 1001
    private val employeeRequestCode = 2002
    private val serviceEntryRequestCode = 3003
    /**
     * Despite its name, this code launches the date picker, and its result is read back as a
     * DateTime.
     */
    private val employeeSelectRequestCode = 4004
    private val successRequestCode = 5005
    private val resultRequestCode = 6006

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking_menu, menu)
        activity?.setTitle(R.string.booking_personal_navigation_bar_title)
    }

    /**
     * The reset action clears the chosen date, the employee and the price, then still passes the
     * item to the superclass and returns its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_reset) {
            viewModel.errorEvent.value = null
            viewModel.updateTeamName(null)
            viewModel.updatePrice(null)
            viewModel.priceText.value = ""
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so this fragment's onCreateOptionsMenu is called and the reset item appears.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_personal, container, false)
        binding.lifecycleOwner = this

        // The view model is scoped to this fragment, so every observer bound below shares one
        // instance, and it outlives recreation of this fragment's view.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(requireNotNull(activity).application, 4))[EventEntryViewModel::class.java]

        binding.viewModel = viewModel
        bindViewModel(viewModel)

        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)
        // Sends eventEntryData on click; the isLoading3, hasError and isSubmitting observers below
        // disable this view while any of them is set.
        binding.actionView.setOnClickListener {
            viewModel.eventEntryData()
        }
        // Gson returns null for a null string, so a missing argument gives null here and the
        // cached gym is tried next.
        val gym0 =gson.fromJson(arguments?.getString("gymSimpleData"), SimpleData::class.java)

        // Gym choice order: the argument, then the gym cached by onActivityResult, and if neither
        // exists isLoading3 is set to true, which disables both buttons through its observer.
        gym0
            ?.let {
                viewModel.selectDay(it)
            } ?: run {
                // 해당 객체가 NULL 일 경우 이곳으로 확인 할 수 있습니다.
                requireContext()
                    .run { Gym.GymStorage.readGym(this, CacheFileName.BookingGym) }
                    ?.let {
                        viewModel.selectDay(it)
                    } ?: run {
                        // 해당 객체가 NULL 일 경우 이곳으로 확인 할 수 있습니다.
                        viewModel.isLoading3.value = true
                    }
            }

        // teamName can be null
        val teamName =  gson.fromJson(arguments?.getString("employeeData"), Employee::class.java)
        viewModel.updateTeamName(teamName)

        // service with entryList can be null
        val service = gson.fromJson(arguments?.getString("serviceData"), Service::class.java)
        // selectedDay.value is read at this moment, so the request is sent only if a gym is
        // already selected; with no gym or no entryList nothing is requested.
        if(service != null){
            viewModel.selectedDay.value?.let { gym0 ->
                service.entryList?.let { entryList ->
                    val cardList = entryList.map {
                        it.uid
                    }

                    val requestData = BookingRequest(gym0.uid, null, null, ArrayList(cardList))
                    // The TypeToken subclass keeps the ArrayList<Service> element type, which
                    // erasure would otherwise hide from Gson.
                    val resultType = ServiceListTypeToken().type
                    val request = ApiRequest<Any>(
                        viewModel.getApplication<Application>(),
                        RequestType.ServiceListForBooking,
                        resultType,
                        requestData,
                        TaskCallback(5, viewModel, service),
                        viewModel.retryAction)

                    // The busy flag is raised before the request is queued, so it is already set
                    // when any response comes back.
                    viewModel.loading.set(true)
                    App.requestQueue.add(request)
                }
            }
        }
        // serviceEntry can be null
        val serviceEntry = gson.fromJson(arguments?.getString("serviceEntryData"), ServiceEntry::class.java)

        if(serviceEntry != null){
            viewModel.selectedDay.value?.let { gym0 ->
                val resultType = ServiceEntryListTypeToken().type
                // Unlike the service request, this one also sends the chosen employee's uid, or
                // null when none is chosen, along with a one-entry uid list.
                val requestData = BookingRequest(gym0.uid,viewModel.teamResult.value?.uid,null,arrayListOf(serviceEntry.uid))

                val request = ApiRequest<Any>(
                    viewModel.getApplication<Application>(),
                    RequestType.ServiceListForBooking,
                    resultType,
                    requestData,
                    DispatchCallback(5, viewModel, serviceEntry),
                    viewModel.retryAction)

                viewModel.loading.set(true)
                App.requestQueue.add(request)
            }
        }



        // as? gives null when the argument is missing or of another type, and that null is then
        // stored as ticketInfo.
        val ticketInfo= arguments?.getSerializable("serviceDirection") as? ServiceDirection

        viewModel.ticketInfo.value = ticketInfo

         // isLoading3, hasError and isSubmitting each set both buttons on their own, so whichever
         // of them changed last decides whether the buttons are enabled.
         viewModel.isLoading3.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.submitButton.disable()
                binding.actionView.disable()
            } else {
                binding.submitButton.enable()
                binding.actionView.enable()
            }
        }
        viewModel.hasError.observe(viewLifecycleOwner) { hasError ->
            if (hasError == true) {
                binding.submitButton.disable()
                binding.actionView.disable()
            } else {
                binding.submitButton.enable()
                binding.actionView.enable()
            }
        }
         viewModel.isSubmitting.observe(viewLifecycleOwner) { isSubmitting ->
            if (isSubmitting) {
                binding.submitButton.disable()
                binding.actionView.disable()
            } else {
                binding.submitButton.enable()
                binding.actionView.enable()
            }
        }

         // Any non-null canCancel value shows the cancel container; only null hides it.
         viewModel.canCancel.observe(viewLifecycleOwner) { canCancel ->
            val cancelButtonContainer = binding.cancelButtonContainer
            if (canCancel != null) {
                cancelButtonContainer.visibility = View.VISIBLE
            } else {
                cancelButtonContainer.visibility = View.GONE
            }
        }

         // Only the submit button depends on isFull; a null value counts as not full and enables
         // it.
         viewModel.isFull.observe(viewLifecycleOwner) { isFull ->
            val submitButton = binding.submitButton
            if (isFull == true) {
                submitButton.disable()
            } else {
                submitButton.enable()
            }
        }

        // As with canCancel, only null hides the label, whatever the non-null value is;
        // isRegistered and isWaiting below follow the same rule.
        viewModel.isClosed.observe(viewLifecycleOwner) { isClosed ->
            val bookingClosed = binding.root.findViewById<TextView>(R.id.bookingClosed)
            if (isClosed != null) {
                bookingClosed.visibility = View.VISIBLE
            } else {
                bookingClosed.visibility = View.GONE
            }
        }


        // A priced booking is paid: the payment's success comes back under successRequestCode.
        viewModel.orderRequest.observe(viewLifecycleOwner) { order ->
            order ?: return@observe
            startActivityForResult(hammer.system.onsport.screens.payment.PaymentActivity.getStartIntent(requireContext(), null, order), successRequestCode)
            // Cleared after launching so the payment screen is not started again when an observer
            // is re-attached and LiveData redelivers the same order.
            viewModel.orderRequest.value = null
        }

        viewModel.isRegistered.observe(viewLifecycleOwner) { isRegistered ->
            val registeredSuccessfully = binding.root.findViewById<TextView>(R.id.registeredSuccessfully)
            if (isRegistered != null) {
                registeredSuccessfully.visibility = View.VISIBLE
            } else {
                registeredSuccessfully.visibility = View.GONE
            }
        }

        viewModel.isWaiting.observe(viewLifecycleOwner) { isWaiting ->
            val confirmationWaitingTextView = binding.root.findViewById<TextView>(R.id.confirmationWaitingTextView)
            if (isWaiting != null) {
                confirmationWaitingTextView.visibility = View.VISIBLE
            } else {
                confirmationWaitingTextView.visibility = View.GONE
            }
        }

        // Several entries of the service: the entry picker offers them (serviceEntryRequestCode).
        viewModel.slotOptions.observe(viewLifecycleOwner){ entries ->
            entries ?: return@observe
            // The entries are wrapped in a JSON object with an entryList field and passed as one
            // string extra.
            openPicker(BookingServiceEntryPickerActivity::class.java, serviceEntryRequestCode, "entryList" to "{\"entryList\":${gson.toJson(entries)}}")
            // Cleared so the entry picker opens once per set of options, not again on redelivery.
            viewModel.slotOptions.value = null
        }

        // The picker rows show the choices and open their pickers under the codes read back in
        // onActivityResult; the date and time row is submitButton.
        viewModel.selectedDay.observe(viewLifecycleOwner) { binding.gymView.text = it?.name }
        viewModel.teamResult.observe(viewLifecycleOwner) { binding.employeeView.text = it?.fullName }
        viewModel.selectedSlot.observe(viewLifecycleOwner) { binding.serviceView.text = it?.name }
        // The date held in errorEvent is shown on the submit button itself; null clears the text.
        viewModel.errorEvent.observe(viewLifecycleOwner) { (binding.submitButton as TextView).text = it?.format("d MMMM, H:mm") }
        viewModel.priceText.observe(viewLifecycleOwner) { binding.priceView.text = it }
        binding.gymView.setOnClickListener { openPicker(BookingGymPickerActivity::class.java, gymRequestCode) }
        binding.employeeView.setOnClickListener {
            // The employee picker receives the whole selected gym as JSON under gymUid, plus the
            // service uid and the chosen date; any missing choice is passed as a null extra.
            openPicker(EmployeePickerActivity::class.java, employeeRequestCode, "gymUid" to viewModel.selectedDay.value?.toJson(),
                "serviceUid" to viewModel.selectedSlot.value?.uid, "dateString" to viewModel.errorEvent.value?.format("yyyy-MM-dd'T'HH:mm:ss"))
        }
        binding.serviceView.setOnClickListener {
            openPicker(BookingServicePickerActivity::class.java, serviceEntryRequestCode, "gymId" to viewModel.selectedDay.value?.uid,
                "employeeId" to viewModel.teamResult.value?.uid)
        }
        // The date picker needs the service chosen, as Book does.
        binding.submitButton.setOnClickListener {
            // Without a selected service the click does nothing, so the date picker always gets a
            // serviceEntryId.
            viewModel.selectedSlot.value ?: return@setOnClickListener
            openPicker(BookingDatePickerActivity::class.java, employeeSelectRequestCode, "gymId" to viewModel.selectedDay.value?.uid,
                "employeeId" to viewModel.teamResult.value?.uid, "serviceEntryId" to viewModel.selectedSlot.value?.uid)
        }

        // The receiver is a field of the fragment, so unregistering first keeps a repeated
        // onCreateView from registering it twice.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(serviceDirectionReceiver)
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(
            serviceDirectionReceiver, IntentFilter("setServiceDirection")
        )
        return binding.root
    }

    /**
     * Only a Serializable extra of the expected type updates ticketInfo; intents without it leave
     * the current value unchanged.
     */
    private val serviceDirectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val directionInfo = intent.getSerializableExtra("serviceDirection") as? ServiceDirection
            directionInfo?.let { info ->
                viewModel.ticketInfo.value = info
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateView so the receiver stops getting broadcasts
        // once the fragment is gone.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(serviceDirectionReceiver)
        super.onDestroy()
    }


    /** Starts [picker] for its result under [requestCode], with the given string extras. */
    private fun openPicker(picker: Class<*>, requestCode: Int, vararg extras: Pair<String, String?>) {
        val intent = Intent(requireContext(), picker)
        // Pairs are copied in order as String extras; a null value is still put under its name.
        extras.forEach { (name, value) -> intent.putExtra(name, value) }
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("BookingPersonalFragment","On activity result")
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers are ignored, so the previous choices stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == gymRequestCode) {
                val selectedGymJson = data?.getStringExtra("selected_gym")
                val selectedGym = selectedGymJson?.parseJson<Gym>()

                selectedGym?.let { gym ->
                    val summary = gym.toSummary()
                    viewModel.selectDay(summary)

                    // Save the selected gym to the cache
                    context?.let {
                        val file = CacheFileName.BookingGym
                        val data = summary.toJson()

                        try {
                            // MODE_PRIVATE replaces any earlier file, so only the latest gym is
                            // kept; an IOException leaves the selection applied but not cached.
                            val outputStreamWriter = OutputStreamWriter(it.openFileOutput(file.value, Context.MODE_PRIVATE))
                            outputStreamWriter.use { it.write(data) }
                        } catch (e: IOException) {
                        }
                    }
                }

            }

            if (requestCode == employeeRequestCode) {
                val selectedEmployeeJson = data?.getStringExtra("selectedEmployee")
                // A missing extra or unparsable JSON leaves the employee unchanged, since
                // updateTeamName is only called on a parsed value.
                val selectedEmployee = selectedEmployeeJson?.parseJson<Employee>()

                selectedEmployee?.let { Employee ->
                    viewModel.updateTeamName(Employee)
                }
            }

            if (requestCode == serviceEntryRequestCode) {
                val selectedServiceEntryJson = data?.getStringExtra("selectedServiceEntry")
                // Results from both the service picker and the entry picker arrive here and set
                // the price from the chosen entry.
                val selectedServiceEntry = selectedServiceEntryJson?.parseJson<ServiceEntry>()

                selectedServiceEntry?.let { serviceEntry ->
                    viewModel.updatePrice(serviceEntry)
                }
            }

            if (requestCode == employeeSelectRequestCode) {
                // The date picker's result comes back under the selectedEmployee extra and is
                // parsed as a DateTime; a missing extra gives null, which clears the date.
                val selectedEmployee = gson.fromJson(data?.getStringExtra("selectedEmployee"), DateTime::class.java)

                viewModel.errorEvent.value = selectedEmployee
            }


            // Payment success marks the booking as waiting, which shows
            // confirmationWaitingTextView through its observer.
            if (requestCode == successRequestCode) {
                viewModel.isWaiting.value = true
            }
        }
    }
}
