/*
 * Arithmetic sequence from index nBase with common difference q, computed with closed formulas.
 */
package suites;

public class SuiteArithmetique extends SuiteExplicite
{
	private double q;
	
	public SuiteArithmetique(int nBase,double UBase,double q)
	{
		this.q=q;
		this.nBase=nBase;
		UnBase=UBase;
	}

	public double getUn(int n) {
		return q*(n-nBase)+UnBase;
	}

	public double getSomme(int nMax) {
		// Number of terms times the average of the first and last terms.
		return (nMax-nBase+1)*(getUnBase()+getUn(nMax))/2;
	}

	public double getQ() {
		return q;
	}

	public void setQ(double q) {
		this.q = q;
	}
}
