/*
 * Turns a Serializable object into one line of text and back: serialize writes it with Java
 * serialization and Base64-encodes the bytes without line breaks, and deSerialization reverses
 * both steps using the same flag.
 */
package com.garriza.healthSDK.tool;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores a Serializable object as preference text (Java serialization, then Base64).
 */
public final class SerializeUtil {

    private SerializeUtil() {
    }

    public static String serialize(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        // Closing flushes the object stream's buffer into the byte array; taking the bytes before
        // this would cut off the end of the object.
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** null for empty text. */
    public static Object deSerialization(String text) throws IOException, ClassNotFoundException {
        if (text == null || text.length() == 0) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
