/*
 * Runs a poll one question at a time, with the state held in PollQuestViewModel. onCreate binds
 * the layout to the view model and requests the poll's info when a "pollId" extra is present. It
 * also connects observers for the current question, the intro, messages and closing the screen.
 * Back presses step through questionIndex instead of leaving at once, and findViewCached stores
 * view lookups for reuse.
 */
package hammer.system.onsport.screens.polls.pollQuest

import android.app.Application
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarActivity
import app.base.UiObserver
import app.binding.ActivityPollQuestBinding
import app.model.PollInfoRequestObject
import app.observers.ViewModelFactory
import booking.BookingScreenObserver
import com.nfg.wpushkinsky.R
import pollquest.PollInfoCallback
import pollquest.PollInfoTypeToken
import pollquest.PollQuestAdapter
import pollquest.PollQuestObserver
import pollquest.PollQuestViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class PollQuestActivity : BaseToolbarActivity() {

    lateinit var viewModel: PollQuestViewModel
    lateinit var binding: ActivityPollQuestBinding

    override fun onBackPressed() {
        // -1: no question is open, 0: the first question is open
        when (viewModel.questionIndex) {
            -1 -> {
                viewModel.closeScreen.setValue(true)
            }
            0 -> {
                // Resetting the index to -1 before the intro is shown means the next back press
                // takes the -1 branch and closes the screen.
                viewModel.questionIndex = -1
                viewModel.showIntro.setValue(true)
            }
            else -> {
                // Any index above 0 steps back one question, so index 3 shows question 2.
                viewModel.showQuestion(viewModel.questionIndex - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_poll_quest)

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                application,
                20
            )
        ).get(PollQuestViewModel::class.java)


        binding.viewModel = viewModel

        bindViewModel(viewModel)

        setupToolbar(true)

        // Without a pollId, no request is sent and loading is never raised.
        val id = intent?.getStringExtra("pollId")
        id?.let {
            viewModel.pollId = it
            // Loading is raised before the request is queued, so it covers the whole network wait.
            viewModel.loading.set(true)

            App.requestQueue.add(ApiRequest(
                viewModel.getApplication<Application>(),
                RequestType.PollInfo,
                PollInfoTypeToken().type,
                PollInfoRequestObject(id),
                PollInfoCallback(viewModel, 1),
                viewModel.errorListener
        ))
        }

        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManager

        val adapter = PollQuestAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // The adapter must exist before this point, because the current-question observer is given
        // it.
        viewModel.currentQuestion.observe(this, UiObserver(1, this, adapter))
        viewModel.showIntro.observe(this, PollQuestObserver(this,
            0
        ))
        viewModel.messageEvent.observe(this, BookingScreenObserver(3, this))
        viewModel.closeScreen.observe(this, PollQuestObserver(this,
            1
        ))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // The title is set each time the options menu is created.
        setTitle(R.string.poll_quest_navigation_bar_title)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only non-null lookups are stored, so a view that is missing at first is searched for again
     * on each later call. Entries last as long as the activity.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

    companion object {
        /** Read by the observers of this screen; they select nothing. */
        const val CLASS_INIT = 0
        const val DEFAULT_INDEX = 0
    }
}
