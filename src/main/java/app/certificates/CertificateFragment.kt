/*
 * Shows the gyms where certificates can be bought for one chosen club, with an empty view when
 * there are none. onCreateView inflates the layout, gets the view model and wires the adapter and
 * swipe refresh. It then observes gyms and noCertificate and restores the cached club: a cached
 * club triggers a load, and no club sets noCertificate to true. When a result arrives with code
 * 1098 and RESULT_OK, the first returned gym becomes the club. It is loaded and written back to
 * the cache that the next onCreateView reads.
 */
package app.certificates

import fenvetro.AppViewModelFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ObserverDispatcher
import app.binding.Employee
import app.model.Gym
import app.models.time.CacheFileName
import app.models.time.IntentExtras
import com.nfg.wpushkinsky.R

class CertificateFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so observers and listeners reach it
     * through safe calls.
     */
    var binding : Employee? = null
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    val requestCode = 1098
    override fun onActivityResult(requestCode : Int, resultCode : Int, intent : Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results for this fragment's code 1098 are handled; any other code just goes to
        // super.
        when(requestCode) {
            (this.requestCode) -> {
                if(resultCode == Activity.RESULT_OK) {
                    val gyms = IntentExtras.readGyms(intent)
                    // A null or empty gym list leaves the current club, list and cache as they
                    // were.
                    gyms?.let { g ->
                        if(!g.isEmpty()) {
                            // Only the first returned gym is used, and the same summary is both
                            // shown and cached.
                            val sd = g[0].toSummary()
                            viewModel.certificate.setValue(sd)
                            // This must follow setValue, because loadCertificateGyms reads
                            // certificate.value and sends nothing while it is null.
                            viewModel.loadCertificateGyms()
                            // The club is saved under the same CertificateGym key that
                            // onCreateView reads, so the choice survives the view being recreated.
                            Gym.GymStorage.saveGym(requireContext(), sd,
                                CacheFileName.CertificateGym)
                        }
                    }
                }
            }
        }
    }

    lateinit var adapter : CertificateAdapter
    lateinit var viewModel : CertificateViewModel
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?,
                              savedInstanceState : Bundle?
    ) : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate, container, false)
        // The view model is scoped to this fragment, so its gyms and certificate outlive a
        // recreated view.
        viewModel = ViewModelProvider(this,
            AppViewModelFactory(requireNotNull(this.activity).application, 6)
        ).get(
            CertificateViewModel::class.java)
        binding?.apply {
            setLifecycleOwner(this@CertificateFragment)
            viewModel = this@CertificateFragment.viewModel

            gymListChangeGym.setOnClickListener {
                ObserverDispatcher(8, this@CertificateFragment).onChanged(true)
            }

            val paymentLauncher = CertificatePaymentLauncher(this@CertificateFragment)
            // The adapter gets a payment launcher bound to this fragment, so purchases started
            // from list items run from here.
            adapter = CertificateAdapter(paymentLauncher)
            with(gymsContent) {
                this.adapter = this@CertificateFragment.adapter
                itemAnimator = null
            }
            // A pull-to-refresh reloads for the current certificate, and loadCertificateGyms
            // clears the refreshing flag when it starts.
            gymListRefresh.apply { setOnRefreshListener {
                this@CertificateFragment.viewModel.loadCertificateGyms()
            }
            }
        }
        viewModel.gyms.observe(viewLifecycleOwner) { list ->
            list?.let {
                // A new ArrayList is submitted each time, so the adapter never holds the instance
                // the view model keeps.
                adapter.submitList(ArrayList(it))
            }
        }

        // true shows the empty view and hides processingContent, false does the reverse, and null
        // changes nothing.
        viewModel.noCertificate.observe(viewLifecycleOwner) { t : Boolean? ->
            t?.let {
                binding?.viewNoCertificate?.let {
                    binding?.processingContent?.apply {
                        visibility = if(t) View.GONE else View.VISIBLE
                    }
                    it.visibility = if(t) View.VISIBLE else View.GONE
                }
            }
        }

        // No club picked yet (or none with certificates): the club picker opens.
        viewModel.noCertificate.observe(viewLifecycleOwner, ObserverDispatcher(8, this))

        val gymSd = Gym.GymStorage.readGym(requireContext(), CacheFileName.CertificateGym)
        gymSd?.let {
            viewModel.certificate.setValue(it)
            viewModel.loadCertificateGyms()
        }
        // With no cached club, nothing is loaded, and setting noCertificate to true shows the
        // empty view and reaches the dispatcher observer.
        if(gymSd == null) {
            viewModel.noCertificate.setValue(true)
        }

        return binding?.root!!
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
