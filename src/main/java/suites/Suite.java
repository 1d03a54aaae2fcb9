/*
 * Abstract base for numeric sequences: stores a base index nBase and its term UnBase, plus current
 * index and term fields, and leaves single terms and partial sums to subclasses.
 */
package suites;

public abstract class Suite 
{
	protected int nBase;
	protected int currentN;
	protected double UnBase;
	protected double Un;
	
	public abstract double getUn(int n);
	public abstract double getSomme(int nMax);
	
	public int getnBase() {
		return nBase;
	}
	public void setnBase(int nBase) {
		this.nBase = nBase;
	}
	public int getCurrentN() {
		return currentN;
	}
	public void setCurrentN(int currentN) {
		this.currentN = currentN;
	}
	public double getUnBase() {
		return UnBase;
	}
	public void setUnBase(double unBase) {
		UnBase = unBase;
	}
	public void setUn(double un) {
		this.Un = un;
	}
	
}
