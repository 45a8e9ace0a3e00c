/*
 * Shows the services in a gift package as a list and opens a details screen when one is tapped.
 * onCreateView reads the package JSON from the "giftPackage" argument with gson, shows its name
 * and gives its entryList to the adapter. onCreateOptionsMenu later reads the package quantity for
 * the title, so it depends on onCreateView having set giftPackage first. A tap passes the tapped
 * entry on, either by adding a details fragment inside the current HostActivity or by starting a
 * new one.
 */
package ui.membership.gift

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType

import app.models.time.ItemAdapter

import hammer.system.onsport.navigation.HostActivityBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager


import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R

import app.binding.GiftPackageBinding

import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.network.gson

import app.model.MembershipService
import app.model.ServiceEntry

import util.PriceFormatter

class MembershipGiftFragment : Fragment() {

    private val cachedItems = mutableMapOf<Any, Any>()

    /**
     * The adapter is a fragment field, so it lives longer than any one view; its bind callback
     * fills the title and description and loads the photo with Glide.
     */
    private val serviceAdapter = ItemAdapter(arrayListOf<Any>(), R.layout.item_membership_service,
       object : ItemAdapter.ItemViewListener {
           override fun onBindItem(view: View, item: Any, position: Int, adapter: ItemAdapter) {
               // Every item must be a ServiceEntry; any other type makes this cast throw
               // ClassCastException.
               item as ServiceEntry
               view.findViewById<TextView>(R.id.tvTitle).text = item.name
               view.findViewById<TextView>(R.id.tvDescription).text = item.shortDescription
               Glide.with(view).load(item.photo).into(view.findViewById<ImageView>(R.id.imgService))
           }

           override fun onItemClicked(view: View, item: Any, position: Int, adapter: ItemAdapter) {
               item as ServiceEntry
               activity?.apply {
                   val bundle = Bundle().apply {
                       // The details screen gets a list holding only the tapped entry, serialized
                       // under "entryList".
                       putString(
                                "entryList",
                                PriceFormatter.serialize(arrayListOf(item))
                       )
                   }
                   // Open the service details screen, reusing the host activity when possible
                   val fragmentType = FragmentType.ServiceDetails
                   val activityAnimation = ActivityAnimation.SlideInFromBottom
                   // The intent is built before the branch because it is needed both for the check
                   // below and for starting a new activity.
                   val intent: Intent = HostActivityBuilder.hostIntent(
                       fragmentType, "fragmentType", activityAnimation, "activityAnimation",
                       this, HostActivity::class.java, "fragmentType", fragmentType
                   )
                   // When this check returns true, nothing is opened and only a log line is
                   // written.
                   if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                       Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                   } else if (this is HostActivity) {
                       // Inside a HostActivity the details fragment is added in place with the
                       // bundle, so no new activity starts.
                       HostActivity.addFragment(this, fragmentType, bundle, false, false)
                   } else {
                       // From any other activity, a new HostActivity starts with the bundle and
                       // both hide flags set to false.
                       intent.putExtra("bundle", bundle)
                       intent.putExtra("hideBackButton", false)
                       intent.putExtra("hideActionBar", false)
                       startActivity(intent)
                   }
               }
           }
       })

    private lateinit var binding: GiftPackageBinding
    private lateinit var giftPackage: MembershipService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_gift_package, container, false)
        binding.lifecycleOwner = this

        binding.servicesList.layoutManager = LinearLayoutManager(requireContext())
        binding.servicesList.adapter = serviceAdapter

        // The argument must hold the package JSON; it is parsed again each time the view is
        // created.
        giftPackage = gson.fromJson<MembershipService>(
            arguments?.getString("giftPackage"),
            MembershipService::class.java
        )
        binding.nameText.text = giftPackage.name

        // This replaces the adapter's items with the package entries; the list starts empty when
        // the adapter is built.
        serviceAdapter.items = giftPackage.entryList

        val viewModel = ViewModelProvider(this)[GiftViewModel::class.java]

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before the view goes away, so the longer-lived adapter is no
        // longer tied to this RecyclerView.
        binding.servicesList.adapter = null
        super.onDestroyView()
        cachedItems.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The title puts a plural phrase into the format string; with a quantity of 3,
        // getQuantityString picks the plural form for 3 and inserts the number 3.
        activity?.setTitle(
            String.format(
                getString(R.string.membership_gifts_services_for_choice_title),
                resources.getQuantityString(
                    R.plurals.common_plural_service,
                    giftPackage.quantity, giftPackage.quantity
                )
            )
        )
    }


}
