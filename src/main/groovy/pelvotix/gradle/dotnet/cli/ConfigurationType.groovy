/*
 * The build configurations that dotnet is given with -c.
 */
package pelvotix.gradle.dotnet.cli

enum ConfigurationType {
    Release,
    Debug
}
