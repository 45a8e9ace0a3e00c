package hammer.system.onsport.screens.simpleDataPicker

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarActivity
import bindings.SimpleDataPickerBinding
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import family.ListViewModelFactory
import hammer.system.onsport.network.getGson
import app.model.SimpleData
import simpledata.SelectionComparator
import simpledata.SimpleDataViewModel

/**
 * Simple activity for selecting a single (or multiple) items of type [SimpleData] and receiving the result.
 * Use this activity when you need to select SimpleData item and obtain the result in the calling activity.
 *
 * ## Parameters:
 *  Launch parameters when starting this as an activity for result:
 *
 *      - "activityTitle": String - Sets the title of the activity.
 *      - "simpleDataListJson": String - JSON array of SimpleData objects to choose from.
 *      - "preselectedSimpleData": String (optional) - JSON array of SimpleData objects which are selected by default.
 *      - "selectionLimit": Int (optional) - maximum number of selectable items, 100 by default.
 *
 * ## Returns:
 *
 * Going back sets the resultCode:
 *      - RESULT_CANCELED = 0
 */
class SimpleDataPickerActivity: BaseToolbarActivity() {

    lateinit var binding: SimpleDataPickerBinding

    //region ViewModel
    lateinit var viewModel: SimpleDataViewModel

    //endregion

    //region Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<SimpleDataPickerBinding>(this, R.layout.activity_simple_data_picker)
        binding.lifecycleOwner = this
        binding.btnPick.setOnClickListener { viewModel.onDone() }
        binding.tvTitle.text = intent.getStringExtra("activityTitle")

        // Gson returns null for a missing or empty extra, so with no "simpleDataListJson" none of
        // the setup below runs.
        val simpleDataList = getGson().fromJson<ArrayList<SimpleData>>(
            intent?.getStringExtra("simpleDataListJson"),
            SimpleDataListTypeToken().type
        )

        if (simpleDataList != null) {
            // Items are ordered by name, and compareValues puts items with a null name first.
            val simpleDataItems = simpleDataList.sortedWith(SimpleDataComparator()).toCollection(ArrayList())
            val factory =
                ListViewModelFactory(
                    application,
                    simpleDataItems,
                    3
                )
            viewModel =
                ViewModelProvider(this, factory).get(SimpleDataViewModel::class.java)

            binding.vm = viewModel

            // prepare and set up the a-priori selected simple data
            val preSelectedSimpleDataUids = getGson().fromJson<ArrayList<SimpleData>>(
                intent?.getStringExtra("preselectedSimpleData"),
                PreselectedDataTypeToken().type
            )?.map{item -> item.uid}
            if (preSelectedSimpleDataUids != null) {
                // Preselected items are matched by uid only, so their other fields are ignored.
                viewModel.selectedUids.addAll(preSelectedSimpleDataUids)
                val selectedItems = viewModel.items
                // Items are reordered by SelectionComparator against the selection just added, and
                // sorting is skipped for zero or one item.
                if(selectedItems.size > 1) selectedItems.sortWith(SelectionComparator(viewModel))
                // The reordered list is re-posted so observers of itemsLiveData see the new order.
                viewModel.itemsLiveData.value = viewModel.items
            }

            // Falls back to 100 when the extra is absent.
            val selectionLimit = intent.getIntExtra("selectionLimit", 100)
            viewModel.selectionLimit = selectionLimit

            val layoutManager = LinearLayoutManager(this)
            binding.rvList.layoutManager = layoutManager
            binding.rvList.adapter = viewModel.adapter

            //region Action observers and listeners
            viewModel.finishEvent.observe(this, Observer { resultIntent ->
                setResult(Activity.RESULT_OK, resultIntent)
                // RESULT_OK is set before going back, so it is in place when super.onBackPressed()
                // finishes the activity.
                onBackPressed()
            })


            viewModel.navigationEvent.observe(this, Observer { navEvent ->
                val goBack = navEvent?.goBack ?: false
                if (goBack) {
                    // The cancel result is set before leaving, so the caller gets RESULT_CANCELED.
                    setResult(CANCELED_RESULT_CODE)
                    onBackPressed()
                }
            })
            //endregion Action observers and listeners
        }
    }
    //endregion

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed(), so a result already handed over when super
        // finishes the activity is not replaced.
        setResult(CANCELED_RESULT_CODE)
    }

    class SimpleDataListTypeToken : TypeToken<ArrayList<SimpleData>>()
    class PreselectedDataTypeToken : TypeToken<ArrayList<SimpleData>>()
    /**
     * The cast to SimpleData throws ClassCastException if an item of any other type is compared.
     */
    class SimpleDataComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            return compareValues((first as SimpleData).name, (second as SimpleData).name)
        }
    }

    //region public constants
    companion object {
        /**
         * This has the same value as Activity.RESULT_CANCELED (0).
         */
        const val CANCELED_RESULT_CODE = 0
        const val CLASS_INIT = 0
    }
    //endregion public constants
}
