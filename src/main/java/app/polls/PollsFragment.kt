/*
 * Lists the polls from PollsViewModel in a RecyclerView of two-line rows. Each view creation
 * observes polls and selectedPoll and asks for a fresh list. A row tap sets selectedPoll, which
 * NavigationObserver kind 3 acts on. An activity result carrying requestCode triggers another
 * load.
 */
package app.polls

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.PollsBinding
import app.model.Poll
import app.servicepack.NavigationObserver
import com.nfg.wpushkinsky.R

/**
 * The user's polls, each with its title (and "completed" once answered). A tap opens the poll
 * (PollQuestActivity, through NavigationObserver kind 3); coming back reloads the list.
 */
class PollsFragment : BaseFragment() {

    lateinit var binding: PollsBinding
    lateinit var viewModel: PollsViewModel

    /**
     * Exposed as a plain field for Java callers; onActivityResult matches incoming results against
     * it.
     */
    @JvmField val requestCode = REQUEST_CODE

    /**
     * One adapter per fragment instance, so it outlives the view and is reattached on every
     * onCreateView.
     */
    private val adapter = PollsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poll_list, container, false)
        viewModel = ViewModelProvider(this).get(PollsViewModel::class.java)
        handleLoadingAndErrors(viewModel)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        // A null list is shown as empty.
        viewModel.polls.observe(viewLifecycleOwner) { adapter.setPolls(it.orEmpty()) }
        viewModel.selectedPoll.observe(viewLifecycleOwner, NavigationObserver(3, this))
        // Runs on every view creation, so coming back from the back stack sends a new request.
        viewModel.loadPolls()
        return binding.root
    }

    override fun onDestroyView() {
        // Detached so the long-lived adapter stops referencing the destroyed RecyclerView through
        // its observer.
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code leave the list as it is.
        if (requestCode == this.requestCode) viewModel.loadPolls()
    }

    private inner class PollsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val polls = ArrayList<Poll>()

        /**
         * Replaces the whole list and redraws every row; there is no per-item diffing.
         */
        fun setPolls(list: List<Poll>) {
            polls.clear()
            polls.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = polls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val poll = polls[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = poll.title
            // Only completed == true shows the label; false or null leaves the line blank, which
            // also clears recycled rows.
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                if (poll.completed == true) getString(R.string.polls_completed) else ""
            holder.itemView.setOnClickListener { viewModel.selectedPoll.value = poll }
        }
    }

    companion object {
        /** Read by NavigationObserver kind 3; selects nothing. */
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 7001
    }
}
