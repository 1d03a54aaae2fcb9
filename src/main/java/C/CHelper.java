/*
 * Static complex arithmetic on NombreComplexe values that returns new objects. add, sub, mul and
 * div work on the real and imaginary parts, while pow, sqrt and rootN convert to modulus and
 * angle, change them, and convert back.
 */
package C;

public class CHelper {

	public static NombreComplexe add(NombreComplexe a, NombreComplexe b) {
		return new NombreComplexe(a.getA()+b.getA(), a.getB()+b.getB());
	}

	public static NombreComplexe sub(NombreComplexe a, NombreComplexe b) {
		return new NombreComplexe(a.getA()-b.getA(), a.getB()-b.getB());
	}

	public static NombreComplexe mul(NombreComplexe a, NombreComplexe b) {
		return new NombreComplexe(a.getA()*b.getA() - a.getB()*b.getB(), a.getA()*b.getB() + a.getB()*b.getA());
	}
	
	/**
	 * Multiplies a by the conjugate of b, then divides both parts by |b|². Example: (1+i)/(1-i)
	 * gives (1+i)(1+i) = 2i, |b|² = 2, result i.
	 */
	public static NombreComplexe div(NombreComplexe a, NombreComplexe b) {
		NombreComplexe inv = new NombreComplexe(b.getA(), -b.getB());
		NombreComplexe mni = mul(a, inv);
		NombreComplexe nbDiv = new NombreComplexe(b.getA()*b.getA() + b.getB()*b.getB(), 0);
		mni.setA( mni.getA() / nbDiv.getA());
		mni.setB( mni.getB() / nbDiv.getA());
		return mni;
	}
	
	public static NombreComplexe pow(NombreComplexe a, float p) {
		double l = Math.sqrt(a.getA()*a.getA()+a.getB()*a.getB());
		double asl = a.getA()/l;
		// atan of |b/a| gives an angle in [0, π/2]. It is reflected when a < 0 and negated when b
		// < 0, giving the full angle. Example: -1-i gives π/4, then 3π/4, then -3π/4.
		double ang = Math.atan(Math.abs(a.getB()/a.getA()));
		if(a.getA() < 0) {
			ang = Math.toRadians(180) - ang;
		}
		if(a.getB() < 0.) {
			ang = -ang;
		}
		
		l = Math.pow(l, p);
		ang = p*ang;
		double na = Math.cos(ang)*l;
		double nb = Math.sin(ang)*l;
		return new NombreComplexe(na, nb);
	}
	
	public static NombreComplexe sqrt(NombreComplexe a) {
		double l = Math.sqrt(a.getA()*a.getA()+a.getB()*a.getB());
		double asl = a.getA()/l;
		double ang = Math.atan(Math.abs(a.getB()/a.getA()));
		if(a.getA() < 0) {
			ang = Math.toRadians(180) - ang;
		}
		if(a.getB() < 0.) {
			ang = -ang;
		}
		double na1 = Math.cos(ang)*l;
		double nb1 = Math.sin(ang)*l;
		
		l = Math.pow(l, .5);
		ang /= 2;
		double na = Math.cos(ang)*l;
		double nb = Math.sin(ang)*l;
		return new NombreComplexe(na, nb);
	}
	
	public static NombreComplexe rootN(NombreComplexe a, int id) {
		// A real value that is non-negative, or has an odd index, takes the real root. Anything
		// else takes the principal root in polar form. Example: -4 with id 2 has modulus 2 and
		// angle π/2, which rounds to 2i.
		if(a.getB() == 0 && (a.getA() >= 0 || id % 2 == 1)) return new NombreComplexe(rootN(a.getA(), id), 0);
		
		double l = Math.sqrt(a.getA()*a.getA()+a.getB()*a.getB());
		double asl = a.getA()/l;
		double ang = Math.atan(Math.abs(a.getB()/a.getA()));
		if(a.getA() < 0) {
			ang = Math.toRadians(180) - ang;
		}
		if(a.getB() < 0.) {
			ang = -ang;
		}
		double na1 = Math.cos(ang)*l;
		double nb1 = Math.sin(ang)*l;
		
		l = rootN(l, id);
		ang /= id;
		double na = Math.cos(ang)*l;
		double nb = Math.sin(ang)*l;
		return new NombreComplexe(na, nb);
	}
	
	public static double rootN(double a, int n) {
		boolean aInf = a < 0;
		// Example: rootN(-8, 3) raises 8 to 1/3, giving 2, then the sign is restored to give -2.
		double r = Math.pow(Math.abs(a), 1f / n);
		if(aInf) {
			r = -r;
		}
		return r;
	}
}
