/*
 * Records the class an option builder expects as input.
 */
package pelvotix.gradle.dotnet.internal

class OptionInput {
    final Class type
    OptionInput(Class type) {
        this.type = type
    }
}
