/*
 * Assembles the arguments for adding a package: add, the target, package, the package name,
 * optional flags, then the inherited options.
 */
package pelvotix.gradle.dotnet.tasks

import pelvotix.gradle.dotnet.cli.ProjectOption

class AddPackageTask extends DotnetProjectTask implements PackageSpec {

    @Override
    void addOptions(List<String> args) {
        args.add("add")
        tryAddTarget(args)
        args.add("package")
        // The package name is required, because get() throws when the property has no value.
        args.add(packageName.get())
        if (noRestore.present) {
            if (noRestore.get()) {
                args.add("--no-restore")
            }
        }
        if (version.present) {
            args.addAll("--version", version.get())
        }
        super.addOptions(args)
    }

    @Override
    Boolean isValidOption(ProjectOption option) {
        // Configuration options count as invalid for this task, and every other option falls
        // through to the parent's check.
        if (option == ProjectOption.configuration) {
            return false
        }
        super.isValidOption(option)
    }
}
