/*
 * Plays one course item in an ExoPlayer view and lets the user toggle a full-screen mode. onCreate
 * parses the CourseContent passed as JSON, calls getCourseFileUrl with its uid, fills the
 * subtitle, builds the player and observes the view model's LiveData. Full screen moves the same
 * playerView out of binding.controlsLayout into the dialog's fullscreen_container and switches to
 * sensor landscape, and exitFullScreen reverses both. isFullScreen is the flag the button reads to
 * choose a direction. The player is paused in onPause and released in onDestroy.
 */
package hammer.system.onsport.screens.courses.courseDetails.courseContent

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseToolbarActivity
import app.base.ObserverDispatcher
import com.nfg.wpushkinsky.R
import androidx.core.content.ContextCompat
import app.course.CourseContentDialog
import app.course.CourseViewModel
import app.binding.VideoPlayerBinding
import fenvetro.AppViewModelFactory
import hammer.system.onsport.network.getGson
import app.model.CourseContent
import app.observers.ActivityObserver
import com.google.android.exoplayer2.SimpleExoPlayer

class CourseContentActivity : BaseToolbarActivity() {
    lateinit var viewModel: CourseViewModel
    lateinit var binding: VideoPlayerBinding
    lateinit var exoPlayer: SimpleExoPlayer
    lateinit var mFullScreenDialog: CourseContentDialog
    @JvmField
    var isFullScreen = false
    var fullScreenIcon: ImageView? = null

    /**
     * Needs onCreate to have run, because mFullScreenDialog and binding are lateinit. A view can
     * have only one parent, so playerView is detached from whatever holds it, normally the dialog
     * container, before it is added back to controlsLayout. Calling addView on an attached view
     * throws IllegalStateException.
     */
    fun exitFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val playerView = binding.playerView
        val parent = playerView.parent as ViewGroup

        parent.removeView(playerView)
        binding.controlsLayout.addView(playerView) // возвращаем в обычный плеер

        isFullScreen = false
        mFullScreenDialog.dismiss()
        fullScreenIcon?.setImageDrawable(
            ContextCompat.getDrawable(binding.playerView.context, R.drawable.ic_fullscreen_expand)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_content)

        // Setup toolbar
        BaseToolbarActivity.setupToolbar(this, true, 2)

        binding.lifecycleOwner = this

        val factory = AppViewModelFactory(application, 8)
        viewModel = ViewModelProvider(this, factory)[CourseViewModel::class.java]
        binding.setPlayer(viewModel)

        bindViewModel(viewModel)

        // Получаем CourseContent из извлеченного JSON из Intent
        intent?.getStringExtra("courseContent")?.let { json ->
            val courseContent = getGson().fromJson(json, CourseContent::class.java)

            courseContent?.uid?.let { courseUid ->
                viewModel.getCourseFileUrl(courseUid)
            }

            val subTitle = courseContent.groupName
            // A null or empty groupName hides the subtitle view instead of showing blank text.
            if (subTitle.isNullOrEmpty()) binding.subtitleText.visibility = View.GONE else {
                binding.subtitleText.text = subTitle
            }
        }

        // One player instance is attached to playerView. Playback continues with the same player
        // while the view moves between the screen and the dialog.
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer
        viewModel.courseContent.observe(this, ObserverDispatcher(14, this))
        viewModel.openPdf.observe(this, app.observers.ObserverDispatcher(11, this))

        viewModel.loading.observe(this, ActivityObserver(11, this))

        // Dialog для полноэкранного плеера
        mFullScreenDialog = CourseContentDialog(this)

        // Находим кнопку fullscreen в стандартном экскоплеере
        val controller = binding.playerView.findViewById<com.google.android.exoplayer2.ui.PlayerControlView>(R.id.exo_controller)
        fullScreenIcon = controller.findViewById(R.id.exo_fullscreen_icon)

        val fullScreenButton = controller.findViewById<FrameLayout>(R.id.exo_fullscreen_button)
        // The safe call means no toggle is installed when the controller layout has no
        // exo_fullscreen_button.
        fullScreenButton?.setOnClickListener {
            if (isFullScreen) {
                // Выходим из fullscreen
                exitFullScreen()
            } else {
                // Переходим в fullscreen
                isFullScreen = true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                fullScreenIcon?.setImageDrawable(
                    ContextCompat.getDrawable(binding.playerView.context, R.drawable.ic_fullscreen_exit)
                )

                val container = mFullScreenDialog.findViewById<FrameLayout>(R.id.fullscreen_container)

                // Удаляем плеер из текущего контейнера
                val parent = binding.playerView.parent as ViewGroup
                // The view is detached first, for the same single-parent reason as in
                // exitFullScreen.
                parent.removeView(binding.playerView)

                // Добавляем в диалог
                container.addView(binding.playerView, FrameLayout.LayoutParams (
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))

                mFullScreenDialog.show()
        }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player without releasing it, so it keeps its media and position while the
        // activity is in the background.
        exoPlayer.setPlayWhenReady(false) // Пауза
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before release, so PlayerView no longer holds a released player.
        binding.playerView.player = null
        exoPlayer.release()
    }

    companion object {
        /** Read by app.observers.ObserverDispatcher kind 11; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
