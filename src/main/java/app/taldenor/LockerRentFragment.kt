/*
 * Sets up the locker or safe rental screen: it builds a LockerRentViewModel from fragment
 * arguments, binds it to the layout and ties its LiveData observers to the view lifecycle. Picker
 * screens return through onActivityResult, where each request code parses a JSON extra with Gson
 * and passes the result to the matching select method of the view model. A successful payment
 * shows a dialog that closes the screen.
 */
package app.taldenor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import app.base.BaseFragment
import app.binding.ActionCardsBinding
import app.clicks.ClickDispatcher
import app.dialog.MessageDialogFragment
import app.model.Gym
import app.model.Locker
import app.model.LockerRental
import app.model.Room
import app.model.StorageType
import util.PriceFormatter.isValid
import hammer.system.onsport.network.gson
import ui.viewmodel.ViewModelFactory

class LockerRentFragment : BaseFragment() {

    companion object {
        const val NO_RESULT = 0
    }

    lateinit var binding : ActionCardsBinding
    /**
     * A result is only handled when its request code equals one of these values.
     */
    @JvmField val GYM_REQUEST_CODE = 5555
    @JvmField val ROOM_REQUEST_CODE = 4444
    @JvmField val PAYMENT_REQUEST_CODE = 3333
    @JvmField val NUMBER_REQUEST_CODE = 2222
    lateinit var viewModel: LockerRentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_locker_rent, container, false)
        binding.lifecycleOwner = this

        // Both arguments are optional: without lockerType the screen rents a locker, and without
        // lockerData Gson returns null for the null string, so the view model restores the stored
        // gym instead.
        val pagerTab = arguments?.getSerializable("lockerType") as? StorageType
        val rawLocker = arguments?.getString("lockerData")
        val lockerInfo = gson.fromJson(rawLocker, Locker::class.java)

        val application = requireNotNull(activity).application
        val lockerType = pagerTab ?: StorageType.locker
        val factory = ViewModelFactory(application, lockerType, lockerInfo)
        // ViewModelProvider returns the existing model for this fragment if there is one, in which
        // case the factory arguments are not used again.
        viewModel = ViewModelProvider(this, factory).get(LockerRentViewModel::class.java)
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        binding.secondIcon.setOnClickListener(ClickDispatcher(25, this))

        val titleRes =
            when(viewModel.lockerType) {
                StorageType.locker -> R.string.locker_rent_navigation_bar_locker_title
                StorageType.safe -> R.string.locker_rent_navigation_bar_safe_title
            }
        binding.thirdLabel.text = getString(titleRes)

        arguments?.let {
            // A gym passed in the arguments overrides the one chosen in the view model's init;
            // selectGym also clears the room and number, and this runs on every view creation.
            if (it.containsKey("gymJsonData")) {
                val gym = gson.fromJson(it.getString("gymJsonData"), Gym::class.java)
                viewModel.selectGym(gym.toSummary())
            }
        }

        // Observers use viewLifecycleOwner so they detach when the view is destroyed while the
        // fragment itself lives on.
        viewModel.gymLoading.observe(viewLifecycleOwner, PickerResultObserver(this, 0))
        viewModel.roomLoading.observe(viewLifecycleOwner, LockerObserver(this, 0))

        viewModel.numberLoading.observe(viewLifecycleOwner, PickerResultObserver(this, 1))
        viewModel.dateLoading.observe(viewLifecycleOwner, LockerObserver(this, 1))

        viewModel.orderLive.observe(viewLifecycleOwner, PickerResultObserver(this, 2))
        viewModel.monthCount.observe(viewLifecycleOwner, LockerObserver(this, 2))

        return binding.root
    }

    private class GymListTypeToken : TypeToken<ArrayList<Gym>?>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == GYM_REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            val gymData = intent.getStringExtra("selected_gyms_data")
            // Only the first gym of the returned list is used; an empty list leaves the selection
            // unchanged.
            if (gymData != null && gymData.isValid()) {
                val type = GymListTypeToken().type
                val gyms = gson.fromJson<ArrayList<Gym>?>(gymData, type)
                if (gyms!!.size > 0)
                    viewModel.selectGym(gyms[0].toSummary())
            }
        }

        if (requestCode == ROOM_REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            val rawRoomData = intent.getStringExtra("room_data")
            if (rawRoomData != null && rawRoomData.isValid()) {
                val room = gson.fromJson(rawRoomData, Room::class.java)
                // selectRoom clears the chosen number and reloads the available lockers when no
                // existing locker was given.
                viewModel.selectRoom(room)
            }
        }

        /**
         * No intent is needed for a payment result; both OK and cancelling the dialog dismiss it
         * and leave the screen through onBackPressed.
         */
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val message = getString(R.string.locker_rent_payment_success)
            val paymentSuccessDialog = MessageDialogFragment(message)
            val dismissAction = {
                paymentSuccessDialog.dismiss()
                activity?.onBackPressed()
            }
            paymentSuccessDialog.okClickListener = android.view.View.OnClickListener { dismissAction() }
            paymentSuccessDialog.cancelListener = android.content.DialogInterface.OnCancelListener { dismissAction() }
            paymentSuccessDialog.show(childFragmentManager, "paymentSuccessDialog")
        }

        if (requestCode == NUMBER_REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            val rawLocker = intent.getStringExtra("selectedNumber")
            if (rawLocker != null && rawLocker.isValid()) {
                val locker = gson.fromJson(rawLocker, LockerRental::class.java)
                // selectNumber also clears the chosen date and resets the duration to zero.
                viewModel.selectNumber(locker)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
