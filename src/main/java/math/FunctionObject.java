/*
 * Holds an expression as a flat list of terms joined by integer operator codes: 0 for +, 1 for -,
 * 2 for * and 3 for /. Operator i sits between term i and term i+1, so the code expects one
 * operator fewer than terms. calculate and derivate both handle precedence the same way: each run
 * of * and / is folded into one value first, then the remaining + and - combine those values left
 * to right. Terms may themselves be FunctionObjects, which act as brackets, and derivate and
 * primitive pass their result through MathHelper.simplify. The getters return the live lists, so
 * callers such as the model builders fill a new instance directly.
 */
package math;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import math.function.PowFunctionObject;

public class FunctionObject extends MathObject {

	private List<MathObject> objects = new ArrayList<MathObject>();
	private List<Integer> operator = new ArrayList<Integer>();

	// Construct all polynomial function
	public FunctionObject() {
		super(Type.FUNCTION);
	}

	public FunctionObject(Type type, List<MathObject> objects, List<Integer> operator) {
		super(type);
		this.objects = objects;
		this.operator = operator;
	}

	/**
	 * Each + or - opens a new slot in priorityObj holding that term's derivative. A * or / instead
	 * replaces the current slot by applying the product or quotient rule to the running product
	 * and the next term, so a*b*c is differentiated as (a*b)*c. The * and / codes are removed from
	 * the copied operator list, leaving one + or - between consecutive slots. A product or
	 * quotient of two constants becomes a NullObject, and a constant factor stays outside the
	 * derivative.
	 */
	@Override
	public MathObject derivate() {
		FunctionObject functionObject = new FunctionObject();

		List<Integer> operator2 = new ArrayList<Integer>();
		operator2.addAll(operator);
		Iterator<Integer> iterator = operator2.iterator();

		// Derivatives of the + and - terms, * and / being applied first
		List<MathObject> priorityObj = new ArrayList<MathObject>();
		int id = 0;
		int idP = 0;
		priorityObj.add(0, objects.get(0).derivate());
		id++;
		boolean adejaMul = false;
		MathObject produit = null;

		while (iterator.hasNext()) {
			int idOp = iterator.next();

			// id always points at the right-hand term of the current operator. adejaMul tells
			// whether the left side is the product built by the previous * or /, or the plain term
			// id - 1.
			if (idOp >= 2) {
				iterator.remove();
				MathObject u;
				if (adejaMul) {
					u = produit.copy();
				} else {
					u = objects.get(id - 1).copy();
					adejaMul = true;
				}
				MathObject v = objects.get(id).copy();
				produit = new FunctionObject(Type.FUNCTION, new ArrayList<MathObject>(List.of(u.copy(), v.copy())), new ArrayList<Integer>(List.of(idOp)));

				if (idOp == 2) { // MUL
					MathObject object = null;
					if (u.getType() == Type.CONST && v.getType() == Type.CONST) {
						object = (new NullObject());
					} else if (u.getType() == Type.CONST || v.getType() == Type.CONST) {
						MathObject constante = u.getType() == Type.CONST ? u : v;
						MathObject f = u.getType() != Type.CONST ? u : v;
						FunctionObject f1 = new FunctionObject();
						f1.getObjects().add(constante);
						f1.getOperator().add(2);
						f1.getObjects().add(f.derivate());
						object = f1;
					} else {
						// Derivate multiplication
						// u'*v+u*v'

						FunctionObject f1 = new FunctionObject();
						f1.getObjects().add(u.derivate());
						f1.getOperator().add(2);// *
						f1.getObjects().add(v);
						f1.getOperator().add(0);// +
						f1.getObjects().add(v.derivate());
						f1.getOperator().add(2);// *
						f1.getObjects().add(u);
						object = f1;
					}
					if (priorityObj.size() > idP) {
						priorityObj.set(idP, object);
					} else {
						priorityObj.add(object);
					}

				} else { // DIV
					MathObject object = null;
					if (u.getType() == Type.CONST && v.getType() == Type.CONST) {
						object = (new NullObject());
					} else if (v.getType() == Type.CONST) {
						// Derivate constant division
						FunctionObject f1 = new FunctionObject();
						f1.getObjects().add(u.derivate());
						f1.getOperator().add(3);// /
						f1.getObjects().add(v);
						object = f1;
					} else {
						// Derivate division
						// u'*v-u*v' / v^2
						FunctionObject f1 = new FunctionObject();
						f1.getObjects().add(u.derivate());
						f1.getOperator().add(2);// *
						f1.getObjects().add(v.copy());
						f1.getOperator().add(1);// -
						f1.getObjects().add(v.derivate());
						f1.getOperator().add(2);// *
						f1.getObjects().add(u.copy());

						PowFunctionObject f2 = new PowFunctionObject(v, 2);

						FunctionObject f3 = new FunctionObject();
						f3.getObjects().add(f1);
						f3.getOperator().add(3);// /
						f3.getObjects().add(f2);

						object = f3;
					}

					if (priorityObj.size() > idP) {
						priorityObj.set(idP, object);
					} else {
						priorityObj.add(object);
					}
				}

			} else {
				adejaMul = false;
				idP++;
				if (priorityObj.size() > idP) {
					priorityObj.set(idP, objects.get(id).derivate());
				} else {
					priorityObj.add(objects.get(id).derivate());
				}

			}
			id++;
		}

		functionObject.setObjects(priorityObj);
		functionObject.getOperator().addAll(operator2);

		return MathHelper.simplify(functionObject);
	}

	/**
	 * Integrates term by term, handling only three cases across * or /. A constant divided by a
	 * power of x becomes that constant times x to the negated power, which is then integrated.
	 * Division by a constant and multiplication by a constant keep the constant and integrate the
	 * other factor. Any other division gives a NullObject. A single resulting term is returned
	 * without simplification.
	 */
	@Override
	public MathObject primitive() {
		FunctionObject functionObject = new FunctionObject();
		List<MathObject> priorityObj = new ArrayList<MathObject>();
		for (int i = 0; i < objects.size(); i++) {

			// Check if function can be reverse
			if (i < 1) {
				// Easy case
				priorityObj.add(objects.get(i).copy().primitive());
				if (i > 0) {
					functionObject.getOperator().add(operator.get(i - 1));
				}

			} else {
				if (operator.get(i - 1) == 3) { // division
					if (objects.get(i - 1).getType() == Type.CONST && objects.get(i).getType() == Type.X) {

						// If X in denominator
						XObject xOld = (XObject) objects.get(i);
						priorityObj.remove(priorityObj.size() - 1);
						priorityObj.add(new XObject(objects.get(i - 1).getMultiplicator(), -xOld.getPower()).primitive());

					} else if (objects.get(i).getType() == Type.CONST) {

						priorityObj.add(objects.get(i).copy());
						if (i > 0) {
							functionObject.getOperator().add(operator.get(i - 1));
						}

					} else {
						// Advance case => No priority primitive possible
						priorityObj.add(new NullObject());

						if (i > 0) {
							functionObject.getOperator().add(operator.get(i - 1));
						}

					}
				} else if (operator.get(i - 1) == 2 && (objects.get(i).getType() == Type.CONST || objects.get(i - 1).getType() == Type.CONST)) {
					// a constant factor is kept, only the other one is integrated
					if (objects.get(i - 1).getType() == Type.CONST) priorityObj.set(priorityObj.size() - 1, objects.get(i - 1).copy());
					// Only the non-constant factor is integrated while the constant is copied as
					// is, so 3*x yields 3 times the primitive of x.
					priorityObj.add(objects.get(i).getType() == Type.CONST ? objects.get(i).copy() : objects.get(i).copy().primitive());
					functionObject.getOperator().add(2);
				} else {
					priorityObj.add(objects.get(i).copy().primitive());
					if (i > 0) {
						functionObject.getOperator().add(operator.get(i - 1));
					}

				}
			}
		}
		if (priorityObj.size() > 1) {
			functionObject.setObjects(priorityObj);
			return MathHelper.simplify(functionObject);
		} else if (priorityObj.size() > 0) {
			return priorityObj.get(0);
		} else {
			return new NullObject();
		}
	}

	/**
	 * Works in two passes. The first folds each * or / into the value on its left and removes that
	 * operator; the second adds or subtracts the folded values. For 2*3+4, the first pass leaves
	 * values [6, 4] and operators [0], and the second returns 6 + 4 = 10. Each term is also
	 * printed to standard output with its operator as it is computed.
	 */
	@Override
	public double calculate(double x) {
		// Priority object take : *,/ List
		// Then change +,- list

		int id = 1;
		int idP = 0;
		List<Double> values = new ArrayList<Double>();

		// Works on a copy because the first pass removes the * and / codes, and removing them from
		// operator itself would change the expression.
		List<Integer> operators = new ArrayList<Integer>(operator);
		values.add(objects.get(0).calculate(x));

		Iterator<Integer> iterator = operators.iterator();
		while (iterator.hasNext()) {
			int idop = iterator.next();
			double value = objects.get(id).calculate(x);
			System.out.print(value + " " + idop + "/");

			if (idop == 2) {
				iterator.remove();
				double nv = values.get(idP) * value;
				values.set(idP, nv);
			} else if (idop == 3) {
				iterator.remove();
				double nv = values.get(idP) / value;
				values.set(idP, nv);
			} else {
				values.add(value);
				idP++;
			}
			id++;
		}
		double finalValue = values.get(0);
		// add or substract the rest
		iterator = operators.iterator();
		idP = 0;
		id = 1;
		while (iterator.hasNext()) {
			int idop = iterator.next();
			double value = values.get(id);
			if (idop == 0) {
				finalValue += value;
			} else if (idop == 1) {
				finalValue -= value;
			}
			id++;
		}

		return finalValue;
	}

	/**
	 * Only terms that begin an additive group are scaled. In 2*x + 3, scaling both 2 and x would
	 * apply the factor to the product twice, so only 2 and 3 are touched.
	 */
	@Override
	public void mulMultiplicator(double multiplicator) {
		for (int i = 0; i < objects.size(); i++) {
			MathObject object = objects.get(i);
			if (i == 0 || operator.get(i - 1) < 2) object.mulMultiplicator(multiplicator);
		}
	}

	/**
	 * Multiplies every additive group by obj, skipping right-hand factors by the same rule as
	 * mulMultiplicator. Powers of x merge, so 3x^2 times 2x gives 6x^3. A constant c becomes an x
	 * term with c times obj's multiplicator at obj's power. Nested functions are handled
	 * recursively, and other math functions go through MathHelper.mulOBJS.
	 */
	public void multiplyXObject(XObject obj) {
		for (int i = 0; i < objects.size(); i++) {
			MathObject object = objects.get(i);
			if (i > 0 && operator.get(i - 1) >= 2) continue;
			if (object.getType() == Type.FUNCTION && object instanceof FunctionObject) {
				FunctionObject functionObject = (FunctionObject) object;
				functionObject.multiplyXObject(obj);
			} else if (object.getType() == Type.X && object instanceof XObject) {
				XObject xObject = (XObject) object;
				xObject.mulMultiplicator(obj.getMultiplicator());
				xObject.setPower(xObject.getPower() + obj.getPower());
			} else if (object.getType() == Type.CONST) {
				XObject xObject = new XObject(obj.getMultiplicator() * object.getMultiplicator(), obj.getPower());
				object = xObject;
				objects.set(i, xObject);
			} else if (object.getType() == Type.MATHFUNCTION) {
				objects.set(i, MathHelper.mulOBJS(obj.copy(), object));
			}
		}
	}

	/**
	 * Nested FunctionObjects are wrapped in brackets so their grouping shows in the text, and any
	 * code other than 1, 2 or 3 prints as +.
	 */
	@Override
	public String toString() {
		String line = objects.get(0).toString();
		if (objects.get(0).getType() == Type.FUNCTION) {
			line = "(" + line + ")";
		}
		for (int i = 0; i < operator.size(); i++) {

			// Change operator int->char
			int idOp = operator.get(i);
			char oper = '+';
			if (idOp == 1) {
				oper = '-';
			}
			if (idOp == 2) {
				oper = '*';
			}
			if (idOp == 3) {
				oper = '/';
			}

			// add the object
			String objString = objects.get(i + 1).toString();
			if (objects.get(i + 1).getType() == Type.FUNCTION) {
				objString = "(" + objString + ")";
			}

			line += oper + objString;
		}
		return line;
	}

	/**
	 * Parses one term such as "3x^2", "x^2", "-2x" or "5" into an XObject or a ConstObject; an
	 * empty coefficient before x^ counts as 1.
	 */
	private MathObject create(String line) {
		// Check if power
		if (line.contains("x")) {
			// select the signe
			// = x^, -x^, else x, 0
			if (line.contains("^")) {
				double power = Double.parseDouble(line.substring(line.indexOf("^") + 1, line.length()));
				double mul = 1;
				if (line.substring(0, line.indexOf("x^")).length() > 0)
					mul = Double.parseDouble(line.substring(0, line.indexOf("x^")));
				return new XObject(mul, power);
			} else {
				double mul = Double.parseDouble(line.replace("x", ""));
				return new XObject(mul, 1);
			}
		} else {
			return new ConstObject(Double.parseDouble(line));
		}

	}

	public List<MathObject> getObjects() {
		return objects;
	}

	public void setObjects(List<MathObject> objects) {
		this.objects = objects;
	}

	public List<Integer> getOperator() {
		return operator;
	}

	public void setOperator(List<Integer> operator) {
		this.operator = operator;
	}

	/**
	 * Each term is copied through its own copy method and the operator codes go into a fresh list,
	 * so adding or removing terms in the copy leaves this expression intact.
	 */
	@Override
	public MathObject copy() {
		List<MathObject> priorityObj = new ArrayList<MathObject>();
		for (int i = 0; i < objects.size(); i++) {
			priorityObj.add(objects.get(i).copy());
		}
		FunctionObject functionObject = new FunctionObject();
		functionObject.setObjects(priorityObj);
		functionObject.getOperator().addAll(operator);
		return functionObject;
	}

}
