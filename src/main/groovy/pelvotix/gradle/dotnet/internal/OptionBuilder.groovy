/*
 * Base for option renderers: subclasses declare their expected inputs and turn a flag plus a typed
 * value into one output string, or null.
 */
package pelvotix.gradle.dotnet.internal

abstract class OptionBuilder<T> {
    /**
     * Defaults to Object unless a subclass overrides it.
     */
    Class getOptionType() {
        return Object
    }

    abstract List<OptionInput> getInputs()

    protected abstract String generateOutputConstrained(String flag, T value)

    String generateOutput(String flag, Object value) {
        def constrainedValue = null
        try {
            constrainedValue = value
        } catch(Exception e) {
            if(constrainedValue == null) {
                return null
            }
        }
        return generateOutputConstrained(flag, constrainedValue)
    }
}
