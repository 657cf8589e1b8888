/*
 * Finds and instantiates an EventSink implementation for a requested type. load first tries a
 * class whose name is derived from that type: the shared default name for EventSink itself, or a
 * name formatted from the type's package and simple name. It builds that class with its public
 * no-argument constructor and then calls create(). If no such class exists, it uses ServiceLoader
 * to collect every registered RegistryUtils and creates each one's sink. It then returns the
 * single sink, null for none, or the result of a static combining method on the requested type
 * when there are several. Subclasses supply only create().
 */
package ads.internal;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.strings.StringDecoder;

public abstract class RegistryUtils<T extends EventSink>
{
    private static String[] decodedStrings;
    public static final Logger logger;
    public static final String defaultName;

    static
    {
        String[] encoded = { "ScKit-0da8f7403fb73540e68cf3b416e7f01ff94158c3fadce6b55bfa0aa91997f0dea5cc6c04bfd2ff659b1def549322ea7428f3bef1a38edca7e0b484ac37dd8e8a",
                "ScKit-ca8b252c40f254671fc99a476c7b87a2f19fa4f812b9234fee95f0867378acbc",
                "ScKit-21aa6cf95c1849cca288cdac23606827",
                "ScKit-0da8f7403fb73540e68cf3b416e7f01f637b867d39cfa7a01d89023fdec9a4a3a955e7e0d0df4c94fba6525f7c5f2720c51778e76894e5348a13585ea761a5a4",
                "ScKit-490a210955e2d68a372bca23042131ef", "ScKit-486e950d98e4cb7b300b6ba849c4c40e" };
        String[] decoded = new String[6];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decodedStrings = decoded;
        // Messages log under OutputWriter's class name, not this class.
        logger = Logger.getLogger(OutputWriter.class.getName());
        // Assigned only after decodedStrings is stored, because it reads index 0.
        defaultName = Array.get(decodedStrings, 0).toString();
    }

    public abstract T create();

    @SuppressWarnings("unchecked")
    public static <T extends EventSink> T load(Class<T> clazz)
    {
        ClassLoader cl = RegistryUtils.class.getClassLoader();
        String name;

        // Only EventSink itself and types in this class's own package are accepted; any other type
        // throws IllegalArgumentException carrying the class name.
        if (clazz.equals(EventSink.class))
        {
            name = defaultName;
        }
        else if (!clazz.getPackage().equals(RegistryUtils.class.getPackage()))
        {
            throw new IllegalArgumentException(clazz.getName());
        }
        else
        {
            // The format string receives the package name first and the simple name second.
            name = String.format(Array.get(decodedStrings, 1).toString(), clazz.getPackage().getName(), clazz.getSimpleName());
        }

        try
        {
            // Passing true initializes the class, so its static initializers run before its
            // constructor is looked up.
            Class<?> factoryClass = Class.forName(name, true, cl);
            RegistryUtils<?> registry;
            try
            {
                // Each reflective failure is rethrown as an IllegalStateException that wraps the
                // cause, so callers deal with one unchecked type.
                registry = (RegistryUtils<?>) factoryClass.getConstructor().newInstance();
            }
            catch (NoSuchMethodException e)
            {
                throw new IllegalStateException(e);
            }
            catch (InstantiationException e)
            {
                throw new IllegalStateException(e);
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
            catch (InvocationTargetException e)
            {
                throw new IllegalStateException(e);
            }
            // clazz.cast throws ClassCastException if create() returns a sink that is not of the
            // requested type.
            return clazz.cast(registry.create());
        }
        catch (ClassNotFoundException noGenerated)
        {
            // No generated class: fall back to the registries found by ServiceLoader.
            Iterator<?> i = ServiceLoader.load(RegistryUtils.class, cl).iterator();
            ArrayList<T> result = new ArrayList<>();
            while (i.hasNext())
            {
                try
                {
                    // A ServiceConfigurationError from a broken provider is logged and skipped, so
                    // the remaining providers are still tried.
                    result.add(clazz.cast(((RegistryUtils<?>) i.next()).create()));
                }
                catch (ServiceConfigurationError e)
                {
                    logger.logp(Level.SEVERE, Array.get(decodedStrings, 3).toString(), Array.get(decodedStrings, 4).toString(), Array.get(decodedStrings, 2) + clazz.getSimpleName(), e);
                }
            }
            // One sink is returned directly. Zero sinks return null, so callers must handle null.
            // Two or more are handed over as a Collection to be merged.
            switch (result.size())
            {
                case 1:
                    return result.get(0);
                case 0:
                    return null;
                default:
                    try
                    {
                        // Because invoke is called with a null receiver, the decoded method must
                        // be static on clazz. Its result is cast to T without a check.
                        return (T) clazz.getMethod(Array.get(decodedStrings, 5).toString(), Collection.class).invoke(null, result);
                    }
                    catch (NoSuchMethodException e)
                    {
                        throw new IllegalStateException(e);
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new IllegalStateException(e);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw new IllegalStateException(e);
                    }
            }
        }
    }
}
