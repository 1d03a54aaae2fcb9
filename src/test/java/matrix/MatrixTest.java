/*
 * Tests the matrix package. It covers arithmetic on Matrix, SquareMatrix and Vector, and
 * MatrixHelper methods that fill a destination matrix and return null when sizes do not fit. It
 * also tests MatrixReader expressions over named matrices kept in the static MatrixReader.matrixs
 * map, the EigenVectors QR and RQ routines, and GramSchmidt. The named matrices A and B are stored
 * once before any test reads them.
 */
package matrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MatrixTest {

    /**
     * Builds a SquareMatrix sized by the number of rows and fills it from the array.
     */
    private static SquareMatrix square(double[][] values) {
        SquareMatrix m = new SquareMatrix(values.length);
        m.setValues(values);
        return m;
    }

    private static Vector vector(double... values) {
        Vector v = new Vector(values.length);
        // A Vector is a single column, so each value goes to row i, column 0, as a float.
        for (int i = 0; i < values.length; i++) v.setValue(i, 0, (float) values[i]);
        return v;
    }

    /**
     * Checks the row count, then every expected entry within 1e-4.
     */
    private static void assertMatrix(double[][] expected, Matrix actual) {
        assertEquals(expected.length, actual.getLin());
        for (int i = 0; i < expected.length; i++)
            for (int j = 0; j < expected[i].length; j++)
                assertEquals(expected[i][j], actual.getValue(i, j), 1e-4);
    }

    private static final double[][] A = {{1, 2}, {3, 4}};
    private static final double[][] M4 = {{1, 2, 0, 1}, {0, 1, 3, 0}, {2, 0, 1, 1}, {1, 1, 0, 2}};
    private static final double[][] SYM = {{2, 1, 0}, {1, 2, 1}, {0, 1, 2}};

    /**
     * Runs once for the class. MatrixReader resolves the letters A and B through this shared
     * static map, so they must be stored before any read.
     */
    @BeforeClass
    public static void storeMatrices() {
        Matrix a = new Matrix(2, 2);
        a.setValues(A);
        Matrix b = new Matrix(2, 2);
        b.setValues(new double[][]{{0, 1}, {1, 0}});
        MatrixReader.matrixs.put('A', a);
        MatrixReader.matrixs.put('B', b);
    }

    @Test
    public void readsMatrixExpressions() {
        // A - 2B = [[1,0],[1,4]]. (A+B)·A = [[1,3],[4,4]]·A = [[10,14],[16,24]]. det A = -2, so
        // inv A = -½·[[4,-2],[-3,1]].
        assertMatrix(new double[][]{{1, 0}, {1, 4}}, MatrixReader.read("A-2*B", false).getMatrix());
        assertMatrix(new double[][]{{10, 14}, {16, 24}}, MatrixReader.read("(A+B)*A", false).getMatrix());
        assertMatrix(new double[][]{{2, 4}, {6, 8}}, MatrixReader.read("2A", false).getMatrix());
        assertMatrix(new double[][]{{-2, 1}, {1.5, -0.5}}, MatrixReader.read("invA", false).getMatrix());
        // Reading expressions must leave the stored A unchanged.
        assertMatrix(A, MatrixReader.matrixs.get('A'));
    }

    @Test
    public void readMultipliesConstantsTogether() {
        // An expression of constants alone yields a constant rather than a matrix: 2·3 = 6, and
        // 2·3 - 1 = 5. A + 2A gives 3A.
        MatrixOperator c = MatrixReader.read("2*3", false);
        assertEquals(6, c.getConstante(), 0);
        assertMatrix(new double[][]{{3, 6}, {9, 12}}, MatrixReader.read("A+2*A", false).getMatrix());
        assertEquals(5, MatrixReader.read("2*3-1", false).getConstante(), 0);
    }

    @Test
    public void readsNegativeOperandsAndAFactorBeforeABracket() {
        // A leading minus negates A. "A*-2" scales by -2. "A--B" equals A + B, and 2(A+B) is an
        // implicit product.
        assertMatrix(new double[][]{{-1, -2}, {-3, -4}}, MatrixReader.read("-A", false).getMatrix());
        assertMatrix(new double[][]{{-2, -4}, {-6, -8}}, MatrixReader.read("A*-2", false).getMatrix());
        assertMatrix(new double[][]{{1, 3}, {4, 4}}, MatrixReader.read("A--B", false).getMatrix());
        assertMatrix(new double[][]{{2, 6}, {8, 8}}, MatrixReader.read("2(A+B)", false).getMatrix());
    }

    @Test
    public void matrixOperations() {
        SquareMatrix m = square(M4);
        assertEquals(16, m.getDeterminant(), 1e-4);
        // Passing null as the destination still returns the inverse, and m times its inverse must
        // be the identity.
        SquareMatrix inv = MatrixHelper.inverseMatrix(m, null);
        assertMatrix(new double[][]{{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1}}, m.mul(inv));
        SquareMatrix a = square(A);
        SquareMatrix b = square(new double[][]{{0, 1}, {1, 0}});
        assertMatrix(new double[][]{{-2, 1}, {1.5, -0.5}}, MatrixHelper.inverseMatrix(a, null));
        assertMatrix(new double[][]{{2, 1}, {4, 3}}, a.mul(b));
        assertMatrix(new double[][]{{1, 3}, {4, 4}}, a.add(b));
        assertMatrix(new double[][]{{1, 1}, {2, 4}}, a.sub(b));
        assertMatrix(new double[][]{{1, 3}, {2, 4}}, a.transpose());
        // A² = [[7,10],[15,22]], so A³ = [[37,54],[81,118]].
        assertMatrix(new double[][]{{37, 54}, {81, 118}}, MatrixHelper.pow(a, 3));
        // A·(1,1) = (1+2, 3+4) = (3,7).
        assertArrayEquals(new float[]{3, 7}, a.transform(vector(1, 1)).getColon(0), 1e-6f);
        assertMatrix(new double[][]{{2}, {4}}, vector(1, 2).mul(2f));
    }

    @Test
    public void helpersFillTheDestination() {
        Matrix a = square(A);
        Matrix b = square(new double[][]{{0, 1}, {1, 0}});
        // Each helper writes its result into the destination passed to it.
        Matrix d = new Matrix(2, 2);
        MatrixHelper.addMatrix(a, b, d);
        assertMatrix(new double[][]{{1, 3}, {4, 4}}, d);
        d = new Matrix(2, 2);
        MatrixHelper.subMatrix(a, b, d);
        assertMatrix(new double[][]{{1, 1}, {2, 4}}, d);
        d = new Matrix(2, 2);
        MatrixHelper.transposeMatrix(a, d);
        assertMatrix(new double[][]{{1, 3}, {2, 4}}, d);
    }

    @Test
    public void operationsOnMismatchedSizesGiveNull() {
        Matrix wide = new Matrix(2, 3);
        // A 2×3 matrix cannot be multiplied by or added to a 2×2 one. The 3×3 matrix has row 2
        // equal to twice row 1, so it has no inverse; each of these cases gives null.
        assertNull(MatrixHelper.multiplyMatrix(wide, square(A), null));
        assertNull(MatrixHelper.addMatrix(wide, square(A), null));
        assertNull(MatrixHelper.inverseMatrix(square(new double[][]{{1, 2, 3}, {2, 4, 6}, {0, 1, 1}}), null));
    }

    @Test
    public void eigenvaluesOfASymmetricMatrix() {
        SquareMatrix sym = square(SYM);
        // QR returns Q at index 0 and R at index 1, and their product must reproduce SYM.
        SquareMatrix[] qr = EigenVectors.QR(sym);
        assertMatrix(SYM, MatrixHelper.multiplyMatrix(qr[0], qr[1], null));
        // RQalgo's second matrix must carry the eigenvalues 2+√2, 2 and 2-√2 on its diagonal,
        // largest first.
        SquareMatrix[] rq = EigenVectors.RQalgo(sym);
        assertEquals(2 + Math.sqrt(2), rq[1].getValue(0, 0), 1e-4);
        assertEquals(2, rq[1].getValue(1, 1), 1e-4);
        assertEquals(2 - Math.sqrt(2), rq[1].getValue(2, 2), 1e-4);
        List<Float> values = new ArrayList<Float>();
        // getEigenVector lists the vectors in the same order, and eigenValue recovers each value
        // from its vector.
        for (Vector v : EigenVectors.getEigenVector(sym)) values.add(EigenVectors.eigenValue(v, sym));
        assertEquals(3, values.size());
        assertEquals(2 + Math.sqrt(2), values.get(0), 1e-3);
        assertEquals(2, values.get(1), 1e-3);
        assertEquals(2 - Math.sqrt(2), values.get(2), 1e-3);
        SquareMatrix p2 = square(new double[][]{{7, 5, -2, 0}, {5, 1, 0, 0}, {-2, 1, 0, -1}, {0, 0, -1, 10}});
        // The third eigenvector of this 4×4 matrix belongs to the eigenvalue of about -2.6078.
        assertEquals(-2.6078, EigenVectors.eigenValue(EigenVectors.getEigenVector(p2).get(2), p2), 1e-3);
    }

    @Test
    public void gramSchmidtGivesAnOrthonormalPair() {
        // The first vector (3,1) is only normalised, giving (3,1)/√10. The second is made
        // orthogonal to it and of unit length.
        List<Vector> w = GramSchmidt.orthonormalise(Arrays.asList(vector(3, 1), vector(2, 2)));
        assertEquals(1, w.get(0).getLength(), 1e-6);
        assertEquals(1, w.get(1).getLength(), 1e-6);
        assertEquals(0, Vector.dot(w.get(0), w.get(1)), 1e-6);
        assertArrayEquals(new float[]{3 / (float) Math.sqrt(10), 1 / (float) Math.sqrt(10)}, w.get(0).getColon(0), 1e-6f);
    }

    @Test
    public void determinantOfA2x2SquareMatrix() {
        // det A = 1·4 - 2·3 = -2.
        assertEquals(-2, square(A).getDeterminant(), 1e-6);
    }
}
