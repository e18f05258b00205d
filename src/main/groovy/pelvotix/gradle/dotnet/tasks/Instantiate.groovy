/*
 * Builds the arguments for a dotnet `new` run: the verb, then the template, then options mapped
 * from the output name and directory, before the parent task adds its own.
 */
package pelvotix.gradle.dotnet.tasks

import pelvotix.gradle.dotnet.cli.InstantiateOption
import pelvotix.gradle.dotnet.cli.InstantiateSpec
import pelvotix.gradle.dotnet.cli.ProjectSpec
import pelvotix.gradle.dotnet.internal.OptionMapper

class Instantiate extends DotnetTask implements InstantiateSpec, ProjectSpec, OptionMapper<InstantiateOption> {

    @Override
    void addOptions(List<String> args) {
        // Inserted at index 0 so the verb comes before any arguments already in the list.
        args.add(0,"new")
        args.add(template.get())
        args.addAll(getMappedOptions(this, InstantiateOption))
        super.addOptions(args)
    }

    @Override
    String getOption(InstantiateOption option){
        def value = null
        switch(option){
            case InstantiateOption.outputName:
                value = outputName.getOrNull()
                break
            case InstantiateOption.output:
                // An empty path becomes null, so no output option is composed.
                value = outputDirectory.get().asFile.path ?: null
                break
        }
        // A null value is returned as is, without composing option text.
        if(value != null) {
            return option.compose(value)
        }
        return value
    }

    @Override
    Boolean isValidOption(InstantiateOption option) {
        return true
    }
}
