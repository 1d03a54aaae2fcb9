/*
 * Represents mul·sin(f(x)) and produces its value, derivative and antiderivative. The inner
 * object's type decides the form of the result. Constants and plain x give a single object. Other
 * arguments give a FunctionObject joining the inner derivative with a CosObject.
 */
package math.function;

import math.FunctionObject;
import math.MathObject;
import math.NullObject;
import math.XObject;

import static java.lang.Math.sin;

public class SinObject extends MathObject {
    /**
     * The inner argument, passed by reference into every derived object.
     */
    private MathObject object;

    public SinObject(MathObject obj, double value) {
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
        // For example, mul 2 and an inner value of 0 give 0.
        return getMultiplicator() * sin(object.calculate(x));
    }

    @Override
    public MathObject derivate() {
        if (object.getType() == Type.CONST) {
            return new NullObject();
        }
        if (object.getType() == Type.X && ((XObject) object).getPower() == 1) {
            // The cosine takes mul times the inner slope, e.g. mul 2 and slope 3 give 6·cos(f).
            return new CosObject(object, getMultiplicator() * object.derivate().getMultiplicator());
        }

        FunctionObject functionObject = new FunctionObject();
        functionObject.setMultiplicator(getMultiplicator());
        functionObject.getObjects().add(object.derivate());
        functionObject.getObjects().add(new CosObject(object, getMultiplicator()));
        functionObject.getOperator().add(2); // *
        return functionObject;
    }

    @Override
    public MathObject primitive() {
        if (object.getType() == Type.CONST) {
            // A constant argument c integrates to x with factor sin(c)·mul.
            return new XObject(sin(object.getMultiplicator()) * getMultiplicator(), 1);
        }
        if (object.getType() == Type.X) {
            // The negated factor is divided by the inner slope, e.g. mul 4 and slope 2 give
            // -2·cos(f).
            return new CosObject(object, -getMultiplicator()/*sozusagen mal 1*/ / object.derivate().getMultiplicator());
        }

        FunctionObject functionObject = new FunctionObject();
        functionObject.setMultiplicator(this.getMultiplicator());
        functionObject.getObjects().add(new CosObject(object, -this.getMultiplicator()));
        functionObject.getObjects().add(object.derivate());
        functionObject.getOperator().add(3); // /
        return functionObject;
    }

    @Override
    public String toString() {
        String objString = "(" + object + ")";

        return getMultiplicatorString() + "sin" + objString;
    }

    @Override
    public MathObject copy() {
        // The copy shares the inner object.
        return new SinObject(object, getMultiplicator());
    }
}
