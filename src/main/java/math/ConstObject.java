/*
 * Models a constant term whose number lives in the inherited multiplicator: evaluation ignores x,
 * the derivative is a NullObject, and the primitive is the constant times x to the power 1.
 */
package math;

public class ConstObject extends MathObject {

	private double value;

	public ConstObject(double value) {
		super(Type.CONST);
		this.value = value;
		// Reads go through getMultiplicator, so the constant is stored here too.
		this.multiplicator = value;
	}

	@Override
	public void mulMultiplicator(double multiplicator) {
		super.mulMultiplicator(multiplicator);
		value *= multiplicator;
	}

	@Override
	public double calculate(double x) {
		return getMultiplicator();
	}


	@Override
	public MathObject derivate() {
		return new NullObject();
	}

	@Override
	public MathObject primitive() {
		// For example, a constant 3 integrates to 3x.
		return new XObject(getMultiplicator(), 1);
	}

	@Override
	public String toString() {
		return "" + getMultiplicator();
	}

	@Override
	public MathObject copy() {
		return new ConstObject(getMultiplicator());
	}

}
