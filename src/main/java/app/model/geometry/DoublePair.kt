/*
 * Mutable pair of doubles whose toString joins x and y with decryptString results.
 */
package app.model.geometry

import app.codec2.decryptString

data class DoublePair(
	var x: Double,
	var y: Double,
) {
	override fun toString() = "${decryptString(byteArrayOf(), 91)}$x${decryptString(byteArrayOf(), 20)}$y)"
}
