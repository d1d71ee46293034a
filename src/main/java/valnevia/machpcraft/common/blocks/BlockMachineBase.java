/*
 * Serves as the base block for machines with four facings stored in metadata. It opens the
 * mechanism GUI when a subclass enables hasGui, and it carries stored energy through breaking and
 * placing. On break it posts an energy unload event for energy tiles, drops a stack tagged with
 * the tile's EnergyStored value and spills inventory contents. On placement it picks a facing from
 * the placer's yaw and copies EnergyStored from the stack into the tile. getDrops returns an empty
 * list, so only the manually spawned items drop.
 */
package valnevia.machpcraft.common.blocks;

import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;

import java.util.ArrayList;
import java.util.List;

import valnevia.common.utils.EnumRotation;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.reference.R;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class BlockMachineBase extends BlockContainer
{
	public BlockMachineBase()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundType.field_185852_e);
		func_149663_c("machinery.machine_block");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// The base supplies no tile, so subclasses must return one: placement calls serializeNBT
		// on whatever this gives.
		return null;
	}

	/**
	 * activation returns this value, so clicks count as handled only for machines that have a GUI.
	 */
	public boolean hasGui()
	{
		return false;
	}

	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return null;
	}

	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
			EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		if(!world.field_72995_K && hasGui())
		{
			FMLNetworkHandler.openGui(player, MachinePowerCraft.mod, R.Gui.GUI_MECHANISM, world, pos.func_177958_n(),
					pos.func_177956_o(), pos.func_177952_p());
		}
		return hasGui();
	}

	public boolean rotateBlock(World world, BlockPos pos, EnumFacing side)
	{
		// Advances to the next facing and wraps after 3. Metadata 3 becomes 0, cycling 0, 1, 2, 3.
		int meta = world.func_180495_p(pos).func_177230_c()
				.func_176201_c(world.func_180495_p(pos)) + 1;
		
		if(meta > 3) meta = 0;
		// The tile is read before the state changes, then revalidated, stored back at the position
		// and marked changed, so it carries over the rotation.
		TileEntity te = world.func_175625_s(pos);
		world.func_175656_a(pos, func_176203_a(meta));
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
		return func_176223_P().func_177226_a(EnumRotation.FACING, EnumRotation.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return ((EnumRotation) state.func_177229_b(EnumRotation.FACING)).ordinal();
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, getProperties());
	}

	public IProperty[] getProperties()
	{
		return new IProperty[] { EnumRotation.FACING };
	}

	/**
	 * Returns the facing's name. fullName is not used.
	 */
	public String getStateName(IBlockState state, boolean fullName)
	{
		EnumRotation type = (EnumRotation) state.func_177229_b(EnumRotation.FACING);
		return type.func_176610_l();
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		if(!world.field_72995_K)
		{
			// The unload event is posted while the tile is still present, before the parent
			// removal runs at the end.
			TileEntity te = world.func_175625_s(pos);
			if(te instanceof IEnergyTile)
				MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent((IEnergyTile) te));
			
			ItemStack stack = new ItemStack(func_180660_a(state, RANDOM, 0));
			
			// The machine item is spawned only when a tile exists. A tile without an EnergyStored
			// key yields 0 in the tag.
			if(te != null)
			{
				int energy = te.serializeNBT().func_74762_e("EnergyStored");
				stack.func_77982_d(new NBTTagCompound());
				stack.func_77978_p().func_74768_a("EnergyStored", energy);
				world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o(),
						pos.func_177952_p() + 0.5, stack));
			}
			
			if(te instanceof IInventory)
			{
				IInventory inventory = (IInventory) te;
				for(int i = 0; i < inventory.func_70302_i_(); ++i)
				{
					// Empty slots are skipped. Each remaining stack is dropped at the block
					// centre.
					if(inventory.func_70301_a(i) != null)
					{
						world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5,
								pos.func_177956_o(), pos.func_177952_p() + 0.5, inventory
										.func_70301_a(i)));
					}
				}
			}
		}
		// Called last, so the tile is still readable by everything above.
		super.func_180663_b(world, pos, state);
	}

	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		return new ArrayList<ItemStack>();
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase ent,
			ItemStack stack)
	{
		// Turns yaw into a quadrant by computing floor(yaw*4/360 + 0.5) & 3. Yaw 90 gives
		// floor(1.5) = 1, which maps to meta 2. Yaw 180 gives 2, which maps to meta 0. Yaw -90
		// gives floor(-0.5) = -1, and -1 & 3 = 3, which maps to meta 3.
		int rotation = MathHelper.func_76128_c((double) (ent.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		
		int meta = 0;
		if(rotation == 0) meta = 1;
		if(rotation == 1) meta = 2;
		if(rotation == 2) meta = 0;
		if(rotation == 3) meta = 3;
		
		TileEntity te = world.func_175625_s(pos);
		if(te == null)
		{
			// A missing tile is created through the subclass factory and then stored at the
			// position.
			te = func_149915_a(world, meta);
		}
		world.func_175690_a(pos, te);
		
		// Round-trips the tile through NBT so only EnergyStored is overwritten and all other saved
		// fields keep their values.
		NBTTagCompound nbt = te.serializeNBT();
		if(stack.func_77942_o())
		{
			nbt.func_74768_a("EnergyStored", stack.func_77978_p().func_74762_e("EnergyStored"));
		}
		te.deserializeNBT(nbt);
		
		world.func_175656_a(pos, func_176203_a(meta));
	}
}
