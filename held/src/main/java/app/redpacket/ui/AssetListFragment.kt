package app.redpacket.ui

/** The standard red packet dialog (balance below the near-target band) that DialogManager opens. */
typealias AssetListFragment = app.redpacket.feature.ui.AssetListFragment
