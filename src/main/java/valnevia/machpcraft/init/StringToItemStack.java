package valnevia.machpcraft.init;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

/**
 * Builds the stacks the recipes JSON names.
 * <br>
 * Spec: <code>registry_name[@damage][*count]</code>, e.g. <code>minecraft:iron_ingot</code>,
 * <code>machpcraft:machine_block*2</code>, <code>minecraft:dye@4*3</code>. A name without a domain is
 * a minecraft one. Blocks are found by their item, which shares the block's registry name.
 * <br>
 * NBT: null or empty for none, else an object in JSON form, e.g. <code>{Channel:"abc",Level:3}</code>.
 * Keys may be unquoted. Objects become compounds, whole numbers ints (longs if too big), other
 * numbers doubles, true/false booleans (bytes), text strings, arrays of objects tag lists and
 * arrays of whole numbers int arrays. A plain number with the suffix b, s, l, f or d
 * (<code>1b</code>, <code>2s</code>, <code>5l</code>, <code>0.5f</code>, <code>1d</code>) becomes a
 * byte, short, long, float or double.
 */
public class StringToItemStack
{
	public static ItemStack toItemStack(String spec, String nbt)
	{
		String name = spec.trim();
		int count = 1;
		int damage = 0;
		
		// The count is cut off first, so "minecraft:dye@4*3" leaves "minecraft:dye@4" with count
		// 3, and the '@' split then gives damage 4.
		int star = name.indexOf('*');
		if(star != -1)
		{
			count = Integer.parseInt(name.substring(star + 1).trim());
			name = name.substring(0, star).trim();
		}
		
		int at = name.indexOf('@');
		if(at != -1)
		{
			damage = Integer.parseInt(name.substring(at + 1).trim());
			name = name.substring(0, at).trim();
		}
		
		// Only a name with no colon at all gets the minecraft domain.
		if(name.indexOf(':') == -1)
			name = "minecraft:" + name;
		
		// Domain and path are split at the first colon, so any later colons stay in the path.
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1)));
		
		if(item == null)
			throw new IllegalArgumentException("Unknown item: " + spec);
		
		ItemStack stack = new ItemStack(item);
		stack.field_77994_a = count;
		stack.func_77964_b(damage);
		
		// Null or blank NBT leaves the stack with no tag.
		if(nbt != null && !nbt.trim().isEmpty())
		{
			// Suffixed numbers are quoted first, so the JSON reader keeps their suffix for putText.
			String json = nbt.trim().replaceAll("([:\\[,]\\s*)(-?(?:\\d+\\.?\\d*|\\.\\d+)[bBsSlLfFdD])(?=\\s*[,}\\]])", "$1\"$2\"");
			// For example, {Level:1b,Rate:0.5f} is read as {Level:"1b",Rate:"0.5f"}.
			stack.func_77982_d(toCompound(new JSONObject(json)));
		}
		
		return stack;
	}
	
	/**
	 * Each JSON value is mapped by its parsed type; strings, including the suffixed numbers quoted
	 * above, go through putText.
	 */
	private static NBTTagCompound toCompound(JSONObject obj)
	{
		NBTTagCompound tag = new NBTTagCompound();
		
		for(String key : obj.keySet())
		{
			Object value = obj.get(key);
			
			// Integer is tested before Long/BigInteger and Number, so whole numbers that fit
			// become ints and only larger ones become longs.
			if(value instanceof JSONObject)
				tag.func_74782_a(key, toCompound((JSONObject) value));
			else if(value instanceof JSONArray)
				putArray(tag, key, (JSONArray) value);
			else if(value instanceof Boolean)
				tag.func_74757_a(key, (Boolean) value);
			else if(value instanceof Integer)
				tag.func_74768_a(key, (Integer) value);
			else if(value instanceof Long || value instanceof BigInteger)
				tag.func_74772_a(key, ((Number) value).longValue());
			else if(value instanceof Number)
				tag.func_74780_a(key, ((Number) value).doubleValue());
			else
				putText(tag, key, value + "");
		}
		
		return tag;
	}
	
	/** Arrays of objects become tag lists, arrays of whole numbers int arrays */
	private static void putArray(NBTTagCompound tag, String key, JSONArray arr)
	{
		// Only the first element decides the kind: an empty array becomes an empty int array, and
		// a later non-object element in an object array makes getJSONObject throw.
		if(arr.length() > 0 && arr.get(0) instanceof JSONObject)
		{
			NBTTagList list = new NBTTagList();
			for(int i = 0; i < arr.length(); ++i)
				list.func_74742_a(toCompound(arr.getJSONObject(i)));
			tag.func_74782_a(key, list);
		}
		else
		{
			List<Integer> ints = new ArrayList<Integer>();
			for(int i = 0; i < arr.length(); ++i)
				ints.add(arr.getInt(i));
			int[] data = new int[ints.size()];
			for(int i = 0; i < data.length; ++i)
				data[i] = ints.get(i);
			tag.func_74783_a(key, data);
		}
	}
	
	/** A plain number with a type suffix becomes that type; any other text is a string */
	private static void putText(NBTTagCompound tag, String key, String text)
	{
		String lower = text.toLowerCase();
		
		try
		{
			// Lower-casing lets "1B" and "1b" match alike.
			if(lower.matches("-?\\d+[bsl]"))
			{
				// Byte and short narrow without a check, so "300b" is stored as 44; a number too
				// big for a long throws here and stays a string.
				long n = Long.parseLong(lower.substring(0, lower.length() - 1));
				char type = lower.charAt(lower.length() - 1);
				if(type == 'b') tag.func_74774_a(key, (byte) n);
				else if(type == 's') tag.func_74777_a(key, (short) n);
				else tag.func_74772_a(key, n);
				return;
			}
			// Reached only when no b/s/l suffix matched, so "1d" and "0.5f" land here.
			if(lower.matches("-?(\\d+\\.?\\d*|\\.\\d+)[fd]"))
			{
				double n = Double.parseDouble(lower.substring(0, lower.length() - 1));
				if(lower.endsWith("f")) tag.func_74776_a(key, (float) n);
				else tag.func_74780_a(key, n);
				return;
			}
		}
		catch(NumberFormatException err)
		{
		}
		
		// The fallback keeps the text's original case.
		tag.func_74778_a(key, text);
	}
}
