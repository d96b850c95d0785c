package com.common.core.route

/** A page that a module registers (DRouter @Service) with its route path and its tracking id. */
interface RouteSpec {
    fun getPath(): String
    fun getId(): Any
}
