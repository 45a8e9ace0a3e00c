/*
 * Builds the loyalty screen: a card list that pages horizontally plus two further lists, each with
 * its own adapter, all fed from a LoyaltyViewModel made through ViewModelFactory. Both view-model
 * LiveData are observed with the view lifecycle, and the two buttons get click objects that take
 * this fragment. The adapters are fields, so they live as long as the fragment and are detached in
 * onDestroyView.
 */
package app.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseFragment
import app.base.ObserverDispatcher
import app.binding.GymType
import app.clicks.ClickDispatcher
import app.clicks.ClickHandler
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R

class LoyaltyFragment : BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: GymType
    lateinit var viewModel: LoyaltyViewModel

    @JvmField
    val cardAdapter = LoyaltyCardAdapter()
    @JvmField val secondaryAdapter = BonusAdapter()
    @JvmField val tertiaryAdapter = ConditionsAdapter()

    /**
     * Runs only because setHasOptionsMenu(true) is called in onCreateView; it sets the activity
     * title.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.loyalty_navigation_bar_title)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = GymType.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, ViewModelFactory(requireActivity().application, 12)).get(LoyaltyViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.buttonOne.setOnClickListener(ClickDispatcher(26, this@LoyaltyFragment))
        binding.buttonTwo.setOnClickListener(ClickHandler(22, this@LoyaltyFragment))
        bindViewModel(viewModel)

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.apply {
            cardList.layoutManager = layoutManager
            cardList.adapter = cardAdapter

            secondaryList.adapter = secondaryAdapter

            tertiaryList.adapter = tertiaryAdapter
        }

        // Snaps the card list to one card per fling. The scroll listener receives the same helper
        // instance that is attached to the list two lines below.
        val pagerSnapHelper = PagerSnapHelper()
        binding.cardList.addOnScrollListener(PageScrollListener(pagerSnapHelper, this))
        pagerSnapHelper.attachToRecyclerView(binding.cardList)

        viewModel.loyaltyLevels.observe(viewLifecycleOwner, ObserverDispatcher(22, this@LoyaltyFragment) )
        viewModel.loyaltyDetails.observe(viewLifecycleOwner, app.observers.ObserverDispatcher(22, this@LoyaltyFragment))

        return binding.root
    }

    /**
     * Clears all three adapters so the destroyed RecyclerViews release the adapters that the
     * fragment keeps.
     */
    override fun onDestroyView() {
        binding.cardList.adapter = null
        binding.secondaryList.adapter = null
        binding.tertiaryList.adapter = null
        super.onDestroyView()
    }

}
