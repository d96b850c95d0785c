/*
 * Declares a public class with no fields, methods or constructors.
 */
package app.entry;

public class AppStub {
}
