/*
 * Encrypts or decrypts a whole file or stream with a javax.crypto Cipher. Each public method
 * builds its own key, algorithm and transformation from decoded strings. It then hands the open
 * streams to processStream, which pushes the bytes through the cipher in chunks. There is no
 * shared state between calls. Both streams are closed by use blocks when a call ends, even when it
 * throws.
 */
package app.crypto.util

import com.tk.pws.StringDecoder.decryptString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object FileCipher {
    private val cipherName = "R2200000qatGkWzfN2Kg7MMMOAB8MJEma3fAdM02wdOI=:0000000000000000"

    @Throws(
        IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    /**
     * The output file is opened, and so truncated, before the key and cipher are set up. A failing
     * algorithm lookup or key init therefore still leaves an empty output file behind.
     */
    fun decryptFile(inputFile: File, outputFile: File) {
        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { out ->
                val keyBytes = 1.decryptString().toByteArray()
                // Key bytes are the UTF-8 encoding of the decoded string. Their length must suit
                // the algorithm, or init throws InvalidKeyException.
                val key = SecretKeySpec(keyBytes, 0.decryptString())
                val cipher = Cipher.getInstance(2.decryptString())
                cipher.init(Cipher.DECRYPT_MODE, key)
                processStream(input, out, cipher)
            }
        }
    }

    // Closes the given input stream when done.
    @Throws(
        IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun decryptStream(input: InputStream, outputFile: File) {
        // Using the caller's stream here closes it even if creating the output file fails.
        input.use {
            FileOutputStream(outputFile).use { out ->
                val keyBytes = 0.decryptString().toByteArray()
                val key = SecretKeySpec(keyBytes, 3.decryptString())
                val cipher = Cipher.getInstance(4.decryptString())
                cipher.init(Cipher.DECRYPT_MODE, key)
                processStream(input, out, cipher)
            }
        }
    }

    // Closes the given input stream when done.
    @Throws(
        IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun encryptStream(input: InputStream, outputFile: File) {
        input.use {
            FileOutputStream(outputFile).use { out ->
                val keyBytes = 6.decryptString().toByteArray()
                val key = SecretKeySpec(keyBytes, 8.decryptString())
                val cipher = Cipher.getInstance(9.decryptString())
                cipher.init(Cipher.ENCRYPT_MODE, key)
                processStream(input, out, cipher)
            }
        }
    }

    @Throws(
        IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun encryptFile(inputFile: File, outputFile: File) {
        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { out ->
                val keyBytes = 5.decryptString().toByteArray()
                val key = SecretKeySpec(keyBytes, 7.decryptString())
                val cipher = Cipher.getInstance(10.decryptString())
                cipher.init(Cipher.ENCRYPT_MODE, key)
                processStream(input, out, cipher)
            }
        }
    }

    @Throws(IOException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    private fun processStream(input: InputStream, out: FileOutputStream, cipher: Cipher) {
        // Input is read in 1024-byte chunks. Update may emit fewer bytes than it was given while
        // the cipher holds back a partial block.
        val buffer = ByteArray(1024)
        var read: Int
        while ((input.read(buffer).also { read = it }) != -1) {
            out.write(cipher.update(buffer, 0, read))
        }
        // doFinal emits the held-back bytes and adds or checks padding. In decrypt mode a bad
        // final block throws only after earlier chunks are already in the file.
        out.write(cipher.doFinal())
    }
}
