// Stand-in for the support library's obfuscated fragment transaction, which no registry serves:
// it hands on to the framework's own FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class s {
    private final FragmentTransaction transaction;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces what the container holds with the fragment. */
    public s a(int containerId, i fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }
}
