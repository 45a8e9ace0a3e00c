package search

import android.app.Application
import app.base.BaseViewModel

/**
 * The search screen's view model. Only app.observers.ViewModelFactory (kind 21) names it, and the
 * screen's own code is not in the tree, so it holds no state of its own.
 */
class SearchViewModel(application: Application) : BaseViewModel(application)
