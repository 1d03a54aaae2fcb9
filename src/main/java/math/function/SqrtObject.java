/*
 * Represents mul·sqrt(f(x)) and builds its value, derivative and primitive. The derivative is
 * f'(x)·mul divided by 2·sqrt(f(x)). The primitive is a PowFunctionObject with exponent 1.5
 * divided by a constant 1.5. Both are put together in a FunctionObject with division code 3.
 */
package math.function;

import math.ConstObject;
import math.FunctionObject;
import math.MathObject;
import math.NullObject;
import math.XObject;

import static java.lang.Math.sqrt;

public class SqrtObject extends MathObject {
    private MathObject object;

    public SqrtObject(MathObject obj, double value) {
        super(Type.MATHFUNCTION);
        multiplicator = value;
        object = obj;
    }

    @Override
    public void mulMultiplicator(double multiplicator) {
        super.mulMultiplicator(multiplicator);
    }

    @Override
    public double calculate(double x) {
        // For example, mul 3 and an inner value of 4 give 6.
        return getMultiplicator() * sqrt(object.calculate(x));
    }

    @Override
    public MathObject derivate() {
        if (object.getType() == Type.CONST) {
            return new NullObject();
        }
        //g(x) = mul * sqrt(f(x))
        //g'(x) = mul * f'(x) / (2*sqrt(f(x)))
        FunctionObject functionObject = new FunctionObject();

        MathObject derive = object.derivate();
        // The inner derivative is scaled in place, so the numerator carries mul and the
        // denominator has factor 2.
        derive.mulMultiplicator(getMultiplicator());
        functionObject.getObjects().add(derive);
        // A SqrtObject with multiplicator 2 stands for the 2·sqrt(f) denominator.
        SqrtObject divSqrt = new SqrtObject(object, 2);
        functionObject.getObjects().add(divSqrt);
        functionObject.getOperator().add(3);

        return functionObject;
    }

    @Override
    public MathObject primitive() {
        //g(x) = mul * sqrt(f(x))
        if (object.getType() == Type.CONST) {
            // A constant argument c integrates to x with factor sqrt(c)·mul, e.g. c 9 and mul 2
            // give 6x.
            return new XObject(sqrt(object.getMultiplicator()) * getMultiplicator(), 1);
        }
        //2 * mul * f(x)^(3/2) / 3
        FunctionObject functionObject = new FunctionObject();

        functionObject.getObjects().add(new PowFunctionObject(object, getMultiplicator(), 1.5));
        // Dividing mul·f^1.5 by 1.5 gives the 2/3 factor, e.g. mul 3 gives 2·f^1.5.
        functionObject.getObjects().add(new ConstObject(1.5));
        functionObject.getOperator().add(3);

        return functionObject;
    }

    @Override
    public String toString() {
        // Non-FUNCTION arguments print without extra parentheses inside "sqrt(...)".
        String objString = object.getType() == Type.FUNCTION ? "(" + object + ")" : object.toString();

        return getMultiplicatorString() + "sqrt(" + objString + ")";
    }

    @Override
    public MathObject copy() {
        return new SqrtObject(object, getMultiplicator());
    }
}
