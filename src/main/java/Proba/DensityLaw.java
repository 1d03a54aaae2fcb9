/*
 * Holds a function and an interval [a,b], and checks whether its integral over that interval is 1
 * within 1e-6, using a primitive computed once in the constructor.
 */
package Proba;

import math.MathObject;

public class DensityLaw {
    private MathObject object;
    private MathObject primitive;
    private float esp;
    private  float a;
    private  float b;
    public  DensityLaw(MathObject object,float a,float b)
    {
        this.primitive=object.primitive();
        this.object=object;
        this.a=a;
        this.b=b;
    }
    public boolean checkCanBeDensityLaw()
    {
        if(Math.abs(primitive.calculate(b)-primitive.calculate(a)-1)>1e-6)
            return false;
        return true;
    }
}
