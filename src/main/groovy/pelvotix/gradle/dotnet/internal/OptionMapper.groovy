/*
 * Resolves an enum option to its command-line text and says whether it applies.
 */
package pelvotix.gradle.dotnet.internal

interface OptionMapper<T extends Enum> {
    String getOption(T option)
    Boolean isValidOption(T option)
}
