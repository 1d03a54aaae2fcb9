package matrix;

/**
 * A matrix is a grid of number
 */
public class Matrix {

    protected int lin;
    protected int col;
    protected float[][] values;

    public Matrix(int lin, int col) {
        this.lin = lin;
        this.col = col;
        values = new float[lin][col];
    }
    public Matrix(Matrix mat) {
        this.lin = mat.getLin();
        this.col = mat.getCol();
        this.values = mat.getValues();
    }

    public float[] getLine(int line) {
        float[] lineValue = new float[this.col];
        for (int i = 0; i < this.col; i++) {
            lineValue[i] = values[line][i];
        }
        return lineValue;
    }

    public float[] getColon(int col) {
        float[] colValue = new float[this.lin];
        for (int i = 0; i < this.lin; i++) {
            colValue[i] = values[i][col];
        }
        return colValue;
    }
    public int getCol() {
        return this.col;
    }

    //GETTER
    public int getLin() {
        return this.lin;
    }

    public void setValue(int lin, int col, float value) {
        this.values[lin][col] = value;
    }

    public float[][] getValues() {
        return this.values;
    }

    public void setValues(float[][] values) {
        this.values = values;
    }

    public void setValues(double[][] values) {
        for (int i = 0; i < this.lin; i++) {
            for (int j = 0; j < this.col; j++) {
                this.values[i][j] = (float) values[i][j];
            }
        }
    }

    public float getValue(int lin, int col) {
        return this.values[lin][col];
    }


    /**
     * Transform the matrix in a string
     */
    @Override
    public String toString() {
        String total = "";
        for (int i = 0; i < getLin(); i++) {
            String line = "";
            for (int j = 0; j < getCol(); j++) {
                line += getValue(i, j) + " ";
            }
            total += line + "\n";
        }
        return total;
    }

    /**
     * Multiply the current matrix with B
     *
     * @param B the matrix to multiply
     */
    public Matrix mul(Matrix B) {
        return MatrixHelper.multiplyMatrix(this, B, null);
    }

    /**
     * Add the current matrix with B
     *
     * @param B the matrix to add
     */
    public Matrix add(Matrix B) {
        return MatrixHelper.addMatrix(this, B, null);
    }

    /**
     * multiply the matrix by the constante a
     */
    public Matrix mul(float a) {
        return MatrixHelper.multiplyMatrix(this, a, null);
    }

    /**
     * subtract the current matrix with B
     *
     * @param B the matrix to subtract
     */
    public Matrix sub(Matrix B) {
        return MatrixHelper.subMatrix(this, B, null);
    }

    public SquareMatrix toSquare(){
        return MatrixHelper.convertToSquare(this);
    }
    /**
     * Transform the matrix to a vector
     */
    public Vector toVector() {
        if (this.col != 1) {
            System.err.println("cannot transform to vector");
            return null;
        } else {
            Vector v = new Vector(getLin());
            v.setValues(getValues().clone());
            return v;
        }
    }

    /**
     * transpose the current matrix
     *
     * @return the transposed matrix
     */
    public Matrix transpose() {
        return MatrixHelper.transposeMatrix(this, null);
    }
}
