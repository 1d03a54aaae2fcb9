/*
 * Represents a multiple of the natural logarithm of an inner expression, a·ln(f(x)), as a
 * MathObject node. calculate evaluates it directly, while derivate and primitive build
 * FunctionObject trees from operand lists plus integer operator codes, reusing the inner object
 * instead of copying it.
 */
package math.function;

import math.FunctionObject;
import math.MathObject;
import math.NullObject;
import math.XObject;

import static java.lang.Math.log;

public class LnObject extends MathObject {
    private MathObject object;

    public LnObject(MathObject obj, double value) {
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
        // The inner expression is evaluated first and then logged, so a non-positive f(x) gives
        // NaN or negative infinity through Math.log.
        return getMultiplicator() * log(object.calculate(x));
    }

    @Override
    public MathObject derivate() {
        // A constant inner object makes the whole term constant, so its derivative is zero.
        if (object.getType() == Type.CONST) {
            return new NullObject();
        }
        //g(x) = ln(f(x))
        //g'(x) = f'(x) * ln'(f(x)) = f'(x) * 1 / f(x)
        FunctionObject functionObject = new FunctionObject();

        //f'(x)
        MathObject derive = object.derivate();
        //mal Konstante
        derive.mulMultiplicator(getMultiplicator());
        functionObject.getObjects().add(derive);

        //dann ( / ) f(x)
        functionObject.getObjects().add(object);
        functionObject.getOperator().add(3);
        return functionObject;
    }

    @Override
    public MathObject primitive() {
        if (object.getType() == Type.CONST) {
            // Example: a·ln(5) integrates to x·a·ln(5), held as an XObject whose factor is
            // log(5)*a.
            return new XObject(log(object.getMultiplicator()) * getMultiplicator(), 1);
        }
        FunctionObject functionObject = new FunctionObject();
        //g(x) = a*x*ln(f(x)) - a*x
        functionObject.getObjects().add(new XObject(getMultiplicator(), 1));
        // The log term gets factor 1 so that a enters only once, through the preceding XObject.
        functionObject.getObjects().add(new LnObject(object, 1));
        functionObject.getOperator().add(2);
        functionObject.getObjects().add(new XObject(getMultiplicator(), 1));
        functionObject.getOperator().add(1);
        return functionObject;
    }

    @Override
    public String toString() {
        // Only FUNCTION-type inner objects are wrapped in parentheses.
        String objString = object.getType() == Type.FUNCTION ? "(" + object + ")" : object.toString();

        return getMultiplicatorString() + "ln(" + objString + ")";
    }

    @Override
    public MathObject copy() {
        // The copy shares the same inner object instance, so any change to that object shows in
        // both.
        return new LnObject(object, getMultiplicator());
    }
}
