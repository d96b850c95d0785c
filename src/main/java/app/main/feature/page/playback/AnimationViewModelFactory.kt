package app.main.feature.page.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the animation view model (app.lottie.playback.AnimationViewModel) that the pages ask for, with its empty constructor. */
class AnimationViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
