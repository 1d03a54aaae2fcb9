/*
 * Line in general form; it hands out a direction vector and measures a point's perpendicular
 * distance.
 */
package SolriRio;

// The line a*x + b*y + c = 0
public class Droite2D {
    private float a;
    private float b;
    private float c;
    public Droite2D(float a, float b, float c)
    {
        this.a=a;
        this.b=b;
        this.c=c;
    }
    public float getA() {
        return a;
    }

    public float getB() {
        return b;
    }

    public float getC() {
        return c;
    }

    /**
     * (-b, a) is perpendicular to the normal (a, b), so it runs along the line; for x + y - 1 = 0
     * it gives (-1, 1).
     */
    public Vector2D getDir() {
        return new Vector2D(-b,a);
    }

    /**
     * Divides |a*x + b*y + c| by the normal's length; for 3x + 4y - 5 = 0 and point (0, 0) this
     * gives 5 / 5 = 1.
     */
    public float distanceTo(Point2D p) {
        return (float) (Math.abs(a*p.getX()+b*p.getY()+c)/Math.sqrt(a*a+b*b));
    }

    @Override
    public String toString() {
        return a+"x + "+b+"y + "+c+" = 0";
    }
}
