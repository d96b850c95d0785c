package app.content.slot.loader.core.event

/** A content slot's event under this import path: the ad manager's result for the slot's page. */
typealias SlotEvent = app.page.controller.Route<app.page.model.PageSession>
