package Proba;

import toolbox.Maths;

public class Binomiale {
    private int n;
    private double p;
    public Binomiale(int n, double p)
    {
        this.n=n;
        this.p=p;
    }
    public double proba(int k)
    {
        return Maths.coeffBinomial(n,k)*java.lang.Math.pow(p,k)*java.lang.Math.pow(1-p,n-k);
    }
    public double probaInfOrEquals(int k)
    {
        double t=0;
        for(int i=0;i<=java.lang.Math.min(n,k);i++)
        {
            t+=proba(i);
        }
        return t;
    }
    public double probaSupOrEquals(int k)
    {
        double t=0;
        for(int i=k;i<=n;i++)
        {
            t+=proba(i);
        }
        return t;
    }
    public double getEsperance()
    {
        return n*p;
    }
    public double getVariance()
    {
        return n*p*(1-p);
    }
    public double getET()
    {
        return java.lang.Math.sqrt(getVariance());
    }
}
