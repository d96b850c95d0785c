/*
 * Registers an empty Marker implementation with the router's @Service annotation, with cache set
 * to 0.
 */
package app.ui.layout.router;

import com.didi.drouter.annotation.Service;

import app.binding.feature.contract.marker.Marker;

@Service(
   cache = 0,
   function = {Marker.class}
)
public final class RouterServiceImpl implements Marker {
}
