/*
 * Recursively defined sequence that caches terms in a list indexed from nBase, asking the
 * subclass's calculateUn for each missing index.
 */
package suites;

import java.util.ArrayList;
import java.util.List;

public abstract class SuiteImplicite extends Suite 
{
	private List<Double> valeurs=new ArrayList<Double>();
	
	public SuiteImplicite(int nBase,double UBase)
	{
		this.nBase=nBase;
		setUnBase(UBase);
		valeurs.add(UBase);
	}
	public double getUn(int n) 
	{
		if(n<nBase)
			return Double.MAX_VALUE;
		int relativn=n-nBase;
		if(relativn>=valeurs.size())
		{
			// Fills gaps in ascending order, so every term below n is cached before calculateUn(n)
			// runs.
			while(valeurs.size()<=relativn)
				valeurs.add(calculateUn(valeurs.size()+nBase));
		}
		return valeurs.get(relativn);
	}
	public abstract double calculateUn(int n);

	public double getSomme(int nMax) 
	{
		double total=valeurs.get(0);
		for(int i=1;i<=nMax-nBase;i++)	
			total+=getUn(i+nBase);
		return total;
	}
}
