package ui.constructor

/**
 * Outcomes of the price constructor's loads, each with the message shown to the user.
 */
enum class ResultFutureRefactor(val message: String) {
    ERROR("Не удалось загрузить данные. Попробуйте ещё раз")
}
