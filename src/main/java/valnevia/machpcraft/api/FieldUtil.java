/*
 * Copies an object's public instance fields, inherited ones included, to and from an NBT compound
 * by reflection, with each field's name as its key. writeFieldsToNBT and readFieldsFromNBT test
 * the declared field type against the same ordered list of twelve types, so a value written by one
 * is read back by the other under the same key. Static fields are passed over in both. Fields of
 * any other type are left out of the compound on write and left untouched on read.
 */
package valnevia.machpcraft.api;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class FieldUtil
{
	public static void writeFieldsToNBT(Object obj, NBTTagCompound to, boolean privates)
	{
		// A null obj ends the walk silently; a field that cannot be written is skipped.
		try
		{
			Class<?> clazz = obj.getClass();
			Field[] fields = clazz.getFields();
			
			for (Field f : fields)
				if (Modifier.isPublic(f.getModifiers()) || privates)
				{
					int modifiers = f.getModifiers();
					
					// Static fields are skipped so that only per-instance state is stored under
					// the field names.
					if (!Modifier.isStatic(modifiers))
					{
						// setAccessible lifts the language access check before get reads the
						// value.
						f.setAccessible(true);
						// For a primitive field get returns a boxed value, which the casts below
						// unbox.
						Object value = f.get(obj);
						
						// The declared type is used, since boxed values never match primitive classes
						Class<?> valueType = f.getType();
						
						// On a primitive class isAssignableFrom matches only that exact primitive,
						// so each branch picks one type and the first match wins.
						// A field that cannot be written is skipped, and the walk goes on with the next.
						try
						{
							if (valueType.isAssignableFrom(boolean.class))
								to.func_74757_a(f.getName(), (boolean) value);
							else if (valueType.isAssignableFrom(byte.class))
								to.func_74774_a(f.getName(), (byte) value);
							else if (valueType.isAssignableFrom(byte[].class))
								to.func_74773_a(f.getName(), (byte[]) value);
							else if (valueType.isAssignableFrom(double.class))
								to.func_74780_a(f.getName(), (double) value);
							else if (valueType.isAssignableFrom(float.class))
								to.func_74776_a(f.getName(), (float) value);
							else if (valueType.isAssignableFrom(int[].class))
								to.func_74783_a(f.getName(), (int[]) value);
							else if (valueType.isAssignableFrom(int.class))
								to.func_74768_a(f.getName(), (int) value);
							else if (valueType.isAssignableFrom(long.class))
								to.func_74772_a(f.getName(), (long) value);
							else if (valueType.isAssignableFrom(short.class))
								to.func_74777_a(f.getName(), (short) value);
							else if (valueType.isAssignableFrom(String.class))
								to.func_74778_a(f.getName(), (String) value);
							else if (NBTBase.class.isAssignableFrom(valueType))
								to.func_74782_a(f.getName(), (NBTBase) value);
							else if (valueType.isAssignableFrom(UUID.class))
								to.func_186854_a(f.getName(), (UUID) value);
						}
						catch (Throwable skipped)
						{
						}
					}
				}
		}
		catch (Throwable ignored)
		{
		}
	}
	
	/**
	 * Fills the fields of to from keys equal to the field names, using the same type tests in the
	 * same order as writeFieldsToNBT, so each value lands back in the field it came from.
	 */
	public static void readFieldsFromNBT(Object to, NBTTagCompound from)
	{
		// One catch wraps the whole loop, so a null to, or the first field that throws, ends the
		// walk and leaves the later fields as they were.
		try
		{
			Class<?> clazz = to.getClass();
			Field[] fields = clazz.getFields();
			
			for (Field f : fields)
			{
				f.setAccessible(true);
				int modifiers = f.getModifiers();
				
				if (!Modifier.isStatic(modifiers))
				{
					Class<?> fieldType = f.getType();
					
					// Primitive fields use the typed setters, which take the primitive straight
					// from the compound getter; reference types go through set.
					if (fieldType.isAssignableFrom(boolean.class))
						f.setBoolean(to, from.func_74767_n(f.getName()));
					else if (fieldType.isAssignableFrom(byte.class))
						f.setByte(to, from.func_74771_c(f.getName()));
					else if (fieldType.isAssignableFrom(byte[].class))
						f.set(to, from.func_74770_j(f.getName()));
					else if (fieldType.isAssignableFrom(double.class))
						f.setDouble(to, from.func_74769_h(f.getName()));
					else if (fieldType.isAssignableFrom(float.class))
						f.setFloat(to, from.func_74760_g(f.getName()));
					else if (fieldType.isAssignableFrom(int[].class))
						f.set(to, from.func_74759_k(f.getName()));
					else if (fieldType.isAssignableFrom(int.class))
						f.setInt(to, from.func_74762_e(f.getName()));
					else if (fieldType.isAssignableFrom(long.class))
						f.setLong(to, from.func_74763_f(f.getName()));
					else if (fieldType.isAssignableFrom(short.class))
						f.setShort(to, from.func_74765_d(f.getName()));
					else if (fieldType.isAssignableFrom(String.class))
						f.set(to, from.func_74779_i(f.getName()));
					else if (NBTBase.class.isAssignableFrom(fieldType))
						f.set(to, from.func_74781_a(f.getName()));
					else if (fieldType.isAssignableFrom(UUID.class))
						f.set(to, from.func_186857_a(f.getName()));
				}
			}
		}
		catch (Throwable ignored)
		{
		}
	}
}
