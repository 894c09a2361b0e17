/*
 * Names the three world axes by the lowercase value stored in state, as Direction uses them.
 */
package net.lanbevel.customblocks.block.property;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum Axis implements IStringSerializable {
    X("x"),
    Y("y"),
    Z("z");

    private final String name;
}
