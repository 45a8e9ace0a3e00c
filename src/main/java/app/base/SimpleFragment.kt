package app.base

open class SimpleFragment : BaseFragment() {

    /**
     * Unlike the inherited title, this starts as null rather than empty.
     */
    var screenTitle: String? = null

    /** Shows [viewModel]'s errors as dialogs and its loading flag as the loading dialog. */
    fun observeViewModel(viewModel: BaseViewModel) = handleLoadingAndErrors(viewModel)

}
