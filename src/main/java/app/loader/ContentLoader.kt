/*
 * The loader returns a ParamSource backed by the shared ConfigHolder when the text is empty, and
 * otherwise by a new TextHolder wrapping that text.
 */
package app.loader

import app.config5.ConfigHolder
import app.log.core.Logger
import java.util.concurrent.Callable

class ContentLoader(
    private val text: String
) : Callable<ParamSource> {

    /**
     * value is a var, so the wrapped text can be replaced after the ParamSource is built.
     */
    class TextHolder(override var value : String) : Logger()

    override fun call(): ParamSource {
        return if (text.isEmpty()) {
            ParamSource(ConfigHolder)
        } else {
            ParamSource(TextHolder(text))
        }
    }
}
