/*
 * Represents mul·f(x)^power for an arbitrary inner expression f with a real exponent. The
 * derivative uses the power rule and multiplies by f'(x). The primitive raises the exponent by one
 * and divides by f'(x) through a FunctionObject. Both build new PowFunctionObjects around the same
 * inner f.
 */
package math.function;

import math.ConstObject;
import math.FunctionObject;
import math.MathHelper;
import math.MathObject;

import static java.lang.Math.pow;

public class PowFunctionObject extends MathObject {
    private double power;
    private MathObject function;

    public PowFunctionObject(MathObject f, double pow) {
        super(Type.MATHFUNCTION);
        power = pow;
        function = f;
    }

    public PowFunctionObject(MathObject f, double mul, double pow) {
        super(Type.MATHFUNCTION);
        power = pow;
        setMultiplicator(mul);
        function = f;
    }

    @Override
    public MathObject derivate() {
        double newPower = power - 1;
        // Power 1 means the term is just mul·f, so the result is mul times f'(x).
        if (newPower == 0) return MathHelper.mulOBJS(new ConstObject(getMultiplicator()), function.derivate());
        //Exponent runterholen :)
        PowFunctionObject powFunction = new PowFunctionObject(function, newPower);
        // Brings the exponent down as a factor, e.g. mul 2 and power 3 give 6·f^2 times f'.
        powFunction.setMultiplicator(getMultiplicator() * power);

        FunctionObject functionObject = new FunctionObject();
        functionObject.getObjects().add(function.derivate());
        functionObject.getObjects().add(powFunction);
        functionObject.getOperator().add(2);
        return functionObject;
    }

    @Override
    public MathObject primitive() {
        double newPower = power + 1;
        //Exponent ändern

        PowFunctionObject powFunction = new PowFunctionObject(function, newPower);
        // For example, mul 3 and power 2 give newPower 3 and factor 1, i.e. f^3.
        powFunction.setMultiplicator(getMultiplicator() / newPower);

        FunctionObject functionObject = new FunctionObject();
        // Power -1 gives newPower 0, and that case takes the logarithm form mul·ln(f) instead of a
        // power.
        functionObject.getObjects().add(newPower == 0 ? new LnObject(function, getMultiplicator()) : powFunction);
        functionObject.getObjects().add(function.derivate());
        functionObject.getOperator().add(3);
        return functionObject;
    }

    @Override
    public String toString() {
        // An exponent of 1 is left out of the text.
        if (power == 1) {
            return getMultiplicatorString() + "(" + function + ")";
        } else {
            return getMultiplicatorString() + "(" + function + ")^" + power;
        }
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    @Override
    public double calculate(double x) {
        // For example, mul 2, power 3 and an inner value of 2 give 2·2^3 = 16.
        return getMultiplicator() * pow(function.calculate(x), power);
    }

    @Override
    public MathObject copy() {
        return new PowFunctionObject(function, getMultiplicator(), power);
    }
}
