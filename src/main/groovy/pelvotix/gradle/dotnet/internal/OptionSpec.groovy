/*
 * Renders a value as option text through the implementer's flag and builder.
 */
package pelvotix.gradle.dotnet.internal

trait OptionSpec {

    abstract String getFlag()
    abstract OptionBuilder getBuilder()

    String compose(Object value) {
        builder.generateOutput(flag, value)
    }
}
