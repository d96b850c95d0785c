/*
 * Lets code name JsonUtil as JsonCodec; both are one type.
 */
package app.haptics.feedback

typealias JsonCodec = JsonUtil
