/*
 * Turns an AdScene into "name:value" text, such as "a:1" for name "a", value 1.
 */
package app.asset.list.fragment

import ads.config.remote.AdConfig3

object EntryLabelThree : Function1<AdConfig3.AdScene, CharSequence> {
    override fun invoke(entry: AdConfig3.AdScene): CharSequence {
        val label = entry.name
        val status = entry.value
        return "$label:$status"
    }
}
