/*
 * Builds slash-separated paths rooted at a directory path that each subclass supplies.
 */
package pelvotix.gradle.dotnet.internal

abstract class BaseProjectBuilder {
    String separator = "/"
    String name

    abstract String getDirectoryPath()
    /**
     * Example: with directoryPath "src", combinePath("a", "b.cs") gives "src/a/b.cs".
     */
    String combinePath(String... path) {
        List components = []
        components.add(directoryPath)
        components.addAll(path)
        return String.join(separator, components)
    }
}
