/*
 * Closed-form sequence with u(n+1)=a·u(n)+b, made geometric with ratio a by storing terms shifted
 * by c=b/(a-1).
 */
package suites;

public class SuiteGeoAri extends SuiteExplicite 
{
	private double a;
	private double c;
	
	public SuiteGeoAri(int nBase,double UBase,double a,double b)
	{
		this.a=a;
		this.c=b/(a-1);
		this.nBase=nBase;
		// E.g. a=2, b=3, UBase=1: c=3, UnBase=4, getUn(nBase+1)=2·4−3=5.
		UnBase=UBase+c;
	}

	public double getUn(int n) {
		return Math.pow(a, n-nBase)*UnBase-c;
	}

	public double getSomme(int nMax) {
		return UnBase*(1-(Math.pow(a, nMax-nBase+1)))/(1-a)-c*(nMax-nBase+1);
	}

	public double getA() {
		return a;
	}

	public void setA(double a) {
		this.a = a;
	}

	public double getC() {
		return c;
	}

	public void setC(double c) {
		this.c = c;
	}
}
