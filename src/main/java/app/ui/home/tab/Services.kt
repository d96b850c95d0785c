package app.ui.home.tab

// Services that DRouter's host ServiceLoader registers (each created by name through RouteProxy); the app
// calls no members of them.
class TabService
