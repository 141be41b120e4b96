// Stand-in for Minecraft's ChatMessageComponent: one chat line.
package net.minecraft.util;

public class ChatMessageComponent
{
	private final String text;

	private ChatMessageComponent(String text)
	{
		this.text = text;
	}

	public static ChatMessageComponent func_111066_d(String text)
	{
		return new ChatMessageComponent(text);
	}

	@Override
	public String toString()
	{
		return text;
	}
}
