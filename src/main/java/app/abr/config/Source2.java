/*
 * Empty interface that Controller.init receives together with a Payload.
 */
package app.abr.config;

public interface Source2 {
}
