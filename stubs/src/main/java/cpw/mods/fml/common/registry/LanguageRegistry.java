// Stand-in for FML's LanguageRegistry: the language table (one language).
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class LanguageRegistry
{
	private static final LanguageRegistry instance = new LanguageRegistry();

	private final Map<String, String> table = new HashMap<String, String>();

	public static LanguageRegistry instance()
	{
		return instance;
	}

	public static void addName(Object objectToName, String name)
	{
		// Takes only Items; FML also names Blocks and ItemStacks.
		instance.addStringLocalization(((Item)objectToName).func_77658_a() + ".name", name);
	}

	public void addStringLocalization(String key, String value)
	{
		table.put(key, value);
	}

	/** The text for a key, or the key itself when the table has none. */
	public String getStringLocalization(String key)
	{
		String value = table.get(key);
		return value != null ? value : key;
	}
}
