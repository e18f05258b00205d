/*
 * Builds the argument list for a `dotnet test` run that collects Coverlet coverage and writes
 * NUnit XML results. The constructor points the output locations at the build's reports directory,
 * and addOptions puts the verb and target first, adds the inherited options, then appends the
 * coverage settings.
 */
package pelvotix.gradle.dotnet.tasks

import pelvotix.gradle.dotnet.cli.ConfigurationType
import pelvotix.gradle.dotnet.cli.VerbosityLevel

class Test extends DotnetProjectTask implements TestSpec {

    Test() {
        reportsDir.convention(project.layout.buildDirectory.dir("reports"))
        coverageOutputDirectory.convention(reportsDir.dir("coverlet"))
        outputDirectory.convention(reportsDir.dir("nunit"))
        coverletOutputFormat.convention("opencover%2cjson")
        collectCoverage.convention(true)
        // Unlike the other defaults, configuration is assigned outright instead of through a
        // convention.
        configuration.set(ConfigurationType.Debug)
        verbosity.convention(VerbosityLevel.Minimal)
    }

    @Override
    void addOptions(List<String> args) {
        // Index 0 keeps "test" ahead of everything the superclass appends.
        args.add(0, "test")
        tryAddTarget(args)

        super.addOptions(args)

        if (coverageOutputDirectory.present) {
            args.add(composeProperty("CollectCoverage=${collectCoverage.get()}"))
            args.add(composeProperty("CoverletOutputFormat=${coverletOutputFormat.get()}"))
            // The trailing separator makes Coverlet treat the output as a directory, not a file prefix.
            args.add(composeProperty("CoverletOutput=${coverageOutputDirectory.get().asFile.path}/"))
            // With the defaults this resolves to reports/coverlet/coverage.json, so coverage
            // results are merged into a file in the same output directory.
            def mergedCoverageFile = coverageOutputDirectory.file("coverage.json")
            args.add(composeProperty("MergeWith=${mergedCoverageFile.get().asFile.path}"))
            // limits msbuild to a single node
            args.add("/m:1")
            // Arguments after "--" are passed to dotnet test as run settings rather than as
            // command-line options.
            args.add("--")
            args.add("NUnit.TestOutputXml=${outputDirectory.get().asFile.path}")

        }
    }


}
