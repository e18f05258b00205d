/*
 * Builds a nuget command line: "nuget", the subclass's command, the target, then the parent's
 * options.
 */
package pelvotix.gradle.dotnet.tasks

abstract class NugetTask extends DotnetProjectTask {

    @Override
    void addOptions(List<String> args) {
        args.add("nuget")
        addNugetCommand(args)

        tryAddTarget(args)
        super.addOptions(args)
    }

    abstract void addNugetCommand(List<String> args)
}
