// Stand-in for the Flutter engine's Dart executor (io.flutter): no Dart code runs; it is the
// messenger the app's method channels send through. The Dart module is not served: a channel whose
// Dart side nobody has attached answers every call notImplemented, as Flutter does for a channel
// without a Dart handler. A Dart side attached with setDartHandler gets the calls in order, on the
// main thread, and can call the host's handler back through callHost.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> hostHandlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        main.post(() -> {
            MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
            if (dart != null) {
                dart.onMethodCall(call, reply != null ? reply : IGNORED);
            } else if (reply != null) {
                reply.notImplemented();
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            hostHandlers.remove(channel);
        } else {
            hostHandlers.put(channel, handler);
        }
    }

    /** Attaches the Dart side of a channel (what the Flutter module registers when it runs). */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /** A call from the Dart side to the host's handler; false when the host has none. */
    public boolean callHost(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler host = hostHandlers.get(channel);
        if (host == null) {
            return false;
        }
        host.onMethodCall(call, reply != null ? reply : IGNORED);
        return true;
    }

    private static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
