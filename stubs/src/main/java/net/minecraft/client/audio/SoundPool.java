// Stand-in for Minecraft's SoundPool: the names of the sounds added to it.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundPool
{
	public final List<String> names = new ArrayList<String>();

	public void func_77459_a(String name)
	{
		names.add(name);
	}
}
