/*
 * Shows one game's details on a data-bound screen backed by a fragment-scoped ScheduleViewModel.
 * It fills that view model from the arguments in two ways: it queues a game-list request when
 * EVENT_UID is present, and it parses a gameData JSON string. A photo pager with a styled page
 * indicator shows the URLs held by photoAdapter. Four view model LiveData are observed for the
 * view's lifetime. A picker result that returns under requestCode copies one of the current game's
 * categories into slots.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ClearableView
import app.clicks.ClickDispatcher
import app.model.Game
import app.models.time.IntentExtras
import app.models.time.ItemAdapter
import app.requests.ResponseHandler
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R
import app.binding.GameDetailBindingBase
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.getGson
import systems.belsalio.chats_core.utils.convertDpToPixels
import java.util.ArrayList

class GameDetailsFragment : BaseFragment(), ClearableView {

    /**
     * onActivityResult handles a result only when it carries this code together with RESULT_OK.
     */
    @JvmField val requestCode = 551
    lateinit var binding: GameDetailBindingBase

    lateinit var viewModel: ScheduleViewModel
    /**
     * Created with an empty list and kept for the fragment's whole life, across view recreations;
     * GamePhotoBinder binds each string item as a photo.
     */
    @JvmField val photoAdapter = ItemAdapter(ArrayList<String>(), R.layout.item_game_photo, GamePhotoBinder())
    private val savedViews = mutableMapOf<Any, Any>()


    companion object{
        const val NONE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {

            // Only the first returned string is used, as a category uid. A missing list, an empty
            // list, a null schedule, null categories or no matching uid all leave slots unchanged.
            val paths = IntentExtras.getStringList(data) ?: return

            val selectedId = paths.firstOrNull() ?: return
            viewModel.schedule.value?.let { game ->
                val selectedMatch = game.categories?.firstOrNull {
                    it?.uid == selectedId
                }
                selectedMatch?.let {
                    viewModel.slots.setValue(it)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_details, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the view model survives configuration changes for as long as
        // the fragment does.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 26)).get(ScheduleViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)
        binding.btnAction.setOnClickListener(ClickDispatcher(21, this))
        arguments?.let {
            val eventUid = it.getString("EVENT_UID")
            // The request is queued only when EVENT_UID is present, and its response goes to
            // ResponseHandler together with the view model and that uid.
            eventUid?.let { uid ->
                val request = ApiRequest(viewModel.getApplication<Application>(), RequestType.GameList,
                    GameListTypeToken().type, null, ResponseHandler(6, viewModel, uid), viewModel.errorListener)
                App.requestQueue.add(request)
            }
        }
        binding.vpPhotos.adapter = photoAdapter

        val indicatorStartColor = ContextCompat.getColor(requireContext(),
                R.color.unselected_view_pager
        )

        val indicatorEndColor = ContextCompat.getColor(requireContext(),
                R.color.selected_view_pager
        )
        // page indicator colours, size and style
        binding.indicator.apply {
            mIndicatorOptions.normalSliderColor = indicatorStartColor
            mIndicatorOptions.checkedSliderColor = indicatorEndColor
            mIndicatorOptions.sliderHeight = requireContext().convertDpToPixels(3).toFloat()
            mIndicatorOptions.slideMode = 2
            mIndicatorOptions.indicatorStyle = 4
            setupWithViewPager(binding.vpPhotos)
        }

        arguments?.let {
            it.getString("gameData")?.let { gameDataJSON ->
                val gameData: Game? = getGson().fromJson(gameDataJSON, Game::class.java)
                // If Gson parses the gameData string to null, the schedule is left untouched.
                // Otherwise the game is applied right away, whatever the queued request does.
                gameData?.let { game ->
                    viewModel.updateSchedule(game)
                }

            }
        }


        // The observers use viewLifecycleOwner, so they stop with the view. Two observer classes
        // serve four LiveData and are told apart only by the int passed with the fragment.
        viewModel.action.observe(viewLifecycleOwner, CategoryPickerObserver(this, NONE))
        viewModel.details.observe(viewLifecycleOwner, RegistrationObserver(this, NONE))
        viewModel.message.observe(viewLifecycleOwner, CategoryPickerObserver(this, 1))
        viewModel.schedule.observe(viewLifecycleOwner, RegistrationObserver(this,1))
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        return binding.root
    }

    override fun onDestroyView() {
        // photoAdapter outlives the view, so the pager is detached from it before the base class
        // tears the view down.
        binding.vpPhotos.adapter = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        savedViews.clear()
    }


}
