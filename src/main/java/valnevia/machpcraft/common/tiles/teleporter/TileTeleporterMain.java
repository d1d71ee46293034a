package valnevia.machpcraft.common.tiles.teleporter;

import ic2.api.energy.tile.IEnergyEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.energy.IPowerReceiver;
import valnevia.machpcraft.intr.builtin.EmptyTp;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Charges up while an entity stands on top and, once progress reaches progressMax, moves it onto
 * the linked target. Every charging tick costs ENERGY_PER_TICK.
 */
public class TileTeleporterMain extends CommonTileEntity_MPC implements IPowerReceiver, ITeleporter
{
	public int energyStored = 0;
	public static int CAPACITY = 100000;
	public static int ENERGY_PER_TICK = 50;
	
	/**
	 * Charging ticks needed within a dimension; a target in another dimension takes twice as long.
	 */
	public static int TELEPORT_TIME = 100;
	
	public int targetDim;
	public BlockPos target;
	
	public float progress;
	public int progressMax;
	
	/** Rotor speed factor read by the renderer: 1 while idle, 1 + rate while charging. */
	public float FLPS = 1f;
	
	/** The entity being charged; another entity stepping on restarts the progress. */
	private Entity charging;
	
	/**
	 * Boosts set by the matter acceleration stat. Cleared after each update, so a boost only
	 * lasts while the stat keeps ticking.
	 */
	private final Map<EntityPlayer, Float> boosts = new HashMap<EntityPlayer, Float>();
	
	@Override
	public void updateEntity()
	{
		if(!field_145850_b.field_72995_K)
		{
			// No target gives 0, the same dimension 100 and another dimension 200 with the default
			// TELEPORT_TIME.
			progressMax = target == null ? 0 : targetDim == field_145850_b.field_73011_w.getDimension() ? TELEPORT_TIME : TELEPORT_TIME * 2;
			
			Entity entity = getEntityOnTop();
			
			// Compared by identity: stepping off and back on, or another entity stepping on,
			// restarts from 0.
			if(entity != charging)
			{
				charging = entity;
				progress = 0;
			}
			
			// Charges only with a target and one tick's energy stored; otherwise the progress is
			// kept until the entity steps off.
			if(charging != null && target != null && energyStored >= ENERGY_PER_TICK)
			{
				// Energy is spent before progress counts: 100 ticks at 50 cost 5000, so a full
				// store of 100000 covers 20 same-dimension teleports without boost.
				energyStored -= ENERGY_PER_TICK;
				
				Float boost = boosts.get(charging);
				// Boost 1 gives rate 2: a same-dimension charge then takes 50 ticks and 2500
				// energy, and FLPS is 3.
				float rate = 1f + (boost != null ? boost : 0f);
				progress += rate;
				FLPS = 1f + rate;
				
				// A fractional rate can overshoot progressMax; the excess is dropped, not carried
				// over.
				if(progress >= progressMax)
				{
					// teleport can return without moving the entity; progress still resets, so an
					// entity still on top charges again from 0.
					teleport(charging);
					progress = 0;
					charging = null;
				}
			}
			else FLPS = 1f;
		}
		
		// Cleared on both sides every update, so a boost must be set again each tick to count.
		boosts.clear();
	}
	
	/**
	 * The first entity in the block space above the teleporter, or null.
	 */
	private Entity getEntityOnTop()
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		// The box is the one block space right above the teleporter; any entity touching it
		// counts.
		List<Entity> entities = field_145850_b.func_72872_a(Entity.class, new AxisAlignedBB(x, y + 1, z, x + 1, y + 2, z + 1));
		
		// Keeps the entity already charging while it is still there.
		if(charging != null && entities.contains(charging))
			return charging;
		
		return entities.isEmpty() ? null : entities.get(0);
	}
	
	/**
	 * Puts the entity on top of the target block. Another dimension is only reached by players,
	 * through the player list with a teleporter that builds no portal.
	 */
	private void teleport(Entity entity)
	{
		// Centre of the target block, on its top face: target (10, 64, -3) gives (10.5, 65, -2.5).
		double x = target.func_177958_n() + 0.5;
		double y = target.func_177956_o() + 1;
		double z = target.func_177952_p() + 0.5;
		
		World world = field_145850_b;
		
		if(targetDim != field_145850_b.field_73011_w.getDimension())
		{
			MinecraftServer server = field_145850_b.func_73046_m();
			WorldServer targetWorld = server != null ? server.func_71218_a(targetDim) : null;
			
			// Non-players and unloaded dimensions are not moved, though the charge's energy is
			// already spent.
			if(!(entity instanceof EntityPlayerMP) || targetWorld == null)
				return;
			
			SoundUtil.playSoundEffect(field_145850_b, "machpcraft:teleported", field_174879_c, 1, 1, SoundCategory.BLOCKS);
			server.func_184103_al().transferPlayerToDimension((EntityPlayerMP) entity, targetDim, new EmptyTp(targetWorld));
			// The arrival sound then plays in the target dimension; the departure sound played
			// here before the transfer.
			world = targetWorld;
		}
		else SoundUtil.playSoundEffect(field_145850_b, "machpcraft:teleported", field_174879_c, 1, 1, SoundCategory.BLOCKS);
		
		// Runs after a transfer too, so the player ends on the target block there.
		entity.func_70634_a(x, y, z);
		SoundUtil.playSoundEffect(world, "machpcraft:teleported", x, y, z, 1, 1, SoundCategory.BLOCKS);
	}
	
	/**
	 * Speeds up the progress while this player is the one charging; boost 1 doubles the rate.
	 */
	public void setBoostForEntity(EntityPlayer player, float boost)
	{
		boosts.put(player, boost);
	}
	
	@Override
	public boolean setTarget(int dim, BlockPos pos)
	{
		// The teleporter itself is no target.
		if(pos == null || (field_145850_b != null && dim == field_145850_b.field_73011_w.getDimension() && pos.equals(field_174879_c)))
			return false;
		
		targetDim = dim;
		target = pos;
		// A charge begun toward the old target does not carry over; the tile is marked to be
		// saved.
		progress = 0;
		func_70296_d();
		return true;
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74776_a("Progress", progress);
		nbt.func_74768_a("ProgressMax", progressMax);
		nbt.func_74776_a("FLPS", FLPS);
		
		if(target != null)
		{
			nbt.func_74768_a("TargetDim", targetDim);
			nbt.func_74768_a("TargetX", target.func_177958_n());
			nbt.func_74768_a("TargetY", target.func_177956_o());
			nbt.func_74768_a("TargetZ", target.func_177952_p());
		}
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		energyStored = nbt.func_74762_e("EnergyStored");
		progress = nbt.func_74760_g("Progress");
		progressMax = nbt.func_74762_e("ProgressMax");
		// A missing FLPS reads as 1 so the rotor turns at idle speed; all other values default to
		// 0.
		FLPS = nbt.func_74764_b("FLPS") ? nbt.func_74760_g("FLPS") : 1f;
		
		if(nbt.func_74764_b("TargetX"))
		{
			targetDim = nbt.func_74762_e("TargetDim");
			target = new BlockPos(nbt.func_74762_e("TargetX"), nbt.func_74762_e("TargetY"), nbt.func_74762_e("TargetZ"));
		}
		else target = null;
	}
	
	@Override
	public int getSinkTier()
	{
		return 10;
	}
	
	@Override
	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side)
	{
		return true;
	}
	
	@Override
	public double getDemandedEnergy()
	{
		// With 99980 stored the demand is 20.
		return CAPACITY - energyStored;
	}
	
	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		// Stores the whole units that fit and returns the rest.
		double inj = amount;
		// 30.7 offered with 20 room stores 20 and returns 10.7; with room to spare 30 is stored
		// and 0.7 returned.
		amount = Math.min(Math.floor(amount), CAPACITY - energyStored);
		
		energyStored += amount;
		
		return inj - amount;
	}
	
	@Override
	public boolean canConnectEnergy(EnumFacing facing)
	{
		return true;
	}
	
	@Override
	public int getEnergyStored(EnumFacing facing)
	{
		return energyStored;
	}
	
	@Override
	public int getMaxEnergyStored(EnumFacing facing)
	{
		return CAPACITY;
	}
	
	@Override
	public int receiveEnergy(EnumFacing facing, int maxReceive, boolean simulate)
	{
		maxReceive = Math.min(maxReceive, CAPACITY - energyStored);
		
		// A simulated call reports the same amount without storing it.
		if(!simulate) energyStored += maxReceive;
		return maxReceive;
	}
}
