/*
 * Abstract base for the terms of a symbolic expression: each concrete term supplies its own
 * derivative, antiderivative, value at x and copy. This base holds a scalar multiplier, starting
 * at 1, and a kind tag.
 */
package math;

public abstract class MathObject {

  protected double multiplicator = 1;
  protected Type type;

  public MathObject(Type type) {
    this.type = type;
  }

  public abstract MathObject derivate();

  public abstract MathObject primitive();

  public abstract double calculate(double x);

  public abstract MathObject copy();

  public double getMultiplicator() {
    return multiplicator;
  }

  /**
   * A multiplier of 1 gives an empty string so a unit factor is not printed; whole values drop the
   * ".0", so 3.0 gives "3" while 2.5 gives "2.5".
   */
  public String getMultiplicatorString() {
    if (multiplicator == 1)
      return "";
    if ((int) multiplicator == multiplicator)
      return (int) multiplicator + "";
    return multiplicator + "";
  }

  public void setMultiplicator(double multiplicator) {
    this.multiplicator = multiplicator;
  }

  public void mulMultiplicator(double multiplicator) {
    this.multiplicator *= multiplicator;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public enum Type {
    FUNCTION, X, CONST, MATHFUNCTION, NULL;
  }

}
