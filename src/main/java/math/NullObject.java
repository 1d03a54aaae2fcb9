/*
 * The zero term: it evaluates to 0 and prints "0", and both its antiderivative and its copy are
 * new zero objects.
 */
package math;

public class NullObject extends MathObject {

  public NullObject() {
    super(Type.NULL);
  }

  @Override
  public MathObject derivate() {
    return null;
  }

  @Override
  public MathObject primitive() {
    return new NullObject();
  }

  @Override
  public double calculate(double x) {
    return 0;
  }

  @Override
  public String toString() {
    return "0";
  }

  @Override
  public MathObject copy() {
    return new NullObject();
  }

}
