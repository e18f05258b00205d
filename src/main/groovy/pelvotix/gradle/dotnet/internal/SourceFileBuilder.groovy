/*
 * Accumulates text for a file at a given path through repeated appends.
 */
package pelvotix.gradle.dotnet.internal

class SourceFileBuilder {

    String path
    StringBuilder text = new StringBuilder()

    SourceFileBuilder(String path) {
        this.path = path
    }

    void append(String text) {
        this.text.append(text)
    }
}
