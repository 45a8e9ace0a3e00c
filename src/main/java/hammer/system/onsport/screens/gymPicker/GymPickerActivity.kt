/*
 * Lets the user pick gyms, filtered by the training format and room type passed in the intent, and
 * returns the choice to the caller. The view model is built from those filters and given a
 * selection limit and a preset of selected gym ids. It then drives the recycler, search and button
 * state through data binding and LiveData. Confirming puts the serialized selected items in the
 * result under selected_gyms_data and finishes with RESULT_OK.
 */
package hammer.system.onsport.screens.gymPicker

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarActivity
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import databinding.GymPickerBinding
import typetokens.LockerViewModel
import hammer.system.onsport.network.getGson
import app.model.RoomType
import app.model.TrainingFormat
import util.PriceFormatter
import ui.viewmodel.ViewModelFactory
import java.util.ArrayList

class GymPickerActivity : BaseToolbarActivity() {
    /**
     * True when the caller passed a non-empty id list; it lets back leave the screen even when a
     * pick is required.
     */
    private var selectionPreset = false

    lateinit var viewModel: LockerViewModel

    private lateinit var binding: GymPickerBinding

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gym_picker)
        binding.confirmButton.setOnClickListener { confirmSelection() }

        (binding.searchView.findViewById<View>(R.id.search_src_text) as EditText)
            .setHintTextColor(resources.getColor(R.color.text_caption))
        binding.lifecycleOwner = this

        setTitle(R.string.gym_picker_navigation_bar_title)

        // A missing or differently typed extra gives null here, which the factory receives as is.
        val gymType = intent?.getSerializableExtra("gym_type") as? TrainingFormat
        val roomType = intent?.getSerializableExtra("room_type") as? RoomType
        val factory = ViewModelFactory(application, gymType, roomType)


        viewModel = ViewModelProvider(this, factory)[LockerViewModel::class.java]

        bindViewModel(viewModel)

        // Defaults to 1 when the caller sets no limit.
        viewModel.selectionLimit = intent.getIntExtra("selection_limit", 1)

        // With a limit of 1 the extra choose control is hidden, leaving confirmButton; both call
        // confirmSelection.
        binding.tvChoose.visibility =
            if (viewModel.selectionLimit == 1) View.GONE else View.VISIBLE
        binding.tvChoose.setOnClickListener { confirmSelection() }

        val jsonString = intent.getStringExtra("selected_gyms_ids")

        // Parses a JSON array of id strings; a null result means no preset.
        val state = getGson().fromJson<ArrayList<String?>?>(jsonString,
            object : TypeToken<ArrayList<String?>>() {
            }.type)

        selectionPreset = state != null && !state.isEmpty()

        // The preset is applied only when no entry is null. For example, ["a", null] still sets
        // selectionPreset to true but selects nothing.
        if (state != null && !state.contains(null))
            viewModel.applySelectionState(state)
        binding.viewModel = viewModel
        binding.gymsRecycler.layoutManager = LinearLayoutManager(this)

        // Loading and selection changes both make the view model recompute the confirm button's
        // state.
        viewModel.isLoading.observe(this, object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
                viewModel.setButtonState()
            }
        })

        viewModel.errorMessage.observe(this) { }

        viewModel.selectionChanged.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                viewModel.setButtonState()
            }
        })

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // An empty or null submit falls back to the no-argument executeSearch.
                if (query != null && !TextUtils.isEmpty(query)) {
                    viewModel.executeSearch(query)
                } else {
                    viewModel.executeSearch()
                }
                return true
            }

            // Returning true without searching means typing alone never filters; only submit does.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
    }

    fun confirmSelection() {
        // With nothing selected the tap is ignored and the screen stays open.
        if (viewModel.selectedItems().isEmpty()) {
            return
        }
        val resultIntent = Intent()
        resultIntent.putExtra("selected_gyms_data", PriceFormatter.serialize(viewModel.selectedItems()))
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // When the caller requires a pick and passed no preset, back is swallowed. Otherwise the
        // screen closes and reports RESULT_CANCELED.
        if (!intent.getBooleanExtra("pick_required",
                false) || selectionPreset
        ) {
            super.onBackPressed()
            setResult(RESULT_CANCELED)
        }
    }

    companion object {
        /** Read by ObserverDispatcher kind 20, which shows this activity's error messages. */
        const val CLASS_INIT = 0
    }
}
