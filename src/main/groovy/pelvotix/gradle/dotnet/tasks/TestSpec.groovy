/*
 * Provides lazily configured settings for where `dotnet test` writes reports and whether and how
 * coverage is collected, built on the inherited `objects` and `layout` services. Each setter takes
 * a Provider, so values resolve only when the task reads them. `reportsDir` is a tracked output
 * and `collectCoverage` a tracked input for up-to-date checks, while the coverage directory and
 * format are internal and do not affect them.
 */
package pelvotix.gradle.dotnet.tasks

import com.pelvotix.gradle.BaseSpec

import org.gradle.api.file.Directory
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.Optional
import org.gradle.api.tasks.OutputDirectory

/**
 * Settings for `dotnet test` reports and code coverage collection.
 */
trait TestSpec extends BaseSpec {

    /**
     * The directory where test reports are saved.
     */
    @OutputDirectory
    final DirectoryProperty reportsDir = objects.directoryProperty()

    // Wires the provider rather than its current value, so later changes to the source provider
    // still reach the task.
    void setReportsDir(Provider<Directory> value) {
        reportsDir.set(value)
    }

    /**
     * Enables code coverage collection.
     */
    @Optional
    @Input
    final Property<Boolean> collectCoverage = objects.property(Boolean)

    void setCollectCoverage(Provider<Boolean> value) {
        collectCoverage.set(value)
    }

    /**
     * The output directory of the collected coverage report.
     */
    @Internal
    final DirectoryProperty coverageOutputDirectory = objects.directoryProperty()

    /**
     * Resolves the given path relative to the project directory.
     */
    void setCoverageOutputDirectory(Provider<String> value) {
        // Maps the string lazily against the project directory, so a value of "build/cov" resolves
        // to `<projectDir>/build/cov` when read.
        coverageOutputDirectory.set(layout.projectDirectory.dir(value))
    }

    /**
     * The output format of the collected coverage report.
     */
    @Internal
    final Property<String> coverletOutputFormat = objects.property(String)

    // Stores the provider as given, without checking the format string.
    void setCoverletOutputFormat(Provider<String> value) {
        coverletOutputFormat.set(value)
    }
}
