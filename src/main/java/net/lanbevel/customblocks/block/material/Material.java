/*
 * Block materials, each paired with the MaterialColor passed to its constructor; Lombok generates
 * the constructor and getMaterialColor.
 */
package net.lanbevel.customblocks.block.material;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Material {

    WOOD(MaterialColor.WOOD),
    GLASS(MaterialColor.DIAMOND),
    WOOD_ORIGINAL(MaterialColor.WOOD),
    STONE(MaterialColor.STONE),
    STONE_ORIGINAL(MaterialColor.STONE),
    WOOL(MaterialColor.WOOL),
    IRON(MaterialColor.IRON),
    GOLD(MaterialColor.GOLD),
    /**
     * LEAVES and ANVIL carry no color, so getMaterialColor returns null for them.
     */
    LEAVES(null),
    ANVIL(null),
    DRAGON_EGG(MaterialColor.FOLIAGE),

    ;

    private final MaterialColor materialColor;

}
