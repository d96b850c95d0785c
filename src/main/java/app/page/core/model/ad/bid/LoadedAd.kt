package app.page.core.model.ad.bid

/** An ad that a bidding round has loaded; its [handle] carries the priority that later bids must beat. */
interface LoadedAd {
    fun handle(): Handle

    interface Handle {
        fun priority(): Int
    }
}
