package signin

import e9.a_2

import app.model.SignInResult

/**
 * Fixes SignInResult as the superclass type argument, where erasure cannot drop it.
 */
class ConfirmDialogType : a_2<SignInResult>()
