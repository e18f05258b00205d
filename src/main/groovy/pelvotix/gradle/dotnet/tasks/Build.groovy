/*
 * Assembles the build arguments with build inserted at index 0, ahead of any existing entries,
 * then the target, the output directory and the inherited options.
 */
package pelvotix.gradle.dotnet.tasks

class Build extends DotnetProjectTask {

    @Override
    void addOptions(List<String> args) {
        args.add(0, "build")
        tryAddTarget(args)
        tryAddDirectory(args, "output", outputDirectory)
        super.addOptions(args)
    }
}
