/*
 * Intersects lines written as A·x+B·y+C=0 with each other and with circles. droiteIntersect solves
 * the two-line system by Cramer's rule, and pointInDroite tests the line equation exactly.
 * droiteIntersectCercle handles a direction with no y component geometrically, and otherwise
 * solves a quadratic in y through PolynomeSolveur.secondDegre, parsing its string roots back into
 * points.
 */
package SolriRio;

import Solveur.PolynomeSolveur;

public class Intersect {
    public static Point2D droiteIntersect(Droite2D a,Droite2D b)
    {
        Vector2D da=a.getDir();
        Vector2D db=b.getDir();
        // A zero determinant of the directions means parallel or equal lines, reported as null.
        if(da.det(db)==0)
            return null;
        float x=b.getB()*a.getC()-a.getB()*b.getC();
        x=x/(a.getA()*b.getB()-a.getB()*b.getA());
        float y=a.getA()*b.getC()-b.getA()*a.getC();
        y=y/(a.getA()*b.getB()-b.getA()*a.getB());
        // Negating gives Cramer's solution: for x−1=0 (1,0,−1) and y−2=0 (0,1,−2), x=−1 and y=−2,
        // so the point is (1,2).
        return new Point2D(-x,-y);
    }
    public static boolean pointInDroite(Droite2D a,Point2D b)
    {
        return a.getA()*b.getX()+a.getB()*b.getY()+a.getC()==0;
    }
    public static Point2D[] droiteIntersectCercle(Droite2D a,Cercle b)
    {
        float dist=a.distanceTo(b.getCenter());
        if(dist>b.getRayon())
            return null;
        if(a.getDir().getY()==0)
        {

            // The half-chord r·cos(asin(d/r)) equals √(r²−d²): r=5, d=3 gives 0.8·5=4, so the
            // points are center.x±4.
            float p=dist/b.getRayon();
            double rad= Math.asin(p);
            float cos=((float)Math.cos(rad))*b.getRayon();
            float y=-a.getC()/a.getB();
            Point2D point2Ds[]=new Point2D[2];
            point2Ds[0]=new Point2D(b.getCenter().getX()-cos,y);
            point2Ds[1]=new Point2D(b.getCenter().getX()+cos,y);
            return point2Ds;
        }
        else
        {

            float m=b.getCenter().getX();
            float n=b.getCenter().getY();
            float ax2=a.getA()*a.getA()+a.getB()*a.getB();
            // These coefficients come from substituting x=(−B·y−C)/A into (x−m)²+(y−n)²=r² and
            // multiplying by A².
            float bx=(-2*n*a.getA()*a.getA()+2*a.getC()*a.getB()+2*m*a.getB()*a.getA());
            float c=a.getC()*a.getC()+2*m*a.getC()*a.getA()+a.getA()*a.getA()*(m*m+n*n-b.getSquaredRayon());
            System.out.println(a+" "+ax2+" "+bx+" "+c);
            String[] ys=PolynomeSolveur.secondDegre(ax2,bx,c);
            System.out.println(ys[0]);
            System.out.println(ys[1]);
            // secondDegre marks complex roots with an "i", meaning the line misses the circle.
            if(ys[0].contains("i"))
            {
                return null;
            }
            int size;
            // A null second root is secondDegre's sign of a double root, where the line is tangent
            // and gives one point.
            if(ys[1]==null)
                size=1;
            else
                size=2;
            Point2D[] point2Ds=new Point2D[size];
            for(int i=0;i<size;i++)
            {
                float y=Float.parseFloat(ys[i]);
                float x=(-a.getB()*y-a.getC())/a.getA();
                point2Ds[i]=new Point2D(x,y);
            }
            return point2Ds;
        }
    }
}
