package app.build.config.module.info;

/** The module's build constants; its build number is the manifest's versionCode. */
public final class ModuleBuildConfig {
    public static final int BUILD_NUMBER = 1;

    private ModuleBuildConfig() {
    }
}
