/*
 * A dotnet task on a project or solution: appends the configuration, framework, runtime and
 * verbosity that are set as CLI options. The configuration defaults to DotnetConventions, which
 * the project property dotnetConfiguration overrides.
 */
package pelvotix.gradle.dotnet.tasks

import pelvotix.gradle.dotnet.DotnetConventions
import pelvotix.gradle.dotnet.cli.ConfigurationType
import pelvotix.gradle.dotnet.cli.ProjectOption
import pelvotix.gradle.dotnet.cli.ProjectSpec
import pelvotix.gradle.dotnet.internal.OptionMapper

class DotnetProjectTask extends DotnetTask implements ProjectSpec, OptionMapper<ProjectOption> {

    DotnetProjectTask() {
        configuration.convention(project.provider {
            ConfigurationType.valueOf(DotnetConventions.configuration.get(project, "dotnetConfiguration"))
        })
    }

    @Override
    void addOptions(List<String> args) {
        args.addAll(getMappedOptions(this, ProjectOption))
        super.addOptions(args)
    }

    @Override
    String getOption(ProjectOption option) {
        def properties = [(ProjectOption.configuration): configuration, (ProjectOption.framework): framework,
                          (ProjectOption.runtime): runtime, (ProjectOption.verbosity): verbosity]
        def value = properties[option].getOrNull()
        value != null ? option.compose(value.toString()) : null
    }

    @Override
    Boolean isValidOption(ProjectOption option) {
        return true
    }
}
