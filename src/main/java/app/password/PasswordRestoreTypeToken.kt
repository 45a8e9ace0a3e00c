/*
 * A Gson TypeToken subclass that carries RestorePasswordResult as the deserialization type.
 */
package app.password

import app.model.RestorePasswordResult
import com.google.gson.reflect.TypeToken

class PasswordRestoreTypeToken : TypeToken<RestorePasswordResult>()
