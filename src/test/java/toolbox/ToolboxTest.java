/*
 * Tests the Maths helpers: digit sums, binomial coefficients, factorials, GCD and LCM,
 * decimal-to-fraction strings and a step-based numerical integral. Also tests FunctionRender
 * drawing several curves, each in its own colour.
 */
package toolbox;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import math.MathHelper;

public class ToolboxTest {

	@Test
	public void integerTools() {
		// 1+2+3+4 = 10. Repeating the digit sum until one digit remains turns 10 into 1.
		assertEquals(10, Maths.sommeChiffre(1234));
		assertEquals(1, Maths.sommeChiffreMultiple(1234));
		// C(10,3) = 120, 5! = 120, gcd(12,18) = 6 and lcm(4,6) = 12.
		assertEquals(120, Maths.coeffBinomial(10, 3));
		assertEquals(120, Maths.factorielle(5));
		assertEquals(6, Maths.PGCD(12, 18));
		assertEquals(12, Maths.PPCM(4, 6));
	}

	@Test
	public void integerToolsEdgeCases() {
		// 1+8 = 9 is already one digit. C(10,0) = 1, 0! = 1, and a negative input still gives a
		// positive GCD of 6.
		assertEquals(9, Maths.sommeChiffreMultiple(18));
		assertEquals(1, Maths.coeffBinomial(10, 0));
		assertEquals(1, Maths.factorielle(0));
		assertEquals(6, Maths.PGCD(-18, 12));
		// A whole number is written over 1.
		assertEquals("2/1", Maths.getFraction(2f));
		// 13! = 6227020800 is too large for an int, so the result must be a long.
		assertEquals(6227020800L, Maths.factorielle(13));
		assertEquals(184756, Maths.coeffBinomial(20, 10));
	}

	@Test
	public void numericalIntegral() {
		// With 1000 steps the sum must be within 0.02 of the exact ∫₀³ x² dx = 9.
		assertEquals(9, Maths.intégrale(MathHelper.read("x^2"), 0, 3, 1000), 0.02);
	}

	@Test
	public void rendersEachCurveInItsColour() {
		// At column 150 (x = 5), row 224 lies on y = x and row 149 lies on y = 2x in the y range
		// 0..20. Each curve must be drawn in the colour at its list index, and row 50 stays
		// background.
		BufferedImage img = FunctionRender.render(Arrays.asList(MathHelper.read("x"), MathHelper.read("2x")), 0, 10, 0, 20);
		assertEquals(300, img.getWidth());
		assertEquals(300, img.getHeight());
		assertEquals(FunctionRender.colors[0], img.getRGB(150, 224));
		assertEquals(FunctionRender.colors[1], img.getRGB(150, 149));
		assertEquals(new Color(250, 250, 250).getRGB(), img.getRGB(150, 50));
	}

	@Test
	public void fractionOfADecimal() {
		// 0.75 = 3/4, 0.2 = 1/5, 1/3 stays 1/3 despite float rounding, 0.35 = 7/20 and 1.5 = 3/2.
		assertEquals("3/4", Maths.getFraction(0.75f));
		assertEquals("1/5", Maths.getFraction(0.2f));
		assertEquals("1/3", Maths.getFraction(1 / 3f));
		assertEquals("7/20", Maths.getFraction(0.35f));
		assertEquals("3/2", Maths.getFraction(1.5f));
	}
}
