package app.fields;

import app.entries.FieldFactory;
import app.entries.Registry;
import app.entries.WireTypes;
import app.messages.Absent;
import app.messages.Codec;
import app.messages.ConfigLoader;
import app.messages.FirebaseUserInfo;
import app.messages.Input;
import app.messages.ItemFeed;
import app.messages.Marker;
import app.messages.Options;
import app.messages.RecaptchaRequest;
import app.messages.Sentinel;

/** Extension field descriptors on several message types, added to a registry by registerFields. */
public abstract class FieldDescriptors {

    /**
     * An INT32 field with default 0 and boxed type Integer, numbered 151 on RecaptchaRequest,
     * where most other types here use 150.
     */
    public static final FieldFactory.Descriptor RECAPTCHA_REQUEST_VALUE = FieldFactory.createOf(
            RecaptchaRequest.build(), 0, null, null,
            151, WireTypes.Kind.INT32, Integer.class);

    /**
     * Each containing instance and Codec.defaults() is obtained once, in textual order, when this
     * class is first initialized.
     */
    public static final FieldFactory.Descriptor OPTIONS_CODECS = FieldFactory.create(
            Options.instance(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor FIREBASE_USER_INFO_CODECS = FieldFactory.create(
            FirebaseUserInfo.current(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor MARKER_CODECS = FieldFactory.create(
            Marker.instance(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor ABSENT_CODECS_150 = FieldFactory.create(
            Absent.empty(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor ABSENT_CODECS_152 = FieldFactory.create(
            Absent.empty(), Codec.defaults(), null,
            152, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor ABSENT_CODECS_153 = FieldFactory.create(
            Absent.empty(), Codec.defaults(), null,
            153, WireTypes.Kind.MESSAGE, false, Codec.class);

    /**
     * Unlike the Codec descriptors, this uses createOf with a Codec.Inner.Item value, passing
     * Item.empty() in both value slots. Absent's four descriptors differ only by number: 151 here,
     * and 150, 152 and 153 above.
     */
    public static final FieldFactory.Descriptor ABSENT_ITEM = FieldFactory.createOf(
            Absent.empty(), Codec.Inner.Item.empty(), Codec.Inner.Item.empty(), null,
            151, WireTypes.Kind.MESSAGE, Codec.Inner.Item.class);

    public static final FieldFactory.Descriptor SENTINEL_CODECS = FieldFactory.create(
            Sentinel.instance(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor INPUT_CODECS = FieldFactory.create(
            Input.create(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor CONFIG_LOADER_CODECS = FieldFactory.create(
            ConfigLoader.load(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    public static final FieldFactory.Descriptor ITEM_FEED_CODECS = FieldFactory.create(
            ItemFeed.load(), Codec.defaults(), null,
            150, WireTypes.Kind.MESSAGE, false, Codec.class);

    /**
     * Each descriptor above is registered here; one added above but left out of this list is never
     * passed to r.
     */
    public static void registerFields(Registry r) {
        r.register(RECAPTCHA_REQUEST_VALUE);
        r.register(OPTIONS_CODECS);
        r.register(FIREBASE_USER_INFO_CODECS);
        r.register(MARKER_CODECS);
        r.register(ABSENT_CODECS_150);
        r.register(ABSENT_CODECS_152);
        r.register(ABSENT_CODECS_153);
        r.register(ABSENT_ITEM);
        r.register(SENTINEL_CODECS);
        r.register(INPUT_CODECS);
        r.register(CONFIG_LOADER_CODECS);
        r.register(ITEM_FEED_CODECS);
    }
}
