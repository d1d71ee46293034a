// Stand-in for Minecraft 1.9.4 (host): the integrated server with its worlds, players and commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Holds the world of dimension 0 from the start; a world of another dimension is made the first
 * time it is asked for. tick() ticks every world once.
 */
public class MinecraftServer
{
	private final Map<Integer, WorldServer> worlds = new TreeMap<Integer, WorldServer>();
	private final PlayerList playerList;
	/** Server commands, registered at server start. */
	public final List<ICommand> commands = new ArrayList<ICommand>();
	/** The thread that made the server runs it; tasks handed in from other threads wait for its next tick. */
	private final Thread thread = Thread.currentThread();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

	public MinecraftServer()
	{
		this.playerList = new PlayerList(this);
		worlds.put(0, new WorldServer(this, 0));
	}

	// getPlayerList
	public PlayerList func_184103_al()
	{
		return playerList;
	}

	// worldServerForDimension
	public synchronized WorldServer func_71218_a(int dimension)
	{
		WorldServer world = worlds.get(dimension);
		if(world == null)
		{
			world = new WorldServer(this, dimension);
			worlds.put(dimension, world);
		}
		return world;
	}

	/** The overworld (dimension 0). */
	public WorldServer getWorld()
	{
		return func_71218_a(0);
	}

	public synchronized List<WorldServer> getWorlds()
	{
		return new ArrayList<WorldServer>(worlds.values());
	}

	// addScheduledTask: runs the task now on the server's thread, else at the start of its next tick
	public void func_152344_a(Runnable task)
	{
		// Returns nothing here; Minecraft's addScheduledTask returns a ListenableFuture for the
		// task.
		if(Thread.currentThread() == thread)
			task.run();
		else
			tasks.add(task);
	}

	/** One server tick: the waiting tasks run, then every world ticks once, between Forge's server tick events START and END. */
	public void tick()
	{
		for(Runnable task; (task = tasks.poll()) != null;)
			task.run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for(WorldServer world : getWorlds())
			world.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public ICommand getCommand(String name)
	{
		for(ICommand command : commands)
			if(command.func_71517_b().equals(name))
				return command;
		return null;
	}

	/** Runs a command line such as "name arg1 arg2" (an optional leading '/' is dropped) for the sender. */
	public void executeCommand(ICommandSender sender, String line) throws CommandException
	{
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
		ICommand command = getCommand(words[0]);
		if(command == null)
			throw new CommandException("commands.generic.notFound");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		command.func_184881_a(this, sender, args);
	}
}
