/*
 * Shows the questions of one FAQ section. The questions arrive as a JSON string in the argument
 * INPUT_QUESTIONS_LIST. Gson parses them into FaqQuestion objects through FaqSectionListType, and
 * a FaqAdapter shows them on the binding's RecyclerView. onCreateView must inflate the binding
 * before onViewCreated and setupViews can use it.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.model.FaqQuestion
import com.nfg.wpushkinsky.R
import app.binding.FragmentFaqSectionsBinding
import hammer.system.onsport.network.gson

class FaqQuestionsFragment : BaseFragment() {
    fun setupViews() {

        // If the argument is missing, Gson returns null and the method returns early, so no
        // adapter is attached and the list stays empty.
        val questions: ArrayList<FaqQuestion> = gson.fromJson(
            arguments?.getString("INPUT_QUESTIONS_LIST"),
            FaqSectionListType().type
        ) ?: return
        adapter = FaqAdapter(requireContext(), questions)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            // Inside apply, a bare adapter means the RecyclerView's property, so the fragment
            // field needs the qualified this.
            adapter = this@FaqQuestionsFragment.adapter
            setItemAnimator(null)
        }

    }

    private lateinit var adapter: FaqAdapter

    private lateinit var binding: FragmentFaqSectionsBinding

    companion object {
        private const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaqSectionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
