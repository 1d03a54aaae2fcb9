/*
 * Holds a circle as a center point and a radius, caching the radius squared at construction;
 * equality and hashing use the center, the radius and that cached square together.
 */
package SolriRio;

import java.util.Objects;

public class Cercle {
    private Point2D center;
    private float rayon;
    private float squaredRayon;
    public Cercle(Point2D center, float rayon)
    {
        this.center=center;
        this.rayon=rayon;
        // Computed once here; a rayon of 3 stores 9.
        squaredRayon=rayon*rayon;
    }
    public Point2D getCenter() {
        return center;
    }

    public void setCenter(Point2D center) {
        this.center = center;
    }

    public float getRayon() {
        return rayon;
    }

    public void setRayon(float rayon) {
        this.rayon = rayon;
    }

    public float getSquaredRayon() {
        return squaredRayon;
    }

    public void setSquaredRayon(float squaredRayon) {
        this.squaredRayon = squaredRayon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Cercle)) return false;
        Cercle cercle = (Cercle) o;
        // Float.compare counts NaN equal to NaN and tells -0.0 from 0.0, unlike ==; a null center
        // on this side throws.
        return Float.compare(cercle.getRayon(), getRayon()) == 0 && Float.compare(cercle.getSquaredRayon(), getSquaredRayon()) == 0 && getCenter().equals(cercle.getCenter());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCenter(), getRayon(), getSquaredRayon());
    }


}
