/*
 * Declares an empty singleton object that holds no members or state.
 */
package app.client.base.common.core.logging

object AppLog
