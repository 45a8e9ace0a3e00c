package balance

import androidx.fragment.app.Fragment

/**
 * The balance details screen. Its own code is not in the tree; ClickDispatcher kind 8 (its back
 * button) goes back from it.
 */
class BalanceDetailsFragment : Fragment()
