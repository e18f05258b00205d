/*
 * Renders a boolean command-line option as its bare flag when it is set.
 */
package pelvotix.gradle.dotnet.internal

class BooleanOption extends OptionBuilder<Boolean> {
    @Override
    String generateOutputConstrained(String flag, Boolean value) {
        // Groovy truth treats both false and null as unset, so each yields null; true with
        // "--verbose" gives "--verbose".
        if(!value) {
            return null
        }
        return "$flag"
    }

    @Override
    List<OptionInput> getInputs() {
        return [new OptionInput(Boolean)]
    }

    @Override
    String generateOutput(String flag, Object value) {
        return generateOutputConstrained(flag, (Boolean)value)
    }
}
