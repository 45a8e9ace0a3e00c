/*
 * Lists gyms for the selected chain next to a map, with toolbar search and a toolbar title that
 * opens the chain picker. The view model is built lazily through an inline factory and loads gyms
 * for the stored chain when it is constructed. It loads again when the options menu is created and
 * when a picker result returns with code 1000 and RESULT_OK. The MapView inside the binding gets
 * each fragment lifecycle call forwarded to it, from onCreate in onCreateView to onDestroy in
 * onDestroyView. The binding is only non-null between those two calls.
 */
package app.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.BaseToolbarActivity
import app.model.Chain
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.nfg.wpushkinsky.R
import com.nfg.wpushkinsky.databinding.FragmentGymListBinding

class GymsFragment
    : BaseFragment(),
    OnMapReadyCallback
{

    init {
        title = "GymsTabFragment"
    }

    // Obtained through ViewModelProvider, so it is cleared with this fragment's view model store.
    // First access requires an attached activity, or requireNotNull throws.
    private val viewModelLazy by lazy {
        val application = requireNotNull(this.activity).application
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass : Class<T>) : T =
                GymsViewModel(application) as T
        }).get(GymsViewModel::class.java)
    }
    // Every read goes through the lazy value, so the first read, in onCreateView or the menu,
    // creates the view model.
    val viewModel : GymsViewModel get() {
        return viewModelLazy
    }

    // @JvmField exposes the code as a plain field, and onActivityResult matches incoming results
    // against it.
    @JvmField val requestCode = 1000
    override fun onActivityResult(requestCode : Int, resultCode : Int, intent : Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when(requestCode) {
            (this.requestCode) -> {
                if(resultCode == Activity.RESULT_OK) {
                    context?.let {
                        // The chain is reread from local storage, not from the intent, so only the
                        // stored selection is applied before gyms are fetched.
                        var chain = Chain.ChainLoader.loadChain(it)
                        viewModel.region.setValue(chain)
                        viewModel.loadGyms()
                    }
                }
            }
        }
    }

    private var binding : FragmentGymListBinding? = null
    var map : GoogleMap? = null

    override fun onCreateOptionsMenu(menu : Menu, inflater : MenuInflater){
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.gym_tab_fragment_menu, menu)
        activity?.let {
            // The toolbar setup runs only when the host is a BaseToolbarActivity: the title gets a
            // down arrow, and a tap pushes ChainsFragment.
            if(activity is BaseToolbarActivity) {
                val baseToolbarActivity = activity as BaseToolbarActivity
                (baseToolbarActivity.findViewCached(R.id.toolbarTitle) as TextView?)?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_arrow_point_bottom, 0)
                }
                (baseToolbarActivity.findViewCached(R.id.toolbarTitle) as TextView?)?.let {
                    it.setOnClickListener {
                        val chainsFragment = ChainsFragment()
                        baseToolbarActivity.pushToBackStack(chainsFragment)
                    }
                }
                // Text typed into the toolbar search goes to a SearchQueryListener that holds this
                // fragment.
                baseToolbarActivity.queryListener = SearchQueryListener(this)
                viewModel.region.observe(this) {
                }
                // Here "it" is the host activity from the outer let, and it serves as the Context
                // for reading the stored chain.
                var chain = Chain.ChainLoader.loadChain(it)
                viewModel.region.setValue(chain)
                viewModel.loadGyms()
            }
        }
        // This runs whatever the host type is.
        viewModel.loadGyms()
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?,
                              savedInstanceState : Bundle?
    ) : View? {
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        val b = FragmentGymListBinding.inflate(inflater, container, false)
        binding = b
        // This is the first read of viewModel in the view's life, so the view model is created
        // here if the menu did not create it first.
        bindViewModel(viewModel)
        // MapView needs onCreate with the saved state before getMapAsync, and onMapReady is called
        // back once the map is ready.
        binding!!.mapView.onCreate(savedInstanceState)
        binding!!.mapView.getMapAsync(this)
        return binding!!.root
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The map is torn down with the view, and the binding is released with it.
        binding!!.mapView.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low-memory callbacks can arrive when no view exists, so safe calls are used.
        binding?.mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume run while the view exists, so the binding is set here.
        binding!!.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
    }

    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved after the view has been destroyed, so the map is only asked when a
        // binding exists.
        binding?.mapView?.onSaveInstanceState(outState)
    }

    companion object {
        const val EMPTY_FLAG = 0
    }

    val markers = ArrayList<com.google.android.gms.maps.model.Marker>()
    // Returning false from the marker listener keeps the map's default marker click behaviour.
    override fun onMapReady(map : GoogleMap) {
        with(map) {
            setOnMarkerClickListener {
                false
            }
        }
    }
}
