/*
 * Wraps one operand, either a matrix or a float constant, with a flag telling which one the
 * constructor stored; callers read isMatrix to know whether getMatrix or getConstante holds the
 * meaningful value.
 */
package matrix;

/**
 * A class containing a matrix or float
 */
public class MatrixOperator {
    private float constante;
    private Matrix matrix;
    private boolean isMatrix;

    public MatrixOperator(Matrix mat) {
        isMatrix = true;
        matrix = mat;
    }

    public MatrixOperator(float c) {
        isMatrix = false;
        constante = c;
    }

    public float getConstante() {
        return constante;
    }

    public void setConstante(float constante) {
        this.constante = constante;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Leaves the isMatrix flag unchanged; the boolean setMatrix overload changes it separately.
     */
    public void setMatrix(Matrix matrix1) {
        matrix = matrix1;
    }

    public boolean isMatrix() {
        return isMatrix;
    }

    public void setMatrix(boolean isMatrix) {
        this.isMatrix = isMatrix;
    }
}
