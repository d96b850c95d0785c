/*
 * Emits one Resource.Error carrying a message from StringDecoder.decrypt into a GeocodeAddress
 * flow, returning once that emission completes.
 */
package app.flow.error

import app.geo.address.GeocodeAddress
import app.lifecycle.rx.Resource
import com.tk.pws.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<GeocodeAddress>>.emitStartState() {
    emit(Resource.Error(StringDecoder.decrypt(byteArrayOf(), 156)))
}
