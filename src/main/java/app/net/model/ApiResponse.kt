/*
 * Makes the app.net.response model reachable from app.net.model as the very same type.
 */
package app.net.model

typealias ApiResponse<T> = app.net.response.ApiResponse<T>
