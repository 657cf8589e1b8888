package ads.internal;

/** A message that carries an extension set beside its fields. */
public interface CompositeMessage extends MessageOrBuilder {
}
