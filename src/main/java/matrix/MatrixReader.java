/*
 * Parses an expression string such as "A-2*B" into a MatrixOperator holding either a matrix or a
 * constant. read scans the string character by character, building a list of operands and a
 * parallel list of operator codes (0 for plus, 1 for minus, 2 for times), and recurses into each
 * parenthesised group. readMorceau turns each operand piece into a value, looking up matrices by
 * single character in the shared static matrixs map, which must be filled before reading.
 * calculate then evaluates the lists with multiplication taking priority over addition and
 * subtraction.
 */
package matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used to read a string to transform it in a matrix, it parse the string as a Matrix
 *
 * exemple: (A-2*B)
 */
public class MatrixReader {

    /**
     * All the references to matrixs
     */
    public static Map<Character, Matrix> matrixs = new HashMap<>();

    /**
     * Calculate  the mats with their prioritys
     *
     * @param operator the priority
     * @param mats     the objects
     */
    public static MatrixOperator calculate(List<Integer> operator, List<MatrixOperator> mats) {
        // First pass folds every multiplication into the last kept operand, so only plus and minus
        // remain; for "A-2*B" the operands [A,2,B] with codes [1,2] become matPrio [A,2B] and
        // opPrio [1].
        List<MatrixOperator> matPrio = new ArrayList<MatrixOperator>();
        List<Integer> opPrio = new ArrayList<Integer>();
        int id = 0;
        matPrio.add(mats.get(0));
        for (int i = 0; i < operator.size(); i++) {
            int op = operator.get(i);
            MatrixOperator left = matPrio.get(id);
            MatrixOperator right = mats.get(i + 1);

            if (op == 2) {

                if (!left.isMatrix() && !right.isMatrix()) {
                    left.setConstante(left.getConstante() * right.getConstante());
                    matPrio.set(id, left);
                } else if (left.isMatrix() && right.isMatrix()) {
                    MatrixOperator opm = new MatrixOperator(MatrixHelper.multiplyMatrix(left.getMatrix(), right.getMatrix(), null));
                    matPrio.set(id, opm);

                } else {

                    // One side is a constant and the other a matrix, so the matrix is scaled by
                    // the constant, whichever side it is on.
                    MatrixOperator c = left.isMatrix() ? right : left;
                    MatrixOperator mat = left.isMatrix() ? left : right;
                    MatrixOperator opm = new MatrixOperator(MatrixHelper.multiplyMatrix(mat.getMatrix(), c.getConstante(), null));
                    matPrio.set(id, opm);
                }
            } else {

                // Plus and minus are deferred to the second pass; id moves to the new operand so
                // that later products fold into it.
                matPrio.add(mats.get(i + 1));
                opPrio.add(op);
                id++;
            }
        }

        // Second pass applies plus and minus left to right, writing each result into the first
        // operand object and returning that object; A and 2B from above give A-2B.
        MatrixOperator matrixOperator = matPrio.get(0);
        for (int i = 0; i < opPrio.size(); i++) {
            int op = opPrio.get(i);
            MatrixOperator right = matPrio.get(i + 1);

            if (op == 0) {

                if (!matrixOperator.isMatrix() && !right.isMatrix()) matrixOperator.setConstante(matrixOperator.getConstante() + right.getConstante());
                else matrixOperator.setMatrix(MatrixHelper.addMatrix(matrixOperator.getMatrix(), right.getMatrix(), null));
            } else if (op == 1) {
                if (!matrixOperator.isMatrix() && !right.isMatrix()) matrixOperator.setConstante(matrixOperator.getConstante() - right.getConstante());
                else matrixOperator.setMatrix(MatrixHelper.subMatrix(matrixOperator.getMatrix(), right.getMatrix(), null));
            }
        }
        return matrixOperator;

    }

    public static MatrixOperator read(String line, boolean delParenthese) {
        // Drops the first and last characters, so the whole line must be one parenthesised group;
        // this check runs before spaces are removed, so a leading space stops the strip.
        if (delParenthese && line.charAt(0) == '(') line = line.substring(1, line.length() - 1);
        line = line.replace(" ", "");


        int parentheseOuverte = 0;
        String morceau = "";
        MatrixOperator currentObject = null;
        List<Integer> operator = new ArrayList<Integer>();
        List<MatrixOperator> objects = new ArrayList<MatrixOperator>();


        boolean beginObject = false;
        for (int i = 0; i < line.length(); i++) {
            char carac = line.charAt(i);
            morceau += carac;

            // Depth tracking means operators inside parentheses are skipped by the depth-zero
            // check below and are handled by the recursive call instead.
            if (carac == '(') parentheseOuverte++;
            else if (')' == carac && (--parentheseOuverte) == 0) {
                // Any text before the opening parenthesis is read as a factor and multiplied in,
                // so "2(A+B)" gives 2 times the group.
                int debut = morceau.indexOf('(');
                currentObject = read(morceau.substring(debut), true);
                if (debut > 0) currentObject = calculate(List.of(2), List.of(readMorceau(morceau.substring(0, debut)), currentObject));
                morceau = "";
            }
            if (parentheseOuverte == 0) {

                if (carac == '+') {
                    operator.add(0);
                    if (currentObject == null)
                        objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));

                    else objects.add(currentObject);
                    currentObject = null;
                    morceau = "";
                }
                if (carac == '-') {
                    // A leading minus, or one after another operator, is stored as a product with
                    // -1; "A*-B" yields operands [A,-1,B] with codes [2,2].
                    boolean unaire = i == 0 || "+-*".indexOf(line.charAt(i - 1)) >= 0;
                    operator.add(unaire ? 2 : 1);
                    if (unaire) objects.add(new MatrixOperator(-1f));
                    else if (currentObject == null)
                        objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));

                    else objects.add(currentObject);
                    currentObject = null;
                    morceau = "";
                }
                if (carac == '*') {
                    operator.add(2);
                    if (currentObject == null)
                        objects.add(readMorceau(morceau.substring(0, morceau.length() - 1)));

                    else objects.add(currentObject);
                    currentObject = null;
                    morceau = "";
                }


            }

        }
        // The piece left after the last operator is the final operand. If it is empty, as in "A+",
        // charAt(0) in readMorceau throws.
        if (currentObject == null) objects.add(readMorceau(morceau));

        else objects.add(currentObject);
        return calculate(operator, objects);


    }


    /**
     * read a string and transform it to a matrix using the matrix stored in the Matrix hash map
     *
     * @param line the line read
     *
     * @return a matrix object, containing a matrix or a float
     */
    public static MatrixOperator readMorceau(String line) {
        if (Character.isLetter(line.charAt(0))) {
            if (line.contains("inv")) {
                // For "invA" the key is the character at index 3, 'A'; inverseMatrix returns null
                // when the determinant is zero.
                char c = line.charAt(3);
                Matrix inv = MatrixHelper.inverseMatrix(MatrixHelper.convertToSquare(matrixs.get(c)), null);
                return new MatrixOperator(inv);
            } else {
                // Only the first character is used as the key, so a key missing from the map gives
                // an operator wrapping null.
                char c = line.charAt(0);
                return new MatrixOperator(matrixs.get(c));
            }
        } else if (!Character.isLetter(line.charAt(line.length() - 1))) {

            return new MatrixOperator(Float.parseFloat(line));
        } else {
            // Skips a leading number to split a coefficient from its matrix: for "3A" the loop
            // stops at i=1, giving 3 times the value read from "A". The length minus one bound
            // keeps at least one character for the name.
            int i = 0;
            while (i < line.length() - 1 && (Character.isDigit(line.charAt(i)) || line.charAt(i) == '.')) i++;


            float c = Float.parseFloat(line.substring(0, i));
            return new MatrixOperator(MatrixHelper.multiplyMatrix(readMorceau(line.substring(i, line.length())).getMatrix(), c, null));

        }


    }

}
