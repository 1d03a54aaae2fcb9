/*
 * Tests the probability laws. Binomiale supplies point probabilities, both cumulative tails,
 * expectation, variance and standard deviation. DensityLaw.checkCanBeDensityLaw accepts a function
 * read by MathHelper only when its integral over the given interval is 1.
 */
package Proba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import math.MathHelper;

public class ProbaTest {

    @Test
    public void binomialLaw() {
        Binomiale b = new Binomiale(10, 0.5);
        // P(X=5) = C(10,5)/2^10 = 252/1024 = 0.24609375.
        assertEquals(0.24609375, b.proba(5), 1e-12);
        // P(X≤5) = (1+10+45+120+210+252)/1024 = 638/1024. With p = 0.5 the law is symmetric, so
        // P(X≥5) has the same value.
        assertEquals(0.623046875, b.probaInfOrEquals(5), 1e-12);
        assertEquals(0.623046875, b.probaSupOrEquals(5), 1e-12);
        // For n = 10 and p = 0.5: E = np = 5, V = np(1-p) = 2.5, and the standard deviation is
        // √2.5 ≈ 1.5811.
        assertEquals(5, b.getEsperance(), 1e-12);
        assertEquals(2.5, b.getVariance(), 1e-12);
        assertEquals(1.5811, b.getET(), 1e-4);
    }

    @Test
    public void binomialTailsCoverTheWholeLaw() {
        Binomiale b = new Binomiale(10, 0.3);
        // A bound above n still gives 1. The two complementary tails split at 3|4 must add up to
        // the whole law.
        assertEquals(1, b.probaInfOrEquals(20), 1e-9);
        assertEquals(1, b.probaInfOrEquals(3) + b.probaSupOrEquals(4), 1e-9);
        assertEquals(Math.pow(0.7, 10), b.proba(0), 1e-12);
    }

    @Test
    public void densityLawIntegratesToOne() {
        // On [0,1], 2x integrates to 1 but 3x to 1.5. On [0,√2], x integrates to (√2)²/2 = 1.
        assertTrue(new DensityLaw(MathHelper.read("2x"), 0, 1).checkCanBeDensityLaw());
        assertFalse(new DensityLaw(MathHelper.read("3x"), 0, 1).checkCanBeDensityLaw());
        assertTrue(new DensityLaw(MathHelper.read("x"), 0, (float) Math.sqrt(2)).checkCanBeDensityLaw());
    }
}
