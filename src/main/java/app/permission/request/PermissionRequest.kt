/*
 * Makes the Boolean-answering rx request available under this package too.
 */
package app.permission.request

typealias PermissionRequest = app.permission.rx.PermissionRequest
