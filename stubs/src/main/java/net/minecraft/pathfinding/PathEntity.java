// Stand-in for Minecraft's PathEntity: a list of points and the index of the next one.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

public class PathEntity
{
	private final PathPoint[] points;
	private int currentPathIndex;

	public PathEntity(PathPoint[] points)
	{
		this.points = points;
	}

	public void func_75875_a()
	{
		currentPathIndex++;
	}

	public boolean func_75879_b()
	{
		return currentPathIndex >= points.length;
	}

	public PathPoint func_75870_c()
	{
		return points.length > 0 ? points[points.length - 1] : null;
	}

	public PathPoint func_75877_a(int index)
	{
		return points[index];
	}

	public int func_75873_e()
	{
		return currentPathIndex;
	}

	/** The current point, centred in its block for the entity's width. */
	public Vec3 func_75878_a(Entity entity)
	{
		PathPoint point = points[currentPathIndex];
		double half = (int)(entity.field_70130_N + 1.0F) * 0.5D;
		return entity.field_70170_p.func_82732_R().func_72345_a(point.field_75839_a + half, point.field_75837_b, point.field_75838_c + half);
	}
}
