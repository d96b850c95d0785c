package consent.state

import android.content.Context
import app.consent.provider.PermissionChecker

/**
 * The consent checks that the tool grid's tools run, one a tool; their answers are logged.
 * Nothing shows how the seven differ: each reads the provider's consent state.
 */
class ConsentService(private val checker: PermissionChecker) {
    fun checkOne(context: Context): Boolean = checker.check(context)

    fun checkTwo(context: Context): Boolean = checker.check(context)

    fun checkThree(context: Context): Boolean = checker.check(context)

    fun checkFour(context: Context): Boolean = checker.check(context)

    fun checkFive(context: Context): Boolean = checker.check(context)

    fun checkSix(context: Context): Boolean = checker.check(context)

    fun checkSeven(context: Context): Boolean = checker.check(context)
}
