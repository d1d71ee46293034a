/*
 * Drives the computer script API as an add-on would. Categories and tasks go into the static
 * ComputerScriptRegistry, ComputerScriptParser turns text into a script, and execute runs it. Each
 * test calls register first. The tasks it adds either record their arguments in said or move
 * script.line, so the assertions can read back what ran and in what order.
 */
package valnevia.machpcraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import valnevia.machpcraft.api.computer.ComputerScript;
import valnevia.machpcraft.api.computer.ComputerScriptParser;
import valnevia.machpcraft.api.computer.ComputerScriptRegistry;
import valnevia.machpcraft.api.computer.IComputer;
import valnevia.machpcraft.api.computer.IComputerTask;

/** Computer scripts as another mod drives them: register tasks, parse a script, run it. */
public class ComputerScriptTest
{
	/**
	 * A field, not a static, so under JUnit each test method starts with an empty list.
	 */
	private final List<String> said = new ArrayList<String>();
	
	/**
	 * A jump task sets script.line from its first argument; any other task appends its data array,
	 * joined with commas.
	 */
	private IComputerTask task(final String category, final String name, final boolean jump)
	{
		return new IComputerTask()
		{
			public String getTaskName()
			{
				return name;
			}
			
			public String getTaskCategory()
			{
				return category;
			}
			
			public void invoke(IComputer comp, ComputerScript script, String[] data)
			{
				if(jump)
					script.line = Integer.parseInt(data[1]);
				else
					said.add(String.join(",", data));
			}
		};
	}
	
	private void register()
	{
		ComputerScriptRegistry.registerCategory("test cat");
		ComputerScriptRegistry.registerTask(task("test-cat", "say it", false));
		ComputerScriptRegistry.registerTask(task("test-cat", "jump", true));
	}
	
	@Test
	public void registeredTasksRunFromAParsedScript()
	{
		register();
		// Both newlines and (in the other tests) semicolons end a line. The space after the first
		// colon yields an empty leading field, hence ",a,b" against "c".
		ComputerScriptParser.parse("test-cat/say-it: a b\ntest_cat/say_it:c").execute(0, null);
		assertEquals(Arrays.asList(",a,b", "c"), said);
	}
	
	@Test
	public void namesAreNormalisedAndUnknownTasksSkipped()
	{
		register();
		// Spaces, hyphens, colons and semicolons all become underscores, so "test cat", "test-cat"
		// and "test:cat" name one category.
		assertEquals("a_b_c_d_e", ComputerScriptRegistry.getActualCategoryName("a b-c:d;e"));
		assertSame(ComputerScriptRegistry.getTask("test:cat", "say;it"), ComputerScriptRegistry.getTask("test-cat", "say it"));
		ComputerScript script = ComputerScriptParser.parse("nope/x: 1;test-cat/nope: 2;no slash;test-cat/say-it:3");
		// The line without a slash adds no entry, while the unknown category and the unknown task
		// each keep a null entry, which execute passes over.
		assertEquals(3, script.TASK_LINES.size());
		assertNull(script.TASK_LINES.get(0));
		assertNull(script.TASK_LINES.get(1));
		script.execute(0, null);
		assertEquals(Arrays.asList("3"), said);
		// A task registered before its category is ignored.
		ComputerScriptRegistry.registerTask(task("never registered", "t", false));
		assertNull(ComputerScriptRegistry.getTask("never registered", "t"));
	}
	
	@Test
	public void aTaskJumpsBySettingTheLine()
	{
		register();
		// The jump sets line 2; execution resumes at line 3.
		ComputerScriptParser.parse("test-cat/say-it:a;test-cat/jump: 2;test-cat/say-it:b;test-cat/say-it:c").execute(0, null);
		assertEquals(Arrays.asList("a", "c"), said);
	}
}
