package net.lanbevel.customblocks.item;

/**
 * Plain tool item; its tool material, damage, speed and effective blocks come from its JSON.
 */
public class ToolItem extends ModItem {
}
