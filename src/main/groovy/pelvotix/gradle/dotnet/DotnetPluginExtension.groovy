/*
 * Registers Gradle tasks that build a dotnet solution from a SolutionBuilder. An Instantiate task
 * creates the solution, another Instantiate task per project creates that project, and a
 * DotnetTask per project runs "sln add" for it. The returned task depends on all of these. The
 * trait also holds lazy providers for the test, build, clean and restore tasks, and configures
 * them through closures.
 */
package pelvotix.gradle.dotnet

import groovy.transform.stc.ClosureParams
import groovy.transform.stc.FromString
import org.gradle.api.Project
import org.gradle.api.tasks.TaskProvider
import org.gradle.util.ConfigureUtil
import pelvotix.gradle.dotnet.cli.DotnetTemplate
import pelvotix.gradle.dotnet.internal.SolutionBuilder
import pelvotix.gradle.dotnet.tasks.Build
import pelvotix.gradle.dotnet.tasks.Clean
import pelvotix.gradle.dotnet.tasks.DotnetTask
import pelvotix.gradle.dotnet.tasks.Instantiate
import pelvotix.gradle.dotnet.tasks.Restore
import pelvotix.gradle.dotnet.tasks.Test

trait DotnetPluginExtension implements DotnetSpec {
    abstract Project getProject()

    TaskProvider<Test> test
    TaskProvider<Build> build
    TaskProvider<Clean> clean
    TaskProvider<Restore> restore

    TaskProvider register(String taskName, Closure<SolutionBuilder> configure) {
        def builder = new SolutionBuilder()
        // The closure gets the builder as its argument and its return value is ignored, so the
        // closure has to fill the builder in place.
        configure(builder)
        return register(taskName, builder)
    }

    // Registers a task that depends on generating the solution, its projects and adding each project to it
    TaskProvider register(String taskName, SolutionBuilder solution) {
        TaskProvider result = project.tasks.register(taskName)
        // With target "out" and name "Game", slnDir is "out/Game" and slnFilePath is
        // "out/Game/Game.sln"; with no target they are "Game" and "Game/Game.sln".
        String slnDir = target.present ? "${target.get()}/${solution.name}" : solution.name
        String slnFilePath = "$slnDir/${solution.name}.${DotnetConventions.solutionExtension}"
        // Task names come from the solution and project names, so a repeated solution or project
        // name makes Gradle reject the second registration.
        def solutionTask = project.tasks.register("generate_solution_${solution.name.capitalize()}", Instantiate) {
            it.setTemplate(DotnetTemplate.Solution)
            it.outputName.set(solution.name)
            it.outputDirectory = slnDir
        }

        result.configure {
            it.dependsOn(solutionTask)
        }
        solution.projects.each { proj ->
            def projectPath = "$slnDir/${proj.name}"
            def projectTask = project.tasks.register("generate_project_${proj.name}", Instantiate) {
                it.template.set(proj.template)
                it.outputName.set(proj.name)
                it.outputDirectory = projectPath
                it.dependsOn(solutionTask)
            }
            def addProjectTask = project.tasks.register("add_project_${proj.name}", DotnetTask) {
                it.arguments("sln", slnFilePath, "add", projectPath)
                it.dependsOn(projectTask)
            }
            // The add task depends on its project task, and the project task depends on the
            // solution task, so this dependency orders all three.
            result.configure { it.dependsOn(addProjectTask) }
        }

        result
    }

    void test(@ClosureParams(value = FromString, options = "pelvotix.gradle.dotnet.tasks.Test")
                      Closure configure) {
        // configureUsing wraps the closure as an Action, and Gradle runs it when the task is
        // created.
        test.configure(ConfigureUtil.configureUsing(configure))
    }

    void build(@ClosureParams(value = FromString, options = "pelvotix.gradle.dotnet.tasks.Build")
                       Closure configure) {
        build.configure(ConfigureUtil.configureUsing(configure))
    }

    void clean(@ClosureParams(value = FromString, options = "pelvotix.gradle.dotnet.tasks.Clean")
                       Closure configure) {
        clean.configure(ConfigureUtil.configureUsing(configure))
    }

    void restore(@ClosureParams(value = FromString, options = "pelvotix.gradle.dotnet.tasks.Restore")
                 Closure configure) {
        restore.configure(ConfigureUtil.configureUsing(configure))
    }
}
