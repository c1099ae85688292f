/*
 * Holds one CodecFactory, plus the codecs and class info built from it when the class initializes.
 * describe encodes a Model with primaryCodec and turns any IOException into a RuntimeException.
 */
package app.typeinfo;

import codec.ClassInfo;
import codec.Codec;
import codec.Model;
import serialization.CodecFactory;

import java.io.IOException;

public abstract class ModelCodecs {

    /**
     * Static fields initialize in textual order, so factory must stay above the fields that call
     * it; moved below them, they would read null and class initialization would fail.
     */
    public static final CodecFactory factory = new CodecFactory();

    public static final Codec primaryCodec = ModelCodecs.factory
            .createCodec();

    /**
     * Built from its own createCodec call, not from primaryCodec.
     */
    public static final Codec secondaryCodec = ModelCodecs.factory
            .createCodec()
            .alternate();

    public static final ClassInfo classInfo = ModelCodecs.factory
            .forClass(Model.class);

    public static String describe(Model type) {
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (IOException) null;
            }
            return primaryCodec.encode(type);
        } catch (IOException e) {
            // Any IOException is rethrown wrapped in an unchecked RuntimeException, so describe
            // declares no throws clause and callers get the original as its cause.
            throw new RuntimeException(e);
        }
    }
}
