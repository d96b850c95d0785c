/*
 * Gives ResultWarp a second name; both names denote one generic type.
 */
package app.wallpaper.model2

typealias ResultWrapper<T> = ResultWarp<T>
