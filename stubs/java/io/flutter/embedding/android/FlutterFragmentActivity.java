// Stand-in for the Flutter engine's host screen (io.flutter): this host has no Dart side, so the
// screen is a plain FragmentActivity showing an empty view where the Flutter UI would be.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class FlutterFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
