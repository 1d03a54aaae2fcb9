/*
 * Raises a fixed base to a decimal exponent by taking the exponent digit by digit. The constructor
 * precomputes a power for each digit and place, and pow multiplies one entry per digit, so
 * base^12.5 is base^10·base^2·base^0.5.
 */
package elnelor;

public class FastPow {
    // table[i+precision][j] holds base^(j*10^i)
    public double[][] table;
    private int precision;
    public FastPow(double base,int precision)
    {
        table=new double[precision*2+1][10];
        this.precision=precision;
        for(int i=-precision;i<=precision;i++)
        {
            for(int j=0;j<=9;j++)
            {
                table[i+precision][j]=Math.pow(base, Math.pow(10, i)*j);
            }
        }
    }
    public double pow(String pow)
    {
        pow=pow.replace(" ","");
        // A leading minus turns into the reciprocal of the positive power.
        if(pow.startsWith("-")) return 1/pow(pow.substring(1));
        int virgule=pow.length();
        if(pow.contains("."))
        {
            virgule=pow.indexOf(".");
        }

        double total=1;
        for(int i=0;i<pow.length();i++)
        {
            // id is the digit's place exponent shifted by precision; with precision 2 and "12.5",
            // virgule=2 gives ids 3, 2 and then 1 for the '5'.
            int id=virgule-i-(i<virgule?1:0)+precision;
            // This skips the decimal point and any digit finer than 10^−precision.
            if(i!=virgule && id>=0)
            {
                int c=chiffre(pow.charAt(i));
                // Places above the table are computed from base^1 directly.
                total*=id<table.length?table[id][c]:Math.pow(table[precision][1],c*Math.pow(10,id-precision));
            }
        }
        return total;
    }
    public double pow(double pow)
    {
        // toPlainString avoids exponent forms like "1E+3", which the digit loop can't read.
        return pow(java.math.BigDecimal.valueOf(pow).toPlainString());
    }
    public int chiffre(char c)
    {
        switch (c)
        {
            case '0':
                return 0;
            case '1':
                return 1;
            case '2':
                return 2;
            case '3':
                return 3;
            case '4':
                return 4;
            case '5':
                return 5;
            case '6':
                return 6;
            case '7':
                return 7;
            case '8':
                return 8;
            case '9':
                return 9;
        }
        // Any non-digit character counts as 0.
        return 0;
    }
}
