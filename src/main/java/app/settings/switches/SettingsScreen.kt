package app.settings.switches

/** The two-switch settings screen is [app.settings.multitoggle.MultiSwitchSettingsFragment]. */
typealias SettingsScreen = app.settings.multitoggle.MultiSwitchSettingsFragment
