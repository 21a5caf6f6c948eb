/*
 * Holds one camera parameter's range, default, enabled flag, value, and scaled position.
 */
package QualaRex;

public class TpParam {

    public int imax;
    public int imin;
    public int idefault;
    public boolean bisAble;
    public int icurValue;    //!< current value
    public int icurPos;
    public float fcoef;

}
