/*
 * Adds square-only operations to the general matrix: a recursive cofactor-expansion determinant,
 * minor extraction, identity setup, copying and vector transformation.
 */
package matrix;

/**
 * a subtype of Matrix
 */
public class SquareMatrix extends Matrix {

    public SquareMatrix(int size) {
        super(size, size);
    }

    public SquareMatrix(SquareMatrix mat) {
        super(mat.lin, mat.lin);
        super.values = mat.getValues();
    }
    public SquareMatrix(Matrix mat) {
        super(mat.lin, mat.lin);
        // Values are taken only from a square source; otherwise the matrix keeps what super(lin,
        // lin) set up, sized by the source's row count.
        if(mat.getCol()==mat.getLin())
        super.values = mat.getValues();
    }
    /**
     * @return the determinant of the current matrix
     */
    public float getDeterminant() {
        if (this.getLin() == 1) return this.getValue(0, 0);
        float somme = 0.0f;
        // Expands along row 0 with alternating signs; for a first row [1,2,3] the sum is 1*M0 -
        // 2*M1 + 3*M2, Mi being the determinant of the minor without row 0 and column i.
        for (int i = 0; i < this.getLin(); i++) {
            float nb = this.getSubMatrix(0, i).getDeterminant();
            float mulNb = this.getValue(0, i);
            if (i % 2 == 1) mulNb = -mulNb;
            somme += mulNb * nb;
        }
        return somme;
    }

    public SquareMatrix getSubMatrix(int lin, int col) {
        int size = this.getLin() - 1;
        float[][] valueSub = new float[size][size];
        // l counts rows written to the minor and c columns within the current row, so skipping row
        // lin and column col packs the rest without gaps.
        int l = 0;
        for (int i = 0; i < this.getCol(); i++) {
            int c = 0;
            if (i != lin) {
                for (int j = 0; j < this.getCol(); j++) {
                    if (j != col) {
                        valueSub[l][c] = values[i][j];
                        c++;
                    }
                }
                l++;
            }
        }
        // Returning a Matrix2f at size 2 lets getDeterminant use the 2x2 override instead of
        // recursing further.
        if (size == 2) {
            Matrix2f mat = new Matrix2f();
            mat.setValues(valueSub);
            return mat;
        } else {
            SquareMatrix mat = new SquareMatrix(size);
            mat.setValues(valueSub);
            return mat;

        }

    }

    /**
     * sets the current values to the identity matrix (I*I=I)
     */
    public void setIdentity() {
        // A fresh Java float array starts at zeros, so only the diagonal needs setting.
        values = new float[lin][col];
        for (int i = 0; i < lin; i++) {
            values[i][i] = 1;
        }
    }

    public SquareMatrix copy() {
        SquareMatrix v = new SquareMatrix(getLin());
        v.setValues(getValues().clone());
        return v;
    }

    /**
     * transform the vector B using the current matrix
     *
     * @param B the vector
     */
    public Vector transform(Vector B) {
        return MatrixHelper.transform(this, B, null);
    }

}
