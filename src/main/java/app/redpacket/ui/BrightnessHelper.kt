package app.redpacket.ui

/** The withdraw channel dialog ("select_withdraw") is [ChannelFragment]. */
typealias BrightnessHelper = ChannelFragment
