/*
 * Draws item pipes and energy wires as flat textured quads: a small core or a straight segment,
 * plus an arm for each connected side. Both methods take the same path. They set up GL state and a
 * flipped frame, then fetch a side-to-flag map from TileMapper for the tile's world and position.
 * Sides the map lacks are filled in by testing the neighbouring tile's type. The map then decides
 * between core and straight segment, and one quad batch is emitted per piece. Every batch goes
 * through the same Tessellator and the shared RenderBlocks instance, so each begin is ended before
 * the next one starts. The two methods differ only in the block passed to RenderBlocks and in the
 * neighbour test.
 */
package valnevia.machpcraft.client.render.tile.prep;

import cofh.api.energy.IEnergyConnection;

import ic2.api.energy.tile.IEnergyTile;
import ic2.api.tile.IEnergyStorage;

import java.util.Map;

import valnevia.machpcraft.api.TileMapper;
import valnevia.machpcraft.client.RenderBlocks;
import valnevia.machpcraft.common.tiles.ipipe.TileItemPipe;
import valnevia.machpcraft.common.tiles.wire.TileWire;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

/**
 * Holds only static render routines and no fields, so calls share nothing but GL state, the
 * Tessellator and the RenderBlocks instance.
 */
public class PreparedRender 
{
	/**
	 * Draws one pipe tile at render offset x, y, z, using the given sprite for every face; te
	 * supplies the world and position used to look up connections.
	 */
	public static void renderItemPipe(TileItemPipe te, double x, double y, double z, TextureAtlasSprite texture)
	{
		GL11.glPushMatrix();
		// With culling off, each single quad shows from both sides. This matters because every
		// face is emitted once and the flip below reverses winding.
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);

		// After this translate and the 180-degree turn about X, a local point (px, py, pz) lands
		// at (x+px, y+2.001-py, z+1-pz). For example, local (0, 1, 0) lands at (x, y+1.001, z+1).
		GL11.glTranslated(x, y + 2.001, z + 1);
		GL11.glRotatef(180, 1, 0, 0);
		GL11.glColor3f(1, 1, 1);

		RenderBlocks renderBlocks = RenderBlocks.getInstance();
		Tessellator tessellator = Tessellator.func_178181_a();

		TextureAtlasSprite sprite = texture;
		Block block = ModBlocks.item_pipe;
		
		boolean renderCore = true;

		// The loop below calls put on this map, so it must accept writes. Entries it already
		// holds, TRUE or FALSE, are left as they are.
		Map<EnumFacing, Boolean> conns = TileMapper.request(te.func_145831_w(),
				te.func_174877_v(), te.getClass());

		// Sides with no entry and no inventory next to them stay absent, and the arm tests further
		// down treat an absent side like an unconnected one.
		for(EnumFacing side : EnumFacing.field_82609_l)
		{
			// Testing containsKey rather than get means a stored FALSE is never turned into a
			// connection by an inventory beside it.
			if(!conns.containsKey(side))
			{
				TileEntity neighbour = te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(side));
				if(neighbour instanceof IInventory) conns.put(side, true);
			}
		}
		
		// A null dir means no straight run, so the three straight-segment sections below are
		// skipped.
		EnumFacing dir = null;

		// A straight run (exactly two opposite connections) is drawn without the core
		if(conns.size() > 0)
		{
			// Takes whichever key the map's iteration yields first; because its opposite is also
			// checked, either end of a pair works. For {UP=TRUE, DOWN=TRUE}, dir becomes UP or
			// DOWN, the opposite is TRUE, the core is skipped and the vertical segment is drawn.
			dir = conns.keySet().toArray(new EnumFacing[0])[0];

			// The size check counts false entries as well, so two opposite trues plus one stored
			// false is still drawn with the core. The tests against Boolean.TRUE keep a stored
			// false on either side or a missing opposite from counting as a straight run.
			if(conns.size() == 2 && conns.get(dir) == Boolean.TRUE && conns.get(dir.func_176734_d()) == Boolean.TRUE)
				renderCore = false;
			else dir = null;
		}

		// Reached when the map is empty, when it has one entry or three or more, or when two
		// entries are not opposite TRUEs. For {NORTH=TRUE, EAST=TRUE}, the core is drawn along
		// with both arms.
		if(renderCore)
		{
			// Begins a quad batch (mode 7) on the tessellator's buffer. The renderFace calls below
			// add to it until the tessellator call that ends it.
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			// The core is two parallel quads per axis, placed 0.25 apart (offsets 0.375 and 0.625,
			// or -0.375 and -0.625 for X). Each pair shares the bounds set just before it.
			renderBlocks.setRenderBounds(0, 0, 0, 0.25, 1, 0.25);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0, 1, 1, 0.25);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0, 0.25, 1, 1);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			GL11.glPushMatrix();
			// Ends the core batch; each later section begins its own batch, so this one has to be
			// closed first.
			tessellator.func_78381_a();

			GL11.glScalef(1, 1, 1);
			
			GL11.glPopMatrix();
		}

		// Vertical straight segment, drawn in place of the core: X-facing and Z-facing quad pairs,
		// narrowed to 5/16..10/16 on the other horizontal axis and raised to 1.25.
		if(!renderCore && (dir == EnumFacing.UP || dir == EnumFacing.DOWN))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0.125, 5f/16f, 1, 0.375, 10f/16f);
			renderBlocks.renderFaceXPos(block, -0.375, 1.25, 0, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 1.25, 0, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(5f/16f, 0.125, 0, 10f/16f, 0.375, 1);
			renderBlocks.renderFaceZPos(block, 1/16f, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 1/16f, 1.25, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// East-west straight segment: a Z-facing pair and a Y-facing pair, both bounded to
		// 10/16..1 on X, the Y pair at heights 1.25 and 1.
		if(!renderCore && (dir == EnumFacing.EAST || dir == EnumFacing.WEST))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(10f/16f, 0, 0, 1, 0.375, 1);
			renderBlocks.renderFaceZPos(block, -0.25, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, -0.25, 1.25, -0.625, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(10f/16f, 0, 0, 1, 0.375, 1);
			renderBlocks.renderFaceYPos(block, -0.25, 1.25, -0.25, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, -0.25, 1, -0.25, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// North-south straight segment: an X-facing pair and a Y-facing pair bounded to 10/16..1
		// on Z, set at z offset -0.375 and -0.25.
		if(!renderCore && (dir == EnumFacing.SOUTH || dir == EnumFacing.NORTH))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 10f/16f, 1, 0.375, 1);
			renderBlocks.renderFaceXPos(block, -0.375, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0, 10f/16f, 9f/16f, 0.375, 1);
			renderBlocks.renderFaceYPos(block, 1/16f, 1.25, -0.25, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 1/16f, 1.0, -0.25, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}
		
		// Arm sections run whether or not the core was drawn, so a straight run also gets its two
		// end arms. The null check keeps an absent side from being unboxed into a
		// NullPointerException.
		if(conns.get(EnumFacing.UP) != null && conns.get(EnumFacing.UP))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0, 1, 0.75, 0.25);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0, 0, 0.25, 0.75, 1);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}
		
		// Uses the same bounds as the UP arm, but sits at y offset 1.25 instead of 0.625, which
		// the flipped frame places on the opposite vertical side.
		if(conns.get(EnumFacing.DOWN) != null && conns.get(EnumFacing.DOWN))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0, 1, 0.75, 0.25);
			renderBlocks.renderFaceXPos(block, -0.375, 1.25, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 1.25, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0, 0, 0.25, 0.75, 1);
			renderBlocks.renderFaceZPos(block, 0.375, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 1.25, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}
		
		// East arm: a Y-facing pair and a Z-facing pair bounded to 0.25..0.625 on X, at x offset
		// 0.375.
		if(conns.get(EnumFacing.EAST) != null && conns.get(EnumFacing.EAST))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1, 0.25);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1f, 1f);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		
		}
		
		// Matches the east arm except for the x offset of -0.25 instead of 0.375.
		if(conns.get(EnumFacing.WEST) != null && conns.get(EnumFacing.WEST))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1, 0.25);
			renderBlocks.renderFaceYPos(block, -0.25, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, -0.25, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1f, 1f);
			renderBlocks.renderFaceZPos(block, -0.25, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, -0.25, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}
		
		// South arm: a Y-facing pair and an X-facing pair, starting at 0.25 on Z, placed at z
		// offset -0.25 and -0.625.
		if(conns.get(EnumFacing.SOUTH) != null && conns.get(EnumFacing.SOUTH))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0.25, 0.25, 1, 10/16f);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, -0.25, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, -0.25, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0.25, 1f, 1f, 1f);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}
		
		// Uses the south arm's bounds, but its z offsets are 0.375 and 0 instead.
		if(conns.get(EnumFacing.NORTH) != null && conns.get(EnumFacing.NORTH))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0.25, 0.25, 1, 10/16f);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0.25, 1f, 1f, 1f);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, 0, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, 0, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}
		
		// Turns culling and lighting back on; both were disabled at the start for this draw only.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		
		// Pops the matrix pushed at the start, so the translate and flip do not carry over to
		// whatever renders next.
		GL11.glPopMatrix();
	}
	
	/**
	 * Draws one wire tile exactly like renderItemPipe. Only the block given to RenderBlocks and
	 * the neighbour test used to fill missing sides differ.
	 */
	public static void renderWire(TileWire te, double x, double y, double z, TextureAtlasSprite texture)
	{
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);

		GL11.glTranslated(x, y + 2.001, z + 1);
		GL11.glRotatef(180, 1, 0, 0);
		GL11.glColor3f(1, 1, 1);

		RenderBlocks renderBlocks = RenderBlocks.getInstance();
		Tessellator tessellator = Tessellator.func_178181_a();

		TextureAtlasSprite sprite = texture;
		Block block = ModBlocks.base_wire;

		boolean renderCore = true;

		Map<EnumFacing, Boolean> conns = TileMapper.request(te.func_145831_w(),
				te.func_174877_v(), te.getClass());

		// As with pipes, only sides missing from the map are probed, so a stored FALSE stays
		// unconnected.
		for(EnumFacing side : EnumFacing.field_82609_l)
		{
			if(!conns.containsKey(side))
			{
				TileEntity neighbour = te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(side));
				// A neighbour implementing any one of the IC2 energy tile, CoFH energy connection
				// or IC2 energy storage interfaces counts as connected.
				if(neighbour instanceof IEnergyTile || neighbour instanceof IEnergyConnection || neighbour instanceof IEnergyStorage) conns.put(side, true);
			}
		}

		// Stays null unless the map holds exactly two opposite TRUE sides.
		EnumFacing dir = null;

		// A straight run (exactly two opposite connections) is drawn without the core
		if(conns.size() > 0)
		{
			dir = conns.keySet().toArray(new EnumFacing[0])[0];

			// The straight-run rule is the same as for pipes: exactly two entries, and both the
			// first key and the side opposite it are TRUE.
			if(conns.size() == 2 && conns.get(dir) == Boolean.TRUE && conns.get(dir.func_176734_d()) == Boolean.TRUE)
				renderCore = false;
			else dir = null;
		}

		// Same core geometry as the pipe: two parallel quads per axis, 0.25 apart. It is drawn
		// whenever there is no straight run.
		if(renderCore)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0, 0.25, 1, 0.25);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0, 1, 1, 0.25);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0, 0.25, 1, 1);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			GL11.glPushMatrix();
			tessellator.func_78381_a();

			GL11.glScalef(1, 1, 1);
			
			GL11.glPopMatrix();
		}

		// Vertical straight run with the same geometry as the pipe version.
		if(!renderCore && (dir == EnumFacing.UP || dir == EnumFacing.DOWN))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0.125, 5f/16f, 1, 0.375, 10f/16f);
			renderBlocks.renderFaceXPos(block, -0.375, 1.25, 0, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 1.25, 0, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(5f/16f, 0.125, 0, 10f/16f, 0.375, 1);
			renderBlocks.renderFaceZPos(block, 1/16f, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 1/16f, 1.25, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// East-west straight run, identical to the pipe's.
		if(!renderCore && (dir == EnumFacing.EAST || dir == EnumFacing.WEST))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(10f/16f, 0, 0, 1, 0.375, 1);
			renderBlocks.renderFaceZPos(block, -0.25, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, -0.25, 1.25, -0.625, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(10f/16f, 0, 0, 1, 0.375, 1);
			renderBlocks.renderFaceYPos(block, -0.25, 1.25, -0.25, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, -0.25, 1, -0.25, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// North-south straight run, identical to the pipe's.
		if(!renderCore && (dir == EnumFacing.SOUTH || dir == EnumFacing.NORTH))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 10f/16f, 1, 0.375, 1);
			renderBlocks.renderFaceXPos(block, -0.375, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0, 10f/16f, 9f/16f, 0.375, 1);
			renderBlocks.renderFaceYPos(block, 1/16f, 1.25, -0.25, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 1/16f, 1.0, -0.25, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// Per-side arms follow. Each one is guarded against an absent entry before unboxing, and
		// each one is drawn in its own begin/end batch.
		if(conns.get(EnumFacing.UP) != null && conns.get(EnumFacing.UP))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0, 1, 0.75, 0.25);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0, 0, 0.25, 0.75, 1);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// Same bounds as the UP arm, placed at y offset 1.25.
		if(conns.get(EnumFacing.DOWN) != null && conns.get(EnumFacing.DOWN))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0, 1, 0.75, 0.25);
			renderBlocks.renderFaceXPos(block, -0.375, 1.25, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 1.25, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0, 0, 0.25, 0.75, 1);
			renderBlocks.renderFaceZPos(block, 0.375, 1.25, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 1.25, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// East arm at x offset 0.375; the west arm below differs only by using -0.25.
		if(conns.get(EnumFacing.EAST) != null && conns.get(EnumFacing.EAST))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1, 0.25);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1f, 1f);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, 0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();

		}

		if(conns.get(EnumFacing.WEST) != null && conns.get(EnumFacing.WEST))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1, 0.25);
			renderBlocks.renderFaceYPos(block, -0.25, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, -0.25, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0.25, 0.75, 0, 0.625, 1f, 1f);
			renderBlocks.renderFaceZPos(block, -0.25, 0.625, -0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceZPos(block, -0.25, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// South arm at z offsets -0.25 and -0.625; the north arm below uses 0.375 and 0.
		if(conns.get(EnumFacing.SOUTH) != null && conns.get(EnumFacing.SOUTH))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0.25, 0.25, 1, 10/16f);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, -0.25, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, -0.25, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0.25, 1f, 1f, 1f);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, -0.625, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		if(conns.get(EnumFacing.NORTH) != null && conns.get(EnumFacing.NORTH))
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);

			renderBlocks.setRenderBounds(0, 0, 0.25, 0.25, 1, 10/16f);
			renderBlocks.renderFaceYPos(block, 0.375, 0.375, 0.375, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceYPos(block, 0.375, 0.625, 0.375, sprite, 1f, 1f, 1f, 255);

			renderBlocks.setRenderBounds(0, 0.75, 0.25, 1f, 1f, 1f);
			renderBlocks.renderFaceXPos(block, -0.375, 0.625, 0, sprite, 1f, 1f, 1f, 255);
			renderBlocks.renderFaceXPos(block, -0.625, 0.625, 0, sprite, 1f, 1f, 1f, 255);

			tessellator.func_78381_a();
		}

		// Restores culling and lighting, then pops the matrix pushed at the start of this method.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		
		GL11.glPopMatrix();
	}
	
}
