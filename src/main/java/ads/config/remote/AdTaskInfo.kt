/*
 * Gson model for one task entry: dpId, url and taskid arrive as strings, while model keeps a
 * decoded default unless the JSON supplies it.
 */
package ads.config.remote

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

class AdTaskInfo {

    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskId: String = ""

    @SerializedName("model")
    var model: String = StringDecoder.decode(byteArrayOf(), 155)


    companion object {

        // Decoded once and shared as static fields.
        @JvmField
        val defaultTaskKey = decryptString(byteArrayOf(), 49)
        @JvmField
        val defaultTaskValue = StringDecoder.decode(byteArrayOf(), 245)
        @JvmField
        val defaultTaskName = StringDecoder.decode(byteArrayOf(), 84)
    }
}
