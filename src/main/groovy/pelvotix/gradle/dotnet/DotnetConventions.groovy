/*
 * Holds shared dotnet defaults: the executable name, the Release build configuration, and solution
 * and project file extensions.
 */
package pelvotix.gradle.dotnet

import com.pelvotix.gradle.PropertyLookup
import pelvotix.gradle.dotnet.cli.ConfigurationType

class DotnetConventions {

    public static final PropertyLookup executablePath = new PropertyLookup("dotnet")
    public static final PropertyLookup configuration = new PropertyLookup(ConfigurationType.Release.toString())
    /**
     * Extensions are stored without a leading dot.
     */
    public static final String solutionExtension = "sln"
    public static final String projectExtension = "csproj"
}
