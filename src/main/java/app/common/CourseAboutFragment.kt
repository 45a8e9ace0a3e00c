/*
 * Shows a course's details: an ExoPlayer video in a rounded view, a list of course authors and a
 * full-screen mode. The service given to the constructor is pushed into the view model's
 * customerData, and a click on an author goes into resultData; both values reach the screen
 * through the observers attached in onCreateView. The player, the binding, the view model and the
 * full-screen dialog are all lateinit and assigned in onCreateView, so exitFullScreen, onPause and
 * onDestroyView throw if that has not run.
 */
package app.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverDispatcher
import app.base.SimpleFragment
import app.binding.CourseAboutBinding
import app.clicks.ClickDispatcher
import app.model.CourseAuthor
import app.model.Service
import app.model.SimpleData
import app.models.time.ItemAdapter
import app.models.time.RoundedOutlineProvider
import app.observers.ResultObserver
import app.observers.ViewModelFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.nfg.wpushkinsky.R
import hammer.system.onsport.widgets.ActionCard

class CourseAboutFragment(
    private val service: Service,
    private val courseAuthors: SimpleData) : SimpleFragment() {

    companion object {
        const val defaultFlag = 0
        /** Read by the course's observers (the info segment, app.observers.ObserverDispatcher); it selects nothing. */
        const val CLASS_INIT = 0
    }

    /** The gym of the course (the second argument), under the name the course's observers read. */
    @JvmField val gym: SimpleData = courseAuthors

    lateinit var viewModel: CustomerViewModel
    lateinit var binding: CourseAboutBinding

    @JvmField
    var isFullScreen = false
    lateinit var mFullScreenDialog: FullscreenDialog
    var fullScreenIcon: ImageView? = null
    lateinit var exoPlayer: SimpleExoPlayer

    val adapter = ItemAdapter(
        mutableListOf<CourseAuthor>(),
        R.layout.item_course_author,
        object : ItemAdapter.ItemViewListener {

            // Each row is an ActionCard captioned as the last name, a space, then the first name.
            // Only position 0 keeps its top separator, while rows 1, 2 and on hide it, so the list
            // shows a single separator above its first row.
            override fun onBindItem(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {
                val author = item as CourseAuthor
                (view as ActionCard).apply {
                    descriptionText = "${author.lastName} ${author.firstName}"
                    topSeparator.visibility =
                        if (position > 0) View.GONE
                        else View.VISIBLE
                }
            }

            // This relies on viewModel, a lateinit assigned in onCreateView, and would throw if a
            // click arrived before that. The chosen author goes to resultData, which the
            // ResultObserver attached in onCreateView watches.
            override fun onItemClicked(view: View?, item: Any?, position: Int, adapter: ItemAdapter?) {
                val author = (item as CourseAuthor)
                viewModel.resultData.setValue(author)
            }
        })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_about, container, false)
        binding.setLifecycleOwner(this)

        // The provider is scoped to this fragment, so the same CustomerViewModel comes back for as
        // long as the fragment's store survives, for instance across a configuration change.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 7)).get(CustomerViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        // The value is set before the customerData observer is attached. LiveData delivers the
        // latest value to an observer once it becomes active, so that observer still receives
        // service.
        viewModel.customerData.setValue(service)
        // A fresh player is built for each view because onDestroyView releases it.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        binding.epPlayerView.player = exoPlayer

        // Скругление углов плеера
        binding.epPlayerView.outlineProvider = RoundedOutlineProvider(16f)
        // Without clipping, the outline only shapes the shadow. With it, the video is drawn inside
        // the rounded outline.
        binding.epPlayerView.clipToOutline = true

        // Данные
        viewModel.customerData.observe(this@CourseAboutFragment.viewLifecycleOwner, ObserverDispatcher(13, this))
        viewModel.resultData.observe(viewLifecycleOwner, ResultObserver(10, this))

        mFullScreenDialog = FullscreenDialog(this, requireContext())

        val fullScreenButton = binding.epPlayerView.findViewById<com.google.android.exoplayer2.ui.PlayerControlView>(R.id.exo_controller)
        // The icon is kept so that exitFullScreen can swap it back to the expand drawable.
        fullScreenIcon = fullScreenButton.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        // The safe call skips the listener when the controller layout has no such button.
        fullScreenButton.findViewById<FrameLayout>(R.id.exo_fullscreen_button)
            ?.setOnClickListener(ClickDispatcher(14, this))
        return binding.root
    }

    fun exitFullScreen() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (binding.epPlayerView.parent as ViewGroup).removeView(binding.epPlayerView)
        binding.playerContainer.addView(binding.epPlayerView)
        isFullScreen = false
        mFullScreenDialog.dismiss()
        fullScreenIcon?.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(binding.epPlayerView.context, R.drawable.ic_fullscreen_expand))
    }

    override fun onPause() {
        super.onPause()
        // This pauses playback but keeps the player and its position; the player is released only
        // in onDestroyView.
        exoPlayer.playWhenReady = false
    }

    override fun onDestroyView() {
        // The adapter and the player are detached from the views first, so the destroyed views
        // keep no reference to them. The player is released only once no view uses it.
        binding.authorsList.adapter = null
        binding.epPlayerView.player = null
        exoPlayer.release()
        super.onDestroyView()
    }
}
