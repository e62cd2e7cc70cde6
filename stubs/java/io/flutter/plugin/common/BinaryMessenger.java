// Stand-in for the Flutter messenger (io.flutter): the link to the Dart side, which this host does
// not have.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
