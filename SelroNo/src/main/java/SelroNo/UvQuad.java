package SelroNo;

/**
 * One texture rectangle: a UV corner for each of the four corners of a quad, in the same order.
 */
public class UvQuad
{
    /**
     * The fields are public and mutable. A UvQuad shared by several quads changes all of them at
     * once.
     */
    public UvCoord uv1;
    public UvCoord uv2;
    public UvCoord uv3;
    public UvCoord uv4;

    public UvQuad(UvCoord uv1, UvCoord uv2, UvCoord uv3, UvCoord uv4)
    {
        this.uv1 = uv1;
        this.uv2 = uv2;
        this.uv3 = uv3;
        this.uv4 = uv4;
    }
}
