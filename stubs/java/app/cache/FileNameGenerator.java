// Stand-in for AndroidVideoCache's FileNameGenerator, bundled under this package by the app and
// not served by any registry: maps a url to the name of its cache file.
package app.cache;

public interface FileNameGenerator {
    String generateName(String url);
}
