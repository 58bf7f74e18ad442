// Stand-in for the support library's obfuscated fragment manager, which no registry serves: it
// hands on to the framework's own FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {
    private final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public s a() {
        return new s(manager.beginTransaction());
    }

    /** The fragment added under the given tag, or null. */
    public i a(String tag) {
        return (i) manager.findFragmentByTag(tag);
    }
}
