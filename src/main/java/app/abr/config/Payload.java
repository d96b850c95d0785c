/*
 * Empty interface passed together with a Source2 to Controller.init.
 */
package app.abr.config;

public interface Payload {
}
