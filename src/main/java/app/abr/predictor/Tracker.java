/*
 * Empty marker interface that declares no methods.
 */
package app.abr.predictor;

public interface Tracker {
}
