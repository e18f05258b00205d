/*
 * Gives a task a lazy output directory, set from a string or string provider resolved against the
 * project directory, and read back as a path string.
 */
package pelvotix.gradle.dotnet.cli

import com.pelvotix.gradle.BaseSpec
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Internal

trait ProjectSpec extends BaseSpec {

    /**
     * Path where to place the project.
     */
    @Internal
    final DirectoryProperty outputDirectory = objects.directoryProperty()

    @Internal
    Provider<String> getOutputPath() {
        // Mapped lazily from outputDirectory, so it has no value until a directory is set.
        return outputDirectory.map { it.asFile.path }
    }

    void setOutputDirectory(Provider<String> value) {
        outputDirectory.set(layout.projectDirectory.dir(value))
    }

    void setOutputDirectory(String value) {
        outputDirectory.set(layout.projectDirectory.dir(value))
    }

}
