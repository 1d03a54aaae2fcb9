/*
 * Fixes square matrices at 2x2 with a closed-form determinant; the general cofactor expansion
 * reaches this class when it shrinks a matrix to size 2.
 */
package matrix;

/**
 * a subtype of square matrix
 */
public class Matrix2f extends SquareMatrix {

    public Matrix2f() {
        super(2);
    }

    public Matrix2f(SquareMatrix mat) {
        super(2);
        // A source of any other size is ignored, keeping the values set up by super(2).
        if (mat.lin == 2)
            super.values = mat.getValues();
        }

    public Matrix2f(Matrix2f mat) {
        super(2);

        super.values = mat.getValues();
    }

    @Override
    public float getDeterminant() {
        // Uses ad - bc, so [[1,2],[3,4]] gives 1*4 - 2*3 = -2.
        return values[0][0] * values[1][1] - values[0][1] * values[1][0];
    }


    @Override
    public SquareMatrix getSubMatrix(int lin, int col) {
        Matrix2f matrix1 = new Matrix2f();

        // Swaps the diagonal and negates the other two entries, whatever lin and col are:
        // [[a,b],[c,d]] becomes [[d,-b],[-c,a]].
        matrix1.setValue(0, 0, getValue(1, 1));
        matrix1.setValue(1, 1, getValue(0, 0));
        matrix1.setValue(0, 1, -getValue(0, 1));
        matrix1.setValue(1, 0, -getValue(1, 0));

        return matrix1;
    }

}
