/*
 * Shows the services of one package passed in as JSON under the "packageService" argument.
 * onCreateView inflates the binding, attaches the field-held adapter, parses the argument with
 * gson, shows the package name and loads its entryList into the adapter. onCreateOptionsMenu then
 * titles the activity from the package quantity, so it depends on packageService having been set
 * in onCreateView. Tapping a row opens the service details screen, either as a fragment inside the
 * current HostActivity or by launching HostActivity with an intent. onDestroyView detaches the
 * adapter and empties the per-view cache.
 */
package app.membership.gifts

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import hammer.system.onsport.navigation.HostActivityBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GiftPackageBinding
import app.model.PackageService
import app.model.ServiceEntry
import app.models.time.ItemAdapter
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.network.gson
import ui.membership.gift.GiftViewModel

class GiftPackageFragment : Fragment() {
    /**
     * Emptied in onDestroyView, so nothing in it outlives the view.
     */
    val cache = mutableMapOf<Any, Any?>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // When quantity is null the title is left unchanged; for a quantity of 3 the plural text
        // for 3 is formatted into the title string.
        packageService.quantity?.toInt()?.let { count ->
            activity?.title = String.format(
                getString(R.string.membership_gifts_services_for_choice_title),
                resources.getQuantityString(R.plurals.common_plural_service, count, count)
            )
        }
    }

    /**
     * Assigned in onCreateView from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var packageService: PackageService

    lateinit var binding: GiftPackageBinding
    /**
     * Built once per fragment instance, so it survives view recreation; its empty list is replaced
     * in onCreateView.
     */
    private val adapter: ItemAdapter = ItemAdapter(arrayListOf<Any>(), R.layout.item_membership_service, object :
            ItemAdapter.ItemViewListener {
        override fun onBindItem(item: View, data: Any?, position: Int, adapter: ItemAdapter) {
            // Every item must be a ServiceEntry, otherwise the cast throws ClassCastException.
            val service = data as ServiceEntry
            item.findViewById<TextView>(R.id.tvTitle).text = service.name
            item.findViewById<TextView>(R.id.tvDescription).text = service.shortDescription

            // Glide.with(item) ties the image load to the row view's lifecycle.
            Glide.with(item).load(service.photo).into(item.findViewById<ImageView>(
                R.id.imgService
            ))
        }

        override fun onItemClicked(item: View, data: Any?, position: Int, adapter: ItemAdapter) {
            val service = data as ServiceEntry
            // With no attached activity the click is ignored.
            activity?.let {
                val bundle = Bundle()
                // The details screen receives only the service uid.
                bundle.putString("serviceId", service.uid)
                val fragmentType = FragmentType.ServiceDetails
                val animation = ActivityAnimation.SlideInFromBottom
                // Intent for HostActivity carrying the fragment type and the animation
                val intent = HostActivityBuilder.hostIntent(
                    fragmentType, "fragmentType", animation, "activityAnimation",
                    it, HostActivity::class.java, "fragmentType", fragmentType
                )
                // When this returns true the click only logs and no screen is opened.
                if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                } else if (it is HostActivity) {
                    // Inside a HostActivity the details fragment is added in place and gets the
                    // bundle directly.
                    HostActivity.addFragment(it, fragmentType, bundle, false, false)
                } else {
                    // Outside a HostActivity the bundle and display flags travel as intent extras
                    // instead.
                    intent.putExtra("bundle", bundle)
                    intent.putExtra("hideBackButton", false)
                    intent.putExtra("hideActionBar", false)
                    it.startActivity(intent)
                }
            }
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so onCreateOptionsMenu is called and sets the title.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_membership_gift_package,
            container,
            false
        )
        binding.lifecycleOwner = this

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Parsed before any field of the package is read below.
        packageService = gson.fromJson(
            arguments?.getString("packageService"),
            PackageService::class.java
        )

        binding.tvPackageName.text = packageService.name

        // A null entryList leaves the adapter showing its empty list.
        packageService.entryList?.let {
            adapter.items = it
        }

        val model = ViewModelProvider(this).get(GiftViewModel::class.java)

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it here keeps the destroyed RecyclerView from
        // staying linked to it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        cache.clear()
    }
}
