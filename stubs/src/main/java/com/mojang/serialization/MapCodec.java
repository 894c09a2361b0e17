package com.mojang.serialization;

// Stand-in for DataFixerUpper's MapCodec: the state manager hands one to each block state it
// makes; nothing encodes or decodes with it.
public abstract class MapCodec<A> {
}
