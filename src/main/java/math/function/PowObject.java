/*
 * Represents mul·base^f(x) with a fixed numeric base. Evaluation uses Math.pow directly. The
 * derivative and primitive rewrite base^f as e^(f·ln(base)) with ExpObject and LnObject nodes,
 * then chain the factors in a FunctionObject whose operator list holds one code per join.
 */
package math.function;

import math.ConstObject;
import math.FunctionObject;
import math.MathObject;
import math.NullObject;
import math.XObject;

import static java.lang.Math.pow;

public class PowObject extends MathObject {
    private MathObject object;
    /**
     * The fixed base raised to the inner expression.
     */
    private double base;

    public PowObject(MathObject obj, double base, double value) {
        super(Type.MATHFUNCTION);
        multiplicator = value;
        object = obj;
        this.base = base;
    }

    @Override
    public void mulMultiplicator(double multiplicator) {
        super.mulMultiplicator(multiplicator);
    }

    @Override
    public double calculate(double x) {
        // For example, base 2, mul 3 and an inner value of 3 give 3·8 = 24.
        return getMultiplicator() * pow(base, object.calculate(x));
    }

    @Override
    public MathObject derivate() {
        if (object.getType() == Type.CONST) {
            return new NullObject();
        }
        //g(x) = base^f(x)
        //g'(x) = base^f(x) ln(base) f'(x)

        //f(x) * ln(base)
        FunctionObject fExp = new FunctionObject();
        fExp.getObjects().add(object);
        fExp.getObjects().add(new LnObject(new ConstObject(base), 1));
        // Code 2 joins f and ln(base) by multiplication, so e to this product equals base^f.
        fExp.getOperator().add(2);

        FunctionObject functionObject = new FunctionObject();
        //base^f(x)
        functionObject.getObjects().add(new ExpObject(fExp, 1));
        //ln(base)
        functionObject.getObjects().add(new LnObject(new ConstObject(base), getMultiplicator()));
        //mal
        functionObject.getOperator().add(2);
        //f'(x)
        functionObject.getObjects().add(object.derivate());
        // Two operators for three objects: e^(f·ln b) times mul·ln(b), then times f'(x).
        functionObject.getOperator().add(2);

        return functionObject;
    }

    /**
     * Wieder zurück... xP
     *
     * @return die Stammfunktion
     */
    @Override
    public MathObject primitive() {

        if (object.getType() == Type.CONST) {
            // A constant exponent c integrates to x with factor base^c·mul, e.g. base 2, c 3 and
            // mul 1 give 8x.
            return new XObject(pow(base, object.getMultiplicator()) * getMultiplicator(), 1);
        }

        //f(x) * ln(base)
        FunctionObject fExp = new FunctionObject();
        fExp.getObjects().add(object);
        fExp.getObjects().add(new LnObject(new ConstObject(base), 1));
        fExp.getOperator().add(2);

        FunctionObject functionObject = new FunctionObject();
        //mul * base^f(x)
        functionObject.getObjects().add(new ExpObject(fExp, getMultiplicator()));
        // / (ln(base) * f'(x))
        functionObject.getObjects().add(new LnObject(new ConstObject(base), 1));
        functionObject.getOperator().add(3);
        functionObject.getObjects().add(object.derivate());
        // Both joins use code 3, giving mul·base^f divided by ln(base) and then by f'(x).
        functionObject.getOperator().add(3);

        return functionObject;
    }

    @Override
    public String toString() {
        String objString = object.getType() == Type.FUNCTION ? "(" + object + ")" : object.toString();

        String mul = getMultiplicatorString();
        // A "*" goes between the factor and the base only when the multiplicator prints as
        // something.
        if (mul.length() > 0) {
            return mul + "*" + base + "^" + objString;
        } else {
            return base + "^" + objString;
        }
    }

    @Override
    public MathObject copy() {
        // The copy keeps the same inner object and base.
        return new PowObject(object, base, getMultiplicator());
    }
}
