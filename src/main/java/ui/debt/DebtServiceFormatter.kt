package ui.debt

import app.model.DebtService

/**
 * Text of one service of a debt in the debt list: its name, followed by "× quantity" when more
 * than one was taken.
 */
class DebtServiceFormatter(private val viewModel: DebtViewModel) : (DebtService) -> CharSequence {

    override fun invoke(service: DebtService): CharSequence {
        val name = service.name ?: ""
        return if (service.quantity > 1) "$name × ${service.quantity}" else name
    }
}
