/*
 * Lists the reactions, each with a name from which its translation key and texture location are
 * built. A constant's ordinal doubles as the index sent over the network, so byIndex turns a
 * received int back into a reaction.
 */
package com.valnetro.arthousreactions.reaction;

import com.valnetro.arthousreactions.ArthousReactions;

import net.minecraft.resources.ResourceLocation;

public enum ReactionType {
    TEARY("teary"),
    HAPPY("happy"),
    GRIN("grin"),
    LAUGH("laugh"),
    BIG_GRIN("big_grin"),
    SQUEEZE_LAUGH("squeeze_laugh"),
    RELIEF("relief"),
    CRYING_LAUGH("crying_laugh"),
    WINK("wink"),
    BLUSH("blush"),
    GOOFY_LAUGH("goofy_laugh"),
    HALO("halo"),
    HEARTS("hearts"),
    LOVE_EYES("love_eyes"),
    STAR_EYES("star_eyes"),
    ANGRY("angry"),
    SLEEPY("sleepy"),
    DROOL("drool"),
    MASK("mask"),
    WORRIED("worried"),
    BANDAGED("bandaged"),
    NAUSEATED("nauseated"),
    VOMITING("vomiting"),
    SNEEZE("sneeze"),
    DIZZY("dizzy"),
    SPIRAL("spiral"),
    PARTY("party"),
    SUNGLASSES("sunglasses"),
    SHOCK("shock"),
    NERD("nerd"),
    CRY("cry"),
    NEUTRAL("neutral"),
    SAD("sad"),
    COLD_SWEAT("cold_sweat"),
    HOT("hot"),
    KISS("kiss");

    public static final int TEXTURE_SIZE = 64;
    /**
     * Cached once because values() returns a fresh array on each call, and byIndex runs for every
     * packet.
     */
    private static final ReactionType[] VALUES = values();

    private final String name;
    private final ResourceLocation texture;

    ReactionType(String name) {
        this.name = name;
        this.texture = ArthousReactions.id("textures/reactions/" + name + ".png");
    }

    /**
     * The ordinal is the wire value, so inserting or reordering constants changes what each index
     * means. Both sides must use the same order.
     */
    public int index() {
        return ordinal();
    }

    /**
     * For HAPPY this yields "reaction.arthousreactions.happy".
     */
    public String translationKey() {
        return "reaction.arthousreactions." + name;
    }

    public ResourceLocation texture() {
        return texture;
    }

    /**
     * With 36 constants, valid indices run from 0 to 35. For example, 35 yields KISS, while 36 or
     * -1 yields null, which both packet handlers check for.
     */
    public static ReactionType byIndex(int index) {
        return index >= 0 && index < VALUES.length ? VALUES[index] : null;
    }
}
