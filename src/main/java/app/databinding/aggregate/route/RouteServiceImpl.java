/*
 * Class with an empty body, registered with DRouter under RouteTarget and typed as the method-less
 * RouteFunctionSpec.
 */
package app.databinding.aggregate.route;

import com.didi.drouter.annotation.Service;

import app.databinding.aggregate.contract.RouteFunctionSpec;
import app.router.api.target.RouteTarget;

@Service(cache = 2, function = RouteTarget.class)
public final class RouteServiceImpl implements RouteFunctionSpec {}
