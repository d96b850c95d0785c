package app.items.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config.model.DensityUtils
import app.ui.base2.BaseViewModel

/** The device scan's result page: the rows it shows and hands on. */
class ActivityTracker : BaseViewModel() {
    val items = MutableLiveData<List<DensityUtils>>()
}
