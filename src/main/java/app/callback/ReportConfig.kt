/*
 * Bundles a report's name, interval, enabled flag and callback holder into one immutable value.
 */
package app.callback

import app.core.model.ValueCallback2

data class ReportConfig(
	val name: String,
	val interval: Long,
	val enabled: Boolean,
	val callback: ValueCallback2<Callback<Boolean>>
)
