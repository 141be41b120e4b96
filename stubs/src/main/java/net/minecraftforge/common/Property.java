// Stand-in for Forge's Property: one setting's value.
package net.minecraftforge.common;

public class Property
{
	private final String value;

	public Property(String value)
	{
		this.value = value;
	}

	public int getInt()
	{
		// Throws on non-numeric text; Forge's getInt returns -1 instead.
		return Integer.parseInt(value.trim());
	}

	public String getString()
	{
		return value;
	}
}
