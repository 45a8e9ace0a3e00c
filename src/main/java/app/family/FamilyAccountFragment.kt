/*
 * Hosts a family account picker: it creates FamilyAccountPickerViewModel from a fixed list of
 * three SimpleData entries and wires the picker button and the view model's adapter to
 * dispatchers. The binding exists only between onCreateView and onDestroyView, where it is set
 * back to null.
 */
package app.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.FamilyAccountBinding
import app.clicks.ClickDispatcher
import app.model.SimpleData
import app.observers.ObserverDispatcher

class FamilyAccountFragment : BaseFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmField var binding: FamilyAccountBinding? = null
    lateinit var viewModel: FamilyAccountPickerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FamilyAccountBinding.inflate(layoutInflater)

        val category = arrayListOf(
                SimpleData("ID 002223296", "test1"),
                SimpleData("ID 002223196", "test2"),
                SimpleData("ID 002223158", "test3"),
        )


        // Scoped to the fragment, so a retained view model keeps its first state and the factory
        // arguments apply only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireNotNull(activity).application, category, 0)
        ).get(FamilyAccountPickerViewModel::class.java)

        binding!!.pickerButton.setOnClickListener(ClickDispatcher(18, this))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle stops updates once the view is destroyed and binding
        // is null.
        viewModel.adapter.observe(viewLifecycleOwner, ObserverDispatcher(15, this))
    }
}
