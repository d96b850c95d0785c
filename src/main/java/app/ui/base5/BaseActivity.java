package app.ui.base5;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.base4.LifecycleAware;
import app.ui.lifecycle.LifecycleListener;

/**
 * Base activity - handles lifecycle hooks
 * 
 * Provides setup/cleanup hooks (onPreCreate, onCleanup) and lifecycle listener support
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleAware {
    
    // Lifecycle listener - optional
    public AtomicReference<Object> listenerRef = new AtomicReference<>();
    
    // Flag to prevent double-cleanup
    public boolean destroyed = false;
    
    public boolean initialized = true;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Call pre-create setup (subclasses can override for early initialization)
        onPreCreate(savedInstanceState);
        
        // Check if we can proceed with initialization
        boolean canProceed = canProceed();
        initialized = canProceed;
        
        if (canProceed) {
            // Setup content (layout, views, etc)
            setupContent();
        } else {
            // Cannot proceed - finish
            finishActivity();
        }
    }

    /**
     * Setup content - layout, views, etc
     * Called after pre-creation checks pass
     */
    public abstract void setupContent();
    
    /**
     * onPreCreate - called after super.onCreate and before the canProceed check
     * 
     * @param savedInstanceState Saved state from previous instance
     */
    public void onPreCreate(@Nullable Bundle savedInstanceState) {
        // Default: do nothing - subclasses override if needed
    }
    
    /**
     * canProceed - check if it's safe to continue with initialization
     * 
     * Override this to add preconditions
     * 
     * @return true if we can proceed with setup, false to cancel initialization
     */
    public boolean canProceed() {
        return true; // Default: always proceed
    }
    
    /**
     * Finish activity - called when initialization fails
     * 
     * Override if you need custom finish behavior
     */
    public void finishActivity() {
        this.finish();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        Object listener = listenerRef.get();
        if (listener != null && listener instanceof LifecycleListener) {
            ((LifecycleListener) listener).onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        
        Object listener = listenerRef.get();
        if (listener != null && listener instanceof LifecycleListener) {
            ((LifecycleListener) listener).onPause(this);
        }
        
        // Check if activity is actually finishing
        boolean isFinishing = this.isFinishing();
        if (isFinishing) {
            cleanup();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanup();
    }
    
    /**
     * Cleanup - prevents double-cleanup
     * 
     * Called from onPause/onDestroy - uses flag to prevent multiple calls
     */
    public final void cleanup() {
        // Prevent double-cleanup using simple boolean flag
        if (destroyed) {
            return;
        }
        
        destroyed = true;
        
        // Call cleanup lifecycle hook (subclasses can override for custom cleanup)
        onCleanup();
    }
    
    /**
     * onCleanup - called once when the activity is finishing or destroyed
     * 
     * Override this to perform custom cleanup
     */
    public void onCleanup() {
        // Default: no cleanup needed
    }
}
