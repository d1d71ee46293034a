package valnevia.machpcraft.render;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.client.P;
import valnevia.machpcraft.client.RBParams;
import valnevia.machpcraft.client.RenderBlocks;
import valnevia.machpcraft.client.hud.real.HudElement3D;
import valnevia.machpcraft.client.hud.real.I3DRenderEvent;
import valnevia.machpcraft.client.hud.real.i3d.LaserBeam3D;
import valnevia.machpcraft.client.particle.ParticleExtendedDigging;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.common.tiles.TileQuarry;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** The client proxy's renderers, particles and HUD; this class keeps to x 9500..9699. */
public class RenderTest
{
	/**
	 * Shared by every test in the class.
	 */
	static final WorldServer world = Host.world();
	static final Minecraft mc = Minecraft.func_71410_x();
	static final VertexBuffer buffer = Tessellator.func_178181_a().func_178180_c();
	
	/**
	 * Sets the block at y 64, z 0 and returns the tile entity the block created.
	 */
	static TileEntity place(int x, Block block)
	{
		BlockPos pos = new BlockPos(x, 64, 0);
		world.func_175656_a(pos, block.func_176223_P());
		return world.func_175625_s(pos);
	}
	
	/** Vertices the tile's bound renderer gives the buffer, seen from a camera next to it, in the world pass's GL state. */
	static long render(TileEntity te)
	{
		// The world pass's state is set first, so each test can check that the renderer put it
		// back.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
		// The camera stands 2 blocks along x and 2 along z from the tile, at the tile's height.
		TileEntityRendererDispatcher.field_147554_b = te.func_174877_v().func_177958_n() + 2;
		TileEntityRendererDispatcher.field_147555_c = 64;
		TileEntityRendererDispatcher.field_147552_d = 2;
		// Reset so the count covers only this tile's vertices.
		buffer.resetCounters();
		assertTrue(te.toString(), TileEntityRendererDispatcher.field_147556_a.renderTileEntity(te, 0));
		return buffer.getTotalVertices();
	}
	
	@Test
	public void eachTileRendererPutsVerticesInTheBuffer()
	{
		// The proxy's init gave every item, blocks' items too, its inventory model.
		ItemModelMesher models = mc.func_175599_af().func_175037_a();
		assertEquals("machpcraft:coordinator#inventory", models.getLocation(ModItems.coordinator, 0).toString());
		assertEquals("machpcraft:machinery.teleporter#inventory", models.getLocation(Item.func_150898_a(ModBlocks.teleporter), 0).toString());
		
		// One tile every 10 blocks, so wires and pipes do not join each other.
		Block[] blocks = { ModBlocks.base_wire, ModBlocks.item_pipe, ModBlocks.quarry, ModBlocks.solar_panel, ModBlocks.lunar_panel, ModBlocks.laser, ModBlocks.teleporter };
		for(int i = 0; i < blocks.length; i++)
		{
			TileEntity te = place(9500 + 10 * i, blocks[i]);
			assertTrue(te.toString(), render(te) > 0);
			// The quarry's pulsing alpha must not stay on the shared RBParams for later renders.
			assertEquals(te.toString(), 1f, RBParams.alpha, 0);
			// Nor may culling, lighting or blending stay as the renderer set them.
			assertTrue(te.toString(), GL11.glIsEnabled(GL11.GL_CULL_FACE) && GL11.glIsEnabled(GL11.GL_LIGHTING) && !GL11.glIsEnabled(GL11.GL_BLEND));
		}
		
		// With its area set the quarry also draws the area's outline and its beam.
		TileQuarry quarry = (TileQuarry) world.func_175625_s(new BlockPos(9520, 64, 0));
		// With no area set, the quarry draws its bar alone; that count is the baseline.
		long barOnly = render(quarry);
		quarry.min = new BlockPos(9521, 60, 1);
		quarry.max = new BlockPos(9523, 63, 3);
		// After drawing the area, alpha and blending are back as they were.
		assertTrue(render(quarry) > barOnly);
		assertEquals(1f, RBParams.alpha, 0);
		assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
	}
	
	@Test
	public void renderBlocksFacesLieOnTheBoundsWithGivenColourLightAndSharedAlpha()
	{
		RenderBlocks rb = RenderBlocks.getInstance();
		TextureAtlasSprite s = mc.func_147117_R().func_110572_b("machpcraft:blocks/boundaries");
		rb.setRenderBounds(0.25, 0.5, 0.125, 0.75, 1, 0.875);
		RBParams.alpha = 0.5f;
		// Mode 7 is GL_QUADS, matching the four vertices of each face.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181711_k);
		// The int is packed light: sky light in the high 16 bits, block light in the low 16.
		int light = 0xf0 << 16 | 0xf;
		// The bottom face is not drawn; offset by (10, 20, 30), the bounds become x 10.25..10.75,
		// y 20.5..21, z 30.125..30.875.
		rb.renderFaceYPos(null, 10, 20, 30, s, 1f, 0.5f, 0f, light);
		rb.renderFaceZNeg(null, 10, 20, 30, s, 1f, 0.5f, 0f, light);
		rb.renderFaceZPos(null, 10, 20, 30, s, 1f, 0.5f, 0f, light);
		rb.renderFaceXNeg(null, 10, 20, 30, s, 1f, 0.5f, 0f, light);
		rb.renderFaceXPos(null, 10, 20, 30, s, 1f, 0.5f, 0f, light);
		Tessellator.func_178181_a().func_78381_a();
		// Put back so later renders see full alpha.
		RBParams.alpha = 1f;
		
		// Each quad's fixed coordinate (y, z, z, x, x) and its value on that face of the bounds
		int[] axis = { 1, 2, 2, 0, 0 };
		// E.g. top face: 20 + 1 = 21; -Z face: 30 + 0.125 = 30.125.
		double[] plane = { 21, 30.125, 30.875, 10.25, 10.75 };
		double[] min = { 10.25, 20.5, 30.125 }, max = { 10.75, 21, 30.875 };
		List<VertexBuffer.Vertex> vs = buffer.getLastDrawn();
		// Five quads of four vertices.
		assertEquals(20, vs.size());
		for(int i = 0; i < 20; i++)
		{
			VertexBuffer.Vertex v = vs.get(i);
			double[] p = { v.x, v.y, v.z };
			// i / 4 is the quad the vertex belongs to.
			assertEquals("vertex " + i, plane[i / 4], p[axis[i / 4]], 1e-9);
			for(int a = 0; a < 3; a++)
				assertTrue("vertex " + i, p[a] >= min[a] - 1e-9 && p[a] <= max[a] + 1e-9);
			assertTrue(v.u >= s.getMinU() && v.u <= s.getMaxU() && v.v >= s.getMinV() && v.v <= s.getMaxV());
			// Red, green and blue come from the call; alpha is the shared 0.5.
			assertArrayEquals(new float[] { 1f, 0.5f, 0f, 0.5f }, new float[] { v.red, v.green, v.blue, v.alpha }, 0);
			assertEquals(0xf0, v.skyLight);
			assertEquals(0xf, v.blockLight);
		}
		// A face spans its bounds: the first (top) quad has two x and two z values.
		assertNotEquals(vs.get(0).x, vs.get(2).x, 1e-9);
		assertNotEquals(vs.get(0).z, vs.get(2).z, 1e-9);
	}
	
	@Test
	public void quarryBreakingABlockSpawnsItsParticlesThroughTheProxy()
	{
		TileQuarry quarry = (TileQuarry) place(9600, ModBlocks.quarry);
		BlockPos stone = new BlockPos(9605, 60, 0);
		world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		quarry.min = quarry.max = stone;
		// Plenty of energy, so energy does not limit the break.
		quarry.receiveEnergy(null, 100000, false);
		// Cleared so only particles from this break are counted.
		mc.field_71452_i.clearEffects();
		
		Host.server().tick();
		
		assertTrue(world.isAirBlock(stone));
		int digging = 0;
		for(Particle p : mc.field_71452_i.getEffects())
			if(p instanceof ParticleExtendedDigging && stone.equals(((ParticleExtendedDigging) p).sourcePos))
			{
				assertSame(Blocks.field_150348_b, ((ParticleExtendedDigging) p).sourceState.func_177230_c());
				digging++;
			}
		// Exactly 64 particles come from this block, each carrying stone as its state.
		assertEquals(64, digging);
	}
	
	/**
	 * Looks for a beam effect tied to this very laser object.
	 */
	static boolean hasEffectOf(TileLaser laser)
	{
		for(I3DRenderEvent e : HudElement3D.EVENTS)
			if(e instanceof LaserBeam3D && ((LaserBeam3D) e).laser == laser)
				return true;
		return false;
	}
	
	/** The lowest and highest points the renderer drew, relative to the laser's block. */
	static double[] beamSpan(TileLaser laser)
	{
		render(laser);
		// Starts at 0, so the span always reaches the laser block's base, whatever the beam does.
		double[] span = { 0, 0 };
		for(VertexBuffer.Vertex v : buffer.getDrawnSinceReset())
		{
			span[0] = Math.min(span[0], v.y);
			span[1] = Math.max(span[1], v.y);
		}
		return span;
	}
	
	@Test
	public void workingLaserHasAHudEffectUntilItStopsAndItsBeamEndsAtTheFirstOpaqueBlock()
	{
		BlockPos at = new BlockPos(9650, 64, 0), lever = at.func_177984_a();
		// The block's metadata is the facing's ordinal; this laser faces up.
		world.func_175656_a(at, ModBlocks.laser.func_176203_a(EnumFacing.UP.ordinal()));
		TileLaser laser = (TileLaser) world.func_175625_s(at);
		laser.receiveEnergy(null, 1000, false);
		world.setRedstonePower(lever, 15);
		Host.server().tick();
		assertTrue(laser.isWorking);
		assertSame(laser, P.laserBeams.getOnPos(laser.func_174877_v()).laser);
		assertTrue(hasEffectOf(laser));
		
		// Facing up, the beam starts on top of the laser: 32 blocks through air (and the lever),
		// one clear block below stone placed two blocks up.
		assertEquals(1 + 32, beamSpan(laser)[1], 1e-9);
		world.func_175656_a(at.func_177981_b(2), Blocks.field_150348_b.func_176223_P());
		// Stone at +2 stops the beam at its lower face: 1 + 1.
		assertEquals(1 + 1, beamSpan(laser)[1], 1e-9);
		world.func_175698_g(at.func_177981_b(2));
		
		// Facing down, the beam starts at the laser's bottom: 32 blocks, then one above stone two below.
		BlockPos downAt = at.func_177965_g(4);
		world.func_175656_a(downAt, ModBlocks.laser.func_176203_a(EnumFacing.DOWN.ordinal()));
		TileLaser down = (TileLaser) world.func_175625_s(downAt);
		// Set directly: drawing needs neither energy nor redstone.
		down.isWorking = true;
		assertEquals(-32, beamSpan(down)[0], 1e-9);
		world.func_175656_a(downAt.func_177979_c(2), Blocks.field_150348_b.func_176223_P());
		// Stone at -2 stops the beam at its top face, -1.
		assertEquals(-1, beamSpan(down)[0], 1e-9);
		// Removed so the downward laser does not stay in later renders.
		world.func_175698_g(downAt);
		
		// Each frame's overlay pass lets the effects of a laser that stopped remove themselves.
		world.setRedstonePower(lever, 0);
		Host.server().tick();
		// Up to ten frames; the loop ends as soon as the effect is gone.
		for(int i = 0; i < 10 && hasEffectOf(laser); i++)
			mc.renderFrame(0);
		assertFalse(hasEffectOf(laser));
	}
	
	@Test
	public void aStoppedLasersHudEffectRemovesItselfAndNoOther()
	{
		// Cleared so only this test's effects are counted.
		HudElement3D.EVENTS.clear();
		TileLaser a = (TileLaser) place(9670, ModBlocks.laser), b = (TileLaser) place(9680, ModBlocks.laser);
		a.isWorking = b.isWorking = true;
		// Two ticks of laser a around one of laser b, then b stops
		MachinePowerCraft.proxy.addLaserBeamFX(a);
		MachinePowerCraft.proxy.addLaserBeamFX(b);
		MachinePowerCraft.proxy.addLaserBeamFX(a);
		b.isWorking = false;
		mc.renderFrame(0);
		assertFalse(hasEffectOf(b));
		// Only a's two effects are left.
		assertEquals(2, HudElement3D.EVENTS.size());
		
		// Then a stops: both its effects, shifted by b's removal, remove themselves.
		a.isWorking = false;
		for(int i = 0; i < 10 && !HudElement3D.EVENTS.isEmpty(); i++)
			mc.renderFrame(0);
		assertTrue(HudElement3D.EVENTS.isEmpty());
	}
}
