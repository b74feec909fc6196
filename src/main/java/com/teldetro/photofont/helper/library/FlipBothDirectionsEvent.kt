/*
 * A flip icon handler that passes direction 3 to flipCurrentSticker on release.
 */
package com.teldetro.photofont.helper.library

class FlipBothDirectionsEvent : AbstractFlipEvent() {
    protected override val flipDirection: Int
        get() = 3
}
