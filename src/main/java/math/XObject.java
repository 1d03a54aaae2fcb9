/*
 * Models a power term multiplier·x^power, applying the power rule for derivative and
 * antiderivative and evaluating it with Math.pow.
 */
package math;

import math.function.LnObject;

/*****************************
 *
 *
 * Classe de calcul des x en fonction
 *****************************/

public class XObject extends MathObject {

  private double power;

  public XObject(double value) {
    super(MathObject.Type.X);
    power = value;
  }

  public XObject(double mul, double pow) {
    super(Type.X);
    this.power = pow;
    this.setMultiplicator(mul);
  }

  @Override
  public MathObject derivate() {
    // The derivative is n·x^(n-1); when the new power is 0 it becomes a constant, so 3x (power 1)
    // gives ConstObject(3).
    double newPower = power - 1.0;
    if (newPower == 0.0) {
      return new ConstObject(getMultiplicator() * power);
    }
    XObject xd = new XObject(newPower);
    xd.setMultiplicator(getMultiplicator() * power);
    return xd;
  }

  @Override
  public MathObject primitive() {
    // The antiderivative is x^(n+1)/(n+1), so 2x^3 gives 0.5x^4; for power -1 that would divide by
    // zero, so it returns an LnObject built from x and the multiplier.
    double newPower = power + 1.0;
    if (newPower == 0.0) {
      return new LnObject(new XObject(1.0), getMultiplicator());
    }
    XObject xd = new XObject(newPower);
    xd.setMultiplicator(getMultiplicator() / newPower);
    return xd;
  }

  public String toString() {
    if (this.power == 1)
      return getMultiplicatorString() + "x";
    // The power is printed as a double, so power 2 prints as "x^2.0".
    return getMultiplicatorString() + "x^" + power;
  }

  public double getPower() {
    return power;
  }

  public void setPower(double power) {
    this.power = power;
  }

  @Override
  public double calculate(double x) {
    return getMultiplicator() * Math.pow(x, power);
  }

  @Override
  public MathObject copy() {
    return new XObject(this.getMultiplicator(), this.getPower());
  }

}
