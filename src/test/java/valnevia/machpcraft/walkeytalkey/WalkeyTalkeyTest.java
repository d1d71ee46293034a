package valnevia.machpcraft.walkeytalkey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.TargetDataLine;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import valnevia.common.utils.MicrophoneSetup;
import valnevia.machpcraft.Host;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.client.gui.GuiWalkeyTalkey;
import valnevia.machpcraft.client.gui.GuiWalkeyTalkeySyncMode;
import valnevia.machpcraft.client.walkeytalkey.WalkeytalkeyData;
import valnevia.machpcraft.common.walkeytalkey.WalkeyData;
import valnevia.machpcraft.common.walkeytalkey.WalkeyEvents;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketSetItemDataTag;
import valnevia.machpcraft.net.pkt.PacketWalkeyTalkey;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper.Delivery;
import net.minecraftforge.fml.relauncher.Side;
import standin.sound.SoundDevices;

/**
 * The host's player (the one client) and Bob talk on "alpha", Cid listens on "beta". The one
 * client stands in for every player's client, so a packet sent to Bob is handled (played) there.
 */
public class WalkeyTalkeyTest
{
	/**
	 * The host's player, Bob and Cid, shared by every test in the class.
	 */
	private static EntityPlayerMP a, b, c;
	private static ItemStack oldSlot0;
	private static int oldSelected;
	private static final SimpleNetworkWrapper line = MPCNetwork.getLineByNumber(0);
	
	@BeforeClass
	public static void join()
	{
		a = Host.player();
		b = login("Bob", "alpha");
		c = login("Cid", "beta");
		oldSlot0 = a.field_71071_by.mainInventory[0];
		oldSelected = a.field_71071_by.field_70461_c;
		// Slot 0 becomes the selected one, so the radio put there is the stack used with the main
		// hand.
		a.field_71071_by.field_70461_c = 0;
	}
	
	@AfterClass
	public static void leave()
	{
		Minecraft.func_71410_x().func_147108_a(null);
		// Bob and Cid log out so later test classes see only the host's player.
		Host.server().func_184103_al().playerLoggedOut(b);
		Host.server().func_184103_al().playerLoggedOut(c);
		a.field_71071_by.mainInventory[0] = oldSlot0;
		a.field_71071_by.field_70461_c = oldSelected;
	}
	
	@Before
	public void freshRadio()
	{
		a.field_71071_by.mainInventory[0] = new ItemStack(ModItems.walkeytalkey);
		// Cleared so sent() sees only this test's packets.
		line.delivered.clear();
	}
	
	@After
	public void stopLive()
	{
		WalkeytalkeyData.stop();
		// Reset so a piece asked for in one test is not forwarded in the next.
		WalkeytalkeyData.forwardNextPiece = false;
	}
	
	private static EntityPlayerMP login(String name, String channel)
	{
		EntityPlayerMP p = new EntityPlayerMP(Host.server(), Host.world(), name);
		Host.server().func_184103_al().playerLoggedIn(p);
		ItemStack radio = new ItemStack(ModItems.walkeytalkey);
		radio.func_77982_d(new NBTTagCompound());
		radio.func_77978_p().func_74778_a("Channel", channel);
		// Bob's radio is kept in slot 3, the slot the first test's PacketSetItemDataTag names.
		p.field_71071_by.mainInventory[3] = radio;
		return p;
	}
	
	private static ItemStack radio()
	{
		return a.field_71071_by.mainInventory[0];
	}
	
	/** The host's player uses the radio in its hand: the server opens GUI 2, the client shows its screen. */
	private static GuiScreen openScreen()
	{
		radio().func_77973_b().func_77659_a(radio(), Host.world(), a, EnumHand.MAIN_HAND);
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		assertTrue(screen instanceof GuiWalkeyTalkey);
		screen.simulateDraw(0, 0);
		return screen;
	}
	
	private static void await(String what, BooleanSupplier done) throws InterruptedException
	{
		// The condition is checked first, then every 5 ms, and the wait fails after 5 seconds.
		for(long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(5))
			if(System.currentTimeMillis() > end)
				fail("Timed out waiting for " + what);
	}
	
	/** Ticks the server until the given condition holds, as what clients send waits for its next tick. */
	private static void tickUntil(String what, BooleanSupplier done) throws InterruptedException
	{
		await(what, () -> { Host.server().tick(); return done.getAsBoolean(); });
	}
	
	/**
	 * A server tick drives the listener thread, which hands the rebuild of the list of players
	 * with a radio back to a later server tick.
	 */
	private static void updateRadioList() throws InterruptedException
	{
		// Earlier tests tick far faster than the game's 20 ticks a second, and the listener works
		// off their backlog at 200 updates a second: it is dropped here.
		do
		{
			// Repeated until no update arrives within 10 ms of zeroing the counter.
			WalkeyEvents.INSTANCE.pendingUpdatePackets.set(0);
			Thread.sleep(10);
		}
		while(WalkeyEvents.INSTANCE.pendingUpdatePackets.get() != 0);
		tickUntil("radio list", () -> WalkeyData.walkeyPlayers.keySet().containsAll(Arrays.asList(a, b, c)));
	}
	
	private static List<PacketWalkeyTalkey> sent(Side side, EntityPlayerMP to)
	{
		List<PacketWalkeyTalkey> list = new ArrayList<PacketWalkeyTalkey>();
		// Read under the list's lock, as deliveries may be added from other threads while this
		// loop runs.
		synchronized(line.delivered)
		{
			for(Delivery d : line.delivered)
				if(d.message instanceof PacketWalkeyTalkey && d.receivingSide == side && (to == null || d.player == to))
					list.add((PacketWalkeyTalkey) d.message);
		}
		return list;
	}
	
	private static int speakersThatPlayed(byte[] sound)
	{
		int n = 0;
		for(SoundDevices.Speaker s : SoundDevices.speakers)
			if(Arrays.equals(s.played(), sound))
				n++;
		return n;
	}
	
	@Test
	public void screenSetsChannelRecordsTheMicrophoneAndPlaysItBack() throws Exception
	{
		GuiWalkeyTalkey screen = (GuiWalkeyTalkey) openScreen();
		// Click into the channel field, type, press "set".
		screen.simulateClick(screen.field_147003_i + 45, screen.field_147009_r + 47, 0);
		screen.simulateTyping("alpha");
		assertTrue(screen.simulateButton(0));
		assertEquals("alpha", radio().func_77978_p().func_74779_i("Channel"));
		assertFalse("no clip yet: nothing to play", screen.simulateButton(2));
		
		assertTrue(screen.simulateButton(1));
		await("recording", () -> radio().func_77978_p().func_74764_b("Sound") && !GuiWalkeyTalkey.isRecording);
		Host.tick(1);
		byte[] sound = radio().func_77978_p().func_74770_j("Sound");
		// A full clip is at least Config.wtBytes long.
		assertTrue(sound.length >= Config.wtBytes);
		
		// The microphone's tone, as a fresh capture line delivers it in the radio's format.
		TargetDataLine mic = AudioSystem.getTargetDataLine(MicrophoneSetup.FORMAT);
		// A fresh line gives the same bytes from its start as the radio's recording did, so the
		// two compare whole.
		mic.open(MicrophoneSetup.FORMAT);
		byte[] tone = new byte[sound.length];
		mic.read(tone, 0, tone.length);
		mic.close();
		assertArrayEquals(tone, sound);
		
		// With a clip kept, "play" sends it to the speaker, and "clear" removes it.
		screen.simulateDraw(0, 0);
		// Counted before pressing play, so earlier playbacks of this clip don't satisfy the wait.
		int played = speakersThatPlayed(sound);
		assertTrue(screen.simulateButton(2));
		await("playback", () -> speakersThatPlayed(sound) > played);
		assertTrue(screen.simulateButton(4));
		assertFalse(radio().func_77978_p().func_74764_b("Sound"));
		// A client writes its own radio only: Bob's stays on "alpha".
		line.sendToServer(new PacketSetItemDataTag().setData(b, 3, new NBTTagCompound()));
		assertEquals("alpha", b.field_71071_by.mainInventory[3].func_77978_p().func_74779_i("Channel"));
	}
	
	@Test
	public void uploadReachesTheSameChannelOnlyAndPlaysThere() throws Exception
	{
		byte[] sound = new byte[2000];
		for(int i = 0; i < sound.length; i++)
			sound[i] = (byte) (i * 7);
		radio().func_77982_d(new NBTTagCompound());
		radio().func_77978_p().func_74778_a("Channel", "alpha");
		radio().func_77978_p().func_74773_a("Sound", sound);
		// Bob and Cid must be on the radio list before the upload picks who receives it.
		updateRadioList();
		
		assertTrue(openScreen().simulateButton(3));
		await("upload", () -> sent(Side.SERVER, null).size() == 1 && !GuiWalkeyTalkey.isUploading);
		// Streamed from the server thread, at its next tick.
		assertTrue(sent(Side.CLIENT, b).isEmpty());
		Host.tick(1);
		
		List<PacketWalkeyTalkey> toBob = sent(Side.CLIENT, b);
		assertEquals(1, toBob.size());
		assertArrayEquals(sound, toBob.get(0).sound);
		assertEquals("alpha", toBob.get(0).channel);
		assertTrue("Cid is on another channel", sent(Side.CLIENT, c).isEmpty());
		assertTrue("the sender gets nothing back", sent(Side.CLIENT, a).isEmpty());
		// Each packet the client received is played through the speaker.
		int received = sent(Side.CLIENT, null).size();
		await("playback", () -> speakersThatPlayed(sound) == received);
	}
	
	@Test
	public void liveModeSendsPiecesWhileRunningAndStopsWhenStopped() throws Exception
	{
		radio().func_77982_d(new NBTTagCompound());
		radio().func_77978_p().func_74778_a("Channel", "alpha");
		updateRadioList();
		assertTrue(openScreen().simulateButton(5));
		GuiScreen sync = Minecraft.func_71410_x().field_71462_r;
		assertTrue(sync instanceof GuiWalkeyTalkeySyncMode);
		sync.simulateDraw(0, 0);
		assertTrue(sync.simulateButton(0));
		assertTrue(radio().func_77978_p().func_74767_n("SyncMode"));
		
		// The client's tick of the radio asks for the next piece; each request sends one.
		World client = new World(Host.world().field_73011_w, true);
		for(int piece = 1; piece <= 2; piece++)
		{
			radio().func_77973_b().func_77663_a(radio(), client, a, 0, true);
			final int n = piece;
			// Bob gets each piece the server received.
			tickUntil("piece " + n, () -> sent(Side.CLIENT, b).size() == n && !WalkeytalkeyData.forwardNextPiece);
			// Each piece is a full clip, at least Config.wtBytes long.
			assertTrue(sent(Side.SERVER, null).get(n - 1).sound.length >= Config.wtBytes);
		}
		assertEquals(2, sent(Side.SERVER, null).size());
		
		sync.simulateDraw(0, 0);
		assertTrue(sync.simulateButton(1));
		assertFalse(radio().func_77978_p().func_74767_n("SyncMode"));
		// Waits up to 5 seconds for each "WalkeyTalkey" thread to end, so no piece still in flight
		// is counted below.
		for(Thread t : Thread.getAllStackTraces().keySet())
			if(t.getName().equals("WalkeyTalkey"))
				t.join(5000);
		radio().func_77973_b().func_77663_a(radio(), client, a, 0, true);
		// A client tick after stopping must send nothing: the count stays 2.
		Thread.sleep(50);
		assertEquals(2, sent(Side.SERVER, null).size());
	}
	
	@Test
	public void commandListsPlayersWithTheirChannels() throws Exception
	{
		// Only lines added by this command are read.
		int before = a.chatMessages.size();
		Host.server().executeCommand(a, "/listwalkeytalkey");
		List<String> lines = new ArrayList<String>();
		for(ITextComponent line : a.chatMessages.subList(before, a.chatMessages.size()))
			lines.add(line.getUnformattedText());
		// The host's radio was never tuned.
		assertEquals(Arrays.asList("Player: -", "Bob: alpha", "Cid: beta"), lines);
	}
}
