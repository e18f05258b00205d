/*
 * Holds the arguments of a process: the internal ones that a task composes, then the ones given
 * through arguments(...).
 */
package com.pelvotix.gradle

import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Internal

trait ArgumentsSpec extends BaseSpec {

    private final ListProperty<String> internalArgumentList = objects.listProperty(String)

    void setInternalArguments(Provider<List<String>> value) {
        internalArgumentList.set(value)
    }

    private final ListProperty<String> extraArguments = objects.listProperty(String)

    void arguments(String... values) {
        extraArguments.addAll(values)
    }

    @Internal
    Provider<List<String>> getArguments() {
        internalArgumentList.zip(extraArguments) { internal, extra -> internal + extra }
    }
}
