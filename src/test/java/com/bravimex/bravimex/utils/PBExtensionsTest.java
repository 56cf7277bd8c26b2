/*
 * Checks that matchesIn skips words that only contain the term, such as "cats", and gives each
 * whole match as its first index and the index after it: 0..3 and 16..19.
 */
package com.bravimex.bravimex.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kotlin.ranges.IntRange;

import org.junit.Test;

public class PBExtensionsTest {

    @Test
    public void matchesInFindsWholeWordsOnly() {
        List<IntRange> ranges = PBExtensionsKt.matchesIn("cat, cats and a cat", "cat");
        assertEquals(2, ranges.size());
        assertEquals(new IntRange(0, 3), ranges.get(0));
        assertEquals(new IntRange(16, 19), ranges.get(1));
    }
}
