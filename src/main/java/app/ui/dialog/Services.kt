package app.ui.dialog

// Services that DRouter's host ServiceLoader registers (each created by name through RouteProxy); the app
// calls no members of them.
class DialogService
