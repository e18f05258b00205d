/*
 * Gives a task lazy Gradle properties for a template name and an output name, settable from
 * strings, providers or a template object.
 */
package pelvotix.gradle.dotnet.cli

import com.pelvotix.gradle.BaseSpec
import org.gradle.api.provider.Property
import org.gradle.api.provider.Provider
import org.gradle.api.tasks.Internal

trait InstantiateSpec extends BaseSpec {

    @Internal
    final Property<String> template = objects.property(String)


    void setTemplate(Provider<String> value) {
        template.set(value)
    }

    void setTemplate(String value) {
        template.set(value)
    }

    // Stores only the shortName, so the property holds the same string form as the other setters.
    void setTemplate(DotnetTemplate value) {
        template.set(value.shortName)
    }

    @Internal
    final Property<String> outputName = objects.property(String)

    void setOutputName(Provider<String> value) {
        outputName.set(value)
    }
}
