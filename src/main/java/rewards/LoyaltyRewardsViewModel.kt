package rewards

import android.app.Application
import app.base.BaseViewModel

/**
 * The loyalty rewards screen's view model. Only app.observers.ViewModelFactory (kind 13) names it,
 * and the screen's own code is not in the tree, so it holds no state of its own.
 */
class LoyaltyRewardsViewModel(application: Application) : BaseViewModel(application)
