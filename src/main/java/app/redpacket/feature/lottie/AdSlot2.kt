package app.redpacket.feature.lottie

/** The points of a Lottie animation that [LottieLoader] reports. */
class AdSlot2 {
    enum class ItemViewModelFactory { SHOW, END }
}
