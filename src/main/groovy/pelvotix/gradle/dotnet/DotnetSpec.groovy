/*
 * Holds the lazy Gradle properties that describe one dotnet CLI call: the target name, path and
 * file, the target and working directories, and the configuration, framework, runtime and
 * verbosity. All of them are marked @Internal, so Gradle does not track them as task inputs or
 * outputs. The bin and obj folders are worked out from the target directory, which must be set
 * before they are read. The two tryAdd helpers add a "--option value" pair only when there is a
 * value, so callers can build arguments from whichever properties are set.
 */
package pelvotix.gradle.dotnet

import com.pelvotix.gradle.io.ExecSpec
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Internal
import pelvotix.gradle.dotnet.cli.ConfigurationType
import pelvotix.gradle.dotnet.cli.VerbosityLevel

trait DotnetSpec extends ExecSpec {

    private final Property<String> target = objects.property(String)

    /**
     * The build target file name
     */
    @Internal
    Property<String> getTarget() {
        target
    }

    void setTarget(Provider<String> value) {
        target.set(value)
    }

    private final Property<String> targetFilePath = objects.property(String)

    /**
     * The build target file path
     */
    @Internal
    Property<String> getTargetFilePath() {
        targetFilePath
    }

    private final RegularFileProperty targetFile = objects.fileProperty()

    /**
     * The build target file
     */
    @Internal
    RegularFileProperty getTargetFile() {
        targetFile
    }

    private final DirectoryProperty targetDirectory = objects.directoryProperty()

    /**
     * The target file directory
     */
    @Internal
    DirectoryProperty getTargetDirectory() {
        targetDirectory
    }

    // Calls get() on the target directory, so it throws if that property is unset; with a target
    // directory of /work/app, passing "bin" gives /work/app/bin.
    File fromTargetDirectory(String path) {
        new File(targetDirectory.get().asFile.path, path)
    }

    @Internal
    File getBinDirectory() {
        fromTargetDirectory("bin")
    }

    @Internal
    File getObjDirectory() {
        fromTargetDirectory("obj")
    }

    private final Property<String> workingDirectory = objects.property(String)

    /**
     * The spec working directory.
     */
    @Internal
    Property<String> getWorkingDirectory() {
        workingDirectory
    }

    void setWorkingDirectory(Provider<String> value) {
        workingDirectory.set(value)
    }

    private final Property<ConfigurationType> configuration = objects.property(ConfigurationType)

    /**
     * Defines the build  configuration.
     */
    @Internal
    Property<ConfigurationType> getConfiguration() {
        configuration
    }

    void setConfiguration(Provider<ConfigurationType> value) {
        configuration.set(value)
    }

    // valueOf needs the exact enum constant name and throws IllegalArgumentException for any other
    // text, including a different letter case.
    void setConfiguration(String value) {
        configuration.set(ConfigurationType.valueOf(value))
    }

    private final Property<String> framework = objects.property(String)

    /**
     * Defines the compilation target framework.
     * The framework must be defined in the project file.
     */
    @Internal
    Property<String> getFramework() {
        framework
    }

    void setFramework(Provider<String> value) {
        framework.set(value)
    }

    private final Property<String> runtime = objects.property(String)

    /**
     * Defines the target runtime to publish for..
     * The runtime must be defined in the project file.
     */
    @Internal
    Property<String> getRuntime() {
        runtime
    }

    void setRuntime(Provider<String> value) {
        runtime.set(value)
    }

    private final Property<VerbosityLevel> verbosity = objects.property(VerbosityLevel)

    /**
     * Defines the verbosity level.
     */
    @Internal
    Property<VerbosityLevel> getVerbosity() {
        verbosity
    }

    void setVerbosity(Provider<VerbosityLevel> value) {
        verbosity.set(value)
    }

    // capitalize only uppercases the first letter, so "quiet" is looked up as "Quiet" and the
    // other letters must already match a constant.
    void setVerbosity(String value) {
        verbosity.set(VerbosityLevel.valueOf(value.capitalize()))
    }

    // Groovy truth skips both null and empty strings; option "framework" with value "net6.0" adds
    // "--framework" then "net6.0".
    void tryAddOption(List<String> args, String option, String value) {
        if (value) {
            args.addAll("--${option}", value)
        }
    }

    // An absent property adds nothing; a present one adds the option followed by the directory's
    // file path.
    void tryAddDirectory(List<String> args, String option, DirectoryProperty provider) {
        if (provider.present) {
            args.addAll("--${option}", provider.get().asFile.path)
        }
    }
}
