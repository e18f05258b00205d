/*
 * The options that dotnet project commands share, each with its CLI flag.
 */
package pelvotix.gradle.dotnet.cli

import pelvotix.gradle.dotnet.internal.OptionBuilder
import pelvotix.gradle.dotnet.internal.OptionSpec
import pelvotix.gradle.dotnet.internal.StringOption

enum ProjectOption implements OptionSpec {
    configuration("-c"),
    framework("-f"),
    runtime("-r"),
    verbosity("-v")

    final String flag

    ProjectOption(String flag) {
        this.flag = flag
    }

    @Override
    OptionBuilder getBuilder() {
        new StringOption()
    }
}
