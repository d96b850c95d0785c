package app.page.controller

/** One loaded page of cards. */
class PageResponse(val items: List<CardItem> = emptyList())
