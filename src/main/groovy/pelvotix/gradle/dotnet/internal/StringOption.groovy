/*
 * Renders a string option as the flag, a space, then the value, from one string input.
 */
package pelvotix.gradle.dotnet.internal

class StringOption extends OptionBuilder<String> {

    @Override
    String generateOutputConstrained(String flag, String value) {
        "${flag} ${value}"
    }

    @Override
    List<OptionInput> getInputs() {
        [new OptionInput(String)]
    }
}
