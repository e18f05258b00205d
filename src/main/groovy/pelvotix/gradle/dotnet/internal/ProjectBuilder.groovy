/*
 * Describes a project under a parent directory, deriving its directory and .csproj paths from its
 * name.
 */
package pelvotix.gradle.dotnet.internal

import pelvotix.gradle.dotnet.DotnetConventions

class ProjectBuilder extends BaseProjectBuilder {

    List<SourceFileBuilder> sourceFiles = []
    String parentDirectory
    final String template
    
    ProjectBuilder(String name, String template, String parentDirectory) {
        this.name = name
        this.template = template
        this.parentDirectory = parentDirectory
    }

    @Override
    String getDirectoryPath() {
        "${parentDirectory}/${name}"
    }

    /**
     * For name App under parent Sln, this yields Sln/App/App.csproj.
     */
    String getFilePath() {
        "${directoryPath}/${name}.${DotnetConventions.projectExtension}" 
    }
}
