/*
 * Empty type that the reward ad loading call takes as its configuration argument.
 */
package app.ads;

public interface AdConfig {
}
