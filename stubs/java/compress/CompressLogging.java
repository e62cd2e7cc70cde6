// Stand-in for the log switch of flutter_image_compress (its plugin's showLog flag), not served by
// any registry. Logging stays off until the host turns it on.
package compress;

public final class CompressLogging {
    public static final State state = new State();

    private CompressLogging() {
    }

    public static final class State {
        private volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
