package ads.internal;

/** Makes the schema of a message class. */
public interface AdapterFactory {
    <T> TypeAdapter<T> createAdapter(Class<T> clazz);
}
