package com.sytafen.design.state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A page that shows a [State]: its image, title, subtitle and buttons, centred. A click on a
 * button goes to the handler set with [buttonClickHandler], with the shown state and the button.
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var state: State? = null
    private var clickHandler: ((State, Button) -> Unit)? = null

    private val image = ImageView(context)
    private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
    private val subtitle = TextView(context).apply { gravity = Gravity.CENTER }
    private val buttons = LinearLayout(context).apply { orientation = VERTICAL; gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(title)
        addView(subtitle)
        addView(buttons)
    }

    fun buttonClickHandler(handler: (State, Button) -> Unit) {
        clickHandler = handler
    }

    /**
     * Shows [state]; parts it leaves null are hidden.
     */
    fun apply(state: State) {
        this.state = state
        image.visibility = state.imgResId?.let { image.setImageResource(it); View.VISIBLE } ?: View.GONE
        title.text = state.title
        title.visibility = if (state.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitle.text = state.subtitle
        subtitle.visibility = if (state.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        buttons.removeAllViews()
        state.buttons?.forEach { button ->
            buttons.addView(button.createView(context).apply {
                setOnClickListener { clickHandler?.invoke(state, button) }
            })
        }
    }

    /**
     * Clears the shown state; the view's own visibility is left to the caller.
     */
    fun hide() {
        state = null
        image.setImageDrawable(null)
        title.text = null
        subtitle.text = null
        buttons.removeAllViews()
    }
}
