/*
 * Solves quadratic and cubic equations, giving roots as strings or NombreComplexe values.
 * secondDegre works on real floats through the discriminant, and the two complex variants apply
 * the same formula with CHelper arithmetic. troisiemeDegré reduces a cubic to depressed form,
 * finds one root by Cardano's method through secondDegréComplexeValue, then divides that root out
 * and passes the remaining quadratic to secondDegréComplexe.
 */
package Solveur;

import C.CHelper;
import C.NombreComplexe;

public class PolynomeSolveur {

    public static String[] secondDegre(float a,float b,float c)
    {
        float delta=b*b-4*a*c;
        String[] output=new String[2];
        if(delta>0)
        {
            // With a=1, b=−3, c=2, delta=1 gives x1=1 and x2=2.
            float x1 = (-b - (float) Math.sqrt(delta)) / (2 * a);
            float x2 = (-b + (float) Math.sqrt(delta)) / (2 * a);
            output[0] = x1 + "";
            output[1] = x2 + "";
        }
        else if(delta==0)
        {
            // output[1] stays null here, which callers read as a double root.
            output[0] = (-b)/(2*a)+ "";
        }
        else
        {
            float ba=(-b/(2*a));
            // Taking the absolute value keeps the printed imaginary part positive, so the " + i"
            // and " - i" signs stay right when a is negative.
            float sqrtD=Math.abs(((float) Math.sqrt(-delta)/(2*a)));

            // With a=1, b=2, c=5, delta=−16, giving "-1.0 + i2.0" and "-1.0 - i2.0"; the "i" is
            // what callers look for.
            output[0]=ba+" + i"+sqrtD;
            output[1]=ba+" - i"+sqrtD;
        }
        return output;
    }

    public static String[] secondDegréComplexe(NombreComplexe a,NombreComplexe b,NombreComplexe c)
    {
        NombreComplexe delta=CHelper.sub(CHelper.pow(b,2f),CHelper.mul(new NombreComplexe(4,0),CHelper.mul(a,c)));
        String[] output=new String[2];
        // Only an exactly zero discriminant yields a single root, leaving output[1] null.
        if(delta.getA()==0&&delta.getB()==0)
        {
            NombreComplexe racine=CHelper.div(CHelper.mul(new NombreComplexe(-1,0),b),CHelper.mul(new NombreComplexe(2,0),a));
            output[0]=racine.printForme(NombreComplexe.Forme.Basique);
        }
        else
        {
            NombreComplexe minusB=CHelper.mul(new NombreComplexe(-1,0),b);
            NombreComplexe deuxA=CHelper.mul(new NombreComplexe(2,0),a);
            NombreComplexe sqrtD=CHelper.sqrt(delta);
            output[0]=CHelper.div(CHelper.add(minusB,sqrtD),deuxA).printForme(NombreComplexe.Forme.Basique);
            output[1]=CHelper.div(CHelper.sub(minusB,sqrtD),deuxA).printForme(NombreComplexe.Forme.Basique);
        }
        return output;
    }
    public static NombreComplexe[] secondDegréComplexeValue(NombreComplexe a,NombreComplexe b,NombreComplexe c)
    {
        NombreComplexe delta=CHelper.sub(CHelper.pow(b,2f),CHelper.mul(new NombreComplexe(4,0),CHelper.mul(a,c)));

        if(delta.getA()==0&&delta.getB()==0)
        {
            NombreComplexe racine=CHelper.div(CHelper.mul(new NombreComplexe(-1,0),b),CHelper.mul(new NombreComplexe(2,0),a));
            // The result has one element for a double root and two otherwise, so callers read the
            // last index instead of index 1.
            NombreComplexe[] tabl={racine};
            return tabl;
        }
        else
        {
            NombreComplexe minusB=CHelper.mul(new NombreComplexe(-1,0),b);
            NombreComplexe deuxA=CHelper.mul(new NombreComplexe(2,0),a);
            NombreComplexe sqrtD=CHelper.sqrt(delta);
            System.out.println(delta.printForme(NombreComplexe.Forme.Basique)+" "+sqrtD.printForme(NombreComplexe.Forme.Basique));
            NombreComplexe[] tabl=new NombreComplexe[2];
            tabl[0]=CHelper.div(CHelper.add(minusB,sqrtD),deuxA);
            tabl[1]=CHelper.div(CHelper.sub(minusB,sqrtD),deuxA);
            return tabl;
        }
    }
    public static String[] troisiemeDegré(float ax3,float bx2,float cx1,float dx0)
    {
        // Dividing by the leading coefficient makes the cubic monic: x³+a·x²+b·x+c.
        float a=bx2/ax3;
        float b=cx1/ax3;
        float c=dx0/ax3;
        // Substituting x=t−a/3 gives t³+p·t+q; for x³−6x²+11x−6, a=−6 and b=11 give p=−1 and q=0.
        float p=b-(a*a)/3;
        float q=a*(2*a*a-9*b)/27+c;
        // Cardano's u³ and v³ are the roots of z²+q·z−p³/27=0, and t=u+v.
        NombreComplexe[] complexes=secondDegréComplexeValue(new NombreComplexe(1f,0),new NombreComplexe(q,0),new NombreComplexe(-Math.pow(p,3)/27,0));
        System.out.println(p+" "+q+" "+complexes[0].printForme(NombreComplexe.Forme.Basique)+" "+complexes[complexes.length-1].printForme(NombreComplexe.Forme.Basique));
        // Taking the last element makes a double root serve as both u³ and v³.
        NombreComplexe X=CHelper.add(CHelper.rootN(complexes[0],3),CHelper.rootN(complexes[complexes.length-1],3));
        NombreComplexe X1=CHelper.sub(X,new NombreComplexe(a/3,0));
        NombreComplexe na=new NombreComplexe(ax3,0);
        // Dividing a·x³+b·x²+c·x+d by (x−X1) leaves a·x²+(a·X1+b)·x+C, where matching the constant
        // term (−X1·C=d) gives C=−d/X1.
        String[] cplx=secondDegréComplexe(na, CHelper.add(CHelper.mul(X1,na),new NombreComplexe(bx2,0)),CHelper.mul(new NombreComplexe(-1,0),CHelper.div(new NombreComplexe(dx0,0),X1)));
        String[] sol=new String[3];
        sol[0]=X1.printForme(NombreComplexe.Forme.Basique);;
        sol[1]=cplx[0];
        sol[2]=cplx[1];
        return sol;
    }
}
