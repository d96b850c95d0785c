package app.binding.mapper3

import app.viewmodel.ViewModelBase

/** The "mine" tab's view model: the tab keeps no state of its own beyond its fragment's views. */
class ServiceProviderAlias : ViewModelBase()
