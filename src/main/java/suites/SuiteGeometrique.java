/*
 * Geometric sequence from index nBase with ratio q; terms and partial sums use closed formulas.
 */
package suites;

public class SuiteGeometrique extends SuiteExplicite 
{
	private double q;
	
	public SuiteGeometrique(int nBase,double UBase,double q)
	{
		this.q=q;
		this.nBase=nBase;
		UnBase=UBase;
	}
	public double getUn(int n) {
		return Math.pow(q, n-nBase)*UnBase;
	}

	public double getSomme(int nMax) {
		// With ratio 1 the formula below would divide by zero, and every term equals UnBase.
		if(q==1) return UnBase*(nMax-nBase+1);
		return UnBase*(1-Math.pow(q, nMax-nBase+1))/(1-q);
	}
	public double getQ() {
		return q;
	}
	public void setQ(double q) {
		this.q = q;
	}
}
