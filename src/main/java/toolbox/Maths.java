/*
 * Static number helpers: digit sums, turning a float into a fraction string by continued
 * fractions, binomial coefficients, gcd and lcm, and a Riemann-sum integral of a MathObject.
 */
package toolbox;

import math.MathObject;

public class Maths 
{
	public static String PI_CHAR="?";
	
	public static int sommeChiffreMultiple(int n)
	{
		// Digital root for positive n, for example 38 gives 2 and 18 gives 9; 0 also gives 9.
		if(n%9==0)
		{
			return 9;
		}
		return n%9;
	}
	
	public static int sommeChiffre(int n)
	{
		int mod=10;
		int somme=0;
		while(n!=0)
		{
			// Keeps only the digit at the current position, for example n=470 and mod=100 give
			// 70*10/100 = 7.
			int nb=(n%mod)*10/mod;
			somme+=nb;
			n-=n%mod;
			mod*=10;
		}
		return somme;
	}
	
	public static String getFraction(float G)
	{
		float H = G;
		
		int I=(int) H;
		
		if(Math.abs(G - ((int) G)) <=  Math.pow(10, -9) * Math.abs(G) ) { //Compare G et E(G)
            return I+"/1" ;
       }
       else {

                    int A = 1;
                    int B = I ;
                    int C = 0;
                    
                    int D = 0;
                    int E = 1;
                    int F = 0 ;
                    
                    
                    
                    do { //Calcul les réduites
                        H = 1/(H-I);
                        I = (int) H;
                        
                        C =B*I+A;
                        A = B;
                        B = C;
                        F = E*I+D ;
                        D = E;
                        E = F;
                        
                    } while(Math.abs(G - (float) C/F) > Math.pow(10, -9) *  Math.abs(G)) ;
                    
                    return B+"/"+E ; //B = Numerateur et E = Dénominateur
       }
	}
	
	public static long coeffBinomial(int n, int k)
	{
		if(k==0 || k==n)
		{
			return 1;
		}
		else 
		{
			int min=Math.min(k, n-k);
			int max=Math.max(k, n-k);
			// Multiplies max+1 up to n, which is n!/max!, then divides by min!; for n=5, k=2 this
			// is 4*5=20, and 20/2 gives 10.
			long d=max+1;
			for(int i=max+2;i<=n;i++)
			{
				d*=i;
			}
			return d/factorielle(min);
		}
	}
	
	public static long factorielle(int n)
	{
		if(n<2)
		{
			return 1;
		}
		else 
		{
			long t=2;
			for(int i=3;i<=n;i++)
			{
				t*=i;
			}
			return t;
		}
	}
	
	public static int PGCD(int u,int v)
	{
		u=Math.abs(u);
		v=Math.abs(v);
		
		int c;
		int max=Math.max(u,v);
		v=Math.min(u,v);
		u=max;
		// Euclid's loop; when v reaches 0, u holds the gcd, so PGCD(0,0) is 0.
		while ( v >= 1)
		{
			c = u%v ;
			u = v ;
			v = c ;
		}
		return u ;
	}

	public static int PPCM(int u,int v)
	{
		return Math.abs(u*v)/PGCD(u,v);
	}
	
	public static double intégrale(MathObject obj, double a,double b,int pas)
	{
		// Left Riemann sum over pas strips of width c, sampling a, a+c and so on, never b.
		double c=(b-a)/pas;
		double tot=0;
		for(int i=0;i<pas;i++)
		{
			tot+=obj.calculate(c*i+a)*c;
		}
		return tot;
	}
}
