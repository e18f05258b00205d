/*
 * Adds "clean" and the target before the options the parent class adds.
 */
package pelvotix.gradle.dotnet.tasks

class Clean extends DotnetProjectTask {

    @Override
    void addOptions(List<String> args) {
        args.add(0, "clean")
        tryAddTarget(args)
        super.addOptions(args)
    }
}
