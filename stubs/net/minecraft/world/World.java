// Stand-in for Minecraft 1.9.4 (host): a world holding block states, tile entities and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * Blocks are kept per position (a missing entry is air), tiles per position, entities in a list.
 * tick() ticks the ITickable tiles and the entities, drops dead entities and advances the time.
 * Block storage is thread-safe, since world generators may run on their own thread.
 */
public class World implements IBlockAccess
{
	/** Height of the world; the sky check looks up to here. */
	public static final int HEIGHT = 256;

	// isRemote
	public boolean field_72995_K;
	// rand
	public Random field_73012_v = new Random();
	// provider
	public final WorldProvider field_73011_w;

	private final Map<Key, IBlockState> blocks = new ConcurrentHashMap<Key, IBlockState>();
	private final Map<Key, TileEntity> tiles = Collections.synchronizedMap(new LinkedHashMap<Key, TileEntity>());
	private final Map<Key, Integer> redstoneSources = new ConcurrentHashMap<Key, Integer>();
	public final List<Entity> loadedEntityList = new CopyOnWriteArrayList<Entity>();
	/** Explosions created through func_72876_a, in order. */
	public final List<Explosion> explosions = new CopyOnWriteArrayList<Explosion>();

	private long totalWorldTime;
	private long worldTime;
	private boolean raining;
	private Biome biome = new Biome(0.8F);

	public World(WorldProvider provider, boolean isRemote)
	{
		this.field_73011_w = provider;
		this.field_72995_K = isRemote;
	}

	// ---- blocks ----

	// getBlockState
	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = blocks.get(new Key(pos));
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	// setBlockState
	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return func_180501_a(pos, state, 3);
	}

	/**
	 * setBlockState. The flags (1 neighbour update, 2 client update) change nothing here. When the
	 * block changes, the old block's breakBlock runs; the tile goes when its shouldRefresh says so;
	 * a block with a tile entity (hasTileEntity) gets a new one from createTileEntity when none is left.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		Key key = new Key(pos);
		IBlockState old = func_180495_p(pos);
		Block oldBlock = old.func_177230_c();
		Block newBlock = state.func_177230_c();

		if(newBlock == Blocks.field_150350_a)
			blocks.remove(key);
		else blocks.put(key, state);

		if(oldBlock != newBlock)
			oldBlock.func_180663_b(this, pos, old);

		TileEntity te = tiles.get(key);
		if(te != null && te.shouldRefresh(this, pos, old, state))
			removeTileEntity(pos);

		if(newBlock.hasTileEntity(state) && tiles.get(key) == null)
		{
			TileEntity created = newBlock.createTileEntity(this, state);
			if(created != null)
				func_175690_a(pos, created);
		}
		return true;
	}

	// setBlockToAir
	public boolean func_175698_g(BlockPos pos)
	{
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public boolean isAirBlock(BlockPos pos)
	{
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	// ---- tile entities ----

	// getTileEntity
	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		return tiles.get(new Key(pos));
	}

	/**
	 * setTileEntity: gives the tile this world and pos, validates it and calls its onLoad when it
	 * is new there; a different tile at the pos is invalidated.
	 */
	public void func_175690_a(BlockPos pos, TileEntity te)
	{
		if(te == null)
		{
			removeTileEntity(pos);
			return;
		}
		Key key = new Key(pos);
		TileEntity old = tiles.get(key);
		if(old != null && old != te)
			old.func_145843_s();

		te.setWorldObj(this);
		te.setPos(pos);
		te.func_145829_t();
		tiles.put(key, te);

		if(old != te)
			te.onLoad();
	}

	public void removeTileEntity(BlockPos pos)
	{
		TileEntity te = tiles.remove(new Key(pos));
		if(te != null)
			te.func_145843_s();
	}

	/**
	 * Unloads the chunk (16 by 16 column) holding pos as the host does when it leaves memory: each
	 * of its tiles gets onChunkUnload, then leaves the world (invalidate). The blocks stay.
	 */
	public void unloadChunk(BlockPos pos)
	{
		for(TileEntity te : getLoadedTileEntities())
			if(te.func_174877_v().func_177958_n() >> 4 == pos.func_177958_n() >> 4 && te.func_174877_v().func_177952_p() >> 4 == pos.func_177952_p() >> 4)
			{
				te.onChunkUnload();
				removeTileEntity(te.func_174877_v());
			}
	}

	/** All tiles, in the order they were set. */
	public List<TileEntity> getLoadedTileEntities()
	{
		synchronized(tiles)
		{
			return new ArrayList<TileEntity>(tiles.values());
		}
	}

	// ---- entities ----

	/**
	 * spawnEntityInWorld. An item entity whose item has a custom entity (Item.hasCustomEntity) is
	 * handed to Item.createEntity first; a non-null result is spawned in its place.
	 */
	public boolean func_72838_d(Entity entity)
	{
		if(entity instanceof EntityItem)
		{
			ItemStack stack = ((EntityItem) entity).func_92059_d();
			if(stack != null && stack.func_77973_b() != null && stack.func_77973_b().hasCustomEntity(stack))
			{
				Entity custom = stack.func_77973_b().createEntity(this, entity, stack);
				if(custom != null && custom != entity)
				{
					entity.func_70106_y();
					entity = custom;
				}
			}
		}
		entity.field_70170_p = this;
		if(!loadedEntityList.contains(entity))
			loadedEntityList.add(entity);
		return true;
	}

	public void removeEntity(Entity entity)
	{
		loadedEntityList.remove(entity);
	}

	/** getEntitiesWithinAABB: living entities of the class whose position lies inside the box. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB bb)
	{
		List<T> list = new ArrayList<T>();
		// Only the entity's position is tested. Minecraft instead takes entities whose bounding
		// box meets the box.
		for(Entity e : loadedEntityList)
			if(!e.isDead && clazz.isInstance(e) && e.field_70165_t >= bb.minX && e.field_70165_t <= bb.maxX
					&& e.field_70163_u >= bb.minY && e.field_70163_u <= bb.maxY && e.field_70161_v >= bb.minZ
					&& e.field_70161_v <= bb.maxZ)
				list.add((T) e);
		return list;
	}

	// ---- ticking and time ----

	/** One game tick: ITickable tiles, then entities; dead entities leave; the clocks advance. */
	public void tick()
	{
		for(TileEntity te : getLoadedTileEntities())
			if(te instanceof ITickable && !te.isInvalid() && tiles.get(new Key(te.func_174877_v())) == te)
				((ITickable) te).func_73660_a();

		for(Entity e : loadedEntityList)
			if(!e.isDead)
				e.onUpdate();

		for(Entity e : loadedEntityList)
			if(e.isDead)
				loadedEntityList.remove(e);

		totalWorldTime++;
		worldTime++;
	}

	// getTotalWorldTime
	public long func_82737_E()
	{
		return totalWorldTime;
	}

	/** Time of day in ticks (24000 a day; 6000 noon, 18000 midnight). */
	public long getWorldTime()
	{
		return worldTime;
	}

	public void setWorldTime(long time)
	{
		this.worldTime = time;
	}

	/**
	 * getCelestialAngleRadians: the sun's angle, 0 at noon and PI at midnight, growing evenly with
	 * the time of day.
	 */
	public float func_72929_e(float partialTicks)
	{
		// Grows linearly: time 6000 gives 0 and 18000 gives PI. Minecraft bends this curve with a
		// cosine, so the angle differs at other times.
		float f = ((worldTime % 24000L) + partialTicks) / 24000F - 0.25F;
		if(f < 0F)
			f += 1F;
		if(f >= 1F)
			f -= 1F;
		return f * (float) Math.PI * 2F;
	}

	// ---- weather, sky, biome ----

	// isRaining
	public boolean func_72896_J()
	{
		return raining;
	}

	// isThundering; the stand-in has no thunder
	public boolean func_72911_I()
	{
		return false;
	}

	public void setRaining(boolean raining)
	{
		this.raining = raining;
	}

	// isRainingAt: raining and open to the sky
	public boolean func_175727_C(BlockPos pos)
	{
		return func_72896_J() && func_175710_j(pos);
	}

	// canBlockSeeSky: no block at pos or anywhere above it
	public boolean func_175710_j(BlockPos pos)
	{
		for(int y = pos.func_177956_o(); y < HEIGHT; y++)
			if(blocks.containsKey(new Key(pos.func_177958_n(), y, pos.func_177952_p())))
				return false;
		return true;
	}

	// getBiomeGenForCoords; one biome for the whole world
	public Biome func_180494_b(BlockPos pos)
	{
		return biome;
	}

	// ---- redstone ----

	/** Makes the block at pos emit power on every side (a lever or redstone block stand-in); 0 removes it. */
	public void setRedstonePower(BlockPos pos, int power)
	{
		if(power <= 0)
			redstoneSources.remove(new Key(pos));
		else redstoneSources.put(new Key(pos), power);
	}

	// getRedstonePower: what the block at pos emits towards facing; a solid full block that is no
	// power source passes on only strong power, which no block here gives
	public int func_175651_c(BlockPos pos, EnumFacing facing)
	{
		IBlockState state = func_180495_p(pos);
		Block block = state.func_177230_c();
		int power = block.func_149662_c(state) && block.func_149686_d(state) && !block.func_149744_f(state) ? 0 : block.func_180656_a(state, this, pos, facing);
		Integer source = redstoneSources.get(new Key(pos));
		return source != null ? Math.max(power, source) : power;
	}

	// isBlockIndirectlyGettingPowered: the strongest power any neighbour sends towards pos
	public int func_175687_A(BlockPos pos)
	{
		int max = 0;
		for(EnumFacing facing : EnumFacing.field_82609_l)
			max = Math.max(max, func_175651_c(pos.func_177972_a(facing), facing));
		return max;
	}

	// ---- sounds, explosions, server ----

	// playSound
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
	}

	/**
	 * createExplosion: recorded, and every block within size blocks of the centre is set to air
	 * (their breakBlock runs).
	 */
	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoking)
	{
		Explosion explosion = new Explosion();
		explosions.add(explosion);
		// Every block within reach goes here. In Minecraft, rays weakened by blast resistance
		// decide which blocks go, and entities are hurt too.
		for(Key key : new ArrayList<Key>(blocks.keySet()))
		{
			double dx = key.x + 0.5 - x, dy = key.y + 0.5 - y, dz = key.z + 0.5 - z;
			if(dx * dx + dy * dy + dz * dz <= size * size)
				func_175698_g(key.toPos());
		}
		return explosion;
	}

	// getMinecraftServer; a plain world has none
	public MinecraftServer func_73046_m()
	{
		return null;
	}

	/** Map key of a block position. */
	private static final class Key
	{
		final int x, y, z;

		Key(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
		}

		Key(BlockPos pos)
		{
			this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		BlockPos toPos()
		{
			return new BlockPos(x, y, z);
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof Key && ((Key) o).x == x && ((Key) o).y == y && ((Key) o).z == z;
		}

		@Override
		public int hashCode()
		{
			return (x * 31 + y) * 31 + z;
		}
	}
}
