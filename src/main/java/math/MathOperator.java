package math;

import math.function.PowFunctionObject;

/**
 * Une classe qui comprend une série d'opérations pour le calcul mathématiques
 */
public class MathOperator {

  /**
   * Calcul l'intégrale de object entre min et max (y compris les extremités)
   *
   * @param object L'objet à intégrer
   * @param min    Le min de l'intégrale
   * @param max    Le max de l'intégrale
   * @return L'intégrale calculé
   */
  public static double integrale(MathObject object, double min, double max) {
    MathObject primitive = object.primitive();
    return primitive.calculate(max) - primitive.calculate(min);
  }

  /**
   * Developpement limité non-simplifié jusqu'à une certaine puissance (opérations non simplifiées, à simplifier pour obtenir un polynome)
   * 
   * @param obj L'objet sous forme d'arbre
   * @param origine Le point autour duquel on développe
   * @param nbFois La puissance maximum
   * @return Le résultat du developpement limité, par puissances croissantes de (x-origine)
   */
  public static MathObject devLimiteNonSimplifié(MathObject obj, double origine, int nbFois) {
    FunctionObject functionObject = new FunctionObject();
    functionObject.getObjects().add(new ConstObject(obj.calculate(origine)));
    MathObject objX = null;
    if (origine == 0.0) {
      objX = new XObject(1.0, 1.0);
    } else {
      FunctionObject x = new FunctionObject();
      x.getObjects().add(new XObject(1.0, 1.0));
      x.getOperator().add(1);
      x.getObjects().add(new ConstObject(origine));
      objX = x;
    }
    int i = 1;
    obj = obj.derivate();
    while (i <= nbFois && obj != null && obj.getType() != MathObject.Type.NULL) {
      functionObject.getOperator().add(0);
      functionObject.getObjects().add(new PowFunctionObject(objX.copy(), obj.calculate(origine), i));
      functionObject.getOperator().add(3);
      functionObject.getObjects().add(new ConstObject(factorielle(i)));
      obj = obj.derivate();
      i++;
    }
    return functionObject;
  }

  public static long factorielle(int nb) {
    if (nb < 2) {
      return 1;
    }
    long total = 1L;
    for (int i = 2; i <= nb; i++) {
      total *= i;
    }
    return total;
  }

}
