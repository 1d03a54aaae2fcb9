/*
 * Parses and evaluates infix complex expressions. read splits a line into operands and operator
 * codes (0 +, 1 -, 2 *, 3 /), recursing into parenthesised groups. readMorceau turns each
 * operand's text into a number. calculate then folds the operands with * and / taking precedence
 * over + and -.
 */
package C;

import java.util.ArrayList;
import java.util.List;

public class CReader {
	
	/**
	 * mats must hold one more entry than operator. The first pass folds * and / into the latest
	 * pending operand, and the second applies + and - from left to right. Example: 2+3*4 leaves
	 * [2, 12] with [+], giving 14.
	 */
	public static NombreComplexe calculate(List<Integer> operator, List<NombreComplexe> mats) {
		List<NombreComplexe> matPrio = new ArrayList<NombreComplexe>();
		List<Integer> opPrio = new ArrayList<Integer>();
		int id = 0;
		
		matPrio.add(mats.get(0));
		for(int i = 0 ; i < operator.size() ; i++) {
			int op = operator.get(i);
			NombreComplexe left = matPrio.get(id);
			NombreComplexe right = mats.get(i+1);
			if(op == 2) { //Multiplication
				matPrio.set(id, CHelper.mul(left, right));
				
			} else if (op == 3) { //Division
				matPrio.set(id, CHelper.div(left, right));
			} else {
				matPrio.add(mats.get(i+1));
				opPrio.add(op);
				id++;
			}
		}
		
		NombreComplexe matrixOperator = matPrio.get(0);
		for(int i = 0 ; i < opPrio.size() ; i++) {
			int op = opPrio.get(i);
			NombreComplexe right = matPrio.get(i+1);
			if(op == 0) {
				matrixOperator = CHelper.add(matrixOperator, right);
			} else if(op == 1 ) {
				matrixOperator = CHelper.sub(matrixOperator, right);
			}
		}
		return matrixOperator;
	}
	
	public static NombreComplexe read(String line, boolean delParenthese) {
		// Strips the first and last characters, assumed to be the matching outer parentheses.
		if(delParenthese && line.charAt(0) == '(') {
			line = line.substring(1, line.length() - 1);
		}
		line = line.replace(" ", "");
		int parentheseOuverte = 0;
		String morceau = "";
		NombreComplexe currentObject = null;
		List<Integer> operator = new ArrayList<Integer>();
		List<NombreComplexe> objects = new ArrayList<NombreComplexe>();
		boolean beginObject = false;
		for(int i = 0 ; i < line.length() ; i++) {
			char carac = line.charAt(i);
			// morceau keeps collecting characters inside a group, so when the group closes it
			// holds any prefix text followed by the whole parenthesised text.
			morceau += carac;
			if(carac == '(') {
				parentheseOuverte++;
			} else if (')' == carac) {
				parentheseOuverte--;
				if(parentheseOuverte == 0) {
					// The group is evaluated recursively. If it comes after '^', the text before
					// the '^' is raised to the group's real part. If other text comes before it,
					// that text is a coefficient, so "-" becomes -1 through readMorceau. morceau
					// is then cleared.
					int debut = morceau.indexOf('(');
					currentObject = read(morceau.substring(debut), true);
					if(debut > 0 && morceau.charAt(debut-1) == '^') currentObject = CHelper.pow(readMorceau(morceau.substring(0, debut-1)), (float)currentObject.getA());
					else if(debut > 0) currentObject = CHelper.mul(readMorceau(morceau.substring(0, debut)), currentObject);
					morceau = "";
				}
			}
			// Operators are only split at depth 0, so any inside a group are left to the recursive
			// call.
			if(parentheseOuverte == 0) {
				if(carac == '+') {
					operator.add(0);
					if(currentObject == null) {
						// If no group was just read, the text before the operator is parsed
						// directly. Otherwise any text left after the group is a possible
						// "^exponent" for it.
						objects.add(readMorceau(morceau.substring(0,morceau.length()-1)));
					} else {
						objects.add(puissance(currentObject, morceau.substring(0,morceau.length()-1)));
					}

					currentObject = null;
					morceau = "";
				}
				// A '-' at the start is a subtraction from an empty operand, and readMorceau("")
				// returns 0, so "-3" becomes 0-3. A '-' right after another operator stays in
				// morceau as the sign of the next operand.
				if(carac == '-' && (i == 0 || "+-*/^".indexOf(line.charAt(i-1)) < 0)) {
					operator.add(1);
					if(currentObject == null) {
						objects.add(readMorceau(morceau.substring(0,morceau.length()-1)));
					} else {
						objects.add(puissance(currentObject, morceau.substring(0,morceau.length()-1)));
					}

					currentObject = null;
					morceau = "";
				}
				if(carac == '*') {
					operator.add(2);
					if(currentObject == null) {
						objects.add(readMorceau(morceau.substring(0,morceau.length()-1)));
					} else {
						objects.add(puissance(currentObject, morceau.substring(0,morceau.length()-1)));
					}

					currentObject = null;
					morceau = "";
				}
				if(carac == '/') {
					operator.add(3);
					if(currentObject == null) {
						objects.add(readMorceau(morceau.substring(0,morceau.length()-1)));
					} else {
						objects.add(puissance(currentObject, morceau.substring(0,morceau.length()-1)));
					}
					currentObject = null;
					morceau = "";
				}
				
			}
		}
		// The text after the last operator becomes the final operand.
		if(currentObject == null) {
			objects.add(readMorceau(morceau));
		} else {
			objects.add(puissance(currentObject, morceau));
		}
		return calculate(operator, objects);
	}
	
	private static NombreComplexe puissance(NombreComplexe object, String morceau) {
		// Text that does not start with '^' is ignored, and the group is returned unchanged.
		if(!morceau.startsWith("^")) return object;
		return CHelper.pow(object, Float.parseFloat(morceau.substring(1)));
	}
	
	/**
	 * Parses one operand with no top-level operators. It accepts a real number, an imaginary part
	 * written as "2i", "i2", "i" or "-i" with an optional real part, the form "r e^θ i", or x^y.
	 */
	public static NombreComplexe readMorceau(String morceau) {
		if(morceau.length() == 0) return new NombreComplexe(0, 0);
		if(morceau.equals("-")) return new NombreComplexe(-1, 0);
		String prefix = morceau;
		if(morceau.contains("^")) {
			int idc = morceau.indexOf("^");
			// Exponential form: the angle lies between '^' and 'i', or after the 'i' as in
			// "e^i1.5". The modulus is the text before 'e' when a digit comes right before it.
			// Example: "2e^3.14i" gives angle 3.14 and modulus 2.
			if(prefix.charAt(idc-1) == 'e') {//L'exp ?
				int iid = prefix.indexOf('i');
				int debut = idc+1;
				int fin = iid;
				if(iid == idc+1) {
					debut++;
					fin = prefix.length();
				}
				double ang=Double.parseDouble(prefix.substring(debut,fin));
				double mul = 1;
				if(idc-2 >= 0 && Character.isDigit(prefix.charAt(idc-2))) {
					mul=Double.parseDouble(prefix.substring(0,idc-1));
				}
				double na = Math.cos(ang)*mul;
				double nb = Math.sin(ang)*mul;
				return new NombreComplexe(na, nb);
				
			} else {//x^y?
				double pow = Double.parseDouble(prefix.substring(idc+1, prefix.length()));
				return CHelper.pow(readMorceau(prefix.substring(0, idc)), (float)pow);
			}
		} 
		double a=0,b=0;
		if(prefix.contains("i")) {
			int iid = prefix.indexOf("i");
			int fiid = iid;
			// The coefficient follows the 'i' here, and fiid is moved to its last digit.
			if(iid + 1 < prefix.length() && Character.isDigit(prefix.charAt(iid+1))) {
				int nbDebut = iid+1;
				while(nbDebut+1 < prefix.length() && (Character.isDigit(prefix.charAt(nbDebut+1)) || prefix.charAt(nbDebut+1) == '.')) {
					nbDebut++;
				}
				b = Double.parseDouble(prefix.substring(iid+1, nbDebut+1));
				fiid = nbDebut;
			}
			else if(iid - 1 >= 0 && Character.isDigit(prefix.charAt(iid-1))) {
				// The backward scan stops on the first non-digit and includes it, so a sign goes
				// into the parsed text. Example: in "3-2i" the substring is "-2". iid then moves
				// to where the coefficient starts.
				int nbDebut = iid-1;
				while(nbDebut > 0 && (Character.isDigit(prefix.charAt(nbDebut)) || prefix.charAt(nbDebut) == '.')) {
					nbDebut--;
				}
				b = Double.parseDouble(prefix.substring(nbDebut, iid));
				iid = nbDebut;		
			} else {
				b = 1;
			}
			if(iid -1 >= 0 && prefix.charAt(iid-1) == '-') {
				b = -b;
				iid -= 1;
			}
			// Any text outside the imaginary term is the real part. It is found before the term
			// when iid > 0, or after it otherwise, and a '-' seen while skipping to its first
			// digit makes it negative.
			if(iid != 0 || fiid != prefix.length()-1) {
				if(iid != 0) {
					int nbDebut = 0;
					boolean sub = false;
					while(!Character.isDigit(prefix.charAt(nbDebut))) {
						if(prefix.charAt(nbDebut) == '-') sub = true;
						nbDebut++;
					}
					int nbFin = nbDebut+1;
					while(Character.isDigit(prefix.charAt(nbFin)) || prefix.charAt(nbFin) == '.') {
						nbFin++;
					}
					a = Double.parseDouble(prefix.substring(nbDebut, nbFin));
					if(sub) a = -a;
				} else {
					int nbDebut = fiid;
					boolean sub = false;
					while(!Character.isDigit(prefix.charAt(nbDebut))) {
						if(prefix.charAt(nbDebut) == '-') sub = true;
						nbDebut++;
					}
					a = Double.parseDouble(prefix.substring(nbDebut, prefix.length()));
					if(sub) a = -a;
				}
			}
		}
		else {
			int nbDebut = 0;
			boolean sub = false;
			while(!Character.isDigit(prefix.charAt(nbDebut))) {
				if(prefix.charAt(nbDebut) == '-') sub = true;
				nbDebut++;
			}
			a = Double.parseDouble(prefix.substring(nbDebut, prefix.length()));
			if(sub) a = -a;
		}
		return new NombreComplexe(a, b);
	}
}
