/*
 * Produces a device identifier string: the hardware address of one network interface, formatted
 * byte by byte, or else the whole text of a file. Both readers catch their own exceptions and
 * return null, which is what makes getDeviceId fall back to the file.
 */
package app.core.util.device

import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object DeviceIdReader {

    @Throws(IOException::class)
    fun getDeviceId(): String? {
        var address = readMacAddress()

        // The fallback runs only on null; an interface with no hardware address yields an empty
        // string, which is returned as is.
        if (address == null) {
            address = readAddressFile()
        }

        return address
    }

    /**
     * The close calls in the finally block can still throw, which is why IOException is declared.
     */
    @Throws(IOException::class)
    private fun readAddressFile(): String? {
        var fis: FileInputStream? = null
        var isr: BufferedReader? = null
        var sw: StringWriter? = null

        try {
            val gg = decryptString(byteArrayOf(), 8)
            fis = FileInputStream(gg)
            sw = StringWriter()
            val buf = CharArray(2048)

            isr = BufferedReader(InputStreamReader(fis, StringDecoder.decode(byteArrayOf(), 28)))
            // Reads 2048 chars per pass until -1, so the whole file is copied.
            var len = isr.read(buf)
            while (len != -1) {
                sw.write(buf, 0, len)
                len = isr.read(buf)
            }
            return sw.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (isr != null) {
                isr.close()
            }
            if (sw != null) {
                sw.close()
            }
            if (fis != null) {
                fis.close()
            }
        }
        return null
    }

    private fun readMacAddress(): String? {
        try {
            val nifs = Collections.list(NetworkInterface.getNetworkInterfaces())
            val hf = StringDecoder.decode(byteArrayOf(), 148)
            for (nif in nifs) {
                // Only the first interface whose name matches is used; with no match the loop ends
                // and null is returned.
                if (nif.name == hf) {
                    val mac = nif.getHardwareAddress() ?: return ""

                    val buf = StringBuilder()
                    for (aMac in mac) {
                        // The same format string is applied to every byte and the results are
                        // concatenated.
                        val f = StringDecoder.decode(byteArrayOf(), 144)
                        buf.append(
                            String.format(
                                f,
                                aMac
                            )
                        )
                    }
                    // Drops the trailing separator
                    if (buf.isNotEmpty()) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    return buf.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
