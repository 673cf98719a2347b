/*
 * Builds a client screen for per-item scale overrides: a searchable, scrollable list of every
 * registered item on the left and, on the right, an on/off toggle, a scale slider, a text box and
 * a reset button that edit the selected item's scale in ItemResizerConfig. The list widget owns
 * the filtered rows and the chosen entry, and it pushes that choice into the screen's selected
 * field. syncControlsFromSelection then copies the stored scale into the slider and the box. The
 * slider and the box write back to the config and update each other, with a flag that keeps
 * programmatic text changes from being read back as typed input.
 */
package galralix.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

public final class ItemResizerScreen extends Screen {

  /**
   * Height reserved above the list for the search row; the list and the right-hand column both
   * start 8 pixels below it.
   */
  private static final int HEADER_HEIGHT = 28;
  /**
   * Space kept below the list for the Done button, which sits 28 pixels above the bottom edge.
   */
  private static final int FOOTER_HEIGHT = 34;

  private final Screen parent;

  private EditBox searchBox;
  private ItemListWidget list;

  private Button resizedOnlyButton;
  private boolean resizedOnly;

  private Button toggleButton;

  private ScaleSlider scaleSlider;
  private EditBox scaleBox;
  private Button resetButton;

  /**
   * True only while setScaleBoxValueSilently is writing text, so onScaleBoxChanged ignores that
   * change instead of storing it as a new scale.
   */
  private boolean suppressScaleBoxResponder;
  /**
   * Focus state of the scale box at the previous tick, used to detect the moment focus is lost.
   */
  private boolean wasScaleBoxFocused;

  /**
   * Entry whose scale the right-hand controls edit; null when the filter leaves no rows.
   */
  @Nullable
  private ItemEntry selected;

  public ItemResizerScreen(@Nullable Screen parent) {
    super(Component.m_237113_("Item Resizer"));
    this.parent = parent;
  }

  @Override
  protected void m_7856_() {
    final int listLeft = 12;
    // The list takes the left half minus margins. For example, a width of 400 gives listWidth 176,
    // and searchWidth becomes max(40, 176 - 84 - 4) = 88 next to the 84-pixel filter button.
    final int listWidth = this.f_96543_ / 2 - 24;
    final int listTop = HEADER_HEIGHT + 8;
    final int listBottom = this.f_96544_ - FOOTER_HEIGHT;

    final int resizedButtonWidth = 84;
    final int searchWidth = Math.max(40, listWidth - resizedButtonWidth - 4);

    this.searchBox = new EditBox(this.f_96547_, listLeft, 12, searchWidth, 18, Component.m_237113_("Search"));
    this.searchBox.m_94151_(this::onSearchChanged);
    this.m_142416_(this.searchBox);

    // Flips the modified-only filter and re-filters with the current query, because the set of
    // visible rows and possibly the selection change with it.
    this.resizedOnlyButton = Button.m_253074_(Component.m_237119_(), btn -> {
      this.resizedOnly = !this.resizedOnly;
      this.resizedOnlyButton.m_93666_(this.getResizedOnlyLabel());
      if (this.list != null) {
        this.list.applyFilter(this.searchBox.m_94155_());
        this.selected = this.list.getSelected();
        this.syncControlsFromSelection();
      }
    }).m_252987_(listLeft + searchWidth + 4, 12, resizedButtonWidth, 18).m_253136_();
    this.resizedOnlyButton.m_93666_(this.getResizedOnlyLabel());
    this.m_142416_(this.resizedOnlyButton);

    this.list = new ItemListWidget(listLeft, listTop, listWidth, listBottom - listTop);
    this.m_142416_(this.list);

    // The right column starts 18 pixels past the list. With a width of 400 this gives rightLeft
    // 206 and rightWidth 182; the render method recomputes the same x value to draw the item
    // preview.
    final int rightLeft = listLeft + listWidth + 18;
    final int rightWidth = this.f_96543_ - rightLeft - 12;

    final int toggleY = listTop;
    this.toggleButton = this.m_142416_(Button.m_253074_(this.getToggleText(), button -> {
      ItemResizerConfig.setEnabled(!ItemResizerConfig.isEnabled());
      this.updateToggleButton();
      this.updateWidgetStates();
    }).m_252987_(rightLeft, toggleY, rightWidth, 20).m_253136_());

    final int sliderY = toggleY + 28;
    this.scaleSlider = new ScaleSlider(rightLeft, sliderY, rightWidth, 20);
    this.m_142416_(this.scaleSlider);

    final int boxY = sliderY + 28;
    // The box is at most 90 pixels wide, and the reset button takes the rest after a 10-pixel gap.
    // With rightWidth 182 that gives a box of 90 and a reset button of 82.
    final int boxWidth = Math.min(90, rightWidth - 70);
    final int resetWidth = rightWidth - boxWidth - 10;

    this.scaleBox = new EditBox(this.f_96547_, rightLeft, boxY, boxWidth, 18, Component.m_237113_("Scale"));
    this.scaleBox.m_94144_("1.0");
    this.scaleBox.m_94151_(this::onScaleBoxChanged);
    this.m_142416_(this.scaleBox);
    // Starts the focus tracking from unfocused so the first tick cannot see a false focus loss.
    this.wasScaleBoxFocused = false;

    // Reset clears the selected item's override. In modified-only mode the item can then drop out
    // of the list, so the list is re-filtered and the selection may move to the first remaining
    // row.
    this.resetButton = Button.m_253074_(Component.m_237115_("itemresizer.reset"), btn -> {
      if (this.selected != null) {
        ItemResizerConfig.resetScale(this.selected.itemId);
        if (this.list != null && this.resizedOnly) {
          this.list.applyFilter(this.searchBox.m_94155_());
          this.selected = this.list.getSelected();
        }
        this.syncControlsFromSelection();
      }
    }).m_252987_(rightLeft + boxWidth + 10, boxY, resetWidth, 18).m_253136_();
    this.m_142416_(this.resetButton);

    this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), btn -> this.m_7379_())
        .m_252987_(this.f_96543_ - 12 - 80, this.f_96544_ - 28, 80, 20)
        .m_253136_());

    // Order matters here: the list must hold entries before filtering, and filtering picks the
    // first row as the selection that the controls are then synced to.
    this.list.reloadAll();
    this.list.applyFilter("");
    this.selected = this.list.getSelected();
    this.syncControlsFromSelection();
    this.updateWidgetStates();

    this.m_264313_(this.searchBox);
  }

  @Override
  public void m_7379_() {
    if (this.f_96541_ != null) {
      this.f_96541_.m_91152_(this.parent);
    }
  }

  /**
   * Search responder: every edit re-filters, which resets scroll to the top and keeps the old
   * selection only if it still matches.
   */
  private void onSearchChanged(String text) {
    if (this.list != null) {
      this.list.applyFilter(text);
      this.selected = this.list.getSelected();
      this.syncControlsFromSelection();
    }
  }

  private Component getResizedOnlyLabel() {
    return Component.m_237113_(this.resizedOnly ? "Show: Modified" : "Show: All Items");
  }

  private Component getToggleText() {
    return ItemResizerConfig.isEnabled() ? Component.m_237115_("itemresizer.on") : Component.m_237115_("itemresizer.off");
  }

  private void updateToggleButton() {
    if (this.toggleButton != null) {
      this.toggleButton.m_93666_(this.getToggleText());
    }
  }

  /**
   * Sets the scale controls from the global enabled flag alone, without looking at whether an item
   * is selected.
   */
  private void updateWidgetStates() {
    final boolean enabled = ItemResizerConfig.isEnabled();
    if (this.scaleSlider != null) {
      this.scaleSlider.f_93623_ = enabled;
    }
    if (this.scaleBox != null) {
      this.scaleBox.m_94186_(enabled);
    }
    if (this.resetButton != null) {
      this.resetButton.f_93623_ = enabled;
    }
  }

  /**
   * Stores each parseable edit immediately. Partial inputs such as "-", "." or "-." are skipped so
   * typing a number does not fail halfway, and text that still fails to parse leaves the stored
   * scale unchanged.
   */
  private void onScaleBoxChanged(String text) {
    if (this.suppressScaleBoxResponder) {
      return;
    }
    if (this.selected == null) {
      return;
    }
    if (text == null || text.isBlank() || text.equals("-") || text.equals(".") || text.equals("-.") || text.equals("+")) {
      return;
    }

    try {
      final double v = Double.parseDouble(text);
      ItemResizerConfig.setScale(this.selected.itemId, v);

      // Reads the stored value back rather than using v, so the slider shows whatever the config
      // kept, not the raw typed number.
      final double clamped = ItemResizerConfig.getScale(this.selected.itemId);
      this.scaleSlider.setScaleValue(clamped);
    } catch (NumberFormatException ignored) {
    }
  }

  /**
   * On each tick, checks whether the scale box went from focused to unfocused. That is when the
   * typed text is replaced with the formatted stored scale, or with "1.0" if nothing is selected.
   */
  @Override
  public void m_86600_() {
    super.m_86600_();

    if (this.scaleBox == null) {
      return;
    }

    final boolean focused = this.scaleBox.m_93696_();
    if (this.wasScaleBoxFocused && !focused) {
      if (this.selected != null) {
        // In modified-only mode, an edit may have added or removed the item's override, so the
        // list is re-filtered before the controls are resynced.
        if (this.resizedOnly && this.list != null) {
          this.list.applyFilter(this.searchBox.m_94155_());
          this.selected = this.list.getSelected();
        }
        this.syncControlsFromSelection();
      } else {
        this.setScaleBoxValueSilently("1.0");
      }
    }
    this.wasScaleBoxFocused = focused;
  }

  /**
   * Requires the slider, box and reset button to exist, so it is only usable after the init method
   * has built them. The controls are active only when an item is selected and the feature is
   * enabled.
   */
  private void syncControlsFromSelection() {
    final boolean hasSelection = this.selected != null;
    final boolean enabled = ItemResizerConfig.isEnabled();
    this.scaleSlider.f_93623_ = hasSelection && enabled;
    this.scaleBox.m_94186_(hasSelection && enabled);
    this.resetButton.f_93623_ = hasSelection && enabled;

    if (!hasSelection) {
      this.scaleSlider.setScaleValue(ItemResizerConfig.DEFAULT_SCALE);
      this.setScaleBoxValueSilently("1.0");
      return;
    }

    final double s = ItemResizerConfig.getScale(this.selected.itemId);
    this.scaleSlider.setScaleValue(s);
    this.setScaleBoxValueSilently(formatScale(s));
  }

  /**
   * The finally block resets the suppress flag even if setting the text throws, so later typing is
   * never silently ignored.
   */
  private void setScaleBoxValueSilently(String value) {
    this.suppressScaleBoxResponder = true;
    try {
      this.scaleBox.m_94144_(value);
    } finally {
      this.suppressScaleBoxResponder = false;
    }
  }

  /**
   * Clamps through the config, then prints two decimals with Locale.ROOT so the separator is
   * always a dot that Double.parseDouble accepts back. For example, a clamped value of 1.256
   * prints as 1.26.
   */
  private static String formatScale(double s) {
    final double clamped = ItemResizerConfig.clamp(s);
    return String.format(Locale.ROOT, "%.2f", clamped);
  }

  @Override
  public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    // Background first, then the widgets, then the title and preview on top. The tooltip is drawn
    // last so it covers everything else.
    this.m_280273_(guiGraphics);
    super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

    guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 2, 0xFFFFFF);

    final int split = this.f_96543_ / 2;
    final int listWidth = split - 24;
    final int rightLeft = 12 + listWidth + 18;
    final int rightTop = HEADER_HEIGHT + 8;

    if (this.selected != null) {
      final Font font = this.f_96547_;
      final ItemStack stack = new ItemStack(this.selected.item);
      // 84 pixels below the column top puts the preview one 28-pixel row below the text box, which
      // sits at +56.
      final int itemDisplayY = rightTop + 84;
      guiGraphics.m_280480_(stack, rightLeft, itemDisplayY);
      guiGraphics.m_280488_(font, this.selected.displayName, rightLeft + 22, itemDisplayY + 4, 0xFFFFFF);
      guiGraphics.m_280488_(font, this.selected.itemId.toString(), rightLeft + 22, itemDisplayY + 16, 0xA0A0A0);
    } else {
      final int itemDisplayY = rightTop + 84;
      guiGraphics.m_280488_(this.f_96547_, "No item selected", rightLeft, itemDisplayY, 0xA0A0A0);
    }

    // Uses the hovered entry recorded during the list's own render pass earlier in this frame.
    if (this.list != null) {
      this.list.renderHoverTooltip(guiGraphics, mouseX, mouseY);
    }
  }

  /**
   * Maps the slider position linearly onto 0 to MAX_SCALE. For example, a scale of half MAX_SCALE
   * puts the handle in the middle.
   */
  private final class ScaleSlider extends AbstractSliderButton {
    private ScaleSlider(int x, int y, int width, int height) {
      super(x, y, width, height, Component.m_237119_(), 0.1);
      // Build the initial label from the starting slider position
      this.m_5695_();
    }

    /**
     * Sets the position directly from the clamped scale and rebuilds the label. It does not store
     * anything in the config.
     */
    private void setScaleValue(double scale) {
      final double clamped = ItemResizerConfig.clamp(scale);
      this.f_93577_ = clamped / ItemResizerConfig.MAX_SCALE;
      this.m_5695_();
    }

    @Override
    protected void m_5695_() {
      final double scale = this.f_93577_ * ItemResizerConfig.MAX_SCALE;
      this.m_93666_(Component.m_237113_("Scale: " + formatScale(scale)));
    }

    /**
     * Runs when the user moves the slider. It stores the scale, writes the clamped result into the
     * box without triggering the box's responder, and re-filters in modified-only mode, because a
     * changed scale can change which items count as modified.
     */
    @Override
    protected void m_5697_() {
      if (ItemResizerScreen.this.selected == null) {
        return;
      }
      final double scale = this.f_93577_ * ItemResizerConfig.MAX_SCALE;
      ItemResizerConfig.setScale(ItemResizerScreen.this.selected.itemId, scale);
      final double clamped = ItemResizerConfig.getScale(ItemResizerScreen.this.selected.itemId);
      ItemResizerScreen.this.setScaleBoxValueSilently(formatScale(clamped));
      
      if (ItemResizerScreen.this.list != null && ItemResizerScreen.this.resizedOnly) {
        ItemResizerScreen.this.list.applyFilter(ItemResizerScreen.this.searchBox.m_94155_());
        ItemResizerScreen.this.selected = ItemResizerScreen.this.list.getSelected();
        ItemResizerScreen.this.syncControlsFromSelection();
      }
    }
  }

  /**
   * Custom scrolling list: scroll is a pixel offset into rows 20 pixels tall, clamped against the
   * filtered row count on each render, scroll-wheel event and click.
   */
  private final class ItemListWidget extends AbstractWidget {
    private static final int ROW_HEIGHT = 20;
    private static final int PADDING = 4;
    private static final int SCROLLBAR_WIDTH = 6;

    /**
     * all holds every registry item sorted by id; filtered is the subset currently shown, and row
     * indices in clicks and rendering refer to it.
     */
    private final List<ItemEntry> all = new ArrayList<>();
    private final List<ItemEntry> filtered = new ArrayList<>();

    private double scroll;
    @Nullable
    private ItemEntry selectedEntry;
    @Nullable
    private ItemEntry hoveredEntry;

    /**
     * Thumb geometry from the last scrollbar render or thumb click. Dragging uses these cached
     * values instead of recomputing them.
     */
    private boolean draggingScrollbar;
    private int dragThumbHeight;
    private double dragMaxScroll;
    private int dragTrackTop;
    private int dragTrackHeight;
    private double dragGrabOffsetY;

    private ItemListWidget(int x, int y, int width, int height) {
      super(x, y, width, height, Component.m_237119_());
    }

    /**
     * Rebuilds the full entry list from the item registry, skipping null lookups and the
     * Items.f_41852_ entry, then sorts by id string so the row order is stable.
     */
    private void reloadAll() {
      this.all.clear();
      this.filtered.clear();

      for (ResourceLocation id : BuiltInRegistries.f_257033_.m_6566_()) {
        final Item item = BuiltInRegistries.f_257033_.m_7745_(id);
        if (item == null) {
          continue;
        }
        if (item == Items.f_41852_) {
          continue;
        }

        final ItemStack stack = new ItemStack(item);
        final String name = stack.m_41786_().getString();
        this.all.add(new ItemEntry(item, id, name));
      }

      this.all.sort(Comparator.comparing(e -> e.itemId.toString()));
    }

    /**
     * A null query counts as empty, and an empty query matches every entry. The previous selection
     * is kept only if it survives the filter; otherwise the first row is selected, or null when
     * nothing matches. Scroll always returns to the top.
     */
    private void applyFilter(String query) {
      final String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
      final ItemEntry prev = this.selectedEntry;

      this.filtered.clear();
      for (ItemEntry e : this.all) {
        final boolean matches = q.isEmpty() || e.searchKey.contains(q);
        if (!matches) {
          continue;
        }
        if (ItemResizerScreen.this.resizedOnly && !isResized(e.itemId)) {
          continue;
        }
        this.filtered.add(e);
      }

      if (prev != null && this.filtered.contains(prev)) {
        this.selectedEntry = prev;
      } else {
        this.selectedEntry = this.filtered.isEmpty() ? null : this.filtered.get(0);
      }

      this.scroll = 0;
      ItemResizerScreen.this.selected = this.selectedEntry;
    }

    /**
     * An item counts as modified only when its id string is a key in the config's raw map,
     * whatever scale is stored there.
     */
    private boolean isResized(ResourceLocation id) {
      return ItemResizerConfig.getRawMapView().containsKey(id.toString());
    }

    @Nullable
    private ItemEntry getSelected() {
      return this.selectedEntry;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
      guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, 0x66000000);

      final int innerLeft = this.m_252754_() + PADDING;
      final int innerTop = this.m_252907_() + PADDING;
      final int innerRight = this.m_252754_() + this.f_93618_ - PADDING - SCROLLBAR_WIDTH - 2;
      final int innerBottom = this.m_252907_() + this.f_93619_ - PADDING;

      guiGraphics.m_280588_(innerLeft, innerTop, innerRight, innerBottom);

      // The visible area is the widget height minus 4 pixels of padding on each side, and at least
      // 1 pixel so later divisions stay valid.
      final int viewHeight = Math.max(1, innerBottom - innerTop);
      final int totalRows = this.filtered.size();

      if (totalRows == 0) {
        this.hoveredEntry = null;
        // Every path that sets the clip region clears it before drawing the scrollbar,
        // which lies outside that region.
        guiGraphics.m_280618_();
        renderScrollbar(guiGraphics, innerRight + 2, innerTop, this.m_252754_() + this.f_93618_ - PADDING, innerBottom);
        return;
      }

      final int contentHeight = totalRows * ROW_HEIGHT;
      final double maxScroll = Math.max(0, contentHeight - viewHeight);
      this.scroll = Math.max(0.0, Math.min(this.scroll, maxScroll));

      // The first drawn row comes from the scroll offset, and y is pulled up by the remainder. For
      // example, with scroll 45 drawing starts at row 2 with y at innerTop - 5, and the clip
      // region hides the partly visible top row.
      int startIndex = (int) Math.floor(this.scroll / ROW_HEIGHT);
      startIndex = Math.max(0, Math.min(startIndex, totalRows - 1));

      this.hoveredEntry = null;

      int y = innerTop - ((int) this.scroll % ROW_HEIGHT);
      // Two extra rows cover the partial rows at the top and bottom edges. For example, a
      // 200-pixel view draws up to 12 rows.
      final int maxVisibleRows = (viewHeight / ROW_HEIGHT) + 2;

      for (int i = 0; i < maxVisibleRows; i++) {
        final int idx = startIndex + i;
        if (idx >= totalRows) {
          break;
        }

        final ItemEntry e = this.filtered.get(idx);
        final boolean selected = e == this.selectedEntry;
        final boolean isResized = isResized(e.itemId);

        // Rows entirely outside the view still advance y so later rows stay aligned.
        if (y + ROW_HEIGHT <= innerTop || y >= innerBottom) {
          y += ROW_HEIGHT;
          continue;
        }

        // Hover is tested only within the visible part of the row, so a row clipped at the top or
        // bottom cannot be hovered through the padding.
        final boolean hovered = mouseX >= innerLeft && mouseX < innerRight && mouseY >= Math.max(y, innerTop) && mouseY < Math.min(y + ROW_HEIGHT, innerBottom);
        if (hovered) {
          this.hoveredEntry = e;
        }

        // Selection highlight
        if (selected) {
          guiGraphics.m_280509_(innerLeft, y, innerRight, y + ROW_HEIGHT, 0x55FFFFFF);
        }
        
        // Resized indicator (a green left stripe)
        if (isResized) {
          guiGraphics.m_280509_(innerLeft, y, innerLeft + 2, y + ROW_HEIGHT, 0xFF40C057);
        }

        final ItemStack stack = new ItemStack(e.item);
        guiGraphics.m_280480_(stack, innerLeft + 2, y + 2);

        // Keeps 50 pixels free at the right where the scale value is drawn. If the width-limited
        // name differs from the full name, it is cut again, leaving room for the width of "...",
        // and the dots are appended.
        final int nameMaxWidth = innerRight - (innerLeft + 22) - 50;
        String name = ItemResizerScreen.this.f_96547_.m_92834_(e.displayName, Math.max(0, nameMaxWidth));
        if (!name.equals(e.displayName) && name.length() >= 3) {
          name = ItemResizerScreen.this.f_96547_.m_92834_(e.displayName, Math.max(0, nameMaxWidth - ItemResizerScreen.this.f_96547_.m_92895_("..."))) + "...";
        }
        guiGraphics.m_280056_(ItemResizerScreen.this.f_96547_, name, innerLeft + 22, y + 2, 0xFFFFFF, false);
        guiGraphics.m_280056_(ItemResizerScreen.this.f_96547_, e.itemId.toString(), innerLeft + 22, y + 11, 0xA0A0A0, false);

        if (isResized) {
          final String s = formatScale(ItemResizerConfig.getScale(e.itemId));
          final int sw = ItemResizerScreen.this.f_96547_.m_92895_(s);
          guiGraphics.m_280056_(ItemResizerScreen.this.f_96547_, s, innerRight - sw - 4, y + 2, 0xFFE066, false);
        }

        y += ROW_HEIGHT;
      }

      // The clip region is cleared before the scrollbar is drawn because the scrollbar lies to the
      // right of innerRight.
      guiGraphics.m_280618_();

      // Scrollbar
      renderScrollbar(guiGraphics, innerRight + 2, innerTop, this.m_252754_() + this.f_93618_ - PADDING, innerBottom);
    }

    private void renderHoverTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
      if (this.hoveredEntry == null) {
        return;
      }

      final List<Component> lines = new ArrayList<>();
      lines.add(Component.m_237113_(this.hoveredEntry.displayName));
      lines.add(Component.m_237113_(this.hoveredEntry.itemId.toString()));
      if (this.isResized(this.hoveredEntry.itemId)) {
        lines.add(Component.m_237113_("Scale: " + formatScale(ItemResizerConfig.getScale(this.hoveredEntry.itemId))));
      }

      guiGraphics.m_280677_(
        Minecraft.m_91087_().f_91062_, lines, Optional.empty(), mouseX, mouseY
      );
    }

    /**
     * Draws the track and, when the content is taller than the view, a thumb sized by the ratio of
     * view to content with a 12-pixel minimum. For example, a 200-pixel view over 1000 pixels of
     * rows gives a 40-pixel thumb and a 160-pixel range; scroll 400 out of a maximum of 800 places
     * it 80 pixels down.
     */
    private void renderScrollbar(GuiGraphics guiGraphics, int x1, int y1, int x2, int y2) {
      guiGraphics.m_280509_(x1, y1, x2, y2, 0x33000000);

      final int totalRows = this.filtered.size();
      if (totalRows == 0) {
        this.dragThumbHeight = 0;
        this.dragMaxScroll = 0;
        this.dragTrackTop = y1;
        this.dragTrackHeight = y2 - y1;
        return;
      }

      final int contentHeight = totalRows * ROW_HEIGHT;
      final int viewHeight = Math.max(1, y2 - y1);
      // Content that fits leaves the thumb height and scroll maximum at 0, which the drag handler
      // treats as nothing to drag.
      if (contentHeight <= viewHeight) {
        this.dragThumbHeight = 0;
        this.dragMaxScroll = 0.0;
        this.dragTrackTop = y1;
        this.dragTrackHeight = viewHeight;
        return;
      }

      final double maxScroll = Math.max(0, contentHeight - viewHeight);
      final double scrollClamped = Math.max(0.0, Math.min(this.scroll, maxScroll));

      final int thumbHeight = Math.max(12, (int) Math.round(viewHeight * ((double) viewHeight / contentHeight)));
      final int thumbRange = viewHeight - thumbHeight;
      final int thumbY = y1 + (maxScroll > 0 ? (int) Math.round((scrollClamped / maxScroll) * thumbRange) : 0);

      guiGraphics.m_280509_(x1, thumbY, x2, thumbY + thumbHeight, 0x99FFFFFF);

      this.dragThumbHeight = thumbHeight;
      this.dragMaxScroll = maxScroll;
      this.dragTrackTop = y1;
      this.dragTrackHeight = viewHeight;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollAmount) {
      if (!this.m_5953_(mouseX, mouseY)) {
        return false;
      }

      final int totalRows = this.filtered.size();
      if (totalRows == 0) {
        return true;
      }

      final int contentHeight = totalRows * ROW_HEIGHT;
      final int viewHeight = Math.max(1, this.f_93619_ - PADDING * 2);
      if (contentHeight <= viewHeight) {
        this.scroll = 0;
        return true;
      }

      final double maxScroll = Math.max(0, contentHeight - viewHeight);
      // Each wheel step moves one row. For example, scrollAmount 1 lowers scroll by 20 pixels,
      // clamped to between 0 and maxScroll.
      this.scroll = Math.max(0.0, Math.min(this.scroll - scrollAmount * ROW_HEIGHT, maxScroll));
      return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
      if (!this.m_5953_(mouseX, mouseY)) {
        return false;
      }

      final int innerLeft = this.m_252754_() + PADDING;
      final int innerRight = this.m_252754_() + this.f_93618_ - PADDING - SCROLLBAR_WIDTH - 2;
      final int innerTop = this.m_252907_() + PADDING;
      final int innerBottom = this.m_252907_() + this.f_93619_ - PADDING;

      // Check scrollbar click first
      final int sbX1 = this.m_252754_() + this.f_93618_ - PADDING - SCROLLBAR_WIDTH;
      final int sbX2 = this.m_252754_() + this.f_93618_ - PADDING;
      final int trackTop = this.m_252907_() + PADDING;
      final int trackBottom = this.m_252907_() + this.f_93619_ - PADDING;
      final int viewHeight = Math.max(1, trackBottom - trackTop);
      final int totalRows = this.filtered.size();
      // With no rows, clicks are not consumed, even on the scrollbar.
      if (totalRows == 0) {
        return false;
      }

      final int contentHeight = totalRows * ROW_HEIGHT;
      // Scrollbar clicks are checked first. The content area ends 2 pixels left of the scrollbar,
      // so a click in that gap matches neither branch and returns false.
      if (mouseX >= sbX1 && mouseX < sbX2 && contentHeight > viewHeight) {
        final double maxScroll = Math.max(0, contentHeight - viewHeight);
        final double scrollClamped = Math.max(0.0, Math.min(this.scroll, maxScroll));
        final int thumbHeight = Math.max(12, (int) Math.round(viewHeight * ((double) viewHeight / contentHeight)));
        final int thumbRange = viewHeight - thumbHeight;
        final int thumbY = trackTop + (maxScroll > 0 ? (int) Math.round((scrollClamped / maxScroll) * thumbRange) : 0);

        if (mouseY >= thumbY && mouseY < thumbY + thumbHeight) {
          this.draggingScrollbar = true;
          this.dragThumbHeight = thumbHeight;
          this.dragMaxScroll = maxScroll;
          this.dragTrackTop = trackTop;
          this.dragTrackHeight = viewHeight;
          this.dragGrabOffsetY = mouseY - thumbY;
          return true;
        }

        // Click on track: jump to approximate position.
        final double clickThumbY = Math.max(0.0, Math.min((mouseY - trackTop) - (thumbHeight / 2.0), thumbRange));
        final double t = thumbRange > 0 ? (clickThumbY / thumbRange) : 0.0;
        this.scroll = t * maxScroll;
        return true;
      }

      if (mouseX < innerLeft || mouseX >= innerRight || mouseY < innerTop || mouseY >= innerBottom) {
        return false;
      }

      // Converts the pointer to a row in the filtered list by adding the scroll offset. For
      // example, 30 pixels below innerTop with scroll 45 gives 75, which is row 3.
      final double adjustedMouseY = mouseY + this.scroll - innerTop;
      final int row = (int) Math.floor(adjustedMouseY / ROW_HEIGHT);
      if (row < 0 || row >= this.filtered.size()) {
        return false;
      }

      // A click writes the selection straight into the screen and resyncs the controls without
      // re-filtering.
      this.selectedEntry = this.filtered.get(row);
      ItemResizerScreen.this.selected = this.selectedEntry;
      ItemResizerScreen.this.syncControlsFromSelection();
      return true;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
      if (!this.draggingScrollbar || this.dragMaxScroll <= 0.0) {
        return false;
      }

      final int thumbRange = this.dragTrackHeight - this.dragThumbHeight;
      if (thumbRange <= 0) {
        return true;
      }

      // The cached grab offset keeps the thumb at the same point under the pointer. The thumb's
      // top is clamped to its range and converted to a fraction of the maximum scroll.
      final double thumbY = mouseY - this.dragGrabOffsetY - this.dragTrackTop;
      final double clamped = Math.max(0.0, Math.min(thumbY, thumbRange));
      final double t = clamped / thumbRange;
      this.scroll = t * this.dragMaxScroll;
      return true;
    }

    /**
     * Any button release ends a scrollbar drag.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
      this.draggingScrollbar = false;
      return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
    }
  }

  private static final class ItemEntry {
    private final Item item;
    private final ResourceLocation itemId;
    private final String displayName;
    private final String searchKey;

    private ItemEntry(Item item, ResourceLocation itemId, String displayName) {
      this.item = item;
      this.itemId = itemId;
      this.displayName = displayName;
      // Display name and id are joined and lowercased with Locale.ROOT so the query, lowercased
      // the same way, can match either one.
      this.searchKey = (displayName + " " + itemId).toLowerCase(Locale.ROOT);
    }
  }
}
