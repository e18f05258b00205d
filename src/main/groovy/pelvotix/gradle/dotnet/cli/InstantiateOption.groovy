/*
 * The options of dotnet new that Instantiate maps: the output name and the output directory.
 */
package pelvotix.gradle.dotnet.cli

import pelvotix.gradle.dotnet.internal.OptionBuilder
import pelvotix.gradle.dotnet.internal.OptionSpec
import pelvotix.gradle.dotnet.internal.StringOption

enum InstantiateOption implements OptionSpec {
    outputName("-n"),
    output("-o")

    final String flag

    InstantiateOption(String flag) {
        this.flag = flag
    }

    @Override
    OptionBuilder getBuilder() {
        new StringOption()
    }
}
