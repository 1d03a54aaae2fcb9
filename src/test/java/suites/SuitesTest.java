/*
 * Tests the sequence classes. Arithmetic, geometric and arithmetico-geometric sequences and a
 * SuiteImplicite recurrence each provide a term through getUn and a running sum through getSomme.
 * The expected values show that the first constructor argument is the first rank and that sums run
 * from that rank to n inclusive.
 */
package suites;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SuitesTest {

	/**
	 * u(0) = 1 and u(n) = 2u(n-1) + 1 give 1, 3, 7, 15, 31, whose sum up to rank 4 is 57.
	 */
	private static SuiteImplicite deuxUnPlusUn() {
		return new SuiteImplicite(0, 1) {
			public double calculateUn(int n) {
				return 2 * getUn(n - 1) + 1;
			}
		};
	}

	@Test
	public void explicitSequences() {
		SuiteArithmetique ari = new SuiteArithmetique(0, 2, 3);
		// u(5) = 2 + 5·3 = 17. The six terms from rank 0 to rank 5 sum to (2+17)·6/2 = 57.
		assertEquals(17, ari.getUn(5), 1e-9);
		assertEquals(57, ari.getSomme(5), 1e-9);
		SuiteGeometrique geo = new SuiteGeometrique(0, 1, 2);
		// 1·2⁵ = 32 and 1 + 2 + … + 32 = 63. With ratio 1, five terms equal to 3 sum to 15.
		assertEquals(32, geo.getUn(5), 1e-9);
		assertEquals(63, geo.getSomme(5), 1e-9);
		assertEquals(15, new SuiteGeometrique(0, 3, 1).getSomme(4), 1e-9);
		SuiteGeoAri geoAri = new SuiteGeoAri(0, 1, 2, 1);
		// u(n+1) = 2u(n) + 1 from u(0) = 1 is the same recurrence as above, so u(4) = 31 and the
		// sum is 57.
		assertEquals(31, geoAri.getUn(4), 1e-9);
		assertEquals(57, geoAri.getSomme(4), 1e-9);
	}

	@Test
	public void explicitSequencesFromAnotherFirstRank() {
		SuiteArithmetique ari = new SuiteArithmetique(2, 2, 3);
		// Starting at rank 2 with value 2: u(5) = 2 + 3·3 = 11, and 2 + 5 + 8 + 11 = 26.
		assertEquals(11, ari.getUn(5), 1e-9);
		assertEquals(26, ari.getSomme(5), 1e-9);
	}

	@Test
	public void sumOfANewRecurrenceSequence() {
		assertEquals(57, deuxUnPlusUn().getSomme(4), 1e-9);
	}

	@Test
	public void recurrenceSequence() {
		SuiteImplicite suite = deuxUnPlusUn();
		assertEquals(31, suite.getUn(4), 1e-9);
		assertEquals(57, suite.getSomme(4), 1e-9);
		// A rank below the first gives Double.MAX_VALUE.
		assertEquals(Double.MAX_VALUE, suite.getUn(-1), 0);
	}
}
