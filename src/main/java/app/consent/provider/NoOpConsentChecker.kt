/*
 * Implements PermissionChecker so that both checks return false, whatever context or default is
 * passed.
 */
package app.consent.provider

import android.content.Context

class NoOpConsentChecker : PermissionChecker {
    override fun isGranted(context: Context): Boolean = false
    override fun isGrantedWithDefault(context: Context, defaultValue: Boolean): Boolean = false
}
