/*
 * Tests for the complex-number code: CReader.read must turn text such as "(1+2i)*(3-i)" into a
 * NombreComplexe. CHelper must do arithmetic, powers and roots, and printForme must write a number
 * in algebraic, exponential or trigonometric form. Every complex result is checked part by part
 * through assertComplex.
 */
package C;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import C.NombreComplexe.Forme;

public class CTest {

	/**
	 * Compares the real part (getA) and the imaginary part (getB) separately, each within 1e-6, so
	 * results built from cos, sin or sqrt need not be exact.
	 */
	private static void assertComplex(double a, double b, NombreComplexe z) {
		assertEquals(a, z.getA(), 1e-6);
		assertEquals(b, z.getB(), 1e-6);
	}

	@Test
	public void readsComplexExpressions() {
		// (1+2i)(3-i) = 3 - i + 6i - 2i² = 5 + 5i.
		assertComplex(5, 5, CReader.read("(1+2i)*(3-i)", false));
		// Multiplying top and bottom by the conjugate gives (1+i)²/2 = 2i/2 = i.
		assertComplex(0, 1, CReader.read("(1+i)/(1-i)", false));
		assertComplex(-1, 0, CReader.read("i^2", false));
		// "e^1.5i" must be read as e^(1.5i), which is cos 1.5 + i·sin 1.5.
		assertComplex(Math.cos(1.5), Math.sin(1.5), CReader.read("e^1.5i", false));
	}

	@Test
	public void readAppliesProductsBeforeSums() {
		// 1 + 2(3+i) - i = 1 + 6 + 2i - i = 7 + i, which only holds if the product is applied
		// before the sums.
		assertComplex(7, 1, CReader.read("1+2*(3+i)-i", false));
		assertComplex(2, -3, CReader.read("2-3i", false));
	}

	@Test
	public void readsPowersOfGroupsNegativeOperandsAndImplicitProducts() {
		assertComplex(1, 2, CReader.read("(1+i)^2+1", false));
		assertComplex(8, 0, CReader.read("2^(3)", false));
		// A minus right after an operator negates the whole bracket group: 2·(-(1+i)) = -2 - 2i.
		assertComplex(-2, -2, CReader.read("2*-(1+i)", false));
		assertComplex(-0.5, 0, CReader.read("2/-4", false));
		assertComplex(Math.cos(1.5), -Math.sin(1.5), CReader.read("e^-1.5i", false));
		// A number written after i is taken as an implicit product, and all its digits belong to
		// it: "i23" is 23i, not 2i followed by 3.
		assertComplex(0, 2, CReader.read("i2", false));
		assertComplex(1, 23, CReader.read("1+i23", false));
	}

	@Test
	public void complexArithmetic() {
		NombreComplexe a = new NombreComplexe(1, 2);
		NombreComplexe b = new NombreComplexe(3, -1);
		assertComplex(4, 1, CHelper.add(a, b));
		assertComplex(-2, 3, CHelper.sub(a, b));
		assertComplex(5, 5, CHelper.mul(a, b));
		// (1+2i)/(3-i) = (1+2i)(3+i)/10 = (1+7i)/10 = 0.1 + 0.7i.
		assertComplex(0.1, 0.7, CHelper.div(a, b));
		// (1+2i)² = 1 + 4i - 4 = -3 + 4i.
		assertComplex(-3, 4, CHelper.pow(a, 2));
		assertComplex(0, 2, CHelper.sqrt(new NombreComplexe(-4, 0)));
		// 8i has modulus 8 and angle π/2, so its principal cube root is 2·e^(iπ/6) = √3 + i. The
		// real overload instead returns the real root -2 of -8.
		assertComplex(Math.sqrt(3), 1, CHelper.rootN(new NombreComplexe(0, 8), 3));
		assertEquals(-2, CHelper.rootN(-8.0, 3), 1e-6);
		assertComplex(0, 2, CHelper.rootN(new NombreComplexe(-4, 0), 2));
	}

	@Test
	public void powKeepsTheThirdQuadrantAngle() {
		// (-1-i)² = 1 + 2i - 1 = 2i. In polar form the modulus √2 squares to 2, and the angle
		// -3π/4 doubles to -3π/2, which points along +i.
		assertComplex(0, 2, CHelper.pow(new NombreComplexe(-1, -1), 2));
	}

	@Test
	public void printsTheThreeForms() {
		NombreComplexe z = new NombreComplexe(1, 1);
		double l = Math.sqrt(2);
		double ang = Math.PI / 4;
		// For 1+i the modulus is √2 and the angle is π/4. The exponential and trigonometric
		// strings are built from Java's default double text for those two values.
		assertEquals("1.0 + 1.0i", z.printForme(Forme.Basique));
		assertEquals(l + "e^" + ang + "i", z.printForme(Forme.Exponentielle));
		assertEquals(l + "(cos(" + ang + ")+sin(" + ang + ")i)", z.printForme(Forme.Trigonometrique));
	}

	@Test
	public void basicFormOfNegativeRealAndPureImaginary() {
		assertEquals("1.0 - 1.0i", new NombreComplexe(1, -1).printForme(Forme.Basique));
		// A zero imaginary part or a zero real part is left out, and a negative imaginary part is
		// written with " - " and its absolute value.
		assertEquals("-2.0", new NombreComplexe(-2, 0).printForme(Forme.Basique));
		assertEquals("3.0i", new NombreComplexe(0, 3).printForme(Forme.Basique));
	}

	@Test
	public void readsANumberBeforeTheExponential() {
		// A number written before e^ multiplies the exponential: 2·(cos 3 + i·sin 3).
		assertComplex(2 * Math.cos(3), 2 * Math.sin(3), CReader.read("2e^3i", false));
	}
}
