// Stand-in for FML's IEntityAdditionalSpawnData: extra data sent with an entity's spawn.
package cpw.mods.fml.common.registry;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteArrayDataOutput data);
	void readSpawnData(ByteArrayDataInput data);
}
