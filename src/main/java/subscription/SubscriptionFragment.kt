package subscription

import androidx.fragment.app.Fragment

/**
 * The subscription screen. Its own code is not in the tree; app.valnedor.ClickDispatcher kind 7
 * only takes it back through its host activity.
 */
class SubscriptionFragment : Fragment()
