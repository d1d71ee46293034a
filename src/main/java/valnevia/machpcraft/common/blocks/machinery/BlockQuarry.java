/*
 * Handles clicks on the quarry's control face. The hit point is scaled to pixels and, depending on
 * the block's meta, tested against five rectangles on one face. The two active buttons set the
 * TileQuarry's isActive flag, and the status area sends a chat line with the current target and
 * how far stored energy covers its need. The from and to areas copy target coordinates from a
 * coordinator item into the tile's min or max corner and recompute the boundaries.
 */
package valnevia.machpcraft.common.blocks.machinery;

import java.text.DecimalFormat;
import java.util.List;

import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileQuarry;
import valnevia.machpcraft.common.util.ChatUtil;
import valnevia.machpcraft.common.util.ColorUtil;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class BlockQuarry extends BlockMachineBase
{
	public BlockQuarry()
	{
		super();
		func_149663_c("machinery.quarry");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileQuarry();
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
	EnumHand hand, ItemStack item, EnumFacing side, float cx, float cy, float cz)
	{
		// tile is null unless the position holds a TileQuarry; cReady below requires it to be
		// non-null.
		TileQuarry tile = world.func_175625_s(pos) instanceof TileQuarry
				? (TileQuarry) world.func_175625_s(pos) : null;
		
		// Hit position in pixels (0..16) across the block
		cx = (float) (cx * 16D);
		cy = (float) (cy * 16D);
		cz = (float) (cz * 16D);
		
		// Regions exist only for metas 0 to 3; any other meta leaves all five flags false, so the
		// method ends at return false.
		int meta = func_176201_c(state);
		
		boolean from = false;
		boolean to = false;
		boolean status = false;
		boolean activeOn = false;
		boolean activeOff = false;
		
		if(meta == 0)
		{
			// Meta 0 uses the face where cz reaches 16. Example: a hit at (0.75, 0.19, 1.0) scales
			// to (12, 3.04, 16), which lies only inside the from rectangle.
			from = (cx) > 9 && (cy) >= 2 && (cx) <= 14 && (cy) <= 4 && (cz) >= 16;
			to = (cx) > 2 && (cy) >= 2 && (cx) <= 7 && (cy) <= 4 && (cz) >= 16;
			status = (cx) > 1 && (cy) >= 8 && (cx) < 11 && (cy) <= 14 && (cz) >= 16;
			activeOn = (cx) > 13 && (cy) >= 13 && (cx) <= 14 && (cy) <= 14 && (cz) >= 16;
			activeOff = (cx) > 13 && (cy) >= 9 && (cx) <= 14 && (cy) <= 10 && (cz) >= 16;
		}
		
		if(meta == 1)
		{
			// Meta 1 uses the cz <= 0 face with the x ranges mirrored: from and to trade places,
			// status moves to 5..15 and the buttons to 1..3.
			to = (cx) > 9 && (cy) >= 2 && (cx) <= 14 && (cy) <= 4 && (cz) <= 0;
			from = (cx) > 2 && (cy) >= 2 && (cx) <= 7 && (cy) <= 4 && (cz) <= 0;
			status = (cx) > 5 && (cy) >= 8 && (cx) <= 15 && (cy) <= 14 && (cz) <= 0;
			activeOn = (cx) > 1 && (cy) >= 13 && (cx) <= 3 && (cy) <= 14 && (cz) <= 0;
			activeOff = (cx) > 1 && (cy) >= 9 && (cx) <= 3 && (cy) <= 10 && (cz) <= 0;
		}
		
		if(meta == 2)
		{
			// Metas 2 and 3 use the cx >= 16 and cx <= 0 faces, with cz as the horizontal axis and
			// from and to swapped between them.
			from = (cx) >= 16 && (cy) >= 2 && (cz) >= 2 && (cy) <= 4 && (cz) <= 7;
			to = (cx) >= 16 && (cy) >= 2 && (cz) >= 9 && (cy) <= 4 && (cz) <= 14;
			status = (cx) >= 16 && (cy) >= 8 && (cz) >= 5 && (cy) <= 14 && (cz) <= 15;
			activeOn = (cx) >= 16 && (cy) >= 13 && (cz) >= 2 && (cy) <= 14 && (cz) <= 3;
			activeOff = (cx) >= 16 && (cy) >= 9 && (cz) >= 2 && (cy) <= 10 && (cz) <= 3;
		}
		
		if(meta == 3)
		{
			to = (cx) <= 0 && (cy) >= 2 && (cz) >= 2 && (cy) <= 4 && (cz) <= 7;
			from = (cx) <= 0 && (cy) >= 2 && (cz) >= 9 && (cy) <= 4 && (cz) <= 14;
			status = (cx) <= 0 && (cy) >= 8 && (cz) >= 1 && (cy) <= 14 && (cz) <= 11;
			activeOn = (cx) <= 0 && (cy) >= 13 && (cz) >= 13 && (cy) <= 14 && (cz) <= 14;
			activeOff = (cx) <= 0 && (cy) >= 9 && (cz) >= 13 && (cy) <= 10 && (cz) <= 14;
		}
		
		// Ready means a tile, a non-null coordinator item whose func_77942_o is true, and
		// func_77978_p holding targetX, targetY and targetZ.
		boolean cReady = tile != null && item != null && item.func_77973_b() == ModItems.coordinator
				&& item.func_77942_o() && item.func_77978_p().func_74764_b("targetX")
				&& item.func_77978_p().func_74764_b("targetY") && item.func_77978_p().func_74764_b("targetZ");
		
		// Checked in this order (on, off, status, then from/to), each returning true, so one click
		// triggers at most one action.
		if(activeOn)
		{
			tile.isActive = true;
			return true;
		}
		if(activeOff)
		{
			tile.isActive = false;
			return true;
		}
		// With no positions queued, a status hit falls through and returns false. The pointer is
		// taken modulo the list size, so a currentPointer of 7 with 5 positions selects index 2.
		if(status && tile.positionsToMine.size() > 0)
		{
			List<BlockPos> ptm = tile.positionsToMine;
			BlockPos cp = ptm.get(tile.currentPointer % ptm.size());
			
			// func_176195_g of the target state times 1000, truncated to int; a value of 1.5 gives
			// 1500.
			double neededE = (int) (world.func_180495_p(ptm.get(tile.currentPointer % ptm.size())).func_177230_c()
					.func_176195_g(world.func_180495_p(ptm.get(tile.currentPointer % ptm.size())), world,
							ptm.get(tile.currentPointer % ptm.size())) * 1000F);
			// Stored energy as a percentage of neededE, capped at 100; 750 against 1500 gives
			// 50.0. A zero or negative neededE falls to the 1e-7 floor, so any stored energy then
			// shows 100.
			double pc = Math.min(100, tile.energyStored / Math.max(neededE, 0.1 / 1_000_000D) * 100);
			ChatUtil.sendNoSpam(player,
					"Mining block at " + cp.func_177958_n() + " " + cp.func_177956_o() + " " + cp.func_177952_p() + " "
							+ new DecimalFormat("#0.0").format(pc) + "%",
					"Energy: " + tile.energyStored + "/" + TileQuarry.CAPACITY);
			return true;
		}
		// A from or to hit without a ready coordinator gives the chat message and anvil sound and
		// returns true; a hit on no region returns false, leaving the click unhandled.
		if(!cReady || !(to || from))
		{
			if(to || from)
			{
				ChatUtil.sendNoSpam(player, ColorUtil.format(I18n
						.func_74838_a("chat.machpcraft:quarry." + (to ? "to" : "from"))));
				SoundUtil.playSoundEffect(world, "machpcraft:anvil", pos.func_177958_n(), pos.func_177956_o(),
						pos.func_177952_p(), 1, 1, SoundCategory.PLAYERS);
				return true;
			}
			return false;
		}
		
		// Reached only with cReady and a from or to hit, so the item and its tag are present here.
		NBTTagCompound nbt = item.func_77978_p();
		int tx = nbt.func_74762_e("targetX");
		int ty = nbt.func_74762_e("targetY");
		int tz = nbt.func_74762_e("targetZ");
		if(from)
		{
			tile.min = new BlockPos(tx, ty, tz);
			// calculateQuarryBoundaries is rerun after each corner is set, using the other corner
			// as it currently stands.
			TileQuarry.calculateQuarryBoundaries(tile);
		}
		if(to)
		{
			tile.max = new BlockPos(tx, ty, tz);
			TileQuarry.calculateQuarryBoundaries(tile);
		}
		// On success, the to key takes priority over from, and the linked message is followed by
		// the hammer sound.
		ChatUtil.sendNoSpam(player, ColorUtil.format(I18n
				.func_74838_a("chat.machpcraft:quarry." + (to ? "to" : from ? "from" : "wtf") + ".linked")));
		SoundUtil.playSoundEffect(world, "machpcraft:hammer", pos.func_177958_n(), pos.func_177956_o(),
				pos.func_177952_p(), 1, 1, SoundCategory.PLAYERS);
		return true;
	}
}
