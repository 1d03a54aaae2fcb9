/*
 * A single neuron holding one weight per input. evaluate returns the weighted sum of an input
 * vector, and the threshold variants return 1 when that sum reaches seuil and 0 otherwise.
 * setWeights must be called before any evaluation, and each input needs at least as many entries
 * as there are weights.
 */
package calviRio;

public class Neurone {
	public double weights[];

	double seuil;

	double mul = 0.1d;

	double lastDif = 999999d;

	public Neurone(double seuil) {
		this.seuil = seuil;
	}

	public void setWeights(double... weights) {
		this.weights = weights;
	}

	public int evaluateSeuil(double[] entry) {

		double total = 0;
		for (int i = 0; i < weights.length; i++) {
			total += entry[i] * weights[i];
		}
		if (total >= seuil) {
			return 1;
		}

		return 0;
	}

	public double evaluate(double[] entry) {

		double total = 0;
		for (int i = 0; i < weights.length; i++) {
			total += entry[i] * weights[i];
		}
		return total;
	}

	public int evaluateSeuil2(double... entry) {

		double total = 0;
		for (int i = 0; i < weights.length; i++) {
			total += entry[i] * weights[i];
		}
		if (total >= seuil) {
			return 1;
		}

		return 0;
	}

	/**
	 * Perceptron rule: when the output and the target differ, each weight moves by plus or minus
	 * the matching input, and a correct answer leaves the weights unchanged.
	 */
	public void trainSeuil(double[] entry, int result) {
		int value = evaluateSeuil(entry);
		int dif = result - value;
		for (int i = 0; i < weights.length; i++) {
			weights[i] = weights[i] + dif * entry[i];
		}
	}

	public void train(double[] entry, double result) {
		double value = evaluate(entry);
		double dif = Math.abs(result - value) / result;
		double d = Math.signum(result - value);
		if (dif > lastDif) {
			mul = -mul;
		}
		for (int i = 0; i < weights.length; i++) {
			// TODO: adapt weight with mul and dif and res
			double error = 0.5d * (dif / entry[i]) * (dif / entry[i]);
			weights[i] = weights[i] + d * 0.1d / weights[i];

		}
		this.lastDif = dif;
	}

}
