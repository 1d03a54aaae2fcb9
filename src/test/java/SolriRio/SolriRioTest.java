/*
 * Tests the plane-geometry helpers in Intersect: line–line intersection, point-on-line checks and
 * line–circle intersection. It also tests equality of Cercle. Every expected point fits a line
 * given as a·x + b·y + c = 0. Circle tests share one circle of radius 5 at the origin, and a miss
 * gives null while a tangent gives a one-element array.
 */
package SolriRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SolriRioTest {

    private static final Cercle CERCLE = new Cercle(new Point2D(0, 0), 5);

    /**
     * Point2D holds floats, so coordinates are compared within 1e-3.
     */
    private static void assertPoint(float x, float y, Point2D p) {
        assertEquals(x, p.getX(), 1e-3);
        assertEquals(y, p.getY(), 1e-3);
    }

    @Test
    public void intersectsTwoLines() {
        // x - y = 0 and x + y - 2 = 0 meet at (1,1).
        Droite2D d1 = new Droite2D(1, -1, 0);
        Droite2D d2 = new Droite2D(1, 1, -2);
        Point2D p = Intersect.droiteIntersect(d1, d2);
        assertPoint(1, 1, p);
        assertTrue(Intersect.pointInDroite(d1, p));
        assertTrue(Intersect.pointInDroite(d2, p));
        assertFalse(Intersect.pointInDroite(d1, new Point2D(1, 2)));
        // 2x - 2y + 1 = 0 is parallel to x - y = 0, so no point is returned.
        assertNull(Intersect.droiteIntersect(d1, new Droite2D(2, -2, 1)));
    }

    @Test
    public void intersectsAVerticalLineWithACircle() {
        // The line x = 3 meets x² + y² = 25 at y = ±4, and the point with negative y comes first.
        Point2D[] points = Intersect.droiteIntersectCercle(new Droite2D(1, 0, -3), CERCLE);
        assertEquals(2, points.length);
        assertPoint(3, -4, points[0]);
        assertPoint(3, 4, points[1]);
    }

    @Test
    public void intersectsAnObliqueLineWithACircle() {
        // On y = x, 2x² = 25 gives x = ±5/√2 ≈ ±3.5355, with the negative point first.
        Point2D[] points = Intersect.droiteIntersectCercle(new Droite2D(1, -1, 0), CERCLE);
        assertPoint(-3.5355f, -3.5355f, points[0]);
        assertPoint(3.5355f, 3.5355f, points[1]);
    }

    @Test
    public void lineOutsideTheCircleMisses() {
        // x = 7 lies beyond the radius 5, so the result is null rather than an empty array.
        assertNull(Intersect.droiteIntersectCercle(new Droite2D(1, 0, -7), CERCLE));
    }

    @Test
    public void tangentLineTouchesTheCircleOnce() {
        // x = 5 just touches the circle, so the array holds one point.
        Point2D[] points = Intersect.droiteIntersectCercle(new Droite2D(1, 0, -5), CERCLE);
        assertEquals(1, points.length);
        assertPoint(5, 0, points[0]);
    }

    @Test
    public void circlesAreEqualByCentreAndRadius() {
        // Equal centre and radius give equal objects with equal hash codes. Swapping the centre's
        // coordinates makes a different circle.
        assertEquals(new Cercle(new Point2D(1, 2), 3), new Cercle(new Point2D(1, 2), 3));
        assertEquals(new Cercle(new Point2D(1, 2), 3).hashCode(), new Cercle(new Point2D(1, 2), 3).hashCode());
        assertFalse(new Cercle(new Point2D(1, 2), 3).equals(new Cercle(new Point2D(2, 1), 3)));
    }

    @Test
    public void intersectsAHorizontalLineWithACircle() {
        // The line y = 3 meets the circle at x = ±4, with the smaller x first.
        Point2D[] points = Intersect.droiteIntersectCercle(new Droite2D(0, 1, -3), CERCLE);
        assertPoint(-4, 3, points[0]);
        assertPoint(4, 3, points[1]);
    }
}
