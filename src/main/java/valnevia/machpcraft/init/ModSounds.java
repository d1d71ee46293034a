/*
 * Registers the mod's sound events by reflection: the SoundEvent registration method is looked up
 * first, then each static field of this class whose type can hold a SoundEvent receives the event
 * registered under "machpcraft:" plus the field name.
 */
package valnevia.machpcraft.init;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class ModSounds
{
	/**
	 * Method names tried in turn by the lookup.
	 */
	private static final String[] REGISTER_SOUND = new String[]{"registerSound","func_187502_a","a"};
	private static Method registerSoundMethod;
	
	private static SoundEvent anvil;
	private static SoundEvent hammer;
	private static SoundEvent teleported;
	private static SoundEvent laser_loop;
	
	public static void registerSounds_MAIN()
	{
		try
		{
			registerSoundMethod = ReflectionHelper.findMethod(SoundEvent.class, null, REGISTER_SOUND, String.class);
		}
		catch (Throwable e)
		{
			// Failing to find the method aborts the whole call.
			throw new RuntimeException(e);
		}
		
		// Every SoundEvent field is registered under the field's name
		Field[] fields = ModSounds.class.getDeclaredFields();
		
		for(Field field : fields)
		{
			field.setAccessible(true);
			if (field.getType().isAssignableFrom(SoundEvent.class))
				try
				{
					SoundEvent soundEvent = (SoundEvent)registerSoundMethod.invoke(null, "machpcraft:" + field.getName());
					field.set(null, soundEvent);
				}
				catch (Throwable err)
				{}
		}
	}
}
