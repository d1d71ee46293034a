/*
 * Keeps a static page cursor and a static array of changelog pages, which is rebuilt from the
 * changelog lines only when refresh runs.
 */
package valnevia.machpcraft.client;

import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.reference.R;

public class ChangelogData
{
	public static int page = 0;
	public static String[][] pages;
	
	// Splits the changelog lines into pages of 17 lines each
	public static void refresh()
	{
		List<String[]> pageList = new ArrayList<String[]>();
		
		// For 40 lines, 40/17 is 2 and 40%17 is 6, so a third page of 6 lines is added; an empty
		// changelog gives no pages.
		int hasPartialPage = R.Web.MOD_CHANGELOG.length%17 > 0 ? 1 : 0;
		
		for(int i = 0; i < R.Web.MOD_CHANGELOG.length/17+hasPartialPage; i++)
		{
			List<String> pageLines = new ArrayList<String>();
			
			for(int j = 0; j < 17 && j+i*17 < R.Web.MOD_CHANGELOG.length; j++)
			{
				pageLines.add(R.Web.MOD_CHANGELOG[j+i*17]);
			}
			
			pageList.add(pageLines.toArray(new String[0]));
		}
		
		pages = pageList.toArray(new String[0][]);
	}
}
