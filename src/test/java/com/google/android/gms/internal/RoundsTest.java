/*
 * Checks that each of four round objects, all built on one shared rj, changes the shared fields
 * when a is called and leaves them in the relations asserted for its type. The start state comes
 * from filling every declared field of rj with longs from a seeded Random. The state is compared
 * by rendering all its fields into one string. A second run from the same seed must end in the
 * same string.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

public class RoundsTest {

    /**
     * A given seed always yields the same sequence, so two calls with seed 7 build identical
     * states.
     */
    static rj state(long seed) throws Exception {
        rj state = new rj();
        Random random = new Random(seed);
        for (Field field : rj.class.getDeclaredFields()) {
            // setLong is applied to every declared field, so each one must accept a long.
            field.setLong(state, random.nextLong());
        }
        return state;
    }

    /**
     * Rendering every field as name=value lets a single string comparison check all of them.
     */
    static String words(rj state) throws Exception {
        StringBuilder words = new StringBuilder();
        for (Field field : rj.class.getDeclaredFields()) {
            words.append(field.getName()).append('=').append(field.getLong(state)).append(' ');
        }
        return words.toString();
    }

    @Test
    public void eachRoundRewritesTheSharedStateInPlace() throws Exception {
        rj shared = state(7);
        rl[] rounds = {new tn(shared), new to(shared), new ts(shared), new tt(shared)};
        for (rl round : rounds) {
            String before = words(shared);
            round.a(null, null);
            // Each round must change at least one field.
            assertNotEquals(before, words(shared));
            if (round instanceof tn) {
                assertEquals(shared.N & shared.F, shared.W);
                assertEquals(shared.F ^ shared.N, shared.aN);
            } else if (round instanceof to) {
                assertEquals(shared.bV | shared.af, shared.bA);
                assertEquals(shared.aT ^ (shared.B | shared.J), shared.bV);
            } else if (round instanceof ts) {
                assertEquals(shared.ae ^ shared.G, shared.cl);
            } else {
                assertEquals(shared.T | shared.D, shared.ar);
            }
        }
        // The rounds are fixed: the same start gives the same end.
        rj again = state(7);
        for (rl round : new rl[]{new tn(again), new to(again), new ts(again), new tt(again)}) {
            // Empty arrays are passed instead of nulls. The end state must still match, so the
            // rounds' effect on the fields cannot depend on which of the two is passed.
            round.a(new byte[0], new byte[0]);
        }
        assertEquals(words(shared), words(again));
    }
}
