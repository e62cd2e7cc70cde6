// Stand-in for the Flutter engine's Dart executor (io.flutter): no Dart code runs; it is the
// messenger the app's method channels send through.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
