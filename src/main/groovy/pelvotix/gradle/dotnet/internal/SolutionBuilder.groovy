/*
 * Describes a solution whose directory is its own name, and collects the projects created through
 * it, each placed under that directory.
 */
package pelvotix.gradle.dotnet.internal

import pelvotix.gradle.dotnet.DotnetConventions

class SolutionBuilder extends BaseProjectBuilder {

    List<ProjectBuilder> projects = []
    
    SolutionBuilder(String name) {
        this.name = name
    }

    SolutionBuilder() {
    }

    @Override
    String getDirectoryPath() {
        return this.name
    }

    String getFilePath() {
        "${directoryPath}/${name}.${DotnetConventions.solutionExtension}" 
    }

    /**
     * Template defaults to console; the project is returned for further setup.
     */
    ProjectBuilder project(String name, String template = "console") {
        def project = new ProjectBuilder(name, template, this.name)
        projects.add(project)
        project
    }
}
