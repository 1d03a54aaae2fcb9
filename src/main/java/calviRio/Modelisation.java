/*
 * Fits four candidate curves to the sample points x[i], y[i] and returns the one with the smallest
 * summed relative error on randomly drawn points. The four curves are a straight line,
 * a*exp(bx)+c, a quadratic and a*ln(x)+b. Each fitting method works only from differences between
 * consecutive points, so both arrays must have the same length, be in sample order and have
 * distinct neighbouring x values. The quadratic and exponential fits divide by x.length - 2 and so
 * need at least three points. Each model is returned as a FunctionObject whose terms are joined by
 * operator code 0, addition.
 */
package calviRio;

import java.util.Random;

import math.ConstObject;
import math.FunctionObject;
import math.MathObject;
import math.XObject;
import math.function.ExpObject;
import math.function.LnObject;

public class Modelisation {
	public static boolean printPrecision = true;
	/**
	 * Number of leading samples averaged to get the constant term in exp and logn, capped at the
	 * array length.
	 */
	public static int precisionConstante = 3;

	private static Random random = new Random();

	public static MathObject modelize(double[] x, double[] y) {
		MathObject[] objects = new MathObject[4];
		objects[0] = coeffAxplusB(x, y);
		objects[2] = coeff2ndDegre(x, y);
		objects[1] = exp(x, y);
		objects[3] = logn(x, y);

		double[] presicionObj = new double[objects.length];

		// Sum the relative error of every model on randomly picked points
		int sizeTest = Math.max(x.length / 100, 1) + 5;
		// The number of draws is n/100 plus 5, and at least 6: for 1000 points that is 10 + 5 = 15
		// draws, taken with replacement.
		for (int i = 0; i < sizeTest; i++) {
			int id = random.nextInt(x.length);

			for (int j = 0; j < objects.length; j++) {
				presicionObj[j] += Math.abs((objects[j].calculate(x[id]) - y[id]) / y[id]);
				// A NaN error marks the model as unusable, and since NaN plus anything stays NaN,
				// the mark persists through later draws.
				if (Double.isNaN(Math.abs((objects[j].calculate(x[id]) - y[id]) / y[id]))) {
					presicionObj[j] = Double.NaN;
				}
			}
		}

		// If every score is NaN, nothing passes the test below and objects[1], the exponential
		// model, is returned.
		int idMin = 1;
		double preciMin = Double.MAX_VALUE;

		for (int i = 0; i < objects.length; i++) {
			if (presicionObj[i] < preciMin && !Double.isNaN(presicionObj[i])) {
				preciMin = presicionObj[i];
				idMin = i;
			}
		}

		if (printPrecision) {
			System.out.println(preciMin);
			// The printed figure is 100 minus the summed error as a percentage with one decimal:
			// an error of 0.0234 rounds to 23 tenths, giving 97.7%.
			System.out.println("Precision Model:" + (100f - (float) Math.round(preciMin * 1000.0d) / 10f) + "%");
		}
		return objects[idMin];
	}

	/**
	 * Slopes of consecutive segments are placed at the segment midpoints, and for y = ax^2 + bx +
	 * c the change in slope across a midpoint gap is 2a. Each step therefore yields one estimate
	 * of a, and their mean is used. For y = x^2 at x = 0, 1, 2, the slopes 1 and 3 sit at 0.5 and
	 * 1.5, giving (3 - 1) / (2 * 1) = 1.
	 */
	public static MathObject coeff2ndDegre(double[] x, double[] y) {
		// We calculate the equation
		// 1sd we takes derivees, moyen de derivees, in point a
		// 2nd With f(a) we can create y=ax^2 +bx+c
		double lastDerivée = (y[1] - y[0]) / (x[1] - x[0]);
		double xMid = (x[1] + x[0]) / 2;
		double totalA = 0;
		for (int i = 1; i < x.length - 1; i++) {
			double derivée = (y[i + 1] - y[i + 0]) / (x[i + 1] - x[i + 0]);
			double newXMid = (x[i + 1] + x[i]) / 2;
			totalA += (derivée - lastDerivée) / (2 * (newXMid - xMid));
			xMid = newXMid;
			lastDerivée = derivée;
		}

		double a = totalA / (x.length - 2);

		// Removing a*x^2 from the first two points leaves a straight line whose slope is b; c then
		// follows from the first point.
		double y0 = y[0] - a * x[0] * x[0];
		double y1 = y[1] - a * x[1] * x[1];
		double b = (y1 - y0) / (x[1] - x[0]);

		double c = y[0] - (a * x[0] * x[0] + b * x[0]);
		double[] v = { a, b, c };

		FunctionObject object = new FunctionObject();
		object.getObjects().add(new XObject(a, 2));
		object.getObjects().add(new XObject(b, 1));
		object.getObjects().add(new ConstObject(c));
		object.getOperator().add(0);
		object.getOperator().add(0);

		return object;
	}

	/**
	 * Slope a is the mean of the x.length - 1 segment slopes, and b is the mean of y - ax over all
	 * points: (0,1), (1,3), (2,5) give a = 2 and b = 1.
	 */
	public static MathObject coeffAxplusB(double[] x, double[] y) {
		// ax+b -> a = average slope
		double xMid = (x[1] + x[0]) / 2;
		double totalA = (y[1] - y[0]) / (x[1] - x[0]);
		for (int i = 1; i < x.length - 1; i++) {
			double derivée = (y[i + 1] - y[i + 0]) / (x[i + 1] - x[i + 0]);
			totalA += derivée;
		}
		double a = totalA / (x.length - 1);

		double totB = 0;
		// b = average of y - ax
		for (int i = 0; i < x.length; i++) {
			totB += y[i] - a * x[i];
		}
		double b = totB / x.length;
		FunctionObject object = new FunctionObject();
		object.getObjects().add(new XObject(a, 1));
		object.getObjects().add(new ConstObject(b));
		object.getOperator().add(0);
		return object;
	}

	public static MathObject exp(double[] x, double[] y) {
		// y=a*exp(bx)+c
		// b from the log of the ratio of successive slopes
		double lastDerivée = (y[1] - y[0]) / (x[1] - x[0]);
		double xMid = (x[1] + x[0]) / 2;
		double totalB = 0;
		for (int i = 1; i < x.length - 1; i++) {
			double derivée = (y[i + 1] - y[i + 0]) / (x[i + 1] - x[i + 0]);
			double newXMid = (x[i + 1] + x[i]) / 2;
			// For a*exp(bx) + c the slope at midpoint m is proportional to exp(bm), so the log of
			// the ratio of neighbouring slopes, divided by the gap between their midpoints, is b.
			// Slopes of opposite sign make this NaN.
			totalB += Math.log(derivée / lastDerivée) / (newXMid - xMid);
			double b = totalB / (i);
			xMid = newXMid;
			lastDerivée = derivée;
		}
		double b = totalB / (x.length - 2);

		// a from the first two points
		double x0 = Math.exp(b * x[0]);
		double x1 = Math.exp(b * x[1]);
		// Subtracting the first two points cancels c, leaving a = (y1 - y0) / (exp(b*x1) -
		// exp(b*x0)).
		double a = (y[1] - y[0]) / (x1 - x0);

		double totalC = 0;
		// c = average of y - a*exp(bx) over the first points
		for (int i = 0; i < Math.min(precisionConstante, x.length); i++) {
			totalC += y[i] - a * Math.exp(b * x[i]);
		}
		double c = totalC / Math.min(precisionConstante, x.length);

		FunctionObject object = new FunctionObject();
		object.getObjects().add(new ExpObject(new XObject(b, 1), a));
		object.getObjects().add(new ConstObject(c));
		object.getOperator().add(0);

		return object;
	}

	/**
	 * Slopes are taken against ln(x), which turns y = a*ln(x) + b into a straight line with slope
	 * a. Every x must be positive for the logarithms to be finite.
	 */
	public static MathObject logn(double[] x, double[] y) {
		// y=a*ln(x)+b
		// a = average slope against ln(x)
		double lastDerivée = (y[1] - y[0]) / (x[1] - x[0]);
		double xMid = (x[1] + x[0]) / 2;
		double totalA = 0;
		for (int i = 0; i < x.length - 1; i++) {
			double derivée = (y[i + 1] - y[i]) / (Math.log(x[i + 1]) - Math.log(x[i + 0]));
			totalA += derivée;
		}
		double a = totalA / (x.length - 1);

		double totalB = 0;
		// b = average of y - a*ln(x) over the first points
		for (int i = 0; i < Math.min(precisionConstante, x.length); i++) {
			totalB += y[i] - a * Math.log(x[i]);
		}
		double b = totalB / Math.min(precisionConstante, x.length);
		FunctionObject object = new FunctionObject();
		object.getObjects().add(new LnObject(new XObject(1, 1), a));
		object.getObjects().add(new ConstObject(b));
		object.getOperator().add(0);

		return object;
	}

}
