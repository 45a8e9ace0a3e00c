package app.password

import app.model.RestorePasswordResult
import e9.a_2

/**
 * Subclassed so RestorePasswordResult is recorded in the generic superclass and readable through
 * reflection.
 */
class PasswordRestoreTypeToken : a_2<RestorePasswordResult>()
