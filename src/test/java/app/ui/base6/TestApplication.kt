package app.ui.base6

import app.di.AppComponent
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment

/** Hands [AppHolder] the test's application and context, which the app's own component gives it at start. */
fun useTestApplication() = AppHolder.setDelegate(
    Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, m, _ ->
        if (m.name == "getApplication" || m.name == "getContext") RuntimeEnvironment.getApplication() else null
    } as AppComponent
)
