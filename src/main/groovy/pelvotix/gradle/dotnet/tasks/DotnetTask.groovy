/*
 * Runs a dotnet process as a Gradle task, using an argument list built from the options that
 * subclasses append through addOptions. Both output streams are captured, standard output is
 * logged at info level, and a nonzero exit fails the build with the captured standard error; on
 * success, postExecute runs.
 */
package pelvotix.gradle.dotnet.tasks

import com.pelvotix.gradle.ArgumentsSpec
import com.pelvotix.gradle.io.ProcessExecutor

import org.gradle.api.DefaultTask
import org.gradle.api.GradleException
import org.gradle.api.tasks.TaskAction
import org.gradle.process.ExecResult

import pelvotix.gradle.dotnet.DotnetSpec
import pelvotix.gradle.dotnet.internal.OptionAggregator

class DotnetTask extends DefaultTask implements DotnetSpec, ArgumentsSpec, OptionAggregator {

    @TaskAction
    protected void execute() {
        // This must run before ProcessExecutor reads the arguments, because internalArguments is
        // only set here.
        initializeArguments()
        ByteArrayOutputStream stdout = new ByteArrayOutputStream()
        ByteArrayOutputStream stderr = new ByteArrayOutputStream()

        // The exit value is ignored so the check below can add the captured stderr to the failure
        // message.
        ExecResult execResult = ProcessExecutor.from(this)
                .withArguments(this)
                .withStandardOutput(stdout)
                .withStandardError(stderr)
                .withWorkingDirectory(this.workingDirectory.getOrNull())
                .ignoreExitValue()
                .execute()

        def output = stdout.toString()
        logger.info(output)

        if (execResult.exitValue != 0) {
            def error = stderr.toString()
            throw new GradleException("Dotnet process returned with exit value ${execResult.exitValue} on arguments ${this.arguments.get()}:\n$error")
        }

        // Only reached when the exit value is zero.
        postExecute()
    }

    protected void postExecute() {}

    private void initializeArguments() {
        // addOptions runs whenever this provider is queried, not at assignment time.
        internalArguments = project.provider(
                {
                    List args = new ArrayList()
                    addOptions(args)
                    args
                }
        )
    }

    void tryAddTarget(List<String> args) {
        // An absent target adds nothing to the list.
        if(this.target.present) {
            args.add(this.target.get())
        }
    }
    
    /**
     * Hook method for subclasses to append their options to the argument list
     * @param args the list of arguments
     */
    void addOptions(List<String> args) {}

    /**
     * For example, Configuration=Release gives /p:Configuration=Release.
     */
    static String composeProperty(String property) {
        "/p:$property"
    }
}
