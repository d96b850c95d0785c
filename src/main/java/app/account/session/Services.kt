package app.account.session

import app.binding.core.model.Identifiable

// Services that DRouter's host ServiceLoader registers (each created by name through RouteProxy).
class LoginService

/** Filed under [Identifiable]; nothing in the tree gives it an id or a fragment key, so FragmentCache files it by class name with none. */
class SessionService : Identifiable {
    override fun getId(): Any = javaClass.name
    override fun getTitle(): String = ""
}
