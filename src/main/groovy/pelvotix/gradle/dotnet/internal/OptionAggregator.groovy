/*
 * Collects command-line tokens from an OptionMapper for a set of enum options, in the order given.
 */
package pelvotix.gradle.dotnet.internal

trait OptionAggregator {
    // Uses every constant of enumType, in declaration order.
    public static <T extends Enum> List<String> getMappedOptions(Object target, Class enumType) {
        return getMappedOptions(target, (Enum[]) enumType.enumConstants)
    }

    public static <T extends Enum> List<String> getMappedOptions(Object target, T... options) {
        List<String> result = new ArrayList<String>()
        def mapper = (OptionMapper) target
        for (Enum o in options) {
            if (!mapper.isValidOption(o)) { continue }
            String opt = mapper.getOption(o)
            if (opt != null) {
                // Splitting on single spaces turns "-c Release" into two tokens, "-c" and
                // "Release".
                result.addAll(opt.split(' '))
            }
        }
        return result
    }
}
