/*
 * Shows a list of games from GameListViewModel and opens a chosen game on another screen. The view
 * model's games LiveData refills the shared list that the ItemAdapter reads. itemListener binds
 * each row, and a tap on a row or on either of its buttons writes the game to selectedGame, whose
 * observer serializes it to JSON and navigates. Pull-to-refresh reloads the list without the
 * progress flag, and a local broadcast with action "eventChanged" reloads it with the flag set.
 * The receiver is registered in onCreateView and unregistered in onDestroy.
 */
package app.games

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.binding.GameListBinding
import app.model.Game
import app.models.time.ItemAdapter
import app.observers.ViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.nfg.wpushkinsky.R
import hammer.system.onsport.widgets.ActionCard

class GameListFragment : BaseFragment() {
    private val cache = mutableMapOf<Any, Any>()
    companion object {
        const val ZERO: Int = 0
    }

    lateinit var binding: GameListBinding

    lateinit var viewModel: GameListViewModel

    /**
     * Reacts to broadcasts that match the filter set up in onCreateView. A null intent is ignored,
     * and any other intent reloads the games with the progress flag set.
     */
    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            viewModel.loadGames(showProgress = true)
        }
    }

    /**
     * Backing list handed to the adapter when the adapter is built. The games observer empties and
     * refills this same instance instead of replacing it.
     */
    private val list = ArrayList<Game>()

    /**
     * Binds one Game into an item_game row and sends taps to selectedGame. The item is cast to
     * Game, so the adapter must hold only games.
     */
    private val itemListener = object : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val data = item as Game
            val fragment = this@GameListFragment

            // Both Glide callbacks return true, so Glide does not set the drawable itself. On
            // success the code puts the drawable into the image view and hides the flEmpty
            // placeholder; on failure it shows the placeholder.
            Glide.with(itemView).load(data.urlPhoto)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemView.findViewById<FrameLayout>(R.id.flEmpty).visibility = View.VISIBLE
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemView.findViewById<FrameLayout>(R.id.flEmpty).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.image).setImageDrawable(resource)
                        return true
                    }
                }).into(itemView.findViewById<ImageView>(R.id.image))


            itemView.findViewById<TextView>(R.id.tvTitle).text = data.name
            // Each optional field sets its visibility in both branches, because a row view bound
            // earlier may still show another game's location, description or date.
            if (data.eventPlace.isNullOrEmpty()) {
                itemView.findViewById<ActionCard>(R.id.acLocation).visibility = View.GONE
                itemView.findViewById<View>(R.id.separator).visibility = View.GONE

            } else {
                itemView.findViewById<View>(R.id.separator).visibility = View.VISIBLE
                itemView.findViewById<ActionCard>(R.id.acLocation).visibility = View.VISIBLE
                itemView.findViewById<ActionCard>(R.id.acLocation).valueText = data.eventPlace
            }

            if (data.description.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvDescription).text = data.description
            }

            if (data.eventDate != null) {
                itemView.findViewById<ActionCard>(R.id.acDate).visibility = View.VISIBLE
                // Inside apply the receiver is eventDate, so the bare format call below formats
                // the date, while the start and end times are read from data.
                data.eventDate?.apply {
                    val startEvent = data.eventStartTime
                    val endEvent = data.eventEndTime
                    // Only when both times exist does the card show the start with the "d MMMM
                    // H:mm" pattern, a dash, and the end with "H:mm". Otherwise it shows just the
                    // date with "d MMMM".
                    if (startEvent != null && endEvent != null) {
                        val date = startEvent.format("d MMMM H:mm")
                        val time = "$date - ${endEvent.format("H:mm")}"
                        itemView.findViewById<ActionCard>(R.id.acDate).valueText = time
                    } else {
                        itemView.findViewById<ActionCard>(R.id.acDate).valueText = format("d MMMM")
                    }
                }
            } else {
                itemView.findViewById<ActionCard>(R.id.acDate).visibility = View.GONE
            }
            // A null registered flag counts as not registered, so the Details button is shown.
            if (data.registered == true) {
                itemView.findViewById<MaterialButton>(R.id.btnRegistered).visibility = View.VISIBLE
                itemView.findViewById<MaterialButton>(R.id.btnDetails).visibility = View.GONE
            } else {
                itemView.findViewById<MaterialButton>(R.id.btnRegistered).visibility = View.GONE
                itemView.findViewById<MaterialButton>(R.id.btnDetails).visibility = View.VISIBLE
            }

            // Both buttons do what a row tap does: they set selectedGame, which the observer in
            // onCreateView turns into navigation.
            itemView.findViewById<MaterialButton>(R.id.btnRegistered).setOnClickListener {
                fragment.viewModel.selectedGame.value = data
            }
            itemView.findViewById<MaterialButton>(R.id.btnDetails).setOnClickListener {
                fragment.viewModel.selectedGame.value = data
            }
        }

        override fun onItemClicked(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val data = item as Game
            viewModel.selectedGame.value = data
        }
    }

    /**
     * Built with the fragment rather than with the view, so it outlives view recreation.
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter = ItemAdapter(list, R.layout.item_game, itemListener)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.title = getString(R.string.game_list_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_game_list,
            container,
            false
        )
        binding.lifecycleOwner = this@GameListFragment


        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireNotNull(this.activity).application, 10)
        ).get(GameListViewModel::class.java)
        binding.viewModel = viewModel

        bindViewModel(viewModel)

        with(viewModel) {
            // A null or non-list value becomes an empty list, and only Game elements are kept. The
            // list is then refilled and the whole adapter is redrawn.
            games.observe(viewLifecycleOwner, Observer { item ->
                val itemList = (item as? ArrayList<*>)?.filterIsInstance(Game::class.java)?.toList() ?: emptyList()
                list.clear()
                list.addAll(itemList)
                adapter.setItems(list)
                adapter.notifyDataSetChanged()
            })

            selectedGame.observe(viewLifecycleOwner, Observer { item ->
                // The game is handled once: cleared after it opened, so the list's next view does not open it again.
                if (item == null) return@Observer
                // Observers are removed before navigating, so the null written afterwards does not
                // reach this handler. onCreateView observes again when the view is recreated.
                viewModel.selectedGame.removeObservers(viewLifecycleOwner)
                // The game reaches the next screen as a JSON string argument built with the shared
                // Gson instance.
                val action = GameListFragmentDirections.actionGamesListToGameFragment(hammer.system.onsport.network.getGson().toJson(item))
                findNavController().navigate(action)
                viewModel.selectedGame.value = null
            })
        }

        binding.itemList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        with(binding) {
            // Pull-to-refresh reloads without turning on the loading flag.
            swipeRefresh.setOnRefreshListener {
                this@GameListFragment.viewModel.loadGames(showProgress = false)
            }
        }

        val broadcastManager = LocalBroadcastManager.getInstance(binding.root.context)
        val iFilter = IntentFilter("eventChanged")
        // Unregistering first keeps a recreated view from registering the same receiver twice.
        // Removing a receiver that is not registered does nothing.
        broadcastManager.unregisterReceiver(eventReceiver)
        broadcastManager.registerReceiver(eventReceiver, iFilter)

        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateView, so broadcasts can still trigger reloads
        // while the fragment has no view on the back stack.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(eventReceiver)

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter makes the RecyclerView unregister from it, so the adapter, which
        // lives as long as the fragment, does not keep the destroyed view reachable.
        binding.itemList.adapter = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cache.clear()
    }
}
