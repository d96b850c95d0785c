/*
 * Registers a RouteSpec service that reports the wallpaper fragment's router path together with a
 * fixed id.
 */
package app.binding5

import com.common.core.route.RouteSpec
import com.didi.drouter.annotation.Service

@Service(function = [RouteSpec::class])
class WallpaperRouteService : RouteSpec {
    override fun getPath() = "/common/cp/wallpaper_1"
    override fun getId(): Any = "010017001"

    companion object
}
