package org.dorvaro.access_point.utils

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class EncryptUtil(val secretKey: String) {
    companion object {
        private const val CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
        private const val SKF_ALGORITHM = "PBKDF2WithHmacSHA256"
        private const val SKS_ALGORITHM = "AES"
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun decrypt(encryptedData: ByteArray): String {
        // The input is Base64 text. At least 44 decoded bytes are needed, or slicing throws.
        // Exactly 44 gives an empty message.
        val decodedData = Base64.decode(encryptedData)

        // Layout: salt (16) | iv (12) | tag (16) | ciphertext
        val salt = decodedData.sliceArray(indices = 0..15)
        val iv = decodedData.sliceArray(indices = 16..27)
        val tag = decodedData.sliceArray(indices = 28..43)
        val encryptedMessage = decodedData.sliceArray(indices = 44..decodedData.lastIndex)

        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)

        // The salt comes from each message, so the key is derived again on every call.
        val key = generateSecretKey(password = secretKey, salt = salt)

        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, SKS_ALGORITHM),
            GCMParameterSpec(128, iv),
        )

        // GCM decryption here expects the tag after the ciphertext. A wrong key or altered data
        // makes doFinal throw.
        val decryptedBytes = cipher.doFinal(encryptedMessage + tag)
        return decryptedBytes.decodeToString()
    }

    private fun generateSecretKey(password: String, salt: ByteArray): ByteArray {
        val factory = SecretKeyFactory.getInstance(SKF_ALGORITHM)
        // 100,000 PBKDF2 iterations give a 256-bit key, so this is AES-256.
        val spec = PBEKeySpec(password.toCharArray(), salt, 100_000, 256)
        return factory.generateSecret(spec).encoded
    }
}
