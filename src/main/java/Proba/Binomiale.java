/*
 * Models a binomial law with n trials and success probability p. proba gives P(X=k), the
 * cumulative methods add proba over a range of k, and the moments use closed forms.
 */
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
        return Maths.coeffBinomial(n,k)*Math.pow(p,k)*Math.pow(1-p,n-k);
    }
    public double probaInfOrEquals(int k)
    {
        double t=0;
        // Clamping to n stops the sum at the last possible outcome, so n=3, k=5 sums i=0..3.
        for(int i=0;i<=Math.min(n,k);i++)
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
        return Math.sqrt(getVariance());
    }
}
