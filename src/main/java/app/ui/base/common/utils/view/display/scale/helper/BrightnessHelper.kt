package app.ui.base.common.utils.view.display.scale.helper

/** The screen brightness and text-size helper, written as app.haptics.feedback.BrightnessHelper. */
typealias BrightnessHelper = app.haptics.feedback.BrightnessHelper
