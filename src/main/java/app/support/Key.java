package app.support;

/** A key a Holder is made for; its value comes from ValueFactory. */
public final class Key {
}
