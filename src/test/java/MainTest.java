/*
 * Runs Main with System.out redirected to a buffer and checks what it prints. main must print
 * three matrix blocks separated by blank lines, with the last block's diagonal holding eigenvalues
 * whose sum is 18. recurFourmis must return its count of sign paths and print the single path it
 * finds for 4.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	/**
	 * Swaps System.out for an in-memory stream while run executes. The finally block restores the
	 * old stream even if run throws, so later tests still print to the console.
	 */
	private static String captureOut(Runnable run) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			run.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void mainPrintsTheThreeMatricesAndTheEigenvaluesOnTheDiagonal() {
		String out = captureOut(() -> {
			try {
				Main.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The regex splits on a line break, optional whitespace and another line break, so blank
		// lines separate the blocks.
		String[] blocks = out.trim().split("\\R\\s*\\R");
		assertEquals(3, blocks.length);
		assertEquals("7.0 5.0 -2.0 0.0", blocks[0].split("\\R")[0].trim());
		String[] lines = blocks[2].split("\\R");
		assertEquals(4, lines.length);
		double trace = 0;
		double[] diag = new double[4];
		for (int i = 0; i < 4; i++) {
			// Line i of the last block is split on spaces and its i-th number is kept, which is
			// the diagonal entry.
			diag[i] = Double.parseDouble(lines[i].trim().split(" ")[i]);
			trace += diag[i];
		}
		// The diagonal values sum to the trace, and similarity transforms leave the trace
		// unchanged: 10.22 + 9.93 - 2.61 + 0.46 = 18.00.
		assertEquals(18, trace, 1e-3);
		assertEquals(10.22, diag[0], 0.01);
		assertEquals(9.93, diag[1], 0.01);
		assertEquals(-2.61, diag[2], 0.01);
		assertEquals(0.46, diag[3], 0.01);
	}

	@Test
	public void recurFourmisFindsTheOnlySignPathForFour() {
		int[] nb = new int[1];
		// A one-element array lets the lambda store the returned count, because a lambda cannot
		// assign a local variable.
		String out = captureOut(() -> nb[0] = Main.recurFourmis(4, 1, 0, ""));
		assertEquals(1, nb[0]);
		assertEquals("+ 1;1 + 2;3 - 3;0 + 4", out.trim());
	}

	@Test
	public void recurFourmisCountsNothingWhenNoPathEndsAtZero() {
		assertEquals(0, Main.recurFourmis(2, 1, 0, ""));
	}
}
