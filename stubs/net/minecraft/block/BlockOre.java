// Stand-in for Minecraft 1.9.4 (host): a plain ore block of rock.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockOre extends Block
{
	public BlockOre()
	{
		super(Material.field_151576_e);
	}
}
