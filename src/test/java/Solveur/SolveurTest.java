/*
 * Tests the equation solvers. EquationSolveur.solveEquation solves a square linear system.
 * PolynomeSolveur returns the roots of quadratics (with real or complex coefficients) and of
 * cubics as strings. A repeated root leaves a null in its slot.
 */
package Solveur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import C.NombreComplexe;

public class SolveurTest {

    @Test
    public void solvesLinearSystems() {
        // 2x + y = 3 and x + 3y = 5 give x = 0.8, y = 1.4. The last argument is the size of the
        // system.
        assertArrayEquals(new float[]{0.8f, 1.4f},
                EquationSolveur.solveEquation(new float[][]{{2, 1}, {1, 3}}, new float[]{3, 5}, 2), 1e-5f);
        assertArrayEquals(new float[]{2, 3, -1},
                EquationSolveur.solveEquation(new float[][]{{2, 1, -1}, {-3, -1, 2}, {-2, 1, 2}}, new float[]{8, -11, -3}, 3), 1e-5f);
    }

    @Test
    public void solvesQuadraticEquations() {
        // x² - 3x + 2 has roots 1 and 2, smallest first. x² + 2x + 1 has the double root -1 with
        // null second. For x² + 1 only the imaginary suffixes are fixed.
        assertArrayEquals(new String[]{"1.0", "2.0"}, PolynomeSolveur.secondDegre(1, -3, 2));
        String[] double_ = PolynomeSolveur.secondDegre(1, 2, 1);
        assertEquals("-1.0", double_[0]);
        assertNull(double_[1]);
        String[] complex = PolynomeSolveur.secondDegre(1, 0, 1);
        assertTrue(complex[0].endsWith(" + i1.0"));
        assertTrue(complex[1].endsWith(" - i1.0"));
        // The complex-coefficient solver writes a pure imaginary root as "1.0i", unlike the real
        // solver's " + i1.0".
        assertArrayEquals(new String[]{"1.0i", "-1.0i"}, PolynomeSolveur.secondDegréComplexe(
                new NombreComplexe(1, 0), new NombreComplexe(0, 0), new NombreComplexe(1, 0)));
    }

    @Test
    public void complexQuadraticWithADoubleRootHasOneSolution() {
        // z² - 2z + 1 = (z-1)², so the single root 1 fills the first slot and the second is null.
        String[] roots = PolynomeSolveur.secondDegréComplexe(
                new NombreComplexe(1, 0), new NombreComplexe(-2, 0), new NombreComplexe(1, 0));
        assertEquals("1.0", roots[0]);
        assertNull(roots[1]);
    }

    @Test
    public void solvesCubicEquations() {
        // (x-1)(x-2)(x-3) yields its roots largest first. They are parsed and compared within 1e-5
        // because the strings may carry rounding.
        String[] real = PolynomeSolveur.troisiemeDegré(1, -6, 11, -6);
        assertEquals(3, Double.parseDouble(real[0]), 1e-5);
        assertEquals(2, Double.parseDouble(real[1]), 1e-5);
        assertEquals(1, Double.parseDouble(real[2]), 1e-5);
        // x³ - 8 has the real root 2 and the complex pair -1 ± i√3. The regexes allow trailing
        // rounding digits after 1.73205.
        String[] complex = PolynomeSolveur.troisiemeDegré(1, 0, 0, -8);
        assertEquals(2, Double.parseDouble(complex[0]), 1e-5);
        assertTrue(complex[1], complex[1].matches("-1\\.0+\\d* \\+ 1\\.73205\\d*i"));
        assertTrue(complex[2], complex[2].matches("-1\\.0+\\d* - 1\\.73205\\d*i"));
        // (x-1)³ gives "1.0" twice followed by null.
        assertArrayEquals(new String[]{"1.0", "1.0", null}, PolynomeSolveur.troisiemeDegré(1, -3, 3, -1));
    }
}
