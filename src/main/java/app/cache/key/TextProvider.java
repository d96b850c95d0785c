/*
 * Callback contract that turns a StatusRecord into text.
 */
package app.cache.key;

public interface TextProvider {
   String provideText(StatusRecord record);
}
