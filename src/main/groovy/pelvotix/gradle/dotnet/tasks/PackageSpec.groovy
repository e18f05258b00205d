/*
 * Declares a package's Gradle task inputs: a required name and an optional no-restore flag and
 * version.
 */
package pelvotix.gradle.dotnet.tasks

import com.pelvotix.gradle.BaseSpec
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Optional

trait PackageSpec implements BaseSpec {
    @Input
    final Property<String> packageName = objects.property(String)
    // Each setter binds its property to a provider, so the value is read when the task needs it,
    // not copied when it is configured.
    void setPackageName(Provider<String> value) {
        packageName.set(value)
    }

    @Optional
    @Input
    final Property<Boolean> noRestore = objects.property(Boolean)
    void setNoRestore(Provider<Boolean> value) {
        noRestore.set(value)
    }

    @Optional
    @Input
    final Property<String> version = objects.property(String)
    void setVersion(Provider<String> value) {
        version.set(value)
    }
}
