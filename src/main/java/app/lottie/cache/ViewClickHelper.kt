/*
 * Declares an empty interface with no members.
 */
package app.lottie.cache

interface ViewClickHelper
