/*
 * Shows a list of gyms and returns the one the user picks for a booking. Gyms come from
 * CategoryViewModel's gyms LiveData, and ItemAdapter shows them with gymItemListener binding each
 * row. The toolbar SearchView narrows the adapter's items by name, starting from the full loaded
 * list. Tapping a row returns the gym as a serialized string under "selected_gym" with RESULT_OK
 * and closes the screen.
 */
package hammer.system.onsport.screens.booking.bookingGymPicker

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ObserverDispatcher as BaseObserver
import app.base.BaseToolbarActivity
import app.clicks.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nfg.wpushkinsky.R
import app.models.time.ItemAdapter
import databinding.GymPickerBinding
import fenvetro.AppViewModelFactory
import app.types.CategoryViewModel
import app.model.Gym
import app.observers.ObserverDispatcher
import util.PriceFormatter.toJson as serialize

class BookingGymPickerActivity : BaseToolbarActivity() {

    lateinit var binding: GymPickerBinding
    lateinit var viewModel: CategoryViewModel

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_gym_picker)
        binding.button.setOnClickListener(
            ClickDispatcher(
                9,
                this
            )
        )
        val viewModelFactory = AppViewModelFactory(application, 3)

        viewModel = ViewModelProvider(this, viewModelFactory)[CategoryViewModel::class.java]

        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // adapter already exists here because property initializers run in the constructor, before
        // onCreate.
        binding.recyclerView.adapter = adapter
        viewModel.gyms.observe(
            this,
            ObserverDispatcher(
                3,
                this
            )
        )
        viewModel.errorMessage.observe(
            this,
            BaseObserver(
                5,
                this
            )
        )
        // The toolbar menu must already hold an item with id search whose action view is a
        // SearchView, or this cast throws.
        val searchView =
            binding.toolbar.menu.findItem(R.id.search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filtering happens on each text change, so submitting needs no extra work; returning
            // true marks the event as handled.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    val activity =
                        this@BookingGymPickerActivity
                    // Filtering always starts from the full gyms value, not the list on screen, so
                    // deleting characters widens the results again. An empty query matches every
                    // gym, and "fit" matches "Fitness Club" because case is ignored.
                    val filteredList =
                        activity.viewModel.gyms.value
                            ?.filter {
                                it.name.contains(newText, true)
                            }

                    // Before the gyms arrive the value is null, and the adapter is left unchanged.
                    if (filteredList != null) {
                        activity.adapter.setItems(ArrayList(filteredList))
                    }
                }
                return true
            }


        })
    }

    private val gymItemListener = object : ItemAdapter.ItemViewListener {
        // Every visual property is set on each bind because rows are recycled; a property left
        // unset would keep the value from the gym that view showed before.
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            // The cast requires the adapter to hold only Gym items.
            val gym = item as Gym
            val container =
                itemView.findViewById<ConstraintLayout>(R.id.container)

            container.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.backgroundMain
                )
            )



            val colorDrawable =
                ColorDrawable(ContextCompat.getColor(itemView.context, R.color.red))

            val separator =
                itemView.findViewById<View>(R.id.separator)
            separator.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.backgroundMain
                )
            )



            // If the photo fails to load, the image view shows solid red instead.
            val requestOptions = RequestOptions().error(colorDrawable)

            Glide.with(itemView).load(gym.photo).apply(requestOptions)
                .into(itemView.findViewById<ImageView>(R.id.imgClub))
            itemView.findViewById<TextView>(R.id.tvName).text =
                gym.name

            // A blank address, including one of only whitespace, hides the text but keeps its
            // space. A null or empty state removes the view with GONE, while a state of only
            // whitespace is still shown.
            if (!gym.address.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.tvAddress).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvAddress).text =
                    gym.address
            } else {
                itemView.findViewById<TextView>(R.id.tvAddress).visibility =
                    View.INVISIBLE
            }
            if (gym.state.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvState).visibility =
                    View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvState).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvState).text =
                    gym.state
            }
        }

        // setResult comes before finish so the result goes back to the caller, which reads the gym
        // from the selected_gym extra.
        override fun onItemClicked(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val gym = item as Gym
            val activity =
                this@BookingGymPickerActivity
            val resultIntent = Intent().apply {
                putExtra("selected_gym", gym.serialize())
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    /**
     * This is declared after gymItemListener, which it needs, because property initializers run in
     * declaration order.
     */
    @JvmField val adapter = ItemAdapter(ArrayList<Gym>(), R.layout.item_gym, gymItemListener)
}
