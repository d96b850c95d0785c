/*
 * Runs setup work against the Application object passed to initialize.
 */
package app.binding.core.contract.app;

import android.app.Application;

public interface AppInitializer {

    void initialize(Application application);
}
