/*
 * Declares no methods; RouteServiceImpl implements it only to carry this type.
 */
package app.databinding.aggregate.contract;

public interface RouteFunctionSpec {
}
