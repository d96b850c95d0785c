package app.component.loader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.timing.dispatch.AppRuntime;

/**
 * The web engine's installed components: a component is installed when its folder exists under the app's
 * "components" folder; its version is the text of the folder's "version" file.
 */
public final class ComponentLoader {

    private ComponentLoader() {
    }

    public static Component getComponent(String name) {
        return new Component(name);
    }

    public static final class Component {
        private final String name;

        Component(String name) {
            this.name = name;
        }

        public LibraryInfo getLibraryInfo() {
            File dir = new File(AppRuntime.getInstance().getContext().getDir("components", 0), name);
            if (!dir.isDirectory()) {
                return new LibraryInfo("", "");
            }
            String version = "";
            File versionFile = new File(dir, "version");
            if (versionFile.isFile()) {
                try {
                    version = new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8).trim();
                } catch (IOException ignored) {
                    // an unreadable version file leaves the version empty
                }
            }
            return new LibraryInfo(dir.getAbsolutePath(), version);
        }
    }

    public static final class LibraryInfo {
        private final String installPath;
        private final String version;

        LibraryInfo(String installPath, String version) {
            this.installPath = installPath;
            this.version = version;
        }

        public String getInstallPath() {
            return installPath;
        }

        public String getVersion() {
            return version;
        }
    }
}
