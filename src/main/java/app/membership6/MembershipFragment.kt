package app.membership6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.FragmentMyCertificatesBinding
import app.clicks.ClickDispatcher
import app.model.CertificateActivationRequest
import app.model.SimpleData
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson

/**
 * My certificates: the user's gift certificates, with buying a new one (NavClickListener 1),
 * activating one found by its number (ClickDispatcher 11, the activation sheet), and activating a
 * listed one for a customer picked in the customer picker.
 */
class MembershipFragment : BaseFragment() {

    lateinit var binding: FragmentMyCertificatesBinding
    lateinit var viewModel: CartViewModel

    /** Code of the customer picker opened for a listed certificate. */
    @JvmField
    val customerPickerRequestCode = 1924

    private val adapter = CertificateAdapter(CustomerPickerLauncher(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyCertificatesBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(CartViewModel::class.java)
        bindViewModel(viewModel)
        activity?.setTitle(R.string.certificates)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener(NavClickListener(this, 0))
        binding.buyButton.setOnClickListener(NavClickListener(this, 1))
        binding.activateButton.setOnClickListener(ClickDispatcher(11, this))
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // Back from buying one, the view is made again for the same view model: the list is asked again.
        if (viewModel.cartItems.value != null) viewModel.refresh()
        viewModel.cartItems.observe(viewLifecycleOwner) { items ->
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(items ?: arrayListOf())
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The customer picked for the certificate chosen in the list: that certificate is activated
     * for the customer ("customerSimpleData", the customer as JSON).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != customerPickerRequestCode || resultCode != Activity.RESULT_OK) return
        val customer = gson.fromJson(data?.getStringExtra("customerSimpleData"), SimpleData::class.java) ?: return
        val certificate = viewModel.selectedCertificate ?: return
        val uid = certificate.uid ?: return
        val serial = certificate.uidSerialNumber ?: return
        viewModel.activateCertificate(CertificateActivationRequest(uid, serial, customer.uid))
        viewModel.selectedCertificate = null
    }
}
