package SelroNo;

/**
 * A point on the texture, 0..1 on each axis.
 */
public class UvCoord
{
    /**
     * The constructor stores both values as given and does not check the 0..1 range.
     */
    public float u;
    public float v;

    public UvCoord(float u, float v)
    {
        this.u = u;
        this.v = v;
    }
}
