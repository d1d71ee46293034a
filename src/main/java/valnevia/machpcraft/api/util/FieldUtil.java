/*
 * Copies an object's non-static fields to and from an NBTTagCompound by reflection, keyed by field
 * name and chosen by declared type from a fixed list: boolean, byte, byte[], double, float, int[],
 * int, long, short, String, NBTBase subtypes and UUID. Both methods test types in the same order
 * under the same keys, so a compound written for a class reads back into another object of that
 * class; fields of other types are left out.
 */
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
		// Any failure outside the per-field try, such as a null obj, ends the whole write
		// silently.
		try
		{
			Class clazz = obj.getClass();
			// getFields returns only public fields, inherited ones included, in no set order.
			Field[] fields = clazz.getFields();
			for(Field f : fields)
				if(Modifier.isPublic(f.getModifiers()) || privates)
				{
					int modifiers = f.getModifiers();
					if(!Modifier.isStatic(modifiers))
					{
						f.setAccessible(true);
						Object value = f.get(obj);
						Class valueType = f.getType();
						// The first matching branch wins, and the NBT key is always the field
						// name. Renaming a field stops it matching data written under the old
						// name.
						// A field that cannot be written is skipped, and the walk goes on with the next.
						try
						{
							// The test asks whether the field's declared type can hold the listed
							// type, so an Object field lands in the byte[] branch and fails its
							// cast unless it holds a byte array; the NBTBase test runs the other
							// way, so a field of any subtype such as NBTTagCompound matches.
							if(valueType.isAssignableFrom(boolean.class)) to.func_74757_a(f.getName(), ((Boolean)value).booleanValue());
							else if(valueType.isAssignableFrom(byte.class)) to.func_74774_a(f.getName(), ((Byte)value).byteValue());
							else if(valueType.isAssignableFrom(byte[].class)) to.func_74773_a(f.getName(), (byte[])value);
							else if(valueType.isAssignableFrom(double.class)) to.func_74780_a(f.getName(), ((Double)value).doubleValue());
							else if(valueType.isAssignableFrom(float.class)) to.func_74776_a(f.getName(), ((Float)value).floatValue());
							else if(valueType.isAssignableFrom(int[].class)) to.func_74783_a(f.getName(), (int[])value);
							else if(valueType.isAssignableFrom(int.class)) to.func_74768_a(f.getName(), ((Integer)value).intValue());
							else if(valueType.isAssignableFrom(long.class)) to.func_74772_a(f.getName(), ((Long)value).longValue());
							else if(valueType.isAssignableFrom(short.class)) to.func_74777_a(f.getName(), ((Short)value).shortValue());
							else if(valueType.isAssignableFrom(String.class)) to.func_74778_a(f.getName(), (String)value);
							else if(NBTBase.class.isAssignableFrom(valueType)) to.func_74782_a(f.getName(), (NBTBase)value);
							else if(valueType.isAssignableFrom(UUID.class)) to.func_186854_a(f.getName(), (UUID)value);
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
		// Unlike the write, one failing field ends the loop here, and because getFields has no set
		// order, which fields were already set before it is not predictable.
		try
		{
			Class clazz = to.getClass();
			Field[] fields = clazz.getFields();
			for(Field f : fields)
			{
				f.setAccessible(true);
				int modifiers = f.getModifiers();
				if(!Modifier.isStatic(modifiers))
				{
					Class fieldType = f.getType();
					// Same branch order and keys as writeFieldsToNBT, so each field reads back the
					// entry its write produced; an Object field again takes the byte[] branch.
					if(fieldType.isAssignableFrom(boolean.class)) f.setBoolean(to, from.func_74767_n(f.getName()));
					else if(fieldType.isAssignableFrom(byte.class)) f.setByte(to, from.func_74771_c(f.getName()));
					else if(fieldType.isAssignableFrom(byte[].class)) f.set(to, from.func_74770_j(f.getName()));
					else if(fieldType.isAssignableFrom(double.class)) f.setDouble(to, from.func_74769_h(f.getName()));
					else if(fieldType.isAssignableFrom(float.class)) f.setFloat(to, from.func_74760_g(f.getName()));
					else if(fieldType.isAssignableFrom(int[].class)) f.set(to, from.func_74759_k(f.getName()));
					else if(fieldType.isAssignableFrom(int.class)) f.setInt(to, from.func_74762_e(f.getName()));
					else if(fieldType.isAssignableFrom(long.class)) f.setLong(to, from.func_74763_f(f.getName()));
					else if(fieldType.isAssignableFrom(short.class)) f.setShort(to, from.func_74765_d(f.getName()));
					else if(fieldType.isAssignableFrom(String.class)) f.set(to, from.func_74779_i(f.getName()));
					else if(NBTBase.class.isAssignableFrom(fieldType)) f.set(to, from.func_74781_a(f.getName()));
					else if(fieldType.isAssignableFrom(UUID.class)) f.set(to, from.func_186857_a(f.getName()));
				}
			}
		}
		catch(Throwable err)
		{
		}
	}
}
