package app.openmode

/**
 * How the booking screen goes on after its confirm button: default_ opens the booking the usual
 * way (the button sets it when a slot is chosen, or when choosing is not required).
 */
enum class OpenMode {
    default_
}
