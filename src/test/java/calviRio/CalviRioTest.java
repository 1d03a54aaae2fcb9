/*
 * Tests curve fitting and the neuron. Modelisation fits linear, logarithmic, quadratic and
 * exponential data sampled at x = 1..10, and modelize picks one of these fits. Neurone is trained
 * with a threshold rule to learn OR, and its linear output and weight updates are checked with
 * worked numbers.
 */
package calviRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import math.MathObject;

public class CalviRioTest {

	private static final double[] X = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	/**
	 * Checks the model against the expected value at every sample point of X.
	 */
	private static void assertModel(double[] expected, MathObject model) {
		for (int i = 0; i < X.length; i++) {
			assertEquals(expected[i], model.calculate(X[i]), 1e-6);
		}
	}

	@Test
	public void modelizeFindsLinearAndLogarithmicData() {
		double[] linear = new double[X.length];
		double[] log = new double[X.length];
		for (int i = 0; i < X.length; i++) {
			linear[i] = 3 * X[i] + 2;
			log[i] = 4 * Math.log(X[i]) + 3;
		}
		MathObject lin = Modelisation.modelize(X, linear);
		assertModel(linear, lin);
		// 3·11 + 2 = 35. This point lies outside the samples, so it shows the linear law itself
		// was found rather than the data merely being matched.
		assertEquals(35, lin.calculate(11), 1e-6);
		MathObject ln = Modelisation.modelize(X, log);
		assertModel(log, ln);
		assertEquals(4 * Math.log(20) + 3, ln.calculate(20), 1e-6);
		// toString writes the slope as a bare number and the intercept as a double, for example
		// "3x+2.0".
		assertEquals("3x+2.0", Modelisation.coeffAxplusB(X, linear).toString());
		assertEquals("4ln(x)+3.0", Modelisation.logn(X, log).toString());
	}

	@Test
	public void thresholdNeuronLearnsOr() {
		Neurone neurone = new Neurone(1);
		// Starts from zero weights. Five passes over the OR truth table must then make both
		// threshold evaluators reproduce OR.
		neurone.setWeights(0, 0);
		double[][] entries = { { 0, 0 }, { 0, 1 }, { 1, 0 }, { 1, 1 } };
		int[] or = { 0, 1, 1, 1 };
		for (int k = 0; k < 5; k++) {
			for (int i = 0; i < entries.length; i++) {
				neurone.trainSeuil(entries[i], or[i]);
			}
		}
		for (int i = 0; i < entries.length; i++) {
			assertEquals(or[i], neurone.evaluateSeuil(entries[i]));
			assertEquals(or[i], neurone.evaluateSeuil2(entries[i]));
		}
	}

	@Test
	public void linearNeuronEvaluatesAndTrains() {
		Neurone neurone = new Neurone(0);
		neurone.setWeights(1, 1);
		// With weights 1 and 1 the output is the weighted sum 2·1 + 3·1 = 5.
		assertEquals(5, neurone.evaluate(new double[] { 2, 3 }), 1e-12);
		// A target of 10 above the output 5 moves both weights to 1.1. A later target of 1 lowers
		// weight 0 by 0.1/1.1.
		neurone.train(new double[] { 2, 3 }, 10);
		assertArrayEquals(new double[] { 1.1, 1.1 }, neurone.weights, 1e-12);
		neurone.train(new double[] { 2, 3 }, 1);
		assertEquals(1.1 - 0.1 / 1.1, neurone.weights[0], 1e-12);
		neurone.setWeights(1, 1);
		// The target 5 equals the output, so the weights must stay exactly 1 (tolerance 0).
		neurone.train(new double[] { 2, 3 }, 5);
		assertArrayEquals(new double[] { 1, 1 }, neurone.weights, 0);
	}

	@Test
	public void modelizeFindsQuadraticAndExponentialData() {
		double[] square = new double[X.length];
		double[] exp = new double[X.length];
		for (int i = 0; i < X.length; i++) {
			square[i] = X[i] * X[i] + 1;
			exp[i] = 2 * Math.exp(0.5 * X[i]) + 1;
		}
		assertModel(square, Modelisation.coeff2ndDegre(X, square));
		assertModel(exp, Modelisation.exp(X, exp));
		// x² + 1 at 11 is 122. The exponential fit at 11 must give 2e^5.5 + 1.
		assertEquals(122, Modelisation.modelize(X, square).calculate(11), 1e-6);
		assertEquals(2 * Math.exp(5.5) + 1, Modelisation.modelize(X, exp).calculate(11), 1e-6);
	}

	@Test
	public void modelizeKeepsTheBestModelWhenNoneFitsWell() {
		// Alternating data fits no model well. The result must still be a number, on each of three
		// repeated calls.
		double[] alternate = { 3, 1, 3, 1, 3, 1, 3, 1, 3, 1 };
		for (int k = 0; k < 3; k++) {
			assertFalse(Double.isNaN(Modelisation.modelize(X, alternate).calculate(2)));
		}
	}
}
