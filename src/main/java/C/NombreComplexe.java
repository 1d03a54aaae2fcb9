/*
 * Stores a complex number as a real part a and an imaginary part b. It prints the number in
 * algebraic, exponential or trigonometric form, deriving the modulus and angle the same way
 * CHelper does.
 */
package C;

public class NombreComplexe {

	double a;
	double b;

	public NombreComplexe(double a, double b) {
		// Rounds to 8 decimals so tiny errors from cos/sin, such as 1.2e-16, become exactly 0.
		// This keeps the exact zero checks in isReal, isImaginary and printForme meaningful. The
		// setters do not round.
		this.a = (double)Math.round(a*100000000)/100000000;
		this.b = (double)Math.round(b*100000000)/100000000;
	}
	
	public String printForme(Forme f) {
		if(f == Forme.Basique) {
			// A zero part is left out. A zero number prints as its real part, "0.0".
			if(a != 0 && b != 0) {
				boolean bSup = b>0;
				if(bSup) {
					return (a+" + "+(b)+"i");
				}
				else {
					return (a+" - "+(Math.abs(b))+"i");
				}
				
			}
			else if(b == 0) {
				return (""+a);
			}
			else {
				return (b+"i");
			}
		} else if(f == Forme.Exponentielle) {
			double l = Math.sqrt(a*a+b*b);
			double asl = a/l;
			double ang = Math.atan(Math.abs(b/a));
			if(a < 0) {
				ang = Math.toRadians(180) - ang;
			}
			if(b < 0.) {
				ang = -ang;
			}
			// Prints the angle in degrees to standard output. The returned string uses radians.
			System.out.println(Math.toDegrees(ang));
			return l+"e^"+ang+"i";
		} else {
			double l = Math.sqrt(a*a+b*b);
			double asl = a/l;
			double ang = Math.atan(Math.abs(b/a));
			if(a < 0) {
				ang = Math.toRadians(180) - ang;
			}
			if(b < 0.) {
				ang = -ang;
			}
			return l+"(cos("+ang+")+sin("+ang+")i)";
		}
	}

	public double getA() {
		return a;
	}
	public void setA(double a) {
		this.a = a;
	}
	public double getB() {
		return b;
	}
	public void setB(double b) {
		this.b = b;
	}
	
	public boolean isReal() {
		return this.b == 0;
	}
	
	public boolean isImaginary() {
		return this.a == 0;
	}

	public enum Forme{Exponentielle, Trigonometrique, Basique}
}
