/*
 * Defines a rotatable laser block built straight on BlockContainer, keeping one facing in its
 * metadata through EnumRotation.EFACING. A click opens the GUI through FMLNetworkHandler, whose
 * parts are a GuiLaser and a ContainerLaser around the TileLaser at the position. The facing comes
 * from the clicked side on placement and steps by one in rotateBlock, while func_176203_a and
 * func_176201_c convert between meta and facing ordinal. On removal the block posts an IC2 energy
 * unload event and drops the tile's inventory before the base class runs.
 */
package valnevia.machpcraft.common.blocks.machinery;

import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;

import valnevia.common.utils.EnumRotation;
import valnevia.common.utils.IInventoryListener;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.client.gui.GuiLaser;
import valnevia.machpcraft.client.gui.container.ContainerLaser;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.reference.R;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class BlockLaser extends BlockContainer
{
	public BlockLaser()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundType.field_185852_e);
		func_149663_c("machinery.laser");
		// Forge harvest rule: breaking needs a pickaxe of harvest level 2 or higher.
		setHarvestLevel("pickaxe", 2);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileLaser();
	}
	
	public boolean hasGui(){ return true; }
	
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new GuiLaser(player, (TileLaser) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new ContainerLaser(player, (TileLaser) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			ItemStack item, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		if(!world.field_72995_K)
		{
			if(hasGui())
			{
				FMLNetworkHandler.openGui(player, MachinePowerCraft.mod, R.Gui.GUI_MECHANISM, world, pos.func_177958_n(), pos.func_177956_o(),
						pos.func_177952_p());
			}
		}
		// Returns hasGui(), which is true, on both branches of the field_72995_K test, so the
		// click counts as handled even where no GUI is opened.
		return this.hasGui();
	}
	
	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing side)
	{
		// Reads the current facing ordinal and adds one, wrapping at
		// EnumFacing.field_82609_l.length; for example, if that length is 6, meta 5 becomes 0.
		int meta = (world.func_180495_p(pos).func_177230_c().func_176201_c(world.func_180495_p(pos))
				+ 1) % EnumFacing.field_82609_l.length;
		// The tile is captured before func_175656_a, so the object put back below is the one that
		// existed before the state change.
		TileEntity te = world.func_175625_s(pos);
		world.func_175656_a(pos, this.func_176203_a(meta));
		// Re-attach the previous tile entity after the state change
		if(te != null)
		{
			te.func_145829_t();
			world.func_175690_a(pos, te);
			te.func_70296_d();
		}
		return true;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Meta is used directly as an index into EnumFacing.values(), so it must lie in that
		// array's range. It round-trips with func_176201_c: ordinal 3 gives meta 3 and values()[3]
		// again.
		return this.func_176223_P().func_177226_a(EnumRotation.EFACING, EnumFacing.values()[meta]);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return ((EnumFacing)state.func_177229_b(EnumRotation.EFACING)).ordinal();
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		// Only the properties from getProperties enter the state container, and meta stores just
		// EFACING.
		return new BlockStateContainer(this, getProperties());
	}
	
	public IProperty[] getProperties()
	{
		return new IProperty[] { EnumRotation.EFACING };
	}
	
	public String getStateName(IBlockState state, boolean fullName)
	{
		EnumFacing type = (EnumFacing)state.func_177229_b(EnumRotation.EFACING);
		return type.func_176610_l();
	}
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		if(!world.field_72995_K)
		{
			TileEntity tile = world.func_175625_s(pos);
			if(tile instanceof IEnergyTile)
			{
				MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent((IEnergyTile) tile));
			}
			if(tile instanceof IInventoryListener)
			{
				IInventoryListener listener = (IInventoryListener) tile;
				if(listener.getInventory() != null)
				{
					listener.getInventory().drop(world, pos);
				}
			}
		}
		// The unload event and inventory drop read the tile first; super runs last because
		// BlockContainer's version removes the tile entity.
		super.func_180663_b(world, pos, state);
	}
	
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing,
	float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// The placed facing is the ordinal of the clicked side, so the same side always gives the
		// same meta.
		return func_176203_a(facing.ordinal());
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_176214_u()
	{
		return false;
	}
}
