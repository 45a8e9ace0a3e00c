/*
 * Shows the notification list. onCreateView builds the binding and gets a
 * NotificationListViewModel scoped to this fragment. It wires a RecyclerView with an initially
 * empty NotificationAdapter and a scroll listener, and hands LiveData changes, button clicks and
 * pull to refresh to handler objects built with this fragment. The options menu offers a read-all
 * action behind a confirmation dialog. Each pause launches ReadNotificationsCoroutine in the view
 * model's scope, so that work is not cancelled together with the view.
 */
package app.notifications

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager

import com.nfg.wpushkinsky.R

import app.actions.DialogClickHandler
import app.base.BaseFragment
import app.base.FragmentObserver
import app.binding.FragmentNotificationsBinding
import app.dialog.MessageDialogFragment
import app.dispatch.MultiCallback
import app.model.NotificationItem
import app.more.ClickHandler
import app.observers.ObserverDispatcher
import fenvetro.AppViewModelFactory

class NotificationListFragment : BaseFragment() {

    /**
     * Set in onCreateView; these three lateinit fields throw if read before it runs.
     */
    lateinit var adapter: NotificationAdapter
    lateinit var viewModel: NotificationListViewModel
    lateinit var binding: FragmentNotificationsBinding

    /**
     * Called only because onCreateView calls setHasOptionsMenu(true); it also sets the activity
     * title, so the title is reset whenever the menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        activity?.setTitle(getString(R.string.notification_list_navigation_bar_title))

        inflater.inflate(R.menu.notifications_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)

        binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        // Binding to the view lifecycle lets LiveData expressions in the layout update while the
        // view exists and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val app = requireNotNull(activity).application

        val viewModelFactory = AppViewModelFactory(app, 20)
        // Keyed to this fragment, so the view model and the load started in its init survive view
        // recreation and configuration changes instead of reloading.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[NotificationListViewModel::class.java]

        binding.setViewModel(viewModel)

        bindViewModel(viewModel)

        // The adapter starts empty; rows arrive later through the notifications observer.
        val dataList: ArrayList<NotificationItem> = ArrayList()
        adapter = NotificationAdapter(requireContext(), dataList)
        adapter.listener = NotificationRouter(this@NotificationListFragment)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.notificationsList.layoutManager = layoutManager
        binding.notificationsList.adapter = adapter

        val scrollListener = NotificationScrollListener(layoutManager, this@NotificationListFragment)

        binding.notificationsList.addOnScrollListener(scrollListener)

        viewModel.notifications.observe(viewLifecycleOwner, ObserverDispatcher(27, this@NotificationListFragment))

        viewModel.refreshing2.observe(viewLifecycleOwner, FragmentObserver(29, this@NotificationListFragment))

        binding.actionButton.setOnClickListener(ClickHandler(1, this@NotificationListFragment))

        binding.swipeRefreshLayout.setOnRefreshListener(MultiCallback(21, this@NotificationListFragment))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the read-all item opens the dialog; every item, this one included, still returns
        // the superclass result.
        if (item.itemId == R.id.action_read_all) {
            val alertTitle = getString(R.string.notification_list_read_all_alert_title)
            val dialogFragment = MessageDialogFragment(alertTitle, fullWidth = true)
            dialogFragment.okClickListener = DialogClickHandler(14, dialogFragment, this@NotificationListFragment)
            dialogFragment.show(childFragmentManager, "ReadAllDialog")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        viewModel.viewModelScope.launch(block = ReadNotificationsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** Read by the click handlers of this screen; it selects nothing. */
        const val DEFAULT_VALUE = 0
    }
}
