/*
 * Lists FAQ sections and opens the questions of the section the user taps. The faqList LiveData in
 * FaqListViewModel feeds one ItemAdapter, which is held as a field. Each row shows its section
 * name and gets a rounded background chosen by its position. A tap serializes that section's
 * questions to JSON and launches a host activity with them under INPUT_QUESTIONS_LIST, the key
 * that FaqQuestionsFragment parses. onCreateView creates the binding and the view model before
 * onViewCreated wires the list to them.
 */
package app.faq

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.models.time.ItemAdapter
import app.base.BaseFragment
import app.model.Faq
import androidx.appcompat.content.res.AppCompatResources
import com.nfg.wpushkinsky.R
import app.binding.FragmentFaqSectionsBinding
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import hammer.system.onsport.network.gson

class FaqSectionsFragment : BaseFragment() {


    private lateinit var binding: FragmentFaqSectionsBinding

    private lateinit var viewModel: FaqListViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        setupUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentFaqSectionsBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment. It is also put on the binding, with the
        // fragment as lifecycle owner, so layout expressions can observe its LiveData.
        viewModel = ViewModelProvider(this).get(FaqListViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter field outlives the view. Detaching the adapter makes the RecyclerView drop
        // its observer on it, so the adapter no longer reaches the destroyed view tree.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupUi() {

        val sectionLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = sectionLayoutManager
        binding.recyclerView.adapter = sectionAdapter

        // The observer is tied to the view's lifecycle, so updates stop at onDestroyView. A
        // recreated view observes again and receives the latest list.
        viewModel.faqList.observe(viewLifecycleOwner, {
            sectionAdapter.setItems(it)
        })
    }



    /**
     * Built when the fragment is constructed, so it exists before setupUi attaches it. It starts
     * empty and is filled from faqList.
     */
    private val sectionAdapter = ItemAdapter(
        arrayListOf<Faq>(),
        R.layout.item_faq_section,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(
                resultView: View,
                baseUid: Any?,
                index: Int,
                adapter: ItemAdapter
            ) {
                // Items reach the listener untyped, so any item other than a Faq would throw
                // ClassCastException here.
                val faq = baseUid as Faq

                val tvSectionName = resultView.findViewById<TextView>(R.id.tvSectionName)
                tvSectionName.text = faq.section
                val defaultBackground = rememberDefaultBackground(resultView)


                // Only the first and last rows get rounded corners; the last row has no divider
                when (adapter.itemCount) {
                    // Example with three rows: index 0 gets the top-rounded drawable, index 2 the
                    // bottom one, and index 1 its cached default. With two rows, index 1 matches
                    // itemCount - 1. A single row is rounded on all sides and hides its divider.
                    1 -> {
                        resultView.background = AppCompatResources.getDrawable(
                            requireContext(), R.drawable.background_rounded16
                        )
                        val divider = resultView.findViewById<View>(R.id.divider)
                        divider.visibility = View.GONE
                    }
                    else -> when (index) {
                        0 -> {
                            resultView.background = AppCompatResources.getDrawable(
                                requireContext(), R.drawable.background_rounded16_top
                            )
                            val divider = resultView.findViewById<View>(R.id.divider)
                            divider.visibility = View.VISIBLE
                        }
                        adapter.itemCount - 1 -> {
                            resultView.background = AppCompatResources.getDrawable(
                                requireContext(), R.drawable.background_rounded16_bottom
                            )
                            val divider = resultView.findViewById<View>(R.id.divider)
                            divider.visibility = View.GONE
                        }
                        else -> {
                            // Restores the cached original, because a recycled view may still
                            // carry a rounded drawable from an earlier position.
                            resultView.background = defaultBackground
                            val divider = resultView.findViewById<View>(R.id.divider)
                            divider.visibility = View.VISIBLE
                        }
                    }
                }

            }

            override fun onItemClicked(
                resultView: View,
                baseUid: Any?,
                index: Int,
                adapter: ItemAdapter
            ) {
                val faq = baseUid as Faq

                // Returns without navigating if the fragment is no longer attached.
                val activity = activity ?: return
                HostActivityBuilder
                    .setFragment(FragmentType.Faq)
                    .setBundle(
                        bundleOf(
                            Pair(
                                "INPUT_QUESTIONS_LIST",
                                gson.toJson(faq.questions),
                            )
                        )
                    )
                    .setAnimation(
                        ActivityAnimation.SlideInFromBottom
                    )
                    .setBackButton(false)
                    .setActionBar(false).build()
                    .launch(activity)

            }
        })

    /**
     * Stores the view's first-seen background under the tag key R.id.divider. It is wrapped in a
     * one-element array so that even a null background counts as stored and is not read again
     * after rows replace it. Later calls on the same recycled view return that first value.
     */
    private fun rememberDefaultBackground(view: View): Drawable? {
        if (view.getTag(R.id.divider) == null) view.setTag(R.id.divider, arrayOf(view.background))
        @Suppress("UNCHECKED_CAST")
        return (view.getTag(R.id.divider) as Array<Drawable?>)[0]
    }

    companion object {
        private const val initialIndex = 0
    }
}
