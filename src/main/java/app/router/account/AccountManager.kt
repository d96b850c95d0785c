package app.router.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The user's login state, which the start watches; logged out while no account is signed in. */
class AccountManager private constructor() {
    private val loginState = MutableLiveData(false)

    fun getLoginState(): LiveData<Boolean> = loginState

    companion object {
        private val shared by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = shared
    }
}
