/*
 * Holds a 2D vector and its determinant with another vector.
 */
package SolriRio;

public class Vector2D {
    private float x;
    private float y;
    public Vector2D(float x, float y)
    {
        this.x=x;
        this.y=y;
    }
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Positive when v turns counterclockwise from this vector, zero when parallel; (1, 0) with (0,
     * 1) gives 1.
     */
    public float det(Vector2D v) {
        return x*v.getY()-y*v.getX();
    }
}
