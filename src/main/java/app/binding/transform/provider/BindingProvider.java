/*
 * Factory interface whose single method returns a Task instance to its caller.
 */
package app.binding.transform.provider;

public interface BindingProvider {
    Task createProvider();
}
