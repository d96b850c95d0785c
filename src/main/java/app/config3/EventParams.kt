/*
 * Holds an event's name, value and category; toString puts decoded text between the fields and
 * ends with ")".
 */
package app.config3

import app.codec2.decryptString

data class EventParams(
    val name: String,
    val value: String,
    val category: String
) {
  override fun toString(): String {
    return decryptString(byteArrayOf(), 134) + name + decryptString(byteArrayOf(), 161) +
                value + decryptString(byteArrayOf(), 162) + category + ")"
  }
}
