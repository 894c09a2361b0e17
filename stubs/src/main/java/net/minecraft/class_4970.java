package net.minecraft;

import java.util.List;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import org.jetbrains.annotations.Nullable;

// Stand-in for AbstractBlock: the per-block behaviour that block states delegate to, with simple
// defaults in the game's spirit for blocks that do not override it.
public abstract class class_4970 {

    protected final class_2251 field_23155;
    protected final boolean field_23159;
    protected final float field_23160;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23160 = settings.resistance;
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        if (type == class_10.field_48) {
            return state.method_26227().method_39360(class_3612.field_15910);
        }
        return !class_259.covers(method_9549(state, null, null, class_3726.method_16194()), class_259.method_1077());
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
                                     class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        return false;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected boolean method_9526(class_2680 state) {
        return false;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.EMPTY.state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected boolean method_9616(class_2680 state, class_1750 context) {
        return state.method_45474() && !context.method_8041().method_31574(method_8389());
    }

    // Blocks drop themselves (where they have an item), as most vanilla loot tables say.
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // The builder is unused, unlike the game, which generates drops from the block's loot
        // table through it, so tools, enchantments and explosions change nothing here.
        class_1792 item = method_8389();
        return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
    }

    protected long method_9535(class_2680 state, class_2338 pos) {
        return class_3532.method_15371(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    protected class_265 method_9571(class_2680 state) {
        return field_23155.opaque ? method_9530(state, null, null, class_3726.method_16194()) : class_259.method_1073();
    }

    protected int method_9505(class_2680 state) {
        if (field_23155.opaque && class_259.covers(method_9571(state), class_259.method_1077())) {
            return 15;
        }
        return method_9579(state) ? 0 : 1;
    }

    @Nullable
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? state.method_26218(world, pos) : class_259.method_1073();
    }

    protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9549(state, world, pos, context);
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    protected boolean method_9579(class_2680 state) {
        return !class_259.covers(method_9530(state, null, null, class_3726.method_16194()), class_259.method_1077())
                && state.method_26227().method_15769();
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799(method_8389());
    }

    public final String method_63499() {
        if (field_23155.registryKey == null) {
            throw new IllegalStateException("Block id not set");
        }
        class_2960 id = field_23155.registryKey.method_29177();
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public float method_36555() {
        return field_23155.hardness;
    }

    public abstract class_1792 method_8389();

    // Stand-in for AbstractBlock$Settings.
    public static class class_2251 {

        float hardness;
        float resistance;
        boolean collidable = true;
        boolean opaque = true;
        boolean solid;
        boolean replaceable;
        boolean air;
        boolean liquid;
        ToIntFunction<class_2680> luminance = state -> 0;
        @Nullable
        class_3620 mapColor;
        @Nullable
        class_2498 sounds;
        @Nullable
        class_5321<class_2248> registryKey;

        class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        public class_2251 method_51369() {
            this.solid = true;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }
    }

    // Stand-in for AbstractBlock$AbstractBlockState: a block state, asking its block for behaviour.
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {

        protected class_4971(class_2248 block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
            super(block, propertyMap, codec);
        }

        private class_2680 self() {
            return (class_2680) this;
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_3481.contains(tag, method_26204());
        }

        public boolean method_26166(class_1750 context) {
            return method_26204().method_9616(self(), context);
        }

        public boolean method_26167() {
            return method_26204().method_9579(self());
        }

        public boolean method_26171(class_10 type) {
            return method_26204().method_9516(self(), type);
        }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return method_26204().method_9530(self(), world, pos, context);
        }

        public boolean method_26177(class_1937 world, class_2338 pos, int type, int data) {
            return method_26204().method_9592(self(), world, pos, type, data);
        }

        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
            method_26204().method_9612(self(), world, pos, sourceBlock, wireOrientation, notify);
        }

        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            method_26204().method_9615(self(), world, pos, oldState, notify);
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return method_26204().method_9558(self(), world, pos);
        }

        public class_2680 method_26185(class_2415 mirror) {
            return method_26204().method_9569(self(), mirror);
        }

        public class_2680 method_26186(class_2470 rotation) {
            return method_26204().method_9598(self(), rotation);
        }

        public List<class_1799> method_26189(class_8567.class_8568 builder) {
            return method_26204().method_9560(self(), builder);
        }

        public class_2680 method_26191(class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos,
                                       class_2680 neighborState, class_5819 random) {
            return method_26204().method_9559(self(), world, tickView, pos, direction, neighborPos, neighborState, random);
        }

        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) {
            method_26204().method_9588(self(), world, pos, random);
        }

        public int method_26193() {
            return method_26204().method_9505(self());
        }

        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return method_26204().method_9549(self(), world, pos, context);
        }

        @Nullable
        public class_3908 method_26196(class_1937 world, class_2338 pos) {
            return method_26204().method_17454(self(), world, pos);
        }

        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            method_26204().method_9536(self(), world, pos, newState, moved);
        }

        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            method_26204().method_9514(self(), world, pos, random);
        }

        public class_265 method_26201() {
            return method_26204().method_9571(self());
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return method_30368(world, pos, direction, class_5431.field_25822);
        }

        public boolean method_26208(class_1922 world, class_2338 pos) {
            return false;
        }

        public boolean method_26211() {
            return method_26204().method_9526(self());
        }

        public boolean method_26212(class_1922 world, class_2338 pos) {
            return method_26204().field_23155.opaque && method_26234(world, pos);
        }

        public int method_26213() {
            return method_26204().field_23155.luminance.applyAsInt(self());
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return method_26204().method_36555();
        }

        public boolean method_26215() {
            return method_26204().field_23155.air;
        }

        public class_2464 method_26217() {
            return method_26204().method_9604(self());
        }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return method_26172(world, pos, class_3726.method_16194());
        }

        public boolean method_26219() {
            return method_26204().method_9506(self());
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return method_26194(world, pos, class_3726.method_16194());
        }

        public class_265 method_26222(class_1922 world, class_2338 pos) {
            return method_26220(world, pos);
        }

        /**
         * Always NORMAL here, unlike the game, which returns the behaviour set in the block's
         * settings, such as DESTROY or BLOCK.
         */
        public class_3619 method_26223() {
            return class_3619.field_15974;
        }

        public class_3610 method_26227() {
            return method_26204().method_9545(self());
        }

        public boolean method_26234(class_1922 world, class_2338 pos) {
            return class_259.covers(method_26220(world, pos), class_259.method_1077());
        }

        public boolean method_27852(class_2248 block) {
            return method_26204() == block;
        }

        /**
         * shapeType is ignored, so every type gets the full-face test; in the game CENTER and
         * RIGID test smaller parts of the face.
         */
        public boolean method_30368(class_1922 world, class_2338 pos, class_2350 direction, class_5431 shapeType) {
            return class_2248.method_9501(method_26222(world, pos), direction);
        }

        public boolean method_45474() {
            return method_26204().field_23155.replaceable;
        }

        public boolean method_51176() {
            return method_26204().field_23155.liquid;
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return method_26204().method_55766(self(), world, hit.method_17777(), player, hit);
        }

        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            method_26204().method_9548(self(), world, pos, entity);
        }
    }
}
