/*
 * Routes LiveData emissions to screen-specific handling. Each dispatcher is built with an integer
 * kind and the screen object it serves. onChanged casts both the target and the value to the types
 * that kind expects, then updates adapters, titles, map markers or video players, or opens the
 * next screen. Many branches treat the value as a one-shot event and write null back to a
 * view-model LiveData after acting, so the null check at the top of the branch turns that later
 * null into a no-op. A kind paired with a target or value of the wrong type fails with
 * ClassCastException.
 */
package app.base

import app.models.time.ItemAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import hammer.system.onsport.navigation.HostActivityBuilder
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.BalanceFragment
import app.balance2.BalanceHistoryFragment
import app.bankloan.BankLoanPickerFragment
import app.certificates.CertificateFragment
import checkout.CheckoutFragment
import comingsoon.ComingSoonFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.LatLngBounds
import com.nfg.wpushkinsky.R
import app.common.CourseAboutFragment
import app.common.ItemComparator
import app.course2.CourseContentFragment
import app.customer.CustomerListFragment
import app.membership7.CustomerRegistrationViewModel
import app.dialog.MessageDialogFragment
import app.employee.EmployeeDetailsFragment
import app.zalvetix.ChangeUserFragment
import app.feedback.FeedbackFragment
import app.games.GameListFragment
import app.valnedor.GiftsPickerFragment
import app.gym.list.GymListFragment
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import hammer.system.onsport.screens.gymPicker.GymPickerActivity
import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity
import hammer.system.onsport.screens.payment.PaymentActivity
import app.installment.InstallmentFragment
import items.ItemListFragment
import app.loyalty.LoyaltyFragment
import app.model.CourseAttribute
import app.model.CourseContent
import app.model.CourseContentType
import app.model.CourseFileInfo
import app.model.Employee
import app.model.Game
import app.model.Gym
import app.model.MembershipGym
import app.model.OrderPackageBankLoan
import app.model.LoyaltyLevel
import app.model.PaymentPreparation as PaymentInfo
import app.model.Service
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import app.notifications.NotificationListFragment
import paymentinfo.PaymentInfoFragment
import app.payments.PaymentScheduleFragment
import productlist.ProductListFragment
import app.search.GymsFragment
import systems.belsalio.chats_core.utils.convertDpToPixels

/**
 * Shared LiveData observer; [kind] selects which screen [target] is and how the value is handled.
 */
class ObserverDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : Observer<Any?> {
    /**
     * LiveData calls onChanged on the main thread. Casts to generic ArrayList types are unchecked
     * at runtime, so a wrong element type surfaces later where the items are read, not at the cast
     * itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Built on every call but read only by the two video branches, kinds 13 and 14, which hand
        // it to the media source factory as the DRM setting for a plain progressive stream.
        val drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
        when (kind) {
            1 -> {
                val fr = target as ItemListFragment
                // A null or empty list returns from onChanged at once, so the adapter keeps
                // whatever items it already had instead of receiving an empty list.
                val v = value as ArrayList<Any>?
                if (v.isNullOrEmpty()) return
                fr.adapter.setItems(v)
            }
            2 -> {
                // Follows the same skip rule as kind 1, applied to the product list adapter.
                val fr = target as ProductListFragment
                val v = value as ArrayList<Any>?
                if (v.isNullOrEmpty()) return
                fr.adapter.setItems(v)
            }
            0 -> {
                val fr = target as BalanceFragment
                // Any non-null value, true or false, triggers the move to the history screen; only
                // null is ignored.
                val v = value as Boolean?
                if (v != null) {
                    // The move happens only when the hosting activity is a BaseToolbarActivity;
                    // under any other host the value is dropped.
                    val host = fr.activity as? BaseToolbarActivity
                    if (host != null) {
                        // The change is posted to the fragment's own view with a 500 ms delay. If
                        // that view is already null, the safe call skips posting and no history
                        // screen opens.
                        fr.view?.postDelayed({
                            host.changeFragment(BalanceHistoryFragment(), true)
                        }, 500L)
                    }
                }
            }
            3 -> {
                val fr = target as BalanceHistoryFragment
                val v = value as Boolean?
                if (v == true) {
                    // Reads the transactions value current at the time of the signal. If it is
                    // still null, nothing is submitted.
                    fr.viewModel.transactions.value?.let {
                        // Posting to the list view runs submitList on a later main-loop turn
                        // rather than inside this callback.
                        fr.binding.transactionsList.post { fr.adapter.submitList(it) }
                    }
                }
            }
            4 -> {
                val fr = target as ComingSoonFragment
                val v = value as Boolean?
                if (v != null) {
                    // A non-null value, true or false, shows a fixed informational dialog.
                    MessageDialogFragment("Тут что-то будет").show(fr.childFragmentManager, "infoDialog")
                    // LiveData replays its latest value to each new observer. Writing null here
                    // makes that replay hit the null check above instead of showing the dialog
                    // again.
                    fr.viewModel.run {
                        showProgress.setValue(null)
                        showError.setValue(null)
                    }
                }
            }
            5 -> {
                val act = target as BookingGymPickerActivity
                val v = value as String?
                if (v != null) {
                    MessageDialogFragment(v).show(act.supportFragmentManager, "CommonDialog")
                    act.viewModel.errorMessage.setValue(null)
                }
            }
            6 -> {
                val act = target as BookingServiceEntryPickerActivity
                // A null list is ignored, but an empty list is still passed to setItems, unlike
                // kinds 1 and 2.
                val v = value as ArrayList<Any>?
                if (v != null) act.adapter.setItems(v)
            }
            7 -> {
                val act = target as BookingServicePickerActivity
                // The value is the uid of the service the user picked.
                val v = value as String?
                if (v != null) {
                    val nextPage = Intent(act, BookingServiceEntryPickerActivity::class.java)
                    // Looks up the service whose uid matches the value. If none matches, entry is
                    // null and both the entryList and serviceDirection extras carry null.
                    val entry = act.viewModel.services.value?.firstOrNull { it.uid == v }
                    nextPage.putExtra("entryList", entry?.let { util.PriceFormatter.serialize(it) })
                    nextPage.putExtra("serviceEntryId", act.viewModel.serviceEntryId)
                    // The in-process broadcast with action setServiceDirection goes out before the
                    // next activity starts, carrying the selected service type.
                    val broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(act.binding.root.context)
                    val directionIntent = Intent("setServiceDirection")
                    directionIntent.putExtra("serviceDirection", entry?.serviceType)
                    broadcastManager.sendBroadcast(directionIntent)
                    // The entry picker returns its result to this activity under
                    // entryPickerRequestCode.
                    act.startActivityForResult(nextPage, act.entryPickerRequestCode)
                    // Clearing the selection lets the same uid trigger navigation again later and
                    // blocks replay on re-subscription.
                    act.viewModel.selectedServiceId.setValue(null)
                }
            }
            8 -> {
                val fr = target as CertificateFragment
                val v = value as Boolean?
                if (v == true) {
                    // A detached fragment has no context, so no activity starts, but noCertificate
                    // is still reset below.
                    fr.context?.let { context ->
                        val nextFragment = Intent(context, GymPickerActivity::class.java)
                        fr.viewModel.certificate.value?.let {
                            // The certificate uid is wrapped in a one-element list under
                            // selected_gyms_ids. With no certificate loaded, this extra is left
                            // out.
                            nextFragment.putExtra("selected_gyms_ids", util.PriceFormatter.serialize(arrayListOf(it.uid)))
                        }
                        fr.startActivityForResult(nextFragment, fr.requestCode)
                    }
                    fr.viewModel.noCertificate.setValue(null)
                }
            }
            9 -> {
                val fr = target as CustomerListFragment
                // Non-null cast: a null value throws here, unlike the branches that cast to a
                // nullable list.
                val v = value as ArrayList<Any>
                fr.customerAdapter.setItems(v)
            }
            10 -> {
                val act = target as ChainPickerActivity
                // Same non-null requirement as kind 9: the value must be a list and never null.
                val v = value as ArrayList<Any>
                act.adapter.setItems(v)
            }
            11 -> {
                val fr = target as ChangeUserFragment
                val v = value as Boolean?
                if (v != null) {
                    // Any non-null value leaves the screen through the activity's back handling,
                    // then clears the loading flag.
                    fr.activity?.onBackPressed()
                    fr.viewModel.loadingLiveData.setValue(null)
                }
            }
            12 -> {
                val fr = target as CheckoutFragment
                val v = value as CustomerOrderRequestObject?
                if (v != null) {
                    // Without an activity, no payment screen opens, but customerOrder is still
                    // cleared below.
                    fr.activity?.let { context ->
                        val nextFragment = Intent(context, PaymentActivity::class.java)
                        // The order object crosses to PaymentActivity as a serialized string extra
                        // under customerOrder.
                        nextFragment.putExtra("customerOrder", util.PriceFormatter.serialize(v))
                        fr.startActivityForResult(nextFragment, fr.paymentRequestCode)
                    }
                    fr.viewModel.customerOrder.setValue(null)
                }
            }
            13 -> {
                val fr = target as CourseAboutFragment
                val v = value as Service?
                if (v != null) {
                    // Only the first content item of type video is played. If there is none, or
                    // its url is null, the player is left untouched.
                    v.content?.firstOrNull { it.type == CourseContentType.video }?.url?.let { url ->
                        fr.context?.let { context ->
                            val userAgent = Util.getUserAgent(context, context.packageName)
                            val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
                            val extractorsFactory = DefaultExtractorsFactory()
                            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

                            // Progressive source for the single url. Its continue-loading check
                            // runs every 1024 * 1024 = 1,048,576 bytes loaded.
                            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                .setDrmSessionManager(drmSessionManager)
                                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                            // Preparing starts buffering the source. Whether playback starts
                            // depends on the player's own state.
                            fr.exoPlayer.prepare(videoSource)
                        }
                    }
                    // The author list gets a fresh layout manager and the shared fragment adapter
                    // on each emission, then receives the authors. A null author list leaves it
                    // unset.
                    v.author?.let {
                        fr.binding.authorsList.run {
                            // Inside run, context refers to the RecyclerView's own context, not
                            // the fragment's.
                            layoutManager = LinearLayoutManager(context)
                            adapter = fr.adapter
                        }
                        fr.adapter.setItems(it)
                    }
                    // The composition list builds a new ItemAdapter over layout
                    // item_course_content_info. It is skipped when the fragment has no context.
                    v.composition?.let {
                        fr.context?.let { context ->
                            fr.binding.compositionList.run {
                                layoutManager = LinearLayoutManager(context)
                                adapter = ItemAdapter(
                                    it,
                                    R.layout.item_course_content_info,
                                    CompositionItemBinder()
                                )
                            }
                        }
                    }
                    v.attribute?.let {
                        // sortedWith returns a new list in ItemComparator order, leaving the
                        // service's own attribute list in its original order.
                        val sorted = ArrayList(it.sortedWith(ItemComparator<CourseAttribute>()))
                        fr.context?.let { context ->
                            fr.binding.attributesList.run {
                                layoutManager = LinearLayoutManager(context)
                                adapter = ItemAdapter(
                                    sorted,
                                    R.layout.item_course_attribute,
                                    CourseAttributeBinder()
                                )
                            }
                        }
                    }
                }
            }
            14 -> {
                val act = target as CourseContentActivity
                val v = value as CourseFileInfo?
                if (v?.type != null) {
                    // The title comes from the string resource tied to the content type.
                    act.title = act.getString(v.type!!.nameRes)
                    // Video urls go to the player. For any other type, only a url ending in .pdf
                    // in any letter case, such as FILE.PDF, sets openPdf to true; other urls do
                    // nothing here.
                    if (v.type == CourseContentType.video) {
                        v.url?.let { url ->
                            val userAgent = Util.getUserAgent(act, act.packageName)
                            val dataSourceFactory = DefaultDataSourceFactory(act, userAgent)
                            val extractorsFactory = DefaultExtractorsFactory()
                            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

                            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                .setDrmSessionManager(drmSessionManager)
                                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                            act.exoPlayer.prepare(videoSource)
                        }
                    } else if (v.url?.endsWith(".pdf", true) == true) act.viewModel.openPdf.value = true
                }
            }
            15 -> {
                val fr = target as CourseContentFragment
                val v = value as CourseContent?
                if (v != null) {
                    fr.activity?.let {
                        // The selected content crosses to CourseContentActivity as a serialized
                        // string under courseContent.
                        val nextFragment = Intent(it, CourseContentActivity::class.java)
                        nextFragment.putExtra("courseContent", util.PriceFormatter.serialize(v))
                        fr.startActivity(nextFragment)
                    }
                    // Clearing itemClick stops the same click from reopening the content screen on
                    // replay.
                    fr.viewModel.itemClick.setValue(null)
                }
            }
            16 -> {
                val fr = target as EmployeeDetailsFragment
                // Non-null cast: an Employee must always be delivered to this branch.
                val v = value as Employee
                val photos = v.photos
                // Picks the pager images: the photos list when it has items, else the single
                // photo, else a one-element list holding a space character. Every path yields at
                // least one entry, so count is at least 1.
                val images = if (!photos.isNullOrEmpty()) {
                    photos
                } else if (v.photo != null) {
                    arrayListOf(v.photo)
                } else {
                    arrayListOf(' ')
                }
                fr.photoPagerAdapter.setItems(images)
                val count = images.size
                val point = Point()
                // Fills point with the display size in pixels. With no activity, point stays at
                // (0, 0).
                fr.activity?.windowManager?.defaultDisplay?.getSize(point)
                // Each indicator slot width is the screen width minus (count * 12 - 1) dp in
                // pixels, split evenly across count slots. Example: 1080 px wide, 3 images,
                // density 2.0 gives 35 dp = 70 px, so (1080 - 70) / 3 is about 336 px per slot.
                val dimension = (point.x - fr.requireContext().convertDpToPixels(count * 12 - 1)) /
                    if (count == 0) 1 else count
                fr.binding.pageIndicator.run {
                    // Normal and checked sliders get the same width, so the active page marker
                    // does not change size.
                    with(mIndicatorOptions) {
                        normalSliderWidth = dimension.toFloat()
                        checkedSliderWidth = dimension.toFloat()
                    }
                    // The page count is set to the number of pager images, and notifyDataChanged
                    // applies the new options.
                    mIndicatorOptions.pageSize = count
                    notifyDataChanged()
                }

                fr.binding.nameText.text = v.reversedFullName
                fr.context?.let { context ->
                    fr.binding.infoList.run {
                        // Turning off nested scrolling stops the info list from handling nested
                        // scroll events itself.
                        layoutManager = LinearLayoutManager(context)
                        isNestedScrollingEnabled = false
                        adapter = fr.employeeInfoAdapter
                    }
                    // A null presentation leaves the info adapter's items as they were.
                    v.presentation?.let {
                        fr.employeeInfoAdapter.setItems(it)
                    }
                }

                // Category names are joined with commas, for example "Yoga, Pilates". A null or
                // empty category list hides the text view.
                val categories = v.categoryList?.joinToString(", ") { it.name }
                if (categories.isNullOrEmpty()) {
                    fr.binding.categoriesText.visibility = View.GONE
                } else {
                    fr.binding.categoriesText.text = v.categoryList?.joinToString(", ") { it.name }
                }
            }
            17 -> {
                val fr = target as FeedbackFragment
                val v = value as Boolean?
                if (v != null) {
                    val activity = fr.activity
                    if (activity != null) {
                        val type = FragmentType.WriteFeedback
                        val animation = ActivityAnimation.SlideInFromBottom
                        val intent = HostActivityBuilder.hostIntent(
                            type, "fragmentType", animation, "activityAnimation",
                            activity, HostActivity::class.java, "fragmentType", type
                        )
                        // There are three outcomes. If putAnimationAndCheckAdded returns true,
                        // only an error is logged. Inside a HostActivity, the WriteFeedback
                        // fragment is added to the current host. Otherwise a new HostActivity
                        // starts with a null bundle and both hide flags false.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, type)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            HostActivity.addFragment(activity, type, null, false, false)
                        } else {
                            intent.putExtra("bundle", null as Bundle?)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }
                    }
                    // Both flags are cleared whether or not a screen opened, including when the
                    // fragment has no activity.
                    fr.viewModel.run {
                        isLoading.setValue(null)
                        isSaved.setValue(null)
                    }
                }
            }
            18 -> {
                val fr = target as GameListFragment
                val v = value as Game?
                if (v != null) {
                    val activity = fr.activity
                    if (activity != null) {
                        // The serialized game goes under gameData in a bundle, which is used by
                        // both the in-place and the new-activity paths.
                        val args = Bundle()
                        args.putString("gameData", util.PriceFormatter.serialize(v))
                        val type = FragmentType.GameDetails
                        val animation = ActivityAnimation.SlideInFromBottom
                        val intent = HostActivityBuilder.hostIntent(
                            type, "fragmentType", animation, "activityAnimation",
                            activity, HostActivity::class.java, "fragmentType", type
                        )
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, type)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (activity is HostActivity) {
                            // Follows the same three-way routing as kind 17, but passes the game
                            // bundle to GameDetails.
                            HostActivity.addFragment(activity, type, args, false, false)
                        } else {
                            intent.putExtra("bundle", args)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            activity.startActivity(intent)
                        }
                    }
                    // Clearing selectedGame keeps the same game from reopening the details screen
                    // on replay.
                    fr.viewModel.selectedGame.setValue(null)
                }
            }
            19 -> {
                val fr = target as GymListFragment
                val v = value as MembershipGym?
                if (v != null) {
                    fr.activity?.let {
                        val nextFragment = Intent(it, ActivityDetailedGym::class.java)
                        // Only the gym uid is passed, under the key gymJsonString.
                        nextFragment.putExtra("gymJsonString", v.uid)
                        fr.startActivity(nextFragment)
                    }
                    // Cleared even when no activity started.
                    fr.viewModel.selectedGym.setValue(null)
                }
            }
            20 -> {
                // Works with any FragmentActivity and requires a non-null Gym. It only sets the
                // window title to the gym name.
                val act = target as FragmentActivity
                val v = value as Gym
                act.title = v.name
            }
            21 -> {
                val fr = target as GymsFragment
                val v = value as ArrayList<Gym>?
                if (v == null || v.size == 0) return
                // Collects the gyms that passed the coordinate checks. Its size decides which
                // camera move is made below.
                val points = arrayListOf<Gym>()
                fr.map?.let { map ->
                    try {
                        // Removes everything previously drawn before redrawing. A RemoteException
                        // from the Maps client is rethrown as the unchecked
                        // RuntimeRemoteException.
                        map.clear()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                // The fragment's marker list is emptied in step with the map, so afterwards it
                // holds only the markers added in this pass.
                val markers = fr.markers
                markers.clear()
                // Latitudes start at opposite infinities so the first point sets both. NaN in west
                // means no longitude has been recorded yet.
                var south = Double.POSITIVE_INFINITY
                var north = Double.NEGATIVE_INFINITY
                var west = Double.NaN
                var east = Double.NaN
                for (pos in v) {
                    val coords = pos.coords ?: continue
                    // A gym whose latitude or longitude is exactly 0.0 is skipped. For example,
                    // (0.0, 30.5) gets no marker and does not affect the bounds.
                    if (coords.latitude != 0.0 && coords.longitude != 0.0) {
                        points += pos
                        // The marker drawable is loaded for each gym, and the cast requires
                        // map_marker to be a VectorDrawable.
                        val drawable = androidx.core.content.ContextCompat.getDrawable(fr.requireContext(), R.drawable.map_marker) as VectorDrawable
                        // When the map is null no marker is created, but the gym still counts
                        // toward points and the bounds.
                        val marker = fr.map?.let { map ->
                            val options = MarkerOptions()
                            options.position(coords.toLatLng() ?: LatLng(0.0, 0.0))
                            options.title(pos.name)
                            val bitmap = drawable.toBitmap()
                            val descriptor = try {
                                BitmapDescriptorFactory.fromBitmap(bitmap)
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                            options.icon(descriptor)
                            try {
                                map.addMarker(options)
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                        }
                        if (marker != null) {
                            try {
                                // The tag links each marker back to its Gym object.
                                marker.tag = pos
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                            markers.add(marker)
                        }
                        // Requires toLatLng to return non-null for these coordinates, since this
                        // line has no fallback like the one in the marker options.
                        val point = coords.toLatLng()!!
                        south = minOf(south, point.latitude)
                        north = maxOf(north, point.latitude)
                        val longitude = point.longitude
                        // Widen the longitude span towards the nearer side, handling the antimeridian
                        if (west.isNaN()) {
                            west = longitude
                            east = longitude
                        } else {
                            // When west is greater than east, the current span crosses the
                            // antimeridian. Inside then means at or east of west, or at or west of
                            // east.
                            val inside = if (west <= east) {
                                west <= longitude && longitude <= east
                            } else {
                                west <= longitude || longitude <= east
                            }
                            if (!inside) {
                                // Compares how far the point lies west of west with how far it
                                // lies east of east, both measured modulo 360. Example: west =
                                // east = 170 and longitude -175 gives 345 versus 15, so east
                                // becomes -175. The box then spans 15 degrees across the
                                // antimeridian.
                                if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                                    west = longitude
                                } else {
                                    east = longitude
                                }
                            }
                        }
                    }
                }
                // No gym had usable coordinates. The map stays cleared and the camera does not
                // move.
                if (points.size == 0) {
                    return
                }
                // Holds whenever points is non-empty, because the first included point sets west.
                check(!west.isNaN()) { "no included points" }
                val bounds = LatLngBounds(
                    LatLng(south, west),
                    LatLng(north, east)
                )
                // A single gym centers the camera on it without changing zoom. Two or more fit the
                // computed box.
                if (points.size == 1) {
                    fr.map?.let { map ->
                        val target = points[0].coords?.toLatLng()
                        val update = try {
                            CameraUpdateFactory.newLatLng(target)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        try {
                            map.moveCamera(update)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                } else {
                    fr.map?.let { map ->
                        val update = try {
                            // Zero pixels of padding. This kind of camera update needs the map
                            // view to be laid out already; otherwise moveCamera throws
                            // IllegalStateException.
                            CameraUpdateFactory.newLatLngBounds(bounds, 0)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        try {
                            map.moveCamera(update)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }
            22 -> {
                val fr = target as LoyaltyFragment
                // Non-null cast: the loyalty level list must always be delivered.
                val v = value as ArrayList<LoyaltyLevel>
                fr.cardAdapter.submitList(v)
                // The first level becomes the selected one. An empty list leaves the view-model's
                // selection unchanged.
                val card = v.getOrNull(0)
                if (card != null) {
                    fr.viewModel.setLoyalty(card)
                }
            }
            23 -> {
                val act = target as CustomerRegistrationActivity
                // The list of registration fields that failed checks.
                val v = value as ArrayList<CustomerRegistrationViewModel.RegistrationField?>?
                if (!v.isNullOrEmpty()) {
                    // More than one invalid field gives a general message, and exactly one names
                    // that field. A single null entry gives an empty message, and the dialog still
                    // shows.
                    val message = if (v.size > 1) {
                        act.getString(R.string.customer_registration_error_message)
                    } else {
                        when (v.getOrNull(0)) {
                            CustomerRegistrationViewModel.RegistrationField.FirstName -> {
                                act.getString(R.string.customer_registration_name)
                            }
                            CustomerRegistrationViewModel.RegistrationField.LastName -> {
                                act.getString(R.string.customer_registration_surname)
                            }
                            CustomerRegistrationViewModel.RegistrationField.Birthday -> {
                                act.getString(R.string.customer_registration_date_birth)
                            }
                            CustomerRegistrationViewModel.RegistrationField.Phone -> {
                                act.getString(R.string.customer_registration_number)
                            }
                            CustomerRegistrationViewModel.RegistrationField.Gender -> {
                                act.getString(R.string.customer_registration_gender)
                            }
                            else -> ""
                        }
                    }
                    MessageDialogFragment(message).show(act.supportFragmentManager, "customerExistsDialog")
                }
            }
            24 -> {
                val fr = target as PaymentInfoFragment
                // The cast only checks the type. The adapter is refreshed on every emission, null
                // included, and reads its data itself.
                value as PaymentInfo?
                fr.adapter.notifyDataSetChanged()
            }
            25 -> {
                val fr = target as GiftsPickerFragment
                // Null or empty lists are skipped, as in kinds 1 and 2. Other lists go to setItems
                // on defaultValue.
                val v = value as ArrayList<Any>?
                if (v.isNullOrEmpty()) return
                fr.defaultValue.setItems(v)
            }
            26 -> {
                val fr = target as InstallmentFragment
                // Follows the same skip rule for the installment adapter.
                val v = value as ArrayList<Any>?
                if (v.isNullOrEmpty()) return
                fr.installmentAdapter.setItems(v)
            }
            27 -> {
                // Kind 27 belongs to BankLoanPickerFragment and is handled out of line.
                findAndLaunch(value)
            }
            28 -> {
                val fr = target as PaymentScheduleFragment
                val v = value as ArrayList<Any>?
                if (v != null) {
                    fr.adapter.setItems(v)
                }
            }
            else -> {
                // Every kind outside 0 to 28 lands here, so such a dispatcher must be given a
                // NotificationListFragment target.
                val fr = target as NotificationListFragment
                val v = value as Boolean?
                if (v == true) {
                    // Only true acts, and it posts the current notifications to the list view's
                    // queue, as kind 3 does for transactions.
                    fr.viewModel.notifications.value?.let {
                        fr.binding.notificationsList.post { fr.adapter.setItems(it) }
                    }
                }
            }
        }
    }

    /**
     * Handles kind 27. It stores the chosen loan on the order, then either reports an empty
     * required field or opens the offer data screen with the serialized order.
     */
    private fun findAndLaunch(value: Any?) {
        val fr = target as BankLoanPickerFragment
        // A null value returns at once and skips the isLoading reset at the end. Both true and
        // false go on.
        val v = value as Boolean? ?: return
        val activity = fr.activity
        if (activity != null) {
            // The first detail with flag true supplies the number of parts. If no detail is
            // flagged, the order's loan data is left as it was.
            fr.viewModel.selectedGroup.value?.details?.firstOrNull { it.flag == true }?.let {
                fr.orderData.setLoanData(
                    OrderPackageBankLoan(
                        fr.viewModel.selectedGroup.value?.uid,
                        it.partsCount,
                        fr.viewModel.selectedGroup.value?.inputFields
                    )
                )
            }

            // A field counts as missing when valueLength is positive and value is null or empty.
            // For example, valueLength 10 with value "" shows the dialog, while valueLength 0
            // never blocks.
            val hasEmptyField = fr.viewModel.selectedGroup.value?.inputFields?.any {
                it.valueLength > 0 && it.value.isNullOrEmpty()
            } == true
            if (hasEmptyField) {
                MessageDialogFragment(fr.getString(R.string.bank_loan_empty_input_error)).show(
                    fr.childFragmentManager,
                    "emptyInputDialog"
                )
            } else {
                val type = FragmentType.OfferData
                val animation = ActivityAnimation.SlideInFromBottom
                val intent = HostActivityBuilder.hostIntent(
                    type, "fragmentType", animation, "activityAnimation",
                    activity, HostActivity::class.java, "fragmentType", type
                )
                intent.putExtra("activityAnimation", animation)
                // orderData is serialized after setLoanData above, so the bundle carries the
                // chosen loan.
                val args = bundleOf("orderDataJson" to util.PriceFormatter.serialize(fr.orderData))
                // Unlike kinds 17 and 18, this checks the fragment's isAdded flag directly rather
                // than calling putAnimationAndCheckAdded.
                if (type.fragment.isAdded) {
                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                } else if (activity is HostActivity) {
                    HostActivity.addFragment(activity, type, args, false, false)
                } else {
                    intent.putExtra("bundle", args)
                    intent.putExtra("hideBackButton", false)
                    intent.putExtra("hideActionBar", false)
                    activity.startActivity(intent)
                }
            }
        }
        // Runs for any non-null value, whether or not a screen opened and even when the fragment
        // has no activity.
        fr.viewModel.isLoading.setValue(null)
    }
}
