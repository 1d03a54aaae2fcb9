package matrix;

/**
 * a subtype of Matrix
 */
public class Vector extends Matrix {
    public Vector(int lin) {
        super(lin, 1);
    }

    public Vector(Matrix mat) {
        super(mat);
    }

    /**
     * @return the length of the current vector
     */
    public float getLength() {
        float l = 0;
        for (int i = 0; i < getLin(); i++) {
            l += getValue(i, 0) * getValue(i, 0);
        }
        return (float) Math.sqrt(l);
    }

    /**
     * normalize the current vector
     */
    public void normalize() {
        float l = getLength();
        for (int i = 0; i < getLin(); i++) {
            setValue(i, 0, getValue(i, 0) / l);
        }
    }

    /**
     * @param u the first vector
     * @param v the second vector
     * @return the dot product of these two vector || the MAXVALUE IF Dimension dont match
     */
    public static float dot(Vector u, Vector v) {
        if (u.getLin() != v.getLin()) return Float.MAX_VALUE;
        float d = 0;
        for (int i = 0; i < u.getLin(); i++) {
            d += u.getValue(i, 0) * v.getValue(i, 0);
        }
        return d;
    }

    /**
     * return the vector in a string
     */
    @Override
    public String toString() {
        String line = "";
        for (int i = 0; i < getLin(); i++) {
            line += getValue(i, 0) + " ";
        }
        return line;
    }

    /**
     * @return a copy of the current vector
     */
    public Vector copy() {
        Vector v = new Vector(getLin());
        for (int i = 0; i < getLin(); i++) {
            v.setValue(i, 0, getValue(i, 0));
        }
        return v;
    }

    /**
     * Add the vector B to the current vector
     */
    public Vector add(Vector B) {
        Matrix m = super.add(B);
        return m.toVector();
    }

    /**
     * Subtract the vector B to the current vector
     */
    public Vector sub(Vector B) {
        Matrix m = super.sub(B);
        return m.toVector();
    }

    /**
     * multiply the vector by the constante a
     */
    @Override
    public Vector mul(float B) {
        Matrix m = super.mul(B);
        return m.toVector();
    }
}
