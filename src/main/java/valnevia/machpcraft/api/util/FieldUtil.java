package valnevia.machpcraft.api.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class FieldUtil
{
	@SuppressWarnings("unchecked")
	public static void writeFieldsToNBT(Object obj, NBTTagCompound to, boolean privates)
	{
		try
		{
			Class c = obj.getClass();
			// getFields returns only public fields, including inherited ones; static fields are
			// skipped below.
			Field[] fs = c.getFields();
			for(Field f : fs)
				if(Modifier.isPublic(f.getModifiers()) || privates)
				{
					int mod = f.getModifiers();
					if(!Modifier.isStatic(mod))
					{
						f.setAccessible(true);
						Object oj = f.get(obj);
						Class o = f.getType();
						// The first matching branch wins, and the NBT key is always the field
						// name. Renaming a field stops it matching data written under the old
						// name.
						// A field that cannot be written is skipped, and the walk goes on with the next.
						try
						{
							if(o.isAssignableFrom(boolean.class)) to.func_74757_a(f.getName(), ((Boolean)oj).booleanValue());
							else if(o.isAssignableFrom(byte.class)) to.func_74774_a(f.getName(), ((Byte)oj).byteValue());
							else if(o.isAssignableFrom(byte[].class)) to.func_74773_a(f.getName(), (byte[])oj);
							else if(o.isAssignableFrom(double.class)) to.func_74780_a(f.getName(), ((Double)oj).doubleValue());
							else if(o.isAssignableFrom(float.class)) to.func_74776_a(f.getName(), ((Float)oj).floatValue());
							else if(o.isAssignableFrom(int[].class)) to.func_74783_a(f.getName(), (int[])oj);
							else if(o.isAssignableFrom(int.class)) to.func_74768_a(f.getName(), ((Integer)oj).intValue());
							else if(o.isAssignableFrom(long.class)) to.func_74772_a(f.getName(), ((Long)oj).longValue());
							else if(o.isAssignableFrom(short.class)) to.func_74777_a(f.getName(), ((Short)oj).shortValue());
							else if(o.isAssignableFrom(String.class)) to.func_74778_a(f.getName(), (String)oj);
							else if(NBTBase.class.isAssignableFrom(o)) to.func_74782_a(f.getName(), (NBTBase)oj);
							else if(o.isAssignableFrom(UUID.class)) to.func_186854_a(f.getName(), (UUID)oj);
						}
						catch(Throwable skipped)
						{
						}
					}
				}
		}
		catch(Throwable err)
		{
		}
	}

	@SuppressWarnings("unchecked")
	public static void readFieldsFromNBT(Object to, NBTTagCompound from)
	{
		try
		{
			Class c = to.getClass();
			// Only public fields are read, and each is looked up by its own name as the key.
			Field[] fs = c.getFields();
			for(Field f : fs)
			{
				f.setAccessible(true);
				int mod = f.getModifiers();
				if(!Modifier.isStatic(mod))
				{
					Class o = f.getType();
					// Branch order matches writeFieldsToNBT so each field type uses the same tag
					// kind in both directions.
					if(o.isAssignableFrom(boolean.class)) f.setBoolean(to, from.func_74767_n(f.getName()));
					else if(o.isAssignableFrom(byte.class)) f.setByte(to, from.func_74771_c(f.getName()));
					else if(o.isAssignableFrom(byte[].class)) f.set(to, from.func_74770_j(f.getName()));
					else if(o.isAssignableFrom(double.class)) f.setDouble(to, from.func_74769_h(f.getName()));
					else if(o.isAssignableFrom(float.class)) f.setFloat(to, from.func_74760_g(f.getName()));
					else if(o.isAssignableFrom(int[].class)) f.set(to, from.func_74759_k(f.getName()));
					else if(o.isAssignableFrom(int.class)) f.setInt(to, from.func_74762_e(f.getName()));
					else if(o.isAssignableFrom(long.class)) f.setLong(to, from.func_74763_f(f.getName()));
					else if(o.isAssignableFrom(short.class)) f.setShort(to, from.func_74765_d(f.getName()));
					else if(o.isAssignableFrom(String.class)) f.set(to, from.func_74779_i(f.getName()));
					else if(NBTBase.class.isAssignableFrom(o)) f.set(to, from.func_74781_a(f.getName()));
					else if(o.isAssignableFrom(UUID.class)) f.set(to, from.func_186857_a(f.getName()));
				}
			}
		}
		catch(Throwable err)
		{
		}
	}
}
