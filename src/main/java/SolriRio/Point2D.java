/*
 * Holds a point's float coordinates, comparing and hashing by value so equal points match as keys
 * in hash-based collections.
 */
package SolriRio;

import java.util.Objects;

public class Point2D {
    private float x;
    private float y;
    public Point2D(float x, float y)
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Point2D)) return false;
        Point2D point = (Point2D) o;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f,
        // matching the boxed Float hashes used below.
        return Float.compare(point.getX(), getX()) == 0 && Float.compare(point.getY(), getY()) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getX(), getY());
    }
}
