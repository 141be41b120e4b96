package slender.common.entity;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import slender.common.Slender;

/**
 * A page hanging in a block on one of its walls. The direction (2 to 5) names the backing block as
 * TickHandlerServer's switch does: 2 is z + 1, 3 is z - 1, 4 is x + 1 and 5 is x - 1.
 */
public class EntityPage extends Entity implements IEntityAdditionalSpawnData
{
	public int index;
	public int dir;

	public EntityPage(World world)
	{
		super(world);
		// The page occupies a 1 by 1 box.
		this.func_70105_a(1.0F, 1.0F);
	}

	public EntityPage(World world, int x, int y, int z, int index, int dir)
	{
		this(world);
		this.index = index;
		this.dir = dir;
		// Block coordinates become the centre of the block in x and z, with y at its bottom face.
		this.func_70107_b(x + 0.5D, y, z + 0.5D);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		int x = MathHelper.func_76128_c(field_70165_t);
		int y = MathHelper.func_76128_c(field_70163_u);
		int z = MathHelper.func_76128_c(field_70161_v);
		// Any dir other than 2, 3 or 4 falls through to 5, which is x - 1.
		switch(dir)
		{
		case 2: z++; break;
		case 3: z--; break;
		case 4: x++; break;
		case 5: default: x--;
		}
		// Once the backing block is gone the Slenderman reclaims the page.
		if(!field_70170_p.field_72995_K && !field_70128_L && !field_70170_p.isBlockSolidOnSide(x, y, z, ForgeDirection.getOrientation(dir), false))
		{
			Slender.proxy.tickHandlerServer.takePage(this, null);
		}
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		if(!field_70170_p.field_72995_K && !field_70128_L)
		{
			Slender.proxy.tickHandlerServer.takePage(this, player);
		}
		// True is returned on both sides, even for a dead page. Only the server hands the page to
		// the tick handler.
		return true;
	}

	//pages are never saved with the world, the tick handler recreates them
	@Override
	public boolean func_70039_c(NBTTagCompound tag)
	{
		return false;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	public void writeSpawnData(ByteArrayDataOutput data)
	{
		// The write order, index then dir, must match readSpawnData.
		data.writeInt(index);
		data.writeInt(dir);
	}

	@Override
	public void readSpawnData(ByteArrayDataInput data)
	{
		index = data.readInt();
		dir = data.readInt();
	}
}
