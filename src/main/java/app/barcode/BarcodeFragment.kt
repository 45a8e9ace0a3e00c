/*
 * Shows the signed-in user's QR code, plus the codes of related customers, as pages of a swipeable
 * pager. When the view is created it loads the stored profile. An unauthorized profile gets a
 * sign-in message, and a missing or blank code keeps the pager hidden. Otherwise it builds QrCode
 * entries from the profile and a cached JSON file of related customers, which BarcodePagerAdapter
 * renders. While resumed, the activity is held in portrait.
 */
package app.barcode

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding.TabPagerBinding
import app.binding.TabPagerBindingImpl
import app.clicks.ClickDispatcher
import app.model.CouponListType
import app.model.QrCode
import app.model.RelatedCustomer
import app.model.UserProfile
import app.models.time.CacheFileName
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

class BarcodeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: TabPagerBinding

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = TabPagerBindingImpl.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        // Releases the portrait lock taken in onResume so other screens of the activity can rotate
        // again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabIcon.setOnClickListener(ClickDispatcher(7, this))

        val profile = UserProfile.load(binding.root.context)
        binding.viewPager.removeAllViews()
        Log.e("BarcodeFragment", "Loading profile $profile")
        // A null profile skips this branch because its status is null, then fails the blank-code
        // check below, so it ends with the pager hidden rather than the sign-in message.
        if (profile?.authStatus == UserProfile.AuthStatus.unauthorized) {
            binding.tabContainer.visibility = View.VISIBLE
            binding.titleView.text = getString(R.string.barcode_need_auth)
            binding.viewPager.visibility = View.GONE
        } else {
            // Trimming makes a code of only spaces count as blank, though the untrimmed code is
            // what gets encoded below.
            if (profile?.userCode?.trim().isNullOrEmpty()) {
                binding.tabContainer.visibility = View.VISIBLE
                binding.viewPager.visibility = View.GONE
            } else {
                val items: ArrayList<QrCode> = ArrayList()
                profile?.userCode?.let {
                    // The user's own code always comes first, labelled with the name formatted in
                    // LnFnSn mode.
                    items.add(QrCode(it, profile.formatName(UserProfile.CustomerSearchMode.LnFnSn)))
                }

                var relatedCustomers: ArrayList<RelatedCustomer>? = null
                val context = requireContext()
                val cacheFile = CacheFileName.RelatedCustomers
                // Without the cache file, relatedCustomers stays null and only the user's own code
                // is paged.
                val cacheExists = File(context.filesDir.toString() + "/" + cacheFile.value).exists();
                if (cacheExists) {
                    val json: String = try {
                        val inputStream: InputStream? = context.openFileInput(cacheFile.value)

                        if (inputStream != null) {
                            val inputStreamReader = InputStreamReader(inputStream)
                            val bufferedReader = BufferedReader(inputStreamReader)
                            val stringBuilder = StringBuilder()
                            var receiveString: String? = ""

                            // Lines are appended without separators, which keeps JSON content
                            // intact since line breaks there are only whitespace.
                            while (bufferedReader.readLine().also { receiveString = it } != null) {
                                stringBuilder.append(receiveString)
                            }

                            inputStream.close()

                            stringBuilder.toString()
                        } else {
                            ""
                        }
                    } catch (e: java.io.IOException) {
                        ""
                    }
                    // A read failure yields an empty string, for which Gson returns null, so the
                    // loop below is skipped.
                    relatedCustomers = gson.fromJson(json, CouponListType().type)
                }

                relatedCustomers?.forEach {
                    if (!it.userCode.isNullOrEmpty()) {
                        items.add(QrCode(it.userCode, it.name))
                    }
                }

                binding.viewPager.adapter = BarcodePagerAdapter(requireContext(), items)
                // For example, the user plus two related customers gives three items, so tabs are
                // attached and the method returns before the tab strip is hidden; a single item
                // falls through and hides it.
                if (items.size != 1) {
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                    return
                }
            }
        }
        // Tabs are only shown when there is more than one code to switch between
        binding.tabLayout.visibility = View.GONE
    }
}
