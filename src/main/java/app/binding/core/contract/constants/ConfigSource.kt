package app.binding.core.contract.constants

/** An SDK configuration source: ConfigLoader collects the ConfigProvider services. */
typealias ConfigSource = ConfigProvider
