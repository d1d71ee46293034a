/*
 * Loads the mod's recipe definitions once, when the class is first initialized, and registers them
 * with Minecraft, Forge and the mod's own machine registries. The JSON text is fetched from a web
 * address, falls back to the bundled resource if that fails, and is kept in R.Web.RECIPES. It must
 * be a JSON array of objects, each dispatched on its lowercased "type" to smelting, ore
 * dictionary, compressor, shaped crafting or machine assembler registration.
 */
package valnevia.machpcraft.init;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRegistry;
import valnevia.machpcraft.intr.builtin.MPCLog;
import valnevia.machpcraft.reference.R;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class ModRecipes
{
	static
	{
		MPCLog.bigWarning("Machine Power Craft is loading recipes...");
		
		try
		{
			URL url = new URL("https://recipes.example/machpcraft/recipes.json");
			URLConnection connection = url.openConnection();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String raw = "";
			String line = reader.readLine();
			while(line!=null)
			{
				// Lines are concatenated without newline characters, which the JSON parser does
				// not need between tokens.
				raw += line;
				line = reader.readLine();
			}
			reader.close();
			
			R.Web.RECIPES = raw;
		}
		catch (Throwable err)
		{
			// Any failure, from the connection to the read, leaves the field null, which selects
			// the bundled copy below.
			R.Web.RECIPES = null;
		}
		
		String recipesRaw = R.Web.RECIPES;
		
		try
		{
			// Download failed: use the recipes bundled with the mod
			if (recipesRaw==null)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(ModRecipes.class.getResourceAsStream("/assets/machpcraft/recipes.json"), "UTF-8"));
				String raw = "";
				String line = reader.readLine();
				while(line!=null)
				{
					raw += line;
					line = reader.readLine();
				}
				reader.close();
				R.Web.RECIPES = raw;
				recipesRaw = raw;
			}
		}
		catch (Throwable err)
		{}
		
		MPCLog.bigWarning("Machine Power Craft retreived recipes JSON with " + recipesRaw.length() + " symbols.");
		
		try
		{
			// The top-level value must be an array; anything else fails the cast and the outer
			// catch skips every recipe.
			JSONArray arr = (JSONArray) new JSONTokener(recipesRaw).nextValue();
			
			for(int i = 0; i < arr.length(); i++)
			{
				// Each entry has its own try, so a malformed entry is printed and skipped while
				// later entries still register.
				try
				{
					JSONObject obj = arr.getJSONObject(i);
					// Matching ignores case; an unknown type matches no branch and is silently
					// ignored.
					String type = (obj.getString("type")+"").toLowerCase();
					
					if (type.equals("smelting"))
					{
						ItemStack output = StringToItemStack.toItemStack(obj.getString("output"), obj.has("output_nbt") ? obj.getString("output_nbt") : null);
						ItemStack input = StringToItemStack.toItemStack(obj.getString("input"), obj.has("input_nbt") ? obj.getString("input_nbt") : null);
						
						// A missing or non-numeric "xp" throws and skips only this entry.
						GameRegistry.addSmelting(input, output, (float) obj.getDouble("xp"));
					}
					else if (type.equals("oredict"))
					{
						OreDictionary.registerOre(obj.getString("odname"), StringToItemStack.toItemStack(obj.getString("item"), obj.has("item_nbt") ? obj.getString("item_nbt") : null));
					}
					else if (type.equals("compressor"))
					{
						ItemStack output = StringToItemStack.toItemStack(obj.getString("output"), obj.has("output_nbt") ? obj.getString("output_nbt") : null);
						ItemStack input = StringToItemStack.toItemStack(obj.getString("input"), obj.has("input_nbt") ? obj.getString("input_nbt") : null);
						
						CompressorRecipes.instance().addCompression(input, output);
					}
					else if (type.equals("crafting#shaped"))
					{
						ItemStack output = StringToItemStack.toItemStack(obj.getString("output"), obj.has("output_nbt") ? obj.getString("output_nbt") : null);
						JSONArray entries = obj.getJSONArray("pattern");
						List<Object> pattern = new ArrayList<>();
						
						// Exactly three pattern rows are read: fewer throws, and extra rows are
						// ignored.
						pattern.add(entries.getString(0));
						pattern.add(entries.getString(1));
						pattern.add(entries.getString(2));
						
						entries = obj.getJSONArray("items");
						// "items" is a flat list of key and ingredient pairs walked two at a time,
						// so ["#", "@od:ingotIron"] maps key '#' to ore name ingotIron; an odd
						// length makes getString(j+1) throw.
						for(int j = 0;j < entries.length();j+=2)
						{
							char c = entries.getString(j).charAt(0);
							String item = entries.getString(j+1);
							Object stack = item;
							
							// "@od:" is stripped to a bare ore name, "@i:" becomes an item stack
							// without NBT, and any other text stays a String, which
							// ShapedOreRecipe also reads as an ore name.
							if (item.startsWith("@od:"))
								stack = item.substring("@od:".length());
							if (item.startsWith("@i:"))
								stack = StringToItemStack.toItemStack(item.substring("@i:".length()), null);
							
							pattern.add(c);
							pattern.add(stack);
						}
						
						GameRegistry.addRecipe(new ShapedOreRecipe(output, pattern.toArray()));
					}
					else if (type.equals("machineassembler"))
					{
						ItemStack output = StringToItemStack.toItemStack(obj.getString("output"), obj.has("output_nbt") ? obj.getString("output_nbt") : null);
						List<Object> pattern = new ArrayList<>();
						
						JSONArray entries = obj.getJSONArray("items");
						// Entries here are single ingredients rather than key pairs, with the same
						// prefix rules.
						for(int j = 0;j < entries.length();j++)
						{
							String item = entries.getString(j);
							Object stack = item;
							
							if (item.startsWith("@od:"))
								stack = item.substring("@od:".length());
							if (item.startsWith("@i:"))
								stack = StringToItemStack.toItemStack(item.substring("@i:".length()), null);
							
							pattern.add(stack);
						}
						
						MachineAssemblerRegistry.registerRecipe(obj.getInt("energy"), output, pattern.toArray());
					}
				}
				catch (Throwable err)
				{
					err.printStackTrace();
				}
			}
		}
		catch (Throwable err)
		{
			err.printStackTrace();
		}
	}
}
