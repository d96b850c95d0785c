package app.error;

/** Start-up plugins: SDK initialisers that the module registry loads, and their priorities. */
public final class Plugin {
    private Plugin() { }

    /** An SDK initialiser that the module registry (app.init3.ModuleRegistry) runs. */
    public interface SdkInitializer extends app.init3.SdkInitializer { }

    public static final class InitPriority {
        public static int normal() { return 50; }
    }

    public static final class Priority {
        public static int defaultPriority() { return InitPriority.normal(); }
    }
}
