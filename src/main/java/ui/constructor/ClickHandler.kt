package ui.constructor

/**
 * The constructor screen's step buttons: [checkItem] moves on with the chosen option,
 * [updateCalculateFinal] recalculates the price of the chosen plan.
 */
class ClickHandler(val fragment: ConstructorFragment) {

    /** Moves the wizard on with the chosen (enabled) item of the list. */
    fun checkItem(index: Int) {
        ItemsCheckAction(fragment).invoke()
    }

    /** Requests the price of the chosen plan again (with the current promo code). */
    fun updateCalculateFinal(index: Int) {
        fragment.viewModel.loadMembershipPrice()
    }
}
