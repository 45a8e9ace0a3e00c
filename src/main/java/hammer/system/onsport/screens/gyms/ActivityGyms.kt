package hammer.system.onsport.screens.gyms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseToolbarActivity
import app.clicks.ClickDispatcher
import app.model.Gym
import app.models.time.ItemAdapter
import app.search.GymsFragment
import com.nfg.wpushkinsky.R
import com.nfg.wpushkinsky.databinding.ActivityGymsBinding
import hammer.system.onsport.screens.gym.ActivityDetailedGym

/**
 * The clubs of the chain (Home "Clubs"): page 0 is the map (GymsFragment, which also loads the
 * clubs and filters them from the toolbar search), page 1 the list of the same clubs. The button
 * switches pages (ClickDispatcher 23); a club opens its card (ActivityDetailedGym).
 */
class ActivityGyms : BaseToolbarActivity() {

    lateinit var binding: ActivityGymsBinding

    /** The map page; the list page shows the clubs of its view model. */
    var mapFragment = GymsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created, the pager shows the map page the system restored: the list page reads that one.
        supportFragmentManager.fragments.filterIsInstance<GymsFragment>().firstOrNull()?.let { mapFragment = it }
        binding = ActivityGymsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(true)
        setTitle(R.string.gym_list_tab_bar_title)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) mapFragment else GymsListPage()
        }
        binding.fab.text = "списком"
        binding.fab.icon = resources.getDrawable(R.drawable.ic_list, null)
        binding.fab.setOnClickListener(ClickDispatcher(23, this))
        // Back from the chain list (the title's "change city"): the map page reloads the stored chain's clubs.
        supportFragmentManager.addOnBackStackChangedListener { invalidateOptionsMenu() }
    }

    /** The clubs of the map page's view model (filtered by the search when one was typed). */
    class GymsListPage : Fragment() {
        private val items = ArrayList<Gym>()
        private val adapter = ItemAdapter(items, R.layout.item_gym, object : ItemAdapter.ItemViewListener {
            override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
                val gym = item as Gym
                itemView.findViewById<TextView>(R.id.tvName)?.text = gym.name
                itemView.findViewById<TextView>(R.id.tvAddress)?.text = gym.address
                itemView.findViewById<TextView>(R.id.tvState)?.text = gym.state
            }

            override fun onItemClicked(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
                val intent = Intent(requireContext(), ActivityDetailedGym::class.java)
                intent.putExtra("gymJsonString", (item as Gym).uid)
                startActivity(intent)
            }
        })

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = inflater.inflate(R.layout.fragment_gyms_list_page, container, false) as RecyclerView
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            val viewModel = (requireActivity() as ActivityGyms).mapFragment.viewModel
            viewModel.gyms.observe(viewLifecycleOwner) { show(it) }
            viewModel.filteredGyms.observe(viewLifecycleOwner) { show(it) }
            return list
        }

        private fun show(gyms: ArrayList<Gym>?) {
            items.clear()
            gyms?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
