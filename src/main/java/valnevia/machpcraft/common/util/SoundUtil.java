/*
 * Plays a sound for players near a point, with a range that grows with the square of volume. When
 * the world's field_72995_K flag is false, it sends a sound packet to each nearby player in the
 * same dimension; otherwise it plays the sound through the local client for its player. Block
 * break sounds go out as a mod packet. Every failure is swallowed.
 */
package valnevia.machpcraft.common.util;

import java.util.List;

import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketPlayBlockBreakSound;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketCustomSound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SoundUtil
{
	public static void playSoundEffect(World world, String sound, BlockPos pos, float volume, float pitch, SoundCategory category)
	{
		// Centres x and z on the block but keeps y at its base: pos (10, 64, -3) plays at (10.5,
		// 64, -2.5).
		playSoundEffect(world, sound, pos.func_177958_n()+0.5d, pos.func_177956_o(), pos.func_177952_p()+0.5d, volume, pitch, category);
	}
	
	public static void playSoundEffect(World world, String sound, double x, double y, double z, float volume, float pitch, SoundCategory category)
	{
        try
        {
	        if (!world.field_72995_K)
	        {
				// Range is volume squared times 512, so 1.0 gives 512 and 0.5 gives 128, and it is
				// compared with func_70011_f(x, y, z).
				float range = (volume * volume) * 512;
				
				List<EntityPlayerMP> players = world.func_73046_m().func_184103_al().func_181057_v();
				
				for(EntityPlayerMP player : players)
				{
					// Players whose dimension id differs from the world's are skipped.
					if(player.field_70170_p.field_73011_w.getDimension() != world.field_73011_w.getDimension()) continue;
					if(player.func_70011_f(x, y, z) <= range)
					{
						player.field_71135_a.func_147359_a(new SPacketCustomSound(sound, category, x, y, z, volume, pitch));
					}
				}
				// Returning here keeps the client branch from also running.
				return;
	        }
	        
	        // Failures here are swallowed, and the outer catch swallows those of the packet
	        // branch, so callers never see an exception and the sound is simply not played.
	        try
	        {
				float range = (volume * volume) * 512;
				
				EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
				
				if(player.field_70170_p.field_73011_w.getDimension() != world.field_73011_w.getDimension()) return;
				
				if(!(player.func_70011_f(x, y, z) > range))
				{
					Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(sound), category, volume, pitch, false, 0, ISound.AttenuationType.LINEAR, (float) x, (float) y, (float) z));
				}
	        }
	        catch(Throwable err)
	        {
	        	
	        }
        }
        catch(Throwable err)
        {
        	
        }
	}
	
	public static void playBlockStateBreak(World world, IBlockState type, double x, double y, double z, float volume, float pitch, SoundCategory category)
	{
        try
        {
			float range = (volume * volume) * 512;
			
			List<EntityPlayerMP> players = world.func_73046_m().func_184103_al().func_181057_v();
			
			for(EntityPlayerMP player : players)
			{
				if(player.field_70170_p.field_73011_w.getDimension() != world.field_73011_w.getDimension()) continue;
				if(player.func_70011_f(x, y, z) <= range)
				{
					MPCNetwork.getLineByNumber(0).sendTo(new PacketPlayBlockBreakSound(type, x, y, z, volume, pitch), player);
				}
			}
        }
        catch(Throwable err)
        {
        	
        }
	}
}
