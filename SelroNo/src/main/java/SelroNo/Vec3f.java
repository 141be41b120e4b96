package SelroNo;

/**
 * A point of a model, in model units.
 */
public class Vec3f
{
    /**
     * The fields are public and mutable. Models share one instance across quads, so moving it
     * moves every quad that uses it.
     */
    public float x;
    public float y;
    public float z;

    public Vec3f(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
