/*
 * A flip icon handler that passes direction 1 to flipCurrentSticker on release.
 */
package com.teldetro.photofont.helper.library

class FlipHorizontallyEvent : AbstractFlipEvent() {
    protected override val flipDirection: Int
        get() = 1
}
