/*
 * Loads the common plants from the app's plant database on the IO dispatcher and publishes them
 * through plantsLiveData.
 */
package app.layout.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.ViewModelBase
import app.data.dao.CommonPlantDao
import app.context2.FragmentUtils
import com.galnotix.database.PlantDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlantDetailViewModel : ViewModelBase() {
    val plantsLiveData = MutableLiveData<List<PlantEntity>>()

    /**
     * Looked up when the view model is built, and the !! throws if the database has no plantDao.
     */
    val plantDao: CommonPlantDao = PlantDatabase.getInstance(FragmentUtils.getAppContext()).plantDao!!

    fun loadPlants() {
        viewModelScope.launch(Dispatchers.IO){
            val plantList = plantDao.getCommonPlants()
            // postValue is needed because this runs off the main thread.
            plantsLiveData.postValue(plantList)
        }
    }
}
