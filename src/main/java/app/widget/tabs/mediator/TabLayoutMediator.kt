/*
 * A second name for Material's TabLayoutMediator; both denote one type.
 */
package app.widget.tabs.mediator

typealias TabLayoutMediator = com.google.android.material.tabs.TabLayoutMediator
