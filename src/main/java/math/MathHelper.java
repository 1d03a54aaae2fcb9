/*
 * Turns infix expression strings into trees of MathObject and rewrites those trees into a simpler
 * form. read splits a line at top-level operators, recursing into bracket groups and handing plain
 * pieces to readMorceau, which builds numbers, powers of x, exponentials, powers, logarithms,
 * cosines, sines and square roots. simplify works bottom-up: it folds products through mulOBJS and
 * mulFunction, gathers quotients, splices nested sums in through addFunction, merges like terms
 * and drops NULL terms. A FunctionObject pairs an operand list with operator codes 0 +, 1 -, 2 *,
 * 3 /, with operator i between operands i and i+1.
 */
package math;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import math.function.CosObject;
import math.function.ExpObject;
import math.function.LnObject;
import math.function.PowFunctionObject;
import math.function.PowObject;
import math.function.SinObject;
import math.function.SqrtObject;

public class MathHelper {

	/**
	 * Non-function input comes back as is. Otherwise three passes follow the recursive step:
	 * products and quotients, then flattening and merging of sums, then NULL removal. The result
	 * is NullObject when nothing remains, the lone operand when one remains, else a new
	 * FunctionObject.
	 */
	public static MathObject simplify(MathObject object) {
		if (!(object instanceof FunctionObject))
			return object;
		FunctionObject function = (FunctionObject) object;
		// Children are simplified first and written back through the function's own list, so the
		// passes below see already reduced operands.
		for (int i = 0; i < function.getObjects().size(); i++) {
			function.getObjects().set(i, simplify(function.getObjects().get(i)));
		}
		// mult and div
		List<MathObject> objects = new ArrayList<MathObject>();
		List<Integer> operators = new ArrayList<Integer>();
		// idOBJ indexes the entry of objects that the current product builds on; div is 1 while
		// the entry after it is an open denominator.
		int idOBJ = 0;
		objects.add(function.getObjects().get(0));
		int div = 0; 
		for(int i = 0;i < function.getOperator().size();i++) {
			int op = function.getOperator().get(i);
			// Multiplication is folded at once into the running left operand, so operators never
			// receives code 2 in this loop.
			if(op == 2) {
				MathObject multiplieur = function.getObjects().get(i + 1);
				MathObject multiplie = objects.get(idOBJ);
				objects.set(idOBJ, mulOBJS(multiplie,multiplieur));
			} else if(op == 3) {
				// The first division opens a denominator slot; later ones multiply into it, so
				// 2*x/3/x becomes 2x and 3x joined by one operator 3.
				if(div == 0) {
					objects.add(function.getObjects().get(i + 1));
					operators.add(3);
				}else {
					MathObject multiplieur = function.getObjects().get(i + 1);
					MathObject multiplie = objects.get(idOBJ + 1);
					objects.set(idOBJ + 1, mulOBJS(multiplie,multiplieur));
				}
				div = 1;
			} else {
				// A + or - closes the product: idOBJ moves past the new operand, plus one more if
				// a denominator was opened; children 2,x,3,x,1 with ops 2,3,3,0 end with idOBJ 2
				// on the 1.
				operators.add(op);
				if(i + 1 < function.getObjects().size()) {
					objects.add(function.getObjects().get(i + 1));
				}
				idOBJ++;
				idOBJ += div;
				div = 0;
			}
		}
		Iterator<Integer> iterator = operators.iterator();
		// nb is the index in objects of the current operator's right operand, since operator k
		// sits between objects k and k+1.
		int nb = 1;
		while(iterator.hasNext()) {
			int id = iterator.next();
			if(id == 3) {
				MathObject obj = objects.get(nb);
				// Dividing by a constant scales the numerator by its reciprocal, so 6x/3 leaves
				// 2x; the operator and denominator go, and nb steps back to stay aligned with the
				// next operator.
				if(obj.getType() == MathObject.Type.CONST) {
					objects.get(nb - 1).mulMultiplicator(1 / obj.getMultiplicator());
					iterator.remove();
					objects.remove(nb);
					nb--;
				}
				// When the numerator or denominator is NULL, the operator and both operands are
				// removed and nb steps back two.
				if(nb - 1 >= 0 && (obj.getType() == MathObject.Type.NULL || objects.get(nb - 1).getType() == MathObject.Type.NULL)) {
					iterator.remove();
					objects.remove(nb);
					objects.remove(nb - 1);
					nb -= 2;
				}
			}
			nb++;
		}
		//addition
		
		List<MathObject> obf = new ArrayList<MathObject>();
		List<Integer> opf = new ArrayList<Integer>();
		// obf and opf hold the flattened sum: opf entry i sits between obf entries i and i+1.
		for(int i = 0;i < objects.size();i++) {
			MathObject object2 = objects.get(i);
			if(object2.getType() != MathObject.Type.FUNCTION) {
				obf.add(object2);
				if(i > 0) opf.add(operators.get(i - 1));
			} else {
				// A function operand next to a * or / is kept whole, since splicing its terms in
				// would change what the product or quotient covers.
				if((i >= 1 && operators.get(i - 1) >= 2) || (i < operators.size() && operators.get(i) >= 2)) {
					obf.add(object2);
					if(i > 0) opf.add(operators.get(i - 1));
					continue;
				}
				if(i > 0) opf.add(operators.get(i - 1));
				// The operator in front of the function is added here and also passed as idOp, so
				// addFunction can flip the inner signs after a minus.
				addFunction(((FunctionObject)object2), opf, obf, i > 0? operators.get(i - 1):0);
			}
		}
		
		// ob and op receive the merged sum, starting from the first flattened operand.
		List<MathObject> ob = new ArrayList<MathObject>();
		List<Integer> op = new ArrayList<Integer>();
		ob.add(obf.get(0));
		for(int i = 0;i < opf.size();i++) {
			MathObject obj = obf.get(i + 1);
			// Terms taking part in a product or quotient on either side are copied without
			// merging.
			if(opf.get(i) >= 2 || (i + 1 < opf.size() && opf.get(i + 1) >= 2)) {
				op.add(opf.get(i));
				ob.add(obj);
				continue;
			}
			int oper = opf.get(i);
			if(obj.getType() == MathObject.Type.CONST) {
				// each ADD
				
				int idC = 0;
				// Linear search for the first constant already in ob; the loop's last increment
				// overshoots by one, which idC-- undoes.
				boolean trouve = false;
				for(;idC < ob.size() && !trouve;idC++) {
					if(ob.get(idC).getType() == MathObject.Type.CONST) {
						trouve = true;
					}
				}
				idC--;
				if(trouve) {
					// Adds when the incoming operator and the found term's own sign agree, else
					// subtracts: in x - 3 - 2 the stored 3 follows a minus and the incoming
					// operator is minus, so it becomes 5, giving x - 5.
					if((oper == 0) != (idC > 0 && op.get(idC - 1) == 1)) {
						ob.get(idC).setMultiplicator(ob.get(idC).getMultiplicator() + obj.getMultiplicator());
					} else {
						ob.get(idC).setMultiplicator(ob.get(idC).getMultiplicator() - obj.getMultiplicator());
					}
				} else {
					op.add(opf.get(i));
					ob.add(obj);
				}
			} else if(obj.getType() == MathObject.Type.X) {
				int idC = 0;
				XObject xObject = (XObject) obj;
				boolean trouve = false;
				for(;idC < ob.size() && !trouve;idC++) {
					// Only x terms of the same power merge, with the same sign rule as constants,
					// so 2x + 3x^2 keeps both terms.
					if(ob.get(idC).getType() == MathObject.Type.X && ((XObject)ob.get(idC)).getPower() == xObject.getPower()) {
						trouve = true;
					}
				}
				idC--;
				if(trouve) {
					if((oper == 0) != (idC > 0 && op.get(idC - 1) == 1)) {
						ob.get(idC).setMultiplicator(ob.get(idC).getMultiplicator() + obj.getMultiplicator());
					} else {
						ob.get(idC).setMultiplicator(ob.get(idC).getMultiplicator() - obj.getMultiplicator());
					}
				} else {
					op.add(opf.get(i));
					ob.add(obj);
				}
			} else {
				op.add(opf.get(i));
				ob.add(obj);
			}
		}
		
		//Look for NULL
		Iterator<MathObject> iteOb = ob.iterator();
		// idOp is the index of the operator in front of the current operand, -1 for the first
		// operand.
		int idOp = -1;
		while(iteOb.hasNext()) {
			MathObject o = iteOb.next();
			if(o.getType() == MathObject.Type.NULL) {
				iteOb.remove();
				// Removing the first operand drops the operator after it; if that was a minus, the
				// new first operand is negated, so NULL - x becomes -x.
				if(idOp == -1 && op.size() > 0) {
					int operat =  op.get(0);
					if(operat == 1) {
						op.remove(0);
						ob.get(0).mulMultiplicator(-1);
					} else {
						op.remove(0);
					}
				}else if(op.size() > 0){
					// Otherwise the operator in front of the removed operand goes with it, and the
					// decrement below keeps idOp aligned with the shortened list.
					op.remove(idOp);
				}
				
				idOp--;
			}
			idOp++;
		}
		
		// An empty sum becomes NullObject and a single operand is returned without a wrapping
		// node.
		if(ob.size() == 0) {
			return new NullObject();
		}
		if(ob.size() == 1) {
			return ob.get(0);
		}
		
		FunctionObject functionObject = new FunctionObject();
		functionObject.setObjects(ob);
		functionObject.setOperator(op);
		return functionObject;
	}
	
	/**
	 * Chooses by type in the order NULL, FUNCTION, CONST, X; NULL on either side yields a fresh
	 * NullObject.
	 */
	public static MathObject mulOBJS(MathObject obj1,MathObject obj2) {
		if(obj1.getType() == MathObject.Type.NULL || obj2.getType() == MathObject.Type.NULL) return new NullObject();
		if(obj1.getType() == MathObject.Type.FUNCTION || obj2.getType() == MathObject.Type.FUNCTION) {
			// When exactly one side is a function, the other operand goes to mulFunction; two
			// functions are only joined under a new product node.
			MathObject obj = obj1.getType() == MathObject.Type.FUNCTION?obj2:obj1;
			FunctionObject f = (FunctionObject) (obj1.getType() == MathObject.Type.FUNCTION?obj1:obj2);
			if(obj.getType() != MathObject.Type.FUNCTION) {
				return mulFunction(obj,f);
			}
			FunctionObject f2 = ((FunctionObject)(obj));
			FunctionObject ff = new FunctionObject();
			//(2 + 3) * (5 * (1+ x))
			ff.getObjects().add(f);
			ff.getObjects().add(f2);
			ff.getOperator().add(2);
			return ff;
		}
		// A constant scales the other operand, which is then returned itself rather than a new
		// object; with two constants the second is kept, scaled by the first.
		if(obj1.getType() == MathObject.Type.CONST || obj2.getType() == MathObject.Type.CONST) {
			MathObject obj = obj1.getType() == MathObject.Type.CONST?obj2:obj1;
			ConstObject constObject = (ConstObject) (obj1.getType() == MathObject.Type.CONST?obj1:obj2);
			obj.mulMultiplicator(constObject.getMultiplicator());
			return obj;
		}
		if(obj1.getType() == MathObject.Type.X || obj2.getType() == MathObject.Type.X) {
			MathObject obj = obj1.getType() == MathObject.Type.X?obj2:obj1;
			XObject x = (XObject) (obj1.getType() == MathObject.Type.X?obj1:obj2);
			// Two x terms become one: multiplicators multiply and powers add, so 2x^2 * 3x turns
			// the second operand into 6x^3.
			if(obj.getType() == MathObject.Type.X) {
				XObject xObject = (XObject) obj;
				xObject.mulMultiplicator(x.getMultiplicator());
				xObject.setPower(xObject.getPower() + x.getPower());
				return xObject;
			}
			// x times any other kind becomes a product node with x first.
			FunctionObject functionObject = new FunctionObject();
			functionObject.getObjects().add(x);
			functionObject.getObjects().add(obj);
			functionObject.getOperator().add(2);
			return functionObject;
		} else {
			// Any other pair is joined under a plain product node in the given order.
			FunctionObject ff = new FunctionObject();
			ff.getObjects().add(obj1);
			ff.getObjects().add(obj2);
			ff.getOperator().add(2);
			return ff;
		}
	}
	
	/**
	 * Multiplies a function node by a non-function operand and mostly returns the node itself;
	 * NULL yields a new NullObject, and types not handled leave the node unchanged.
	 */
	public static MathObject mulFunction(MathObject obj,FunctionObject functionObject) {
		if(obj.getType() == MathObject.Type.CONST) {
			functionObject.mulMultiplicator(obj.getMultiplicator());
			return functionObject;
		}
		if(obj.getType() == MathObject.Type.X) {
			functionObject.multiplyXObject((XObject) obj);
			return functionObject;
		}
		if(obj.getType() == MathObject.Type.NULL) return new NullObject();
		
		// A math function g is distributed over the sum: g follows the first term, and each term
		// after a + or - gets *g, so a*b + c becomes a*g*b + c*g.
		if(obj.getType() == MathObject.Type.MATHFUNCTION) {
			List<Integer> ops = new ArrayList<Integer>();
			List<MathObject> objs = new ArrayList<MathObject>();
			ops.add(2);
			objs.add(functionObject.getObjects().get(0));
			objs.add(obj);
			for(int i = 0;i < functionObject.getOperator().size();i++) {
				int op = functionObject.getOperator().get(i);
				ops.add(op);
				MathObject object = functionObject.getObjects().get(i + 1);
				// A nested function after + or - is rewritten by the recursive call instead, so no
				// extra *g follows it.
				if(object.getType() == MathObject.Type.FUNCTION && op < 2) {
					mulFunction(obj, ((FunctionObject)object));
				}
				objs.add(object);
				if(op < 2 && object.getType() != MathObject.Type.FUNCTION) {
					ops.add(2);
					objs.add(obj);
				}
			}
			functionObject.setObjects(objs);
			functionObject.setOperator(ops);
			return functionObject;
		}
		return functionObject;
	}

	/**
	 * Cuts the line at +, -, * and / found outside brackets. The line must be non-empty, since
	 * charAt(0) is read first.
	 */
	public static MathObject read(String line) {
		// unwrap only a bracket pair that wraps the whole line
		int prof = 0, fin = 0;
		// Finds where the bracket at index 0 closes: for (2+3) fin reaches 4, the last index, so
		// the pair is stripped; for (2)+(3) fin is 2 and the line is kept.
		do {
			prof += line.charAt(fin) == '(' ? 1 : line.charAt(fin) == ')' ? -1 : 0;
		} while (prof > 0 && ++fin < line.length());
		if (line.charAt(0) == '(' && fin == line.length() - 1)
			line = line.substring(1, line.length() - 1);
		// 4 * (2 + 3)
		if (line.charAt(0) == '-')
			line = "0" + line;
		line = line.replace(" ", "");
		int parentheseOuverte = 0;
		// morceau collects the current piece; currentObject holds it once a bracketed form is
		// parsed, so the next operator adds that object instead of reparsing morceau.
		String morceau = "";
		MathObject currentObject = null;
		// operators: 0 = +, 1 = -, 2 = *, 3 = /
		List<Integer> operator = new ArrayList<Integer>();
		List<MathObject> objects = new ArrayList<MathObject>();
		boolean beginObject = false;
		for (int i = 0; i < line.length(); i++) {
			char carac = line.charAt(i);
			morceau += carac;
			if (carac == '(') {
				parentheseOuverte++;
				continue;
			}
			if (')' == carac) {
				parentheseOuverte--;
				if (parentheseOuverte == 0) {
					if (morceau.charAt(0) == '(') {
						currentObject = read(morceau.substring(1, morceau.length() - 1));
						// The exponent digits are not skipped; they fall into morceau, which is
						// dropped at the next operator or the end because currentObject is already
						// set.
						if (line.length() > i + 1 && line.charAt(i + 1) == '^') {
							int imax = i + 2;
							while (imax < line.length() && (Character.isDigit(line.charAt(imax)) || line.charAt(imax) == '.')) {
								imax++;
							}
							imax--;
							double pow = Double.parseDouble(line.substring(i + 2, imax + 1));
							currentObject = new PowFunctionObject(currentObject, pow);
						}
					} else {
						// 5 + k * (2 +3 x )
						String prefix = morceau.substring(0, morceau.indexOf('('));
						// Only e and l are handled here, e.g. e^(2x) reads (2x) and ln(x+1) reads
						// (x+1); any other leading letter leaves currentObject unset, so the whole
						// piece reaches readMorceau later.
						if (Character.isLetter(prefix.charAt(0))) {
							char letter = prefix.charAt(0);
							if (letter == 'e') {
								currentObject = new ExpObject(read(morceau.substring(2, morceau.length())), 1);
							} else if (letter == 'l') {
								currentObject = new LnObject(read(morceau.substring(2, morceau.length())), 1);
							}
							continue;
						} else if (prefix.contains("^")) {
							int id = prefix.indexOf("^");
							// A number before e^ is the multiplier, so 2e^(x) gives 2 and reads
							// (x); otherwise the text before ^ is a base, as in 2^(x+1).
							if (prefix.charAt(id - 1) == 'e') {
								double mul = --id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
								currentObject = new ExpObject(read(morceau.substring(id + 2, morceau.length())), mul);
								continue;
							}
							double base = Double.parseDouble(prefix.substring(0, id));
							currentObject = new PowObject(read(morceau.substring(id + 1, morceau.length())), base, 1);
							continue;
						} else if (prefix.contains("ln")) {
							int id = prefix.indexOf("ln");
							// 3ln(x) gives multiplier 3 and reads (x).
							double mul = id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
							currentObject = new LnObject(read(morceau.substring(id + 2, morceau.length())), mul);
							continue;
						} else if (prefix.contains("cos") || prefix.contains("sin") || prefix.contains("sq")) {
							currentObject = readMorceau(morceau);
							continue;
						}
						// A plain number before a group scales it, so 4(2+3) reads 2+3 and
						// multiplies it by 4.
						MathObject f = read(morceau.substring(morceau.indexOf('(') + 1, morceau.length() - 1));
						f.mulMultiplicator(Double.parseDouble(morceau.substring(0, morceau.indexOf('('))));
						currentObject = f;
						continue;
					}
				}
			}
			// Each operator at depth 0 records its code and closes the current operand, parsed
			// from morceau without the operator character unless currentObject is already set.
			if (parentheseOuverte == 0) {
				if (carac == '+') {
					operator.add(0);
					if (currentObject == null) {
						objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));
					} else {
						objects.add(currentObject);
					}
					currentObject = null;
					morceau = "";
				}
				if (carac == '-') {
					operator.add(1);
					if (currentObject == null) {
						objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));
					} else {
						objects.add(currentObject);
					}
					currentObject = null;
					morceau = "";
				}
				if (carac == '*') {
					operator.add(2);
					if (currentObject == null) {
						objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));
					} else {
						objects.add(currentObject);
					}
					currentObject = null;
					morceau = "";
				}
				if (carac == '/') {
					operator.add(3);
					if (currentObject == null) {
						objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));
					} else {
						objects.add(currentObject);
					}
					currentObject = null;
					morceau = "";
				}
			}
		}
		// The last operand has no operator after it, so objects always ends one longer than
		// operator.
		if (currentObject == null) {
			objects.add(readMorceau(morceau));
		} else {
			objects.add(currentObject);
		}
		if (objects.size() == 0) {
			return objects.get(0);
		}
		FunctionObject functionObject = new FunctionObject();
		functionObject.setObjects(objects);
		functionObject.setOperator(operator);
		return functionObject;
	}

	/**
	 * Parses one operand holding no top-level operator. The piece must be non-empty. A leading
	 * minus reaches only the x and number results, through mulDebut.
	 */
	public static MathObject readMorceau(String morceau) {
		double mulDebut = 1;
		if (morceau.charAt(0) == '-') {
			mulDebut = -1;
			morceau = morceau.substring(1);
		}
		String prefix = morceau;
		// Any e, l or s selects the function forms; a name at the start skips its fixed opening, 4
		// characters for cos( or sin( and 5 for sqrt(, and drops the closing bracket.
		if (morceau.contains("e") || morceau.contains("l") || morceau.contains("s")) {
			if (Character.isLetter(prefix.charAt(0))) {
				char letter = prefix.charAt(0);
				if (letter == 'e') {
					return new ExpObject(readMorceau(morceau.substring(2, morceau.length())), 1);
				} else if (letter == 'l') {
					return new LnObject(readMorceau(morceau.substring(3, morceau.length() - 1)), 1);
				} else if (letter == 'c')
					return new CosObject(argument(morceau.substring(4, morceau.length() - 1)), 1);
				else if (prefix.contains("sin"))
					return new SinObject(argument(morceau.substring(4, morceau.length() - 1)), 1);
				else if (prefix.contains("sqrt")) {
					return new SqrtObject(argument(morceau.substring(5, morceau.length() - 1)), 1);
				} else {
					return new NullObject();
				}
			} else if (prefix.contains("^") && !prefix.contains("(")) {
				int id = prefix.indexOf("^");
				// Without a bracket, 3e^x gives an exponential of x with multiplier 3.
				if (prefix.charAt(id - 1) == 'e') {
					double mul = --id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
					return new ExpObject(readMorceau(morceau.substring(id + 2, morceau.length())), mul);
				}
				double base = Double.parseDouble(prefix.substring(0, id));
				return new PowObject(readMorceau(morceau.substring(id + 1, morceau.length())), base, 1);
			} else if (prefix.contains("ln")) {
				// A numeric prefix is the multiplier: 3ln(x) skips ln( and reads x; cos, sin and
				// sqrt do the same with their own opening lengths.
				int id = prefix.indexOf("ln");
				double mul = id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
				return new LnObject(argument(morceau.substring(id + 3, morceau.length() - 1)), mul);
			} else if (prefix.contains("cos")) {
				int id = prefix.indexOf("cos");
				double mul = id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
				return new CosObject(argument(morceau.substring(id + 4, morceau.length() - 1)), mul);
			} else if (prefix.contains("sin")) {
				int id = prefix.indexOf("sin");
				double mul = id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
				return new SinObject(argument(morceau.substring(id + 4, morceau.length() - 1)), mul);
			} else if (prefix.contains("sq")) {
				int id = prefix.indexOf("sq");
				double mul = id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id));
				return new SqrtObject(argument(morceau.substring(id + 5, morceau.length() - 1)), mul);
			}
			return new NullObject();
		}
		if (morceau.contains("x")) {
			int id = morceau.indexOf("x");
			if (morceau.contains("^")) {
				int idc = morceau.indexOf("^");
				// 3x^2 gives multiplier 3 and power 2; when ^ comes before x, as in 2^x, the text
				// before ^ is the base and the rest is parsed again.
				if (id < idc) {
					double mul = mulDebut * (id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id)));
					return new XObject(mul, Double.parseDouble(prefix.substring(idc + 1, prefix.length())));
				} else {// 2^x
					double base = Double.parseDouble(prefix.substring(0, idc));
					return new PowObject(readMorceau(prefix.substring(idc + 1, prefix.length())), base, 1);
				}
			}
			// A bare x term has power 1, and -4x yields multiplier -4.
			double mul = mulDebut * (id == 0 ? 1 : Double.parseDouble(prefix.substring(0, id)));
			return new XObject(mul, 1);
		} else {
			// Anything else must be a number; parseDouble throws NumberFormatException otherwise.
			return new ConstObject(mulDebut * Double.parseDouble(prefix));
		}
	}

	// the content of a function's brackets: one term stays as it is, several make a function
	private static MathObject argument(String line) {
		// read always adds at least one operand and so returns a FunctionObject, which keeps this
		// cast valid.
		FunctionObject f = (FunctionObject) read(line);
		return f.getObjects().size() == 1 ? f.getObjects().get(0) : f;
	}

	/**
	 * The caller has already added the operator in front, so the first term goes in without one.
	 * With idOp 1, a minus before the group, inner + and - swap, so a - (b + c) becomes a - b - c;
	 * * and / pass through unchanged.
	 */
	private static void addFunction(FunctionObject obj, List<Integer> integers, List<MathObject> objs, int idOp) {
		objs.add(obj.getObjects().get(0));
		for(int i = 0;i < obj.getOperator().size();i++) {
			int op = obj.getOperator().get(i);
			if(op < 2) op = (idOp + op) % 2;
			integers.add(op);
			objs.add(obj.getObjects().get(i + 1));
		}
	}

}
