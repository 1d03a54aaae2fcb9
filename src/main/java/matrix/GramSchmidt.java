package matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to orthonormalise a matrix
 */
public class GramSchmidt {
    /**
     * @param v a list of vector
     * @return a list of orthonormalise vector
     */
    public static List<Vector> orthonormalise(List<Vector> v) {
        List<Vector> w = orthogonalize(v);
        for (Vector wi : w) wi.normalize();
        return w;
    }

    /**
     * @param v a list of vector
     * @return a list of orthogonal vector
     */
    public static List<Vector> orthogonalize(List<Vector> v) {
        List<Vector> w = new ArrayList<Vector>();
        for (int i = 0; i < v.size(); i++) {
            w.add(v.get(i).copy());
            for (int j = 0; j < w.size() - 1; j++) {
                float z = (Vector.dot(v.get(i), w.get(j))) / (Vector.dot(w.get(j), w.get(j)));
                w.get(i).setValues(MatrixHelper.subMatrix(
                        w.get(i)
                        , MatrixHelper.multiplyMatrix(w.get(j), z,
                                null), null).getValues());
            }
        }
        return w;
    }
}
