package app.more

import app.model.UserProfile

/**
 * The profile statuses under the names the More tab uses: a member (signed in), pending (signed
 * in, personal data missing) and a guest (not signed in).
 */
object AuthStatus {
    @JvmField
    val MEMBER = UserProfile.AuthStatus.active

    @JvmField
    val PENDING = UserProfile.AuthStatus.missingPersonalData

    @JvmField
    val GUEST = UserProfile.AuthStatus.unauthorized
}
