// Stand-in for Minecraft's SoundManager: its sound and streaming pools, and the sounds played,
// kept by name (there is no audio device).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundManager
{
	public final SoundPool field_77379_b = new SoundPool();
	public final SoundPool field_77380_c = new SoundPool();
	public final List<String> played = new ArrayList<String>();

	public void func_77366_a(String name, float volume, float pitch)
	{
		played.add(name);
	}
}
