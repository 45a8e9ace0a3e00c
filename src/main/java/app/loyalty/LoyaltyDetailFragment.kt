// Written for FragmentType.LoyaltyDetail: the tree holds no screen, layout or binding for it. Its
// one caller (the loyalty screen's "About the programme" button, app/clicks/ClickHandler.java case
// 22) hands it no bundle, so it lists the programme's levels: what each takes and what it gives.
package app.loyalty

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
import app.model.LoyaltyLevel
import app.models.time.ItemAdapter
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R
import rewards.LoyaltyRewardsViewModel

/** One row a level: its name, then its conditions and its privileges, a line each. */
class LoyaltyDetailFragment : BaseFragment() {

    lateinit var viewModel: LoyaltyRewardsViewModel

    @JvmField
    val adapter = ItemAdapter(ArrayList<Any>(), R.layout.item_membership_service) { itemView, item, _, _ ->
        val level = item as LoyaltyLevel
        itemView.findViewById<TextView>(R.id.tvTitle).text = level.name
        itemView.findViewById<TextView>(R.id.tvDescription).text =
            (level.conditions.orEmpty().map { it.description } + level.privileges.orEmpty().map { "${it.value} ${it.description}" })
                .joinToString("\n")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.loyalty_about_programme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireActivity().application, 13)).get(LoyaltyRewardsViewModel::class.java)
        bindViewModel(viewModel)
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        viewModel.levels.observe(viewLifecycleOwner) { adapter.setItems(it) }
        return list
    }

    override fun onDestroyView() {
        (requireView() as RecyclerView).adapter = null
        super.onDestroyView()
    }
}
