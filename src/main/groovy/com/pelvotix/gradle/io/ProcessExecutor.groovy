/*
 * Runs the executable of an ExecSpec through Gradle's exec with the arguments, streams and working
 * directory given to it; with no working directory it runs in the project directory.
 */
package com.pelvotix.gradle.io

import com.pelvotix.gradle.ArgumentsSpec
import org.gradle.process.ExecResult

class ProcessExecutor {
    private final ExecSpec spec
    private ArgumentsSpec arguments
    private OutputStream standardOutput
    private OutputStream standardError
    private String workingDirectory
    private boolean ignoreExitValue

    private ProcessExecutor(ExecSpec spec) {
        this.spec = spec
    }

    static ProcessExecutor from(ExecSpec spec) {
        new ProcessExecutor(spec)
    }

    ProcessExecutor withArguments(ArgumentsSpec arguments) {
        this.arguments = arguments
        this
    }

    ProcessExecutor withStandardOutput(OutputStream stream) {
        standardOutput = stream
        this
    }

    ProcessExecutor withStandardError(OutputStream stream) {
        standardError = stream
        this
    }

    ProcessExecutor withWorkingDirectory(String path) {
        workingDirectory = path
        this
    }

    ProcessExecutor ignoreExitValue() {
        ignoreExitValue = true
        this
    }

    ExecResult execute() {
        def project = spec.project
        // The exec spec is the closure's delegate, so this executor's fields are read through this.
        project.exec {
            it.executable = spec.executable
            it.args = this.arguments.arguments.get()
            it.standardOutput = this.standardOutput
            it.errorOutput = this.standardError
            it.workingDir = this.workingDirectory ? project.file(this.workingDirectory) : project.projectDir
            it.ignoreExitValue = this.ignoreExitValue
        }
    }
}
