package com.esri.arcgisruntime.internal.jni;

/**
 * Easing functions.
 */
public enum e_2 {
    /**
     * Linear
     */
	LINEAR(0),
	/**
    * EaseInQuad
    */
    EASEINQUAD(1),
    /**
     * EaseOutQuad
     */
    EASEOUTQUAD(2),
    /**
     * EaseInOutQuad
     */
    EASEINOUTQUAD(3),
	/**
    * EaseInCubic
    */
    EASEINCUBIC(4),
    /**
     * EaseOutCubic
     */
    EASEOUTCUBIC(5),
    /**
     * EaseInOutCubic
     */
    EASEINOUTCUBIC(6),
	/**
    * EaseInQuart
    */
    EASEINQUART(7),
    /**
     * EaseOutQuart
     */
    EASEOUTQUART(8),
    /**
     * EaseInOutQuart
     */
    EASEINOUTQUART(9),
	/**
    * EaseInQuint
    */
    EASEINQUINT(10),
    /**
     * EaseOutQuint
     */
    EASEOUTQUINT(11),
    /**
     * EaseInOutQuint
     */
    EASEINOUTQUINT(12),
	/**
    * EaseInSine
    */
    EASEINSINE(13),
    /**
     * EaseOutSine
     */
    EASEOUTSINE(14),
    /**
     * EaseInOutSine
     */
    EASEINOUTSINE(15),
	/**
    * EaseInExpo
    */
    EASEINEXPO(16),
    /**
     * EaseOutExpo
     */
    EASEOUTEXPO(17),
    /**
     * EaseInOutExpo
     */
    EASEINOUTEXPO(18),
	/**
    * EaseInCirc
    */
    EASEINCIRC(19),
    /**
     * EaseOutCirc
     */
    EASEOUTCIRC(20),
    /**
     * EaseInOutCirc
     */
    EASEINOUTCIRC(21),
    /**
     * There is no fromValue(int) here, so codes only go out through getValue(); converting back would need a
     * search like the other enums use.
     */
    ;
    private final int mValue;

    public int getValue() {
        return mValue;
    }

    e_2(int value) {
        mValue = value;
    }
}
