/*
 * Empty class; Session.getTrack is declared to return instances of it.
 */
package app.abr.config;

public class AdContainer {
}
