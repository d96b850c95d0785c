/*
 * Declares an interface with no members and two singleton objects implementing it.
 */
package app.lottie.cache

interface CompositionListeners {

    object DefaultCompositionListener : CompositionListeners

    object FallbackCompositionListener : CompositionListeners
}
