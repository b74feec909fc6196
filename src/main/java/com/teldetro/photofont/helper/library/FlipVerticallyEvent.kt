/*
 * A flip icon handler that passes direction 2 to flipCurrentSticker on release.
 */
package com.teldetro.photofont.helper.library

class FlipVerticallyEvent : AbstractFlipEvent() {
    protected override val flipDirection: Int
        get() = 2
}
