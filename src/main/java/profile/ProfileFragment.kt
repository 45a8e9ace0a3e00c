/*
 * Shows the signed-in customer's profile through a data-bound layout backed by ProfileViewModel.
 * Row taps either change a subscription or set a flag in the view model. Observers chosen by kind
 * then react to the profile, sign-in state, dark mode and those flags.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.ProfileBinding2
import com.nfg.wpushkinsky.R

/**
 * The signed-in customer's profile: name, phone, birth date, e-mail, loyalty level card, SMS and
 * newsletter subscriptions, the personal manager's contacts, editing personal data and signing
 * out.
 */
class ProfileFragment : BaseFragment() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ProfileBinding2
    lateinit var viewModel: ProfileViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.profile_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so that onCreateOptionsMenu is called, and that is where the screen title is set.
        setHasOptionsMenu(true)
        binding = ProfileBinding2.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The Android factory builds the view model with the activity's application.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(ProfileViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        // Back and the SMS row share ProfileClickListener, told apart by kind 0 and 1.
        binding.backButton.setOnClickListener(ProfileClickListener(this, 0))
        binding.smsRow.setOnClickListener(ProfileClickListener(this, 1))
        binding.newsletterRow.setOnClickListener {
            // A missing profile counts as not subscribed.
            val subscribed = viewModel.profile.value?.newsletterConsent == true
            // Sends the opposite of the current consent and shows the check at once. For example,
            // consent true sends false and hides the check.
            viewModel.updateSubscription(ProfileViewModel.ContactType.email, !subscribed)
            binding.newsletterCheck.visibility = if (subscribed) View.GONE else View.VISIBLE
        }
        // These buttons only raise flags in the view model, and the observers registered below
        // react to them.
        binding.managerPhoneButton.setOnClickListener { viewModel.phoneError.value = true }
        binding.managerEmailButton.setOnClickListener { viewModel.emailError.value = true }
        binding.personalDataButton.setOnClickListener { viewModel.passwordError.value = true }
        binding.signOutButton.setOnClickListener { viewModel.signOut() }

        viewModel.profile.observe(viewLifecycleOwner, ProfileDetailsObserver(this, 0))
        viewModel.phoneError.observe(viewLifecycleOwner, ProfileDetailsObserver(this, 1))
        viewModel.passwordError.observe(viewLifecycleOwner, ProfileDetailsObserver(this, 2))
        // ProfileDetailsObserver takes kinds 0 to 2 and ProfileObserver kinds 0 to 2, each
        // watching the LiveData it is registered on.
        viewModel.authorized.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        viewModel.emailError.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        viewModel.darkMode.observe(viewLifecycleOwner, ProfileObserver(this, 2))
        return binding.root
    }
}
