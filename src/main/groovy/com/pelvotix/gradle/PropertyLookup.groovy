/*
 * A default value that a Gradle project property of a given name overrides, e.g.
 * -PdotnetExecutable=/opt/dotnet/dotnet.
 */
package com.pelvotix.gradle

import org.gradle.api.Project

class PropertyLookup {
    final String defaultValue

    PropertyLookup(String defaultValue) {
        this.defaultValue = defaultValue
    }

    String get(Project project, String propertyName) {
        project.findProperty(propertyName)?.toString() ?: defaultValue
    }
}
