/*
 * Lets the animation code name Lottie's composition class without its package.
 */
package app.anim.lottie

typealias LottieComposition = com.airbnb.lottie.LottieComposition
