package app.support;

/** A value a Holder keeps under a name. */
public interface Component {
}
