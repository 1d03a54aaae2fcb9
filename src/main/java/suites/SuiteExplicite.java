/*
 * Adds getUn(0) through getUn(nMax) inclusive, starting at index 0 whatever nBase is.
 */
package suites;

public abstract class SuiteExplicite extends Suite 
{
	public double getSomme(int nMax) {
		double total=getUn(0);
		for(int i=1;i<=nMax;i++)
		{
			total+=getUn(i);
		}
		return total;
	}
}
