package ui.membership.gift

import androidx.lifecycle.ViewModel

/**
 * View model of the gift-package screens (MembershipGiftFragment, GiftPackageFragment); they keep
 * their state in their arguments and adapters, so it holds nothing yet.
 */
class GiftViewModel : ViewModel()
