/*
 * Two-valued result, ACCEPT or DENY, returned by DecisionMaker.decide.
 */
package app.decision;

public enum Decision {
    ACCEPT,
    DENY,
}
