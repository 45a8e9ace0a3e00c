// Written for FragmentType.Expirable: the tree holds no screen, layout or binding for it. Its one
// caller (MembershipAboutFragment, on MembershipViewModel.activationLiveData once a paid pending
// membership is activated) hands it no bundle, so it lists the member's own memberships with the
// period each is valid for, the activated one now among them.
package app.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.membership3.ProfileViewModel
import app.model.Membership
import app.models.time.ItemAdapter
import com.nfg.wpushkinsky.R

/** One row a membership: its name and, once it has started, the dates it is valid between. */
class ExpirableFragment : BaseFragment() {

    lateinit var viewModel: ProfileViewModel

    @JvmField
    val adapter = ItemAdapter(ArrayList<Any>(), R.layout.item_membership_service) { itemView, item, _, _ ->
        val membership = item as Membership
        itemView.findViewById<TextView>(R.id.tvTitle).text = membership.name
        val start = membership.startDate
        val end = membership.endDate
        itemView.findViewById<TextView>(R.id.tvDescription).text =
            if (start != null && end != null) getString(R.string.expirable_valid_period, start.format("dd.MM.yyyy"), end.format("dd.MM.yyyy")) else ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.membership_list_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        bindViewModel(viewModel)
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        viewModel.memberships.observe(viewLifecycleOwner) { adapter.setItems(it) }
        return list
    }

    override fun onDestroyView() {
        (requireView() as RecyclerView).adapter = null
        super.onDestroyView()
    }
}
