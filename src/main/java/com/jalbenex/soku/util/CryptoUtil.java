/*
 * Encrypts and decrypts UTF-8 strings with a key string. getCipher builds a fresh Cipher on each
 * call from the key bytes, which serve as both the DES key and the CBC initialisation vector.
 */
package com.jalbenex.soku.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 本地存储用的加解密（DES/CBC/PKCS5Padding，密钥取调用方给的 8 位字符串，IV 同密钥），
 * 密文用 Base64 表示。encrypt 和 decrypt 必须用同一个密钥。
 */
public class CryptoUtil {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * 加密，返回 Base64 文本
     */
    public static String encrypt(String key, String data) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key);
        // PKCS5 padding rounds the output up to whole 8-byte blocks, so 5 bytes of input give 8
        // bytes of ciphertext and 8 bytes give 16.
        byte[] result = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * 解密 encrypt 得到的 Base64 文本
     */
    public static String decrypt(String key, String data) throws Exception {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key);
        // A wrong key or changed ciphertext normally makes doFinal throw a padding exception
        // rather than return text.
        byte[] result = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(result, StandardCharsets.UTF_8);
    }

    private static Cipher getCipher(int mode, String key) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Key strings shorter than 8 UTF-8 bytes make DESKeySpec and this IV throw; only the first
        // 8 bytes are used for either.
        cipher.init(mode, secretKey, new IvParameterSpec(keyBytes, 0, 8));
        return cipher;
    }
}
