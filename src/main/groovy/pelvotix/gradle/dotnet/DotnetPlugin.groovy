/*
 * Applies the dotnet plugin: creates the dotnet extension and registers the test, build, clean
 * and restore tasks that it configures.
 */
package pelvotix.gradle.dotnet

import org.gradle.api.Plugin
import org.gradle.api.Project
import pelvotix.gradle.dotnet.internal.DefaultDotnetPluginExtension
import pelvotix.gradle.dotnet.tasks.Build
import pelvotix.gradle.dotnet.tasks.Clean
import pelvotix.gradle.dotnet.tasks.Restore
import pelvotix.gradle.dotnet.tasks.Test

class DotnetPlugin implements Plugin<Project> {

    @Override
    void apply(Project project) {
        def extension = project.extensions.create(DotnetPluginExtension, "dotnet", DefaultDotnetPluginExtension, project)
        extension.test = project.tasks.register("test", Test)
        extension.build = project.tasks.register("build", Build)
        extension.clean = project.tasks.register("clean", Clean)
        extension.restore = project.tasks.register("restore", Restore)
    }
}
