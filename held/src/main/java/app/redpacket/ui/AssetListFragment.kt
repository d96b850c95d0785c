package app.redpacket.ui

/** The standard red packet dialog is [app.redpacket.feature.ui.AssetListFragment]. */
typealias AssetListFragment = app.redpacket.feature.ui.AssetListFragment
