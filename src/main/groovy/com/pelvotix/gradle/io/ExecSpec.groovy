/*
 * What ProcessExecutor needs to start a process besides its arguments: the project it runs in and
 * the executable, dotnet unless the project property dotnetExecutable names another.
 */
package com.pelvotix.gradle.io

import com.pelvotix.gradle.BaseSpec
import org.gradle.api.tasks.Internal
import pelvotix.gradle.dotnet.DotnetConventions

trait ExecSpec extends BaseSpec {

    @Internal
    String getExecutable() {
        DotnetConventions.executablePath.get(project, "dotnetExecutable")
    }
}
