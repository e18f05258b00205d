/*
 * Templates of dotnet new, by the short name that the command takes.
 */
package pelvotix.gradle.dotnet.cli

enum DotnetTemplate {
    Solution("sln")

    final String shortName

    DotnetTemplate(String shortName) {
        this.shortName = shortName
    }
}
