package matrix;

/**
 * A class used to calculate stuff
 */
public class MatrixHelper {
    /**
     * @param mat         the matrix you want of the inverse matrix
     * @param destination the place to put the value otherwise null
     */
    public static SquareMatrix inverseMatrix(SquareMatrix mat, SquareMatrix destination) {
        SquareMatrix dest = new SquareMatrix(mat.getCol());
        if (mat.getLin() == 2) {
            Matrix2f matrix2f = new Matrix2f(mat);
            float determinant = matrix2f.getDeterminant();
            if (determinant != 0) {
                dest = matrix2f.getSubMatrix(0, 0);
                dest = new SquareMatrix(multiplyMatrix(dest, 1 / determinant, null));
                if (destination != null) destination.setValues(dest.getValues());
                return dest;
            }
        } else {
            float determinant = mat.getDeterminant();
            if (determinant != 0) {
                // Cofactor C[i][j] = (-1)^(i+j) times the determinant of the minor. The inverse is
                // C transposed divided by det. This costs n*n minor determinants.
                SquareMatrix comatrix = new SquareMatrix(mat.getCol());
                for (int i = 0; i < mat.getCol(); i++) {
                    for (int j = 0; j < mat.getCol(); j++) {
                        float value = mat.getSubMatrix(i, j).getDeterminant();
                        if ((i + j) % 2 == 1) value = -value;
                        comatrix.setValue(i, j, value);
                    }
                }
                SquareMatrix tComMat = new SquareMatrix(transposeMatrix(comatrix, null));
                dest = new SquareMatrix(multiplyMatrix(tComMat, 1 / determinant, null));
                if (destination != null) destination.setValues(dest.getValues());
                return dest;
            }


        }
        // Reached only when the determinant is exactly 0. The result is then null and destination
        // is left untouched. Near-singular matrices still invert, with huge entries.
        return null;

    }

    /**
     * general purpose to transform a vector on a matrix
     */
    public static Vector transform(SquareMatrix matrix1, Vector vector, Vector dest) {
        // A size mismatch returns null. dest is filled only when its length matches, but a new
        // vector is always returned.
        if (matrix1.getCol() != vector.getLin()) return (null);
        Matrix mat = multiplyMatrix(matrix1, vector, null);
        if (dest != null && vector.getLin() == dest.getLin())
            for (int i = 0; i < vector.getLin(); i++) {
                dest.setValue(i, 0, mat.getValue(i, 0));
            }
        Vector vector1 = new Vector(vector.getLin());
        for (int i = 0; i < vector.getLin(); i++) {
            vector1.setValue(i, 0, mat.getValue(i, 0));
        }
        return vector1;
    }

    /**
     * @param mat         the matrix to transpose
     * @param destination the place to put the result
     * @return the transposed matrix
     */
    public static Matrix transposeMatrix(Matrix mat, Matrix destination) {
        Matrix destinat = new Matrix(mat.getCol(), mat.getLin());
        for (int i = 0; i < mat.getLin(); i++) {
            for (int j = 0; j < mat.getCol(); j++) {
                destinat.setValue(j, i, mat.getValue(i, j));
            }
        }
        if (destination != null) destination.setValues(destinat.getValues());
        return destinat;
    }

    /**
     * @return if they got the same number of column and lines dest = mat1 + mat2 otherwise null
     */
    public static Matrix addMatrix(Matrix mat, Matrix mat2, Matrix destination) {
        if (mat.getCol() == mat2.getCol() && mat.getLin() == mat2.getLin()) {
            Matrix destinat = new Matrix(mat.getLin(), mat.getCol());
            for (int i = 0; i < mat.getLin(); i++) {
                for (int j = 0; j < mat.getCol(); j++) {
                    destinat.setValue(i, j, mat.getValue(i, j) + mat2.getValue(i, j));
                }
            }
            if (destination != null) destination.setValues(destinat.getValues());
            return destinat;
        }
        return null;
    }

    /**
     * @return left * right if the sizes match otherwise null
     */
    public static Matrix multiplyMatrix(Matrix left, Matrix right, Matrix destination) {
        if (left.getCol() == right.getLin()) {
            // The result is built in a new matrix before it is copied to destination, so
            // destination may be one of the operands. The same holds for the other helpers here.
            Matrix destinat = new Matrix(left.getLin(), right.getCol());
            for (int i = 0; i < destinat.getLin(); i++) {
                for (int j = 0; j < destinat.getCol(); j++) {
                    destinat.setValue(i, j, multiplyLine(left.getLine(i), right.getColon(j)));
                }
            }
            if (destination != null)
                destination.setValues(destinat.getValues());
            return destinat;
        }
        return null;
    }

    /**
     * multiply the matrix by the constante a
     */
    public static Matrix multiplyMatrix(Matrix left, float nb, Matrix destination) {
        // Never returns null; the result always has the size of left.
        Matrix dest = new Matrix(left.getLin(), left.getCol());
        for (int i = 0; i < dest.getLin(); i++) {
            for (int j = 0; j < dest.getCol(); j++) {
                dest.setValue(i, j, left.getValue(i, j) * nb);
            }
        }
        if (destination != null) destination.setValues(dest.values);
        return dest;
    }

    /**
     * @return left - right if the sizes match otherwise null
     */
    public static Matrix subMatrix(Matrix left, Matrix right, Matrix destination) {
        if (left.getCol() == right.getCol() && left.getLin() == right.getLin()) {
            Matrix destinat = new Matrix(left.getLin(), left.getCol());
            for (int i = 0; i < left.getLin(); i++) {
                for (int j = 0; j < left.getCol(); j++) {
                    destinat.setValue(i, j, left.getValue(i, j) - right.getValue(i, j));
                }
            }
            if (destination != null) destination.setValues(destinat.getValues());
            return destinat;
        }
        return null;
    }

    /**
     * @return the multiplied line and column
     */
    private static float multiplyLine(float[] left, float right[]) {
        if (left.length == right.length) {
            float somme = 0;
            for (int i = 0; i < right.length; i++) {
                somme += left[i] * right[i];
            }
            return somme;
        }
        // Unreachable from multiplyMatrix, which already checks that the sizes agree.
        return 0;
    }

    /**
     * @return matrix1 raised to the power n
     */
    public static SquareMatrix pow(SquareMatrix matrix1, int n) {
        SquareMatrix m = new SquareMatrix(matrix1.lin);
        m.setIdentity();
        // n <= 0 returns the identity. For n = 3 the result is I*M*M*M.
        for (int i = 1; i <= n; i++) {
            m = MatrixHelper.convertToSquare(multiplyMatrix(m, matrix1, null));
        }
        return m;
    }

    /**
     *
     * @param mat the matrix to convert to a SquareMatrix
     * @return null if the matrix was null or the size width != size height , matrix converted otherwise
     */
    public static SquareMatrix convertToSquare(Matrix mat) {

        // A SquareMatrix is returned as the same instance, not a new one.
        if (mat instanceof SquareMatrix) {
            return (SquareMatrix) mat;
        } else if(mat==null||mat.getCol()!=mat.getLin())return null;

        return new SquareMatrix(mat);
    }
}
