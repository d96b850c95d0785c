package app.main.feature.page.playback

/** Creates the animation view model (app.lottie.playback.AnimationViewModel) that the pages ask for, with its empty constructor. */
typealias AnimationViewModelFactory = androidx.lifecycle.ViewModelProvider.NewInstanceFactory
