/*
 * Tests the symbolic math engine. MathHelper.read parses an expression in x into a MathObject that
 * can be evaluated, differentiated, integrated and printed. The file also covers MathOperator's
 * definite integral and Taylor expansion, MathHelper.simplify, and ImageRenderer's plot. Most
 * checks evaluate the result at a point and compare it with a hand-worked value.
 */
package math;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MathTest {

	/**
	 * Parses the expression and evaluates it at x.
	 */
	private static double at(String line, double x) {
		return MathHelper.read(line).calculate(x);
	}

	@Test
	public void readsAndEvaluatesExpressions() {
		// 3·2² + 2·2 + 1 = 17.
		assertEquals(17, at("3x^2+2x+1", 2), 1e-9);
		assertEquals(Math.exp(4), at("e^(2x)", 2), 1e-9);
		assertEquals(Math.log(2), at("ln(x)", 2), 1e-9);
		assertEquals(Math.sqrt(2), at("sqrt(x)", 2), 1e-9);
		assertEquals(4, at("2^x", 2), 1e-9);
		// A number before a bracket is an implicit product: 3·(2+2) = 12.
		assertEquals(12, at("3(x+2)", 2), 1e-9);
		assertEquals(0.5, at("1/x", 2), 1e-9);
	}

	@Test
	public void readAppliesProductsAndQuotientsBeforeSums() {
		assertEquals(5, at("1+2*x", 2), 1e-9);
		// 2 + (4/2)·3 = 8: the quotient and the product bind before the sum and are taken left to
		// right.
		assertEquals(8, at("x+4/x*3", 2), 1e-9);
		assertEquals(-3, at("-x-1", 2), 1e-9);
	}

	@Test
	public void derivatives() {
		// The derivative of the constant term disappears. The remaining constant prints as a
		// double, "2.0".
		assertEquals("6x+2.0", MathHelper.read("3x^2+2x+1").derivate().toString());
		MathObject exp = MathHelper.read("e^(2x)").derivate();
		// Chain rule: (e^(2x))' = 2e^(2x), which is 2e² at x = 1.
		assertEquals("2e^(2x)", exp.toString());
		assertEquals(2 * Math.exp(2), exp.calculate(1), 1e-9);
		assertEquals("cos(x)", MathHelper.read("sin(x)").derivate().toString());
	}

	@Test
	public void derivativeOfAProductAndOfAQuotient() {
		// (x·e^x)' = e^x(1+x), which is 3e² at x = 2. (1/x)' = -1/x², which is -0.25 at x = 2.
		assertEquals(3 * Math.exp(2), MathHelper.read("x*e^(x)").derivate().calculate(2), 1e-9);
		assertEquals(-0.25, MathHelper.read("1/x").derivate().calculate(2), 1e-9);
	}

	@Test
	public void derivativeOfCosIsMinusSin() {
		assertEquals(-Math.sin(2), MathHelper.read("cos(x)").derivate().calculate(2), 1e-9);
		// (cos 2x)' = -2 sin 2x, which is -2 sin 4 at x = 2.
		assertEquals(-2 * Math.sin(4), MathHelper.read("cos(2x)").derivate().calculate(2), 1e-9);
	}

	@Test
	public void primitiveOfASumWithAQuotient() {
		// ∫₁² (x + 3/x) dx = (4-1)/2 + 3 ln 2.
		assertEquals(1.5 + 3 * Math.log(2), MathOperator.integrale(MathHelper.read("x+3/x"), 1, 2), 1e-9);
		assertEquals(7 / 3.0 + Math.log(2), MathOperator.integrale(MathHelper.read("x^2+1/x"), 1, 2), 1e-9);
	}

	@Test
	public void primitiveOfAConstantOverXKeepsTheConstant() {
		// The primitive of 3/x is 3 ln x. The primitive of 2/x² is -2/x, which is -1 at x = 2.
		assertEquals(3 * Math.log(2), MathHelper.read("3/x").primitive().calculate(2), 1e-9);
		assertEquals(-1, MathHelper.read("2/x^2").primitive().calculate(2), 1e-9);
	}

	@Test
	public void primitiveOfLn() {
		// A primitive of ln x is x ln x - x, so ∫₁² ln x dx = (2 ln 2 - 2) - (-1). A leading
		// factor 3 must scale the result.
		assertEquals(2 * Math.log(2) - 1, MathOperator.integrale(MathHelper.read("ln(x)"), 1, 2), 1e-9);
		assertEquals(3 * (2 * Math.log(2) - 1), MathOperator.integrale(MathHelper.read("3ln(x)"), 1, 2), 1e-9);
	}

	@Test
	public void readsABracketGroupPoweredAtTheEnd() {
		// 1 + (2+1)² = 10.
		assertEquals(10, at("1+(x+1)^2", 2), 1e-9);
	}

	@Test
	public void readsALineThatStartsWithABracketClosedBeforeTheEnd() {
		assertEquals(9, at("(x+1)^2", 2), 1e-9);
		assertEquals(3, at("(x+1)*(x-1)", 2), 1e-9);
		assertEquals(5, at("(2x+1)", 2), 1e-9);
	}

	@Test
	public void readsANumberBeforeCosSinAndSqrt() {
		assertEquals(2 * Math.cos(2), at("2cos(x)", 2), 1e-9);
		assertEquals(2 * Math.sin(2), at("2sin(x)", 2), 1e-9);
		assertEquals(2 * Math.sqrt(2), at("2sqrt(x)", 2), 1e-9);
	}

	@Test
	public void primitiveAndIntegral() {
		MathObject primitive = MathHelper.read("3x^2+2x+1").primitive();
		// The primitive carries no integration constant, and exponents print as doubles.
		assertEquals("x^3.0+x^2.0+x", primitive.toString());
		assertEquals(9, MathOperator.integrale(MathHelper.read("x^2"), 0, 3), 1e-9);
		assertEquals(Math.exp(1) - 1, MathOperator.integrale(MathHelper.read("e^x"), 0, 1), 1e-9);
	}

	@Test
	public void primitiveOfABracketPowerIsDividedByTheInnerDerivative() {
		// ∫₀¹ (2x+1)² dx = [(2x+1)³/6] = (27-1)/6, where the division by 6 includes the inner
		// derivative 2. For (x+1)² it is (8-1)/3.
		assertEquals(26 / 6.0, MathOperator.integrale(MathHelper.read("(2x+1)^2"), 0, 1), 1e-9);
		assertEquals(7 / 3.0, MathOperator.integrale(MathHelper.read("(x+1)^2"), 0, 1), 1e-9);
	}

	@Test
	public void taylorExpansionOfExp() {
		MathObject dl = MathOperator.devLimiteNonSimplifié(MathHelper.read("e^x"), 0, 4);
		// The fourth-order Taylor series of e^x at 0, evaluated at 0.5, is 1 + 0.5 + 0.125 +
		// 0.0208333 + 0.0026042 = 1.6484375.
		assertEquals(1.6484375, dl.calculate(0.5), 1e-12);
	}

	@Test
	public void taylorExpansionAroundAnotherOrigin() {
		MathObject dl = MathOperator.devLimiteNonSimplifié(MathHelper.read("x^2"), 1, 3);
		// Around 1, x² = 1 + 2(x-1) + (x-1)² exactly, so at 3 this gives 1 + 4 + 4 = 9.
		assertEquals(9, dl.calculate(3), 1e-9);
	}

	@Test
	public void simplifiesLikeTerms() {
		MathObject simple = MathHelper.simplify(MathHelper.read("2x+3x+1+4"));
		// Like terms are collected: 2x + 3x gives 5x and 1 + 4 gives 5.0. A unit coefficient
		// prints as a bare "x".
		assertEquals("5x+5.0", simple.toString());
		assertEquals("x", MathHelper.simplify(MathHelper.read("3x-2x")).toString());
	}

	private static double derivativeAt(String line, double x) {
		return MathHelper.read(line).derivate().calculate(x);
	}

	private static void assertSimplifyKeepsTheValue(String line) {
		// Simplifying must not change the value at x = 1.5.
		assertEquals(at(line, 1.5), MathHelper.simplify(MathHelper.read(line)).calculate(1.5), 1e-9);
	}

	@Test
	public void derivativesOfProductsAndOfCompositeArguments() {
		// At the given points: (x³)' = 3x² = 12; (√(2x))' = 1/√(2x) = 0.5; (2^(3x))' = 3
		// ln2·2^(3x) = 24 ln 2; (cos x²)' = -2x sin x²; e^x^2 is read as e^(x²), so its derivative
		// is 2x·e^(x²) = 3e^2.25; ((x²+1)¹)' = 2x = 4.
		assertEquals(12, derivativeAt("x*x*x", 2), 1e-9);
		assertEquals(0.5, derivativeAt("sqrt(2x)", 2), 1e-9);
		assertEquals(24 * Math.log(2), derivativeAt("2^(3x)", 1), 1e-9);
		assertEquals(-4 * Math.sin(4), derivativeAt("cos(x^2)", 2), 1e-9);
		assertEquals(4 * Math.cos(4), derivativeAt("sin(x^2)", 2), 1e-9);
		assertEquals(3 * Math.exp(2.25), derivativeAt("e^x^2", 1.5), 1e-9);
		assertEquals(4, derivativeAt("(x^2+1)^1", 2), 1e-9);
	}

	@Test
	public void primitivesKeepConstantFactorsAndConstantArguments() {
		// ∫₀² 2x dx = 4 and ∫₀² x/2 dx = 1. A constant argument such as e^2, cos 2 or sin 2
		// integrates over [0,1] to itself. ∫₀¹ 2^(3x) dx = (8-1)/(3 ln 2) and ∫₀¹ 3·2^x dx = 3/ln
		// 2.
		assertEquals(4, MathOperator.integrale(MathHelper.read("2*x"), 0, 2), 1e-9);
		assertEquals(1, MathOperator.integrale(MathHelper.read("x/2"), 0, 2), 1e-9);
		assertEquals(Math.exp(2), MathOperator.integrale(MathHelper.read("e^2"), 0, 1), 1e-9);
		assertEquals(Math.cos(2), MathOperator.integrale(MathHelper.read("cos(2)"), 0, 1), 1e-9);
		assertEquals(Math.sin(2), MathOperator.integrale(MathHelper.read("sin(2)"), 0, 1), 1e-9);
		assertEquals(7 / (3 * Math.log(2)), MathOperator.integrale(MathHelper.read("2^(3x)"), 0, 1), 1e-9);
		assertEquals(3 / Math.log(2), MathOperator.integrale(MathHelper.read("3*2^x"), 0, 1), 1e-9);
		// Built directly with exponent -1. ∫₀¹ 1/(2x+1) dx = ln 3 / 2.
		MathObject inverse = new math.function.PowFunctionObject(MathHelper.read("2x+1"), -1);
		assertEquals(Math.log(3) / 2, MathOperator.integrale(inverse, 0, 1), 1e-9);
	}

	@Test
	public void readsFunctionsOfSumsAndOfNumbers() {
		// cos(1+1) = cos 2, and a function of a plain number ignores x.
		assertEquals(Math.cos(2), at("cos(x+1)", 1), 1e-9);
		assertEquals(2 * Math.sin(3), at("2sin(3)", 1), 1e-9);
		assertEquals(2 * Math.sin(4), at("2sin(x^2)", 2), 1e-9);
		// readMorceau parses a single signed piece.
		assertEquals(-2, MathHelper.readMorceau("-x").calculate(2), 1e-9);
	}

	@Test
	public void simplifyKeepsSignsAndFactorsOnce() {
		// At x = 0 the result is -1 + 4 = 3, so the minus sign must survive simplification.
		assertEquals(3, MathHelper.simplify(MathHelper.read("x-1+4")).calculate(0), 1e-9);
		assertSimplifyKeepsTheValue("cos(x)*(1+(x+1)*(x+2))");
		assertSimplifyKeepsTheValue("(x+1)*(x+2)*x");
		assertSimplifyKeepsTheValue("x*(e^(x)+1)");
		MathObject f = MathHelper.read("2*x+1");
		// mulMultiplicator scales the whole expression: 3·(2·2 + 1) = 15.
		f.mulMultiplicator(3);
		assertEquals(15, f.calculate(2), 1e-9);
	}

	@Test
	public void rendersTheCurve() {
		// The image is 300×300 for x and y in [0,10]. The centre pixel lies on y = x and is drawn
		// in the curve colour, while row 50 above it stays background.
		BufferedImage img = ImageRenderer.render(MathHelper.read("x"), 0, 10, 0, 10);
		assertEquals(300, img.getWidth());
		assertEquals(300, img.getHeight());
		assertEquals(new Color(250, 0, 250).getRGB(), img.getRGB(150, 150));
		assertEquals(new Color(250, 250, 250).getRGB(), img.getRGB(150, 50));
	}
}
