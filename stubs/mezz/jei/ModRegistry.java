// Stand-in for JEI (the mod): the registry plugins fill, kept in plain lists.
package mezz.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeHandler;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class ModRegistry implements IModRegistry
{
	/** A screen area that opens categories when clicked. */
	public static class ClickArea
	{
		public final Class<? extends GuiContainer> guiClass;
		public final int x, y, width, height;
		public final List<String> uids;

		ClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String[] uids)
		{
			this.guiClass = guiClass;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.uids = Arrays.asList(uids);
		}
	}

	/** A stack (a machine) that makes the recipes of categories. */
	public static class CraftingItem
	{
		public final ItemStack stack;
		public final List<String> uids;

		CraftingItem(ItemStack stack, String[] uids)
		{
			this.stack = stack;
			this.uids = Arrays.asList(uids);
		}
	}

	/** Which container slots a category's recipe is moved into, and from which. */
	public static class TransferHandler
	{
		public final Class<?> containerClass;
		public final String uid;
		public final int recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount;

		TransferHandler(Class<?> containerClass, String uid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount)
		{
			this.containerClass = containerClass;
			this.uid = uid;
			this.recipeSlotStart = recipeSlotStart;
			this.recipeSlotCount = recipeSlotCount;
			this.inventorySlotStart = inventorySlotStart;
			this.inventorySlotCount = inventorySlotCount;
		}
	}

	public final List<IRecipeCategory> categories = new ArrayList<IRecipeCategory>();
	public final List<IRecipeHandler<?>> handlers = new ArrayList<IRecipeHandler<?>>();
	public final List<Object> recipes = new ArrayList<Object>();
	public final List<ClickArea> clickAreas = new ArrayList<ClickArea>();
	public final List<CraftingItem> craftingItems = new ArrayList<CraftingItem>();
	public final List<TransferHandler> transferHandlers = new ArrayList<TransferHandler>();
	/** Filled by {@link #buildRecipes()}: the wrappers of each category's recipes, by category uid. */
	public final Map<String, List<IRecipeWrapper>> recipeWrappers = new LinkedHashMap<String, List<IRecipeWrapper>>();

	private final IGuiHelper guiHelper = new IGuiHelper()
	{
		@Override
		public IDrawable createBlankDrawable(final int width, final int height)
		{
			return new IDrawable()
			{
				@Override
				public int getWidth()
				{
					return width;
				}

				@Override
				public int getHeight()
				{
					return height;
				}
			};
		}
	};

	private final IJeiHelpers helpers = new IJeiHelpers()
	{
		@Override
		public IGuiHelper getGuiHelper()
		{
			return guiHelper;
		}
	};

	@Override
	public IJeiHelpers getJeiHelpers()
	{
		return helpers;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory... categories)
	{
		this.categories.addAll(Arrays.asList(categories));
	}

	@Override
	public void addRecipeHandlers(IRecipeHandler<?>... handlers)
	{
		this.handlers.addAll(Arrays.asList(handlers));
	}

	@Override
	public void addRecipes(List<?> recipes)
	{
		this.recipes.addAll(recipes);
	}

	@Override
	public void addRecipeClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String... recipeCategoryUids)
	{
		clickAreas.add(new ClickArea(guiClass, x, y, width, height, recipeCategoryUids));
	}

	@Override
	public void addRecipeCategoryCraftingItem(ItemStack craftingItem, String... recipeCategoryUids)
	{
		craftingItems.add(new CraftingItem(craftingItem, recipeCategoryUids));
	}

	@Override
	public IRecipeTransferRegistry getRecipeTransferRegistry()
	{
		return new IRecipeTransferRegistry()
		{
			@Override
			public void addRecipeTransferHandler(Class<? extends Container> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount)
			{
				transferHandlers.add(new TransferHandler(containerClass, recipeCategoryUid, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
			}
		};
	}

	/** The category with the uid, or null. */
	public IRecipeCategory getCategory(String uid)
	{
		for(IRecipeCategory category : categories)
		{
			if(category.getUid().equals(uid))
			{
				return category;
			}
		}
		return null;
	}

	/** The wrappers of a category's recipes (empty when none). */
	public List<IRecipeWrapper> getRecipeWrappers(String uid)
	{
		List<IRecipeWrapper> list = recipeWrappers.get(uid);
		return list == null ? new ArrayList<IRecipeWrapper>() : list;
	}

	/**
	 * As JEI does once every plugin has registered: each recipe goes through the first handler
	 * whose recipe class it is, if valid, and its wrapper joins that handler's category.
	 */
	public void buildRecipes()
	{
		recipeWrappers.clear();
		for(IRecipeCategory category : categories)
		{
			recipeWrappers.put(category.getUid(), new ArrayList<IRecipeWrapper>());
		}
		for(Object recipe : recipes)
		{
			IRecipeWrapper wrapper = null;
			String uid = null;
			for(IRecipeHandler<?> handler : handlers)
			{
				if(recipe != null && handler.getRecipeClass().isInstance(recipe))
				{
					wrapper = wrap(handler, recipe);
					uid = handler.getRecipeCategoryUid();
					break;
				}
			}
			// A recipe whose category is not registered is dropped silently here, where JEI logs
			// an error.
			if(wrapper != null && recipeWrappers.containsKey(uid))
			{
				recipeWrappers.get(uid).add(wrapper);
			}
		}
	}

	private static <T> IRecipeWrapper wrap(IRecipeHandler<T> handler, Object recipe)
	{
		T r = handler.getRecipeClass().cast(recipe);
		return handler.isRecipeValid(r) ? handler.getRecipeWrapper(r) : null;
	}
}
