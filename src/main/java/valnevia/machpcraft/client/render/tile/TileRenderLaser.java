/*
 * Draws a laser tile with TileEntityBeaconRenderer.func_188204_a and a tinted cap of quads, all
 * coloured from te.color. A base segment is always drawn; while the laser works, a second segment
 * follows the facing read from the block's metadata and stops short of the first blocking block.
 * Each facing picks its own scan direction, GL turn and sign of the length it passes, and every
 * drawing step sits in its own push/pop pair so the translation to x, y, z does not carry over.
 */
package valnevia.machpcraft.client.render.tile;

import valnevia.machpcraft.client.RenderBlocks;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityBeaconRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

/**<p>Laser beam renderer</p>
 */
public class TileRenderLaser extends TileEntitySpecialRenderer<TileLaser>
{
	@SuppressWarnings("deprecation")
	@Override
	public void func_180535_a(TileLaser te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		IBlockState blockState = te.func_145831_w().func_180495_p(te.func_174877_v());
		int meta=blockState.func_177230_c().func_176201_c(blockState);
		// meta indexes EnumFacing.field_82609_l directly, so func_176201_c must return a value
		// inside that array or this line throws.
		EnumFacing facing = EnumFacing.field_82609_l[meta];
		// Reach along the facing; e.g. zeroStrenght 8 and strenghtDecreasedPerBlock 2 give 4. The
		// scans run while the step is below this value, but an open path keeps its truncation, so
		// 2.5 checks three blocks yet allows two.
		double blocksToRender=te.zeroStrenght/te.strenghtDecreasedPerBlock;
		
		// te.color is read as 0xRRGGBB and each byte is scaled to 0..1; e.g. 0xFF8000 gives red
		// 1.0, green 128/255 ≈ 0.502 and blue 0.
		float red = ((te.color >> 16) & 0xFF) / 255.0F;
		float green = ((te.color >> 8) & 0xFF) / 255.0F;
		float blue = ((te.color >> 0) & 0xFF) / 255.0F;

		// The beacon texture bound here also serves the working segments below, which bind nothing
		// themselves.
		func_147499_a(TileEntityBeaconRenderer.field_147523_b);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glScalef(0.5F, 1.0F, 0.5F);
		GL11.glTranslated(0.5D, 0.0D, 0.5D);
		// World time is reduced modulo Integer.MAX_VALUE before the cast so the int cannot wrap;
		// this base call passes 0 and 0 as its last two ints. Because the scale comes first, the
		// 0.5 shift above moves only a quarter block along x and z.
		TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 0, 0, new float[]
		{ red,green,blue }); //Render beam
		GL11.glPopMatrix();
		
		
		if (te.isWorking)
		{
			if (facing == EnumFacing.UP)
			{
				// actualBeforeBlock starts at the truncated reach and becomes the count of clear
				// blocks before the first block whose func_149662_c is true. E.g. reach 4 with
				// such a block two above: yp 0 checks offset 1, yp 1 hits offset 2, so the count
				// is 1.
				int actualBeforeBlock=(int)blocksToRender;
				for(int yp=0;yp<blocksToRender;yp++)
				{
					IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v().func_177981_b(yp+1));
					if(state.func_177230_c().func_149662_c(state))
					{
						actualBeforeBlock=yp;
						break;
					}
				}
				
				GL11.glPushMatrix();
				GL11.glTranslated(x, y, z);
				GL11.glScalef(0.5F, 1.0F, 0.5F);
				GL11.glTranslated(0.5D, 0.0D, 0.5D);
				TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 1, actualBeforeBlock, new float[]
				{ red,green,blue }); //Render beam
				GL11.glPopMatrix();
			}
			else if (facing == EnumFacing.DOWN)
			{
				int actualBeforeBlock=(int) blocksToRender;
				for(int yp=(int) blocksToRender;yp>0;yp--)
				{
					// Unlike the other directions, yp counts down from the far end; the offset
					// actualBeforeBlock - yp + 1 still runs outward from the block below the laser.
					IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v().func_177979_c(actualBeforeBlock-yp+1));
					if(state.func_177230_c().func_149662_c(state))
					{
						// Subtracting yp leaves the clear count; e.g. reach 4 with a blocking
						// block two below: yp 4 checks offset 1, yp 3 hits offset 2, leaving 4 - 3
						// = 1, the same as UP would give.
						actualBeforeBlock-=yp;
						break;
					}				
				}
				
				GL11.glPushMatrix();
				GL11.glTranslated(x, y, z);
				GL11.glScalef(0.5F, 1.0F, 0.5F);
				GL11.glTranslated(0.5D, 0.0D, 0.5D);
				// DOWN uses no GL turn; its direction rests only on the 0 and the negated count
				// passed here.
				TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 0, -actualBeforeBlock, new float[]
				{ red,green,blue }); //Render beam
				GL11.glPopMatrix();
			}
			else if(facing == EnumFacing.EAST)
			{
				// EAST, WEST, SOUTH and NORTH repeat the UP scan, each stepping with its own
				// BlockPos offset method.
				int actualBeforeBlock=(int)blocksToRender;
				for(int xp=0;xp<blocksToRender;xp++)
				{
					IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v().func_177965_g(xp+1));
					if(state.func_177230_c().func_149662_c(state))
					{
						actualBeforeBlock=xp;
						break;
					}
				}
				
				GL11.glPushMatrix();
				GL11.glTranslated(x, y, z);
				// A 180° turn about (1,1,0) maps (x, y, z) to (y, x, -z), so local y runs along
				// world x; the -1 z shift under the turn maps local z 0..1 to world 1..0.
				GL11.glRotatef(180, 1, 1, 0);
				GL11.glTranslated(0, 0, -1);
				GL11.glScalef(0.5F, 1.0F, 0.5F);
				GL11.glTranslated(0.5D, 0.0D, 0.5D);
				TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 1, actualBeforeBlock, new float[]
				{ red,green,blue }); //Render beam
				GL11.glPopMatrix();
  	}
		else if(facing == EnumFacing.WEST)
 	 		{
				int actualBeforeBlock=(int)blocksToRender;
				for(int xp=0;xp<blocksToRender;xp++)
				{
					IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v().func_177985_f(xp+1));
					if(state.func_177230_c().func_149662_c(state))
					{
						actualBeforeBlock=xp;
						break;
					}
				}
				
				// WEST copies EAST's turn and shift, and differs in its scan and in passing 0 with
				// the negated count.
				GL11.glPushMatrix();
				GL11.glTranslated(x, y, z);
				GL11.glRotatef(180, 1, 1, 0);
				GL11.glTranslated(0, 0, -1);
				GL11.glScalef(0.5F, 1.0F, 0.5F);
				GL11.glTranslated(0.5D, 0.0D, 0.5D);
				TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 0, -actualBeforeBlock, new float[]
				{ red,green,blue }); //Render beam
				GL11.glPopMatrix();	
			}
			else if(facing == EnumFacing.SOUTH)
				{
					int actualBeforeBlock=(int)blocksToRender;
					for(int xp=0;xp<blocksToRender;xp++)
					{
						IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v().func_177970_e(xp+1));
						if(state.func_177230_c().func_149662_c(state))
						{
							actualBeforeBlock=xp;
							break;
						}				
					}
					
					GL11.glPushMatrix();
					GL11.glTranslated(x, y, z);
					// A 180° turn about (0,1,-1) maps (x, y, z) to (-x, -z, -y), so local y runs
					// toward negative z; the (-1, 0, -1) shift under the turn maps local x and z
					// 0..1 to world x and y 1..0.
					GL11.glRotatef(180, 0, 1, -1);
					GL11.glTranslated(-1, 0, -1);
					GL11.glScalef(0.5F, 1.0F, 0.5F);
					GL11.glTranslated(0.5D, 0.0D, 0.5D);
					TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), -1, -actualBeforeBlock, new float[]
					{ red,green,blue }); //Render beam
					GL11.glPopMatrix();	
			}
			else if(facing == EnumFacing.NORTH)
  		 		{
					 int actualBeforeBlock=(int)blocksToRender;
						for(int xp=0;xp<blocksToRender;xp++)
						{
							IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v().func_177964_d(xp+1));
							if(state.func_177230_c().func_149662_c(state))
							{
								actualBeforeBlock=xp;
								break;
							}
						}
						
						GL11.glPushMatrix();
						GL11.glTranslated(x, y, z);
						GL11.glRotatef(180, 0, 1, -1);
						GL11.glTranslated(-1, 0, -1);
						GL11.glScalef(0.5F, 1.0F, 0.5F);
						GL11.glTranslated(0.5D, 0.0D, 0.5D);
						// NORTH shares SOUTH's turn and shift but passes 0 and the unnegated
						// count, where SOUTH passes -1 and the negated one.
						TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1.0, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 0, actualBeforeBlock, new float[]
						{ red,green,blue }); //Render beam
						GL11.glPopMatrix();					 }
		}
		
		{//Render laser top
			GL11.glPushMatrix();
			// Culling is turned off so the flipped quads are visible from both sides; blending and
			// the tint are undone afterwards.
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_LIGHTING);
	
			// With this shift and the 180° turn about x, local (x, y, z) lands at (x, 2.001 - y, 1
			// - z) relative to the block, so the UP maxY bounds 1.015625 and 1.053125 map to about
			// 0.985 and 0.948 above the base.
			GL11.glTranslated(x, y + 2.001, z + 1);
			GL11.glRotatef(180, 1, 0, 0);
			GL11.glColor3f(red, green, blue);
	
			RenderBlocks renderBlocks = RenderBlocks.getInstance();
			Tessellator tessellator = Tessellator.func_178181_a();
			TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b("machpcraft:blocks/translucent_glass");
	
			func_147499_a(TextureMap.field_110575_b);
			Block laserBlock = ModBlocks.laser;
			
			for(int time=0;time<5;time++)
			{
				if (facing == EnumFacing.UP)
				{
					
					// Each branch opens a batch on the tessellator's buffer and ends it with
					// func_78381_a; the pair must stay together inside the branch.
					tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
					// x and z span 0.375 to 0.625, a quarter-block square centred in the cell, and
					// the flip keeps it centred.
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.015625D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.053125D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					tessellator.func_78381_a();
					
				}
				else if (facing == EnumFacing.DOWN)
				{
					tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
					// Under the flip, these DOWN bounds map to about 0.017 and 0.054 above the
					// block's base.
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.984375D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);		
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.946875D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					tessellator.func_78381_a();
				}
				else if (facing == EnumFacing.EAST)
				{
					// Horizontal cases nest their extra turn and shift in a push/pop so the next
					// pass starts again from the shared flipped transform.
					GL11.glPushMatrix();
					GL11.glRotatef(180, 1, 1, 0);
		    		// EAST and WEST differ only in the middle component of this shift, -0.0625
		    		// against -1; NORTH and SOUTH differ the same way.
		    		GL11.glTranslated(+1D, -0.0625D, -1D);
					tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.015625D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.053125D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					tessellator.func_78381_a();
					GL11.glPopMatrix();
				}
				else if (facing == EnumFacing.WEST)
				{
					GL11.glPushMatrix();
					GL11.glRotatef(180, 1, 1, 0);
		    		GL11.glTranslated(1D, -1D, -1D);
					tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.015625D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.053125D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					tessellator.func_78381_a();
					GL11.glPopMatrix();
				}
				else if (facing==EnumFacing.NORTH)
				{
					GL11.glPushMatrix();
					GL11.glRotatef(180, 0, 1, +1);
		    		GL11.glTranslated(-1D, -0.0625D, 1D);
					tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.015625D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.053125D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					tessellator.func_78381_a();
					GL11.glPopMatrix();
				}
				else if (facing == EnumFacing.SOUTH)
				{
					GL11.glPushMatrix();
					GL11.glRotatef(180, 0, 1, +1);
		    		GL11.glTranslated(-1D, -1D, 1D);
					tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.015625D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					renderBlocks.setRenderBounds(0.375D, 0D, 0.375D, 0.625D, 1.053125D, 0.625D);
					renderBlocks.renderFaceYPos(laserBlock, 0D, -0.00005D, 0D, sprite, red, green, blue, 255);
					tessellator.func_78381_a();
					GL11.glPopMatrix();
				}
			}
			// Culling and lighting are switched on and blending off unconditionally, not returned
			// to the state they had before this method.
			GL11.glEnable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor3f(1F, 1F, 1F);
			GL11.glPopMatrix();
		}
	}
	
	@Override
	public boolean func_188185_a(TileLaser te)
	{
		return true;
	}
}
