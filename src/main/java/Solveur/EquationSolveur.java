/*
 * Solves the nb-by-nb linear system args x = results via the inverse of args.
 */
package Solveur;

import matrix.Matrix;
import matrix.MatrixHelper;
import matrix.SquareMatrix;

public class EquationSolveur {

    public static float[] solveEquation(float[][] args,float[] results,int nb)
    {
        SquareMatrix A=new SquareMatrix(nb);
        A.setValues(args);
        Matrix B=new Matrix(nb,1);
        // Fills a one-column matrix; results needs at least nb entries.
        for(int i=0;i<nb;i++)
        {
            B.setValue(i,0,results[i]);
        }
        MatrixHelper.inverseMatrix(A,A);
        Matrix x=MatrixHelper.multiplyMatrix(A,B,null);

        return x.getColon(0);
    }
}
