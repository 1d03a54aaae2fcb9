/*
 * Approximates sine, cosine and tangent by lookup in tables sampled at precision+1 evenly spaced
 * angles over [0, π/2]. init must run first, because the tables start null. Each call folds the
 * angle into the first quadrant by symmetry, tracks a sign and rounds to the nearest sample.
 */
package elnelor;

public class FastTrigo {
    public static double DOUBLE_PI = Math.PI*2;
    public static double HALF_PI = Math.PI/2;
    public static double QUARTER_PI = Math.PI/4;
    public static int precision = 1000;
    public static double[] COS_TABLE;
    public static double[] SIN_TABLE;

    public static void init()
    {
        COS_TABLE = new double[precision+1];
        SIN_TABLE = new double[precision+1];
        for(int i = 0; i < precision+1; i++)
        {
            double rad = (i*Math.PI)/(2*precision);
            COS_TABLE[i] = Math.cos(rad);
            SIN_TABLE[i] = Math.sin(rad);
        }
    }
    public static double approxCos(double rad)
    {
        // Cosine is even, so only non-negative angles need handling.
        rad = Math.abs(rad);
        while(rad>=DOUBLE_PI)
        {
            rad=rad-DOUBLE_PI;
        }
        // Angles in (π, 2π) reflect to 2π−rad, where cosine is the same.
        if(rad>Math.PI)
            rad = -(rad-DOUBLE_PI);
        int mul=1;
        // cos(π−x)=−cos(x), so the second quadrant flips the sign.
        if(rad<=Math.PI&&rad>HALF_PI)
        {
            rad=Math.PI-rad;
            mul = -1;
        }

        // With precision 1000, π/4 maps to index 500.
        int i = (int)Math.round((precision*2*rad)/Math.PI);
        return mul*COS_TABLE[i];
    }
    public static double approxSin(double rad)
    {
        if(rad<0)
            return -approxSin(-rad);
        while(rad>=DOUBLE_PI)
        {
            rad=rad-DOUBLE_PI;
        }
        int mul = 1;
        if(rad >Math.PI)
        {
            // sin(2π−x)=−sin(x), so the reflection flips the sign.
            rad = -(rad-DOUBLE_PI);
            mul = -1;
        }
        if(rad <=Math.PI&&rad>HALF_PI)
        {
            // sin(π−x)=sin(x), so no sign change is needed.
            rad = Math.PI - rad;
        }
        int i = (int)Math.round((precision*2*rad)/Math.PI);
        return mul*SIN_TABLE[i];
    }
    public static double approxTan(double rad)
    {
        return approxSin(rad)/approxCos(rad);
    }
}
