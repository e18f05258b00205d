/*
 * Implements the dotnet plugin extension by keeping the Gradle project given to its constructor.
 */
package pelvotix.gradle.dotnet.internal

import org.gradle.api.Project
import pelvotix.gradle.dotnet.DotnetPluginExtension

class DefaultDotnetPluginExtension implements DotnetPluginExtension {
    Project project

    DefaultDotnetPluginExtension(Project project) {
        this.project = project
    }
}
