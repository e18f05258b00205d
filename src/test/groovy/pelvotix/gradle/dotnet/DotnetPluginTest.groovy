/*
 * Spock specification that checks the dotnet plugin end to end. Before each feature, setup builds
 * a fresh Gradle project in a temporary directory and applies the plugin. The execute helper runs
 * task actions directly, in dependency order. Features cover the extension and its tasks, solution
 * registration, the argument list each task composes, failure reporting, project-property
 * overrides, enum validation and the option-mapping helpers.
 */
package pelvotix.gradle.dotnet

import org.gradle.api.GradleException
import org.gradle.api.Project
import org.gradle.api.Task
import pelvotix.gradle.dotnet.cli.ConfigurationType
import pelvotix.gradle.dotnet.cli.ProjectOption
import pelvotix.gradle.dotnet.cli.VerbosityLevel
import pelvotix.gradle.dotnet.internal.BooleanOption
import pelvotix.gradle.dotnet.internal.OptionMapper
import pelvotix.gradle.dotnet.internal.SolutionBuilder
import pelvotix.gradle.dotnet.tasks.AddPackageTask
import pelvotix.gradle.dotnet.tasks.Build
import pelvotix.gradle.dotnet.tasks.Clean
import pelvotix.gradle.dotnet.tasks.DotnetTask
import pelvotix.gradle.dotnet.tasks.NugetTask
import pelvotix.gradle.dotnet.tasks.Restore
import pelvotix.gradle.dotnet.tasks.Test
import spock.lang.Specification
import spock.lang.TempDir

// stubs/dotnet is the dotnet command here: the test command puts stubs/ first on PATH.
class DotnetPluginTest extends Specification {

    /**
     * Each feature gets its own directory, so files written by one feature, such as App.csproj or
     * Game, never reach another.
     */
    @TempDir
    File projectDir
    Project project

    def setup() {
        project = org.gradle.testfixtures.ProjectBuilder.builder().withProjectDir(projectDir).build()
        // Applying the plugin before every feature means each feature starts with the test, build,
        // clean and restore tasks already registered.
        project.apply(plugin: "pelvotix.dotnet")
    }

    // Runs a task's actions after those of its dependencies, each task once, as Gradle would.
    void execute(Task task, Set<Task> done = [] as Set) {
        // Set.add returns false for a task already run, so a task reached through two dependency
        // paths runs only once.
        if (done.add(task)) {
            task.taskDependencies.getDependencies(task).each { execute(it, done) }
            // Actions are invoked with the task itself; no up-to-date check or onlyIf condition is
            // consulted.
            task.actions.each { it.execute(task) }
        }
    }

    /**
     * Supplies only the subcommand; the push row expects "nuget" before it and the target and -c
     * Release after it.
     */
    static class Push extends NugetTask {
        @Override
        void addNugetCommand(List<String> args) {
            args.add("push")
        }
    }

    def "applying the plugin creates the dotnet extension and its four tasks"() {
        expect:
        def extension = project.extensions.getByName("dotnet")
        extension instanceof DotnetPluginExtension
        // Gradle instantiates a generated subclass of each task type, so the superclass is the
        // type that was registered.
        [extension.test, extension.build, extension.clean, extension.restore]*.get()*.class*.superclass ==
                [Test, Build, Clean, Restore]
        extension.build.get() == project.tasks.getByName("build")
    }

    def "registering a solution creates it and its projects and adds each project to it"() {
        given:
        if (target) {
            // With a target the solution lands under it: "out" gives out/Game instead of Game.
            project.dotnet.target.set(target)
        }

        when:
        execute(register(project.dotnet).get())

        then:
        def solutionDir = new File(projectDir, target ? "$target/Game" : "Game")
        new File(solutionDir, "App/App.csproj").file
        new File(solutionDir, "Lib/Lib.csproj").text.contains("classlib")
        // Counting the lines that start with "Project(" counts the solution's project entries: App
        // and Lib make 2.
        new File(solutionDir, "Game.sln").text.readLines().findAll { it.startsWith("Project(") }.size() == 2

        where:
        target | register
        // Both rows build the same solution, one through the configuring closure and one through a
        // SolutionBuilder.
        null   | { extension -> extension.register("game") { it.name = "Game"; it.project("App"); it.project("Lib", "classlib") } }
        "out"  | { extension -> def builder = new SolutionBuilder("Game"); builder.project("App"); builder.project("Lib", "classlib"); extension.register("game", builder) }
    }

    def "#type.simpleName runs dotnet with the arguments it composes"() {
        given:
        new File(projectDir, "App.csproj").text = "<Project/>"
        // The four plugin tasks already exist and are reused; addNUnit and push are created here.
        def task = project.tasks.withType(type).findByName(name) ?: project.tasks.create(name, type)
        task.target.set("App.csproj")
        // with makes the task the closure's delegate, so framework.set and the other calls
        // configure it.
        task.with(configure)

        when:
        execute(task)

        then:
        task.arguments.get()*.replace(projectDir.path, "P") == expected

        where:
        name      | type           | configure                                                      | expected
        "build"   | Build          | { framework.set("net6.0"); outputDirectory = "bin/out" }       | ["build", "App.csproj", "--output", "P/bin/out", "-c", "Release", "-f", "net6.0"]
        "test"    | Test           | {}                                                             | ["test", "App.csproj", "-c", "Debug", "-v", "Minimal", "/p:CollectCoverage=true", "/p:CoverletOutputFormat=opencover%2cjson", "/p:CoverletOutput=P/build/reports/coverlet/", "/p:MergeWith=P/build/reports/coverlet/coverage.json", "/m:1", "--", "NUnit.TestOutputXml=P/build/reports/nunit"]
        "restore" | Restore        | {}                                                             | ["restore", "App.csproj"]
        "clean"   | Clean          | { setConfiguration("Debug") }                                  | ["clean", "App.csproj", "-c", "Debug"]
        "addNUnit"| AddPackageTask | { packageName.set("NUnit"); noRestore.set(true); version.set("3.14.0"); verbosity.set(VerbosityLevel.Quiet) } | ["add", "App.csproj", "package", "NUnit", "--no-restore", "--version", "3.14.0", "-v", "Quiet"]
        "push"    | Push           | {}                                                             | ["nuget", "push", "App.csproj", "-c", "Release"]
    }

    def "an extension closure configures its task"() {
        when:
        project.dotnet { build { verbosity = "quiet" } }

        then:
        project.tasks.getByName("build").verbosity.get() == VerbosityLevel.Quiet
    }

    def "a failing dotnet call fails the task with dotnet's error output"() {
        given:
        def task = project.tasks.getByName("restore")
        // No such file exists, so the stub dotnet exits with 1 and its error text must reach the
        // exception message.
        task.target.set("Missing.sln")

        when:
        execute(task)

        then:
        def e = thrown(GradleException)
        e.message.contains("exit value 1")
        e.message.contains("Project file does not exist: Missing.sln")
    }

    def "project properties override the dotnet executable and the default configuration"() {
        given:
        project.ext.dotnetExecutable = "no-such-dotnet"
        // The configuration convention is a provider that is read only at get(), so a property set
        // after registration still applies.
        project.ext.dotnetConfiguration = "Debug"
        def task = project.tasks.getByName("build")

        expect:
        task.configuration.get() == ConfigurationType.Debug

        when:
        execute(task)

        then:
        def e = thrown(Exception)
        // The exec fails on the missing executable, and its message names it.
        e.message.contains("no-such-dotnet")
    }

    def "setting #property to '#value', which no constant is named, throws"() {
        when:
        project.tasks.getByName("build")."$property" = value

        then:
        thrown(IllegalArgumentException)

        where:
        property        | value
        "configuration" | "release"
        "verbosity"     | "loud"
    }

    def "the option aggregator skips invalid and absent options and splits composed ones"() {
        given:
        def values = [(ProjectOption.configuration): "Release", (ProjectOption.framework): "net6.0", (ProjectOption.verbosity): "Quiet"]
        // The framework option is marked invalid and runtime has no value, so neither appears;
        // each remaining option contributes its flag and its value as separate elements.
        def mapper = [getOption    : { ProjectOption option -> values[option] ? option.compose(values[option]) : null },
                      isValidOption: { ProjectOption option -> option != ProjectOption.framework }] as OptionMapper

        expect:
        DotnetTask.getMappedOptions(mapper, ProjectOption) == ["-c", "Release", "-v", "Quiet"]
    }

    def "a boolean option gives its flag only for true"() {
        expect:
        new BooleanOption().generateOutput("--no-build", value) == expected

        where:
        value | expected
        // Only true yields the flag; false and null both give null, so nothing is appended.
        true  | "--no-build"
        false | null
        null  | null
    }
}
