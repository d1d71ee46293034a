// Stand-in for Minecraft 1.9.4 (host): a block type, with its states, properties and the hooks the world calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	/** Every registered block by registry name, in registration order (see registerBlock). */
	public static final RegistrySimple<ResourceLocation, Block> REGISTRY = new RegistrySimple<ResourceLocation, Block>();
	/** Every state of every block ever created; a state's id is its index here. */
	private static final List<IBlockState> STATE_IDS = new ArrayList<IBlockState>();
	private static final Map<IBlockState, Integer> STATE_ID_LOOKUP = new IdentityHashMap<IBlockState, Integer>();
	/** The whole block space, 0 to 1 on each axis. */
	public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
	protected static final Random RANDOM = new Random();

	protected SoundType blockSoundType = SoundType.STONE;
	protected float blockHardness;
	/** What the block is made of. */
	public final Material blockMaterial;
	protected final BlockStateContainer blockState;
	private IBlockState defaultBlockState;
	private String unlocalizedName;
	private CreativeTabs displayOnCreativeTab;
	private ResourceLocation registryName;

	public Block(Material material)
	{
		this.blockMaterial = material;
		this.blockState = func_180661_e();
		this.defaultBlockState = blockState.getBaseState();
		synchronized(STATE_IDS)
		{
			for(IBlockState s : blockState.getValidStates())
			{
				// Ids run in creation order, unregistered blocks included; Minecraft builds them
				// from the block's id and metadata.
				STATE_ID_LOOKUP.put(s, STATE_IDS.size());
				STATE_IDS.add(s);
			}
		}
	}

	/** Puts block into REGISTRY under its registry name (which must be set). */
	public static void registerBlock(Block block)
	{
		if(block.getRegistryName() == null)
			throw new IllegalArgumentException("Block has no registry name: " + block);
		REGISTRY.func_82595_a(block.getRegistryName(), block);
	}

	// getStateId
	public static int func_176210_f(IBlockState state)
	{
		synchronized(STATE_IDS)
		{
			Integer id = STATE_ID_LOOKUP.get(state);
			return id == null ? -1 : id;
		}
	}

	// getStateById: null for an unknown id
	public static IBlockState func_176220_d(int id)
	{
		synchronized(STATE_IDS)
		{
			// Unknown ids give null here; Minecraft falls back to air.
			return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : null;
		}
	}

	public ResourceLocation getRegistryName()
	{
		return registryName;
	}

	public Block setRegistryName(ResourceLocation name)
	{
		this.registryName = name;
		return this;
	}

	// createBlockState: a block without properties has one state
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this);
	}

	// getDefaultState
	public final IBlockState func_176223_P()
	{
		return defaultBlockState;
	}

	// getStateFromMeta
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	// getMetaFromState
	public int func_176201_c(IBlockState state)
	{
		// Always 0 here; Minecraft throws for a block with properties that does not override this.
		return 0;
	}

	// setUnlocalizedName
	public Block func_149663_c(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	// getUnlocalizedName: "tile." + the name set
	public String func_149739_a()
	{
		return "tile." + unlocalizedName;
	}

	// setHardness
	public Block func_149711_c(float hardness)
	{
		this.blockHardness = hardness;
		return this;
	}

	// getBlockHardness
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		return blockHardness;
	}

	// setSoundType
	public Block func_149672_a(SoundType sound)
	{
		this.blockSoundType = sound;
		return this;
	}

	// getSoundType
	public SoundType func_185467_w()
	{
		return blockSoundType;
	}

	// setCreativeTab
	public Block func_149647_a(CreativeTabs tab)
	{
		this.displayOnCreativeTab = tab;
		return this;
	}

	public CreativeTabs getCreativeTab()
	{
		return displayOnCreativeTab;
	}

	/**
	 * Does nothing here; Forge records the tool and level on each state.
	 */
	public void setHarvestLevel(String toolClass, int level)
	{
	}

	// getRenderType
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	// isOpaqueCube: false for a block of a material seen through (air, glass, water)
	public boolean func_149662_c(IBlockState state)
	{
		return blockMaterial.isOpaque();
	}

	// isFullCube
	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}

	// getBoundingBox
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return FULL_BLOCK_AABB;
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Identity with the air block here; Forge tests the state's material.
		return this == Blocks.field_150350_a;
	}

	/** True for blocks that own a tile entity (ITileEntityProvider). */
	public boolean hasTileEntity(IBlockState state)
	{
		return this instanceof ITileEntityProvider;
	}

	/** The tile for a newly set state, from func_149915_a with the state's metadata; null if none. */
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		if(this instanceof ITileEntityProvider)
			return ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state));
		return null;
	}

	// onBlockActivated: false means the click was not handled
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
			ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	// onBlockPlaced: the state to place, from the item's metadata
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
			int meta, EntityLivingBase placer)
	{
		return func_176203_a(meta);
	}

	// onBlockPlacedBy
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}

	// breakBlock: called by the world before the block is replaced; the world then drops the tile
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
	}

	/**
	 * Always false here; Forge turns blocks with a facing or rotation property.
	 */
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		return false;
	}

	// canProvidePower: whether the block is a power source, so that redstone reads its weak power
	public boolean func_149744_f(IBlockState state)
	{
		return false;
	}

	// getWeakPower
	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return 0;
	}

	// getItemDropped: the block's own item
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	// damageDropped
	public int func_180651_a(IBlockState state)
	{
		return 0;
	}

	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		return 1;
	}

	/** quantityDropped stacks of func_180660_a with damage func_180651_a. */
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		List<ItemStack> drops = new ArrayList<ItemStack>();
		int count = quantityDropped(state, fortune, RANDOM);
		for(int i = 0; i < count; i++)
		{
			Item item = func_180660_a(state, RANDOM, fortune);
			if(item != null)
				drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
		return drops;
	}

	// dropBlockAsItem: spawns getDrops as item entities at the block's centre (server only)
	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune)
	{
		if(world.field_72995_K)
			return;
		// Exactly at the centre, with no doTileDrops check; Minecraft spreads drops randomly.
		for(ItemStack stack : getDrops(world, pos, state, fortune))
			world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
					pos.func_177952_p() + 0.5, stack));
	}

	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
	{
		return false;
	}

	@Override
	public String toString()
	{
		return "Block{" + (registryName != null ? registryName.toString() : unlocalizedName) + "}";
	}

	static
	{
		// the vanilla blocks and items exist as soon as blocks are used
		Bootstrap.register();
	}
}
