// Stand-in for the Flutter messenger (io.flutter): the link to the Dart side. Calls travel as
// MethodCall objects instead of encoded bytes; each channel name has one handler on each side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a call to the Dart side's handler of the channel; the reply may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Sets the host side's handler of the channel (calls coming from Dart); null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
