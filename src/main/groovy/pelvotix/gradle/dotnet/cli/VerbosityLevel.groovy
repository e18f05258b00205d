/*
 * The verbosity levels that dotnet is given with -v.
 */
package pelvotix.gradle.dotnet.cli

enum VerbosityLevel {
    Quiet,
    Minimal,
    Normal,
    Detailed,
    Diagnostic
}
