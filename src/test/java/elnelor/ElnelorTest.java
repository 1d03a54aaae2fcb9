/*
 * Tests FastPow against Math.pow for integer, decimal, string, negative and very large exponents.
 * Tests FastTrigo's cos, sin and tan approximations against Math within 1e-3. FastTrigo.init runs
 * once before any test.
 */
package elnelor;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class ElnelorTest {

    @BeforeClass
    public static void initTables() {
        FastTrigo.init();
    }

    @Test
    public void fastPowOfIntegers() {
        // With 2 as the first argument, pow(10) must give 2^10 = 1024, and the string form of the
        // exponent must give the same.
        FastPow pow = new FastPow(2, 5);
        assertEquals(1024, pow.pow(10), 1e-9);
        assertEquals(1024, pow.pow("10"), 1e-9);
    }

    @Test
    public void fastTrigonometryInEveryQuadrant() {
        // The angles cover all four quadrants and go past 2π (8 rad), so range reduction is
        // exercised.
        for (double rad : new double[]{0.3, 1, 2, 4, 5.5, 8}) {
            assertEquals(Math.cos(rad), FastTrigo.approxCos(rad), 1e-3);
            assertEquals(Math.sin(rad), FastTrigo.approxSin(rad), 1e-3);
        }
        assertEquals(Math.tan(0.5), FastTrigo.approxTan(0.5), 1e-3);
        assertEquals(Math.cos(-0.5), FastTrigo.approxCos(-0.5), 1e-3);
    }

    @Test
    public void fastPowOfDecimals() {
        FastPow pow = new FastPow(2, 5);
        assertEquals(Math.pow(2, 2.5), pow.pow(2.5), 1e-9);
        assertEquals(Math.pow(2, 0.25), pow.pow("0.25"), 1e-9);
        assertEquals(Math.pow(2, 1 / 3.0), pow.pow(1 / 3.0), 1e-5);
        // A negative exponent gives the reciprocal: 2^-2 = 0.25.
        assertEquals(0.25, pow.pow(-2), 1e-9);
        assertEquals(Math.pow(2, 1e-5), pow.pow(1e-5), 1e-9);
        // A base close to 1 raised to a million must stay within 1e-6 of Math.pow.
        assertEquals(Math.pow(1.00001, 1000000), new FastPow(1.00001, 3).pow(1000000), 1e-6);
    }

    @Test
    public void fastSinAndTanOfNegativeAngles() {
        // Negative angles, including -4 rad, which lies in the second quadrant after adding 2π.
        assertEquals(Math.sin(-0.5), FastTrigo.approxSin(-0.5), 1e-3);
        assertEquals(Math.tan(-0.5), FastTrigo.approxTan(-0.5), 1e-3);
        assertEquals(Math.sin(-4), FastTrigo.approxSin(-4), 1e-3);
    }
}
