/*
 * Builds a 4x4 symmetric matrix, prints it, runs EigenVectors.RQalgo on it, prints both returned
 * matrices, and copies each column of the first into a list of column Vectors. A recursive counter
 * walks signed steps k..n-1 with a running total kept inside [0, n].
 */
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import matrix.EigenVectors;
import matrix.SquareMatrix;
import matrix.Vector;

public class Main {
	public static Random random = new Random();

	/**
	 * Fills the array with 1..size, so generateTab(3) gives {1,2,3}.
	 */
	public static float[] generateTab(int size) {
		float[] values = new float[size];

		for(int i = 0 ; i < size ; i++) {
			values[i] = i+1;
		}

		return values;
	}

	public static void main(String[] args) throws IOException, LineUnavailableException, UnsupportedAudioFileException {
		double pvalue[][] = {{7,0,0,0},{0,1,0,0},{0,0,-2,0},{0,0,0,10}};
		SquareMatrix P = new SquareMatrix(4);
		P.setValues(pvalue);
		double pvalue2[][] = {{7,5,-2,0},{5,1,0,0},{-2,1,0,-1},{0,0,-1,10}};
		SquareMatrix P2 = new SquareMatrix(4);
		P2.setValues(pvalue2);
		System.out.println(P2);
		SquareMatrix mats[] = EigenVectors.RQalgo(P2);
		System.out.println(mats[0]);
		System.out.println(mats[1]);
		List<Vector> aVec = new ArrayList<Vector>();
		for(int i = 0 ; i < mats[0].getCol() ; i++){
			Vector v = new Vector(mats[0].getLin());
			for(int j = 0 ; j < mats[0].getCol() ; j++){
				v.setValue(j,0 , mats[0].getValue(j, i));
			}
			aVec.add(v);
		}
		int tab[] = {2,2};

		float[] values = generateTab(16);

		int tab2[] = {3,3};
		float[] values2 = {1,2,3,4,5,6,7,8,9};


	}
	/**
	 * Counts sign choices for steps k..n-1, taking -k only if t stays ≥ 0 and +k only if t stays ≤
	 * n; from n=2, k=1, t=1 only -1 reaches t=0 and counts.
	 */
	public static int recurFourmis(int n, int k, int t, String phrase) {
		if (n == k) {
			// The final step n counts only when t is 0 (printed as "+ n") or 2n (printed as "-
			// n").
			if(t+n==n) {
				System.out.println(phrase+" + "+k);
				return 1;
			}
			else if(t-n==n) {
				System.out.println(phrase+" - "+k);
				return 1;
			}
			else {
				return 0;
			}
		}
		int nb = 0;
		if (t - k >= 0) {
			nb += recurFourmis(n, k + 1, t - k,  phrase+" - "+k+";"+(t-k));
		}
		// Once the minus branch yields 1000 or more, the plus branch is skipped.
		if(nb >= 1000) {
			return nb;
		}
		if (t + k <= n) {
			nb += recurFourmis(n, k + 1, t + k, phrase+" + "+k+";"+(t+k));
		}
		return nb;
	}
	
		
}
