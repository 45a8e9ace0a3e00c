/*
 * Gives Gson the SignInResult type as a reusable TypeToken.
 */
package signin

import com.google.gson.reflect.TypeToken

import app.model.SignInResult

class ConfirmDialogType : TypeToken<SignInResult>()
