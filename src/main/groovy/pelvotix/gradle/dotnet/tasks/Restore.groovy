/*
 * Adds "restore" and the target before the options the parent class adds.
 */
package pelvotix.gradle.dotnet.tasks

class Restore extends DotnetTask {

    @Override
    void addOptions(List<String> args) {
        args.add("restore")
        tryAddTarget(args)

        super.addOptions(args)
    }
}
