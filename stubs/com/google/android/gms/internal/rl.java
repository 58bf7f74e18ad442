// Stand-in for the interface that the rounds tn, to, ts and tt implement.
package com.google.android.gms.internal;

interface rl {
    void a(byte[] input, byte[] output);
}
