/*
 * Handles the download of a font template. When a body arrives, it writes the body to disk in the
 * background and then, on the UI thread, asks the activity to add or change a text sticker. Every
 * path through the three overrides dismisses the activity's progress dialog.
 */
package com.teldetro.photofont.view.activity

import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.FontTemplateModel
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Response

class EditActivityAresAddOrChangeTextStickerCallback internal constructor(
    private val ares: EditActivityAres,
    private val fontTemplateModel: FontTemplateModel?,
    private val selected: Boolean
) : BaseCallback<ResponseBody>() {

    override fun onResponseSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        ares.progress.dismiss()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        super.onFailure(call, t)
        ares.progress.dismiss()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        super.onResponse(call, response)
        ares.progress.dismiss()

        // An empty body, a missing application context, a null model or a null template_url each
        // end the handling with no sticker change.
        if (response.body() == null) return

        val applicationContext = ares.applicationContext ?: return

        fontTemplateModel?.run Context@{
            template_url?.run URl@{
                // The disk write runs in the background; onResponse returns without waiting for it.
                this@EditActivityAresAddOrChangeTextStickerCallback.doAsync {
                    // The template URL is passed along with the body to build the file on disk.
                    // The body()!! relies on the null check above.
                    val file = Utils.writeResponseBodyToDisk(
                        applicationContext,
                        this@URl,
                        response.body()!!
                    )

                    // A null file means the write produced nothing, so the sticker step is
                    // skipped.
                    if (file != null) {
                        uiThread {
                            ares.addOrChangeTextSticker(
                                fontTemplateModel,
                                selected
                            )
                        }
                    }
                }
            }
        }
    }

}
