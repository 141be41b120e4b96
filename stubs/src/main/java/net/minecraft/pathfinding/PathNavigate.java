// Stand-in for Minecraft's PathNavigate: follows a set path point by point through the move helper.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.Vec3;

public class PathNavigate
{
	private final EntityLiving entity;
	private PathEntity path;
	private double speed;

	public PathNavigate(EntityLiving entity)
	{
		this.entity = entity;
	}

	public boolean func_75484_a(PathEntity path, double speed)
	{
		this.path = path;
		this.speed = speed;
		// Accepts any non-null path, even an empty one, where Minecraft rejects a path with no
		// points.
		return path != null;
	}

	public void func_75501_e()
	{
		if(path == null || path.func_75879_b())
		{
			return;
		}
		Vec3 point = path.func_75878_a(entity);
		if(point.func_72445_d(entity.field_70165_t, point.field_72448_b, entity.field_70161_v) < 0.25D)
		{
			path.func_75875_a();
		}
		else
		{
			entity.func_70605_aq().func_75642_a(point.field_72450_a, point.field_72448_b, point.field_72449_c, speed);
		}
	}
}
