package matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to find the eigenvector of a matrix, the eigenvector are the vector that if you transform them in this matrix the vector still the same as before but with an other norm
 */
public class EigenVectors {
    /**
     * QR decomposition
     */
    public static SquareMatrix[] QR(SquareMatrix A) {
        List<Vector> aVec = new ArrayList<Vector>();
        for (int i = 0; i < A.getCol(); i++) {
            Vector v = new Vector(A.getLin());
            for (int j = 0; j < A.getCol(); j++) {
                v.setValue(j, 0, A.getValue(j, i));
            }
            aVec.add(v);
        }

        List<Vector> w = GramSchmidt.orthonormalise(aVec);

        SquareMatrix Q = new SquareMatrix(A.getCol());
        for (int i = 0; i < A.getCol(); i++)
            for (int j = 0; j < A.getCol(); j++) {
                Q.setValue(j, i, w.get(i).getValue(j, 0));
            }


        SquareMatrix R = new SquareMatrix(A.getCol());
        for (int i = 0; i < A.getCol(); i++) {
            // Only j <= i is written, so R stays upper triangular: R[j][i] = a_i . w_j.
            for (int j = 0; j <= i; j++) {
                R.setValue(j, i, Vector.dot(aVec.get(i)
                        , w.get(j)));
            }
        }
        SquareMatrix out[] = {Q, R};
        return (out);
    }

    /**
     * decompose the sym matrix in QDQ^
     *
     * @param symMat the symetric matrix decompose can be propurly find if the matrix have n eigenvalue distinct, only the Q matrix is usefull
     */
    public static SquareMatrix[] RQalgo(SquareMatrix symMat) {
        SquareMatrix Qtot = new SquareMatrix(symMat.getCol());
        Qtot.setIdentity();
        {
            SquareMatrix R = new SquareMatrix(symMat.getCol());
            R.setValues(symMat.values);
            symMat = R;
        }
        for (int i = 0; i < 200; i++) {
            SquareMatrix QR[] = QR(symMat);
            // Qtot accumulates Q1 Q2 ... Qk. Using Qtot as both operand and destination works
            // because the product is built in a new matrix first.
            MatrixHelper.multiplyMatrix(Qtot, QR[0], Qtot);
            // A(k+1) = R(k) Q(k) is similar to A(k), so the eigenvalues stay the same while the
            // off-diagonal terms shrink. The fixed 200 steps never check for convergence.
            MatrixHelper.multiplyMatrix(QR[1], QR[0], symMat);

        }
        SquareMatrix out[] = {Qtot, symMat};
        return out;
    }

    /**
     * find a eigenvector of a diagnalisable matrix
     *
     * @param mat the matrix
     * @return return the eigenvector
     */
    private static Vector eigenVector(SquareMatrix mat) {
        double vecs[][] = new double[mat.getCol()][1];
        for (int i = 0; i < mat.getCol(); i++) {
            // The +0.05 keeps every start component above zero, so the start vector is never zero.
            vecs[i][0] = (Math.random() + 0.05);
        }


        Vector z = new Vector(mat.getLin());
        z.setValues(vecs);
        z.normalize();
        // Power iteration converges toward the eigenvector of the largest-magnitude eigenvalue.
        // Normalising each step keeps the values from overflowing or vanishing.
        for (int i = 0; i < 100; i++) {
            z = MatrixHelper.transform(mat, z, null);
            z.normalize();
        }

        return z;
    }

    /**
     * @param eigenVector must be get from real matrix or the result are unpredictable
     * @return the eigenvalue
     */
    public static float eigenValue(Vector eigenVector, SquareMatrix P) {
        Vector mv = MatrixHelper.transform(P, eigenVector, null);

        // Rayleigh quotient. For P = diag(2, 3) and v = (1, 0) this gives 2 / 1 = 2.
        return Vector.dot(eigenVector, mv) / Vector.dot(eigenVector, eigenVector);
    }

    /**
     * return a list of the eigen vector of a matrix P
     */
    public static List<Vector> getEigenVector(SquareMatrix P) {
        SquareMatrix Pinv = MatrixHelper.inverseMatrix(P, null);
        Vector e1 = eigenVector(P);

        List<Vector> eigenV = new ArrayList<Vector>();
        eigenV.add(e1);
        // Power iteration on the inverse finds the eigenvector of P whose eigenvalue has the
        // smallest magnitude.
        Vector e2 = eigenVector(Pinv);
        eigenValue(e2, P);

        // RQ iteration puts approximate eigenvalues on D's diagonal; for distinct magnitudes they
        // come out largest first, so entries 1 to n-2 cover the eigenvalues between those found
        // for e1 and e2.
        SquareMatrix D = RQalgo(P)[1];
        // Shifted inverse iteration: the inverse of (P - sI) has its largest eigenvalue at the
        // eigenvalue of P nearest s, so power iteration on it finds that eigenvector. The 1e-3
        // offset keeps P - sI from being exactly singular.
        for (int i = 2; i < P.getCol(); i++) {
            SquareMatrix I = new SquareMatrix(P.getCol());
            I.setIdentity();
            MatrixHelper.multiplyMatrix(I, (float) (D.getValue(i - 1, i - 1) - 1e-3), I);

            SquareMatrix m = MatrixHelper.convertToSquare(MatrixHelper.subMatrix(P, I, null));

            MatrixHelper.inverseMatrix(m, m);

            Vector e3 = eigenVector(m);
            eigenV.add(e3);


        }

        // The list order is the dominant vector, then the middle ones, then the smallest-magnitude
        // one last.
        eigenV.add(e2);
        return eigenV;
    }
}
