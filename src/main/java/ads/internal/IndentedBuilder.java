/*
 * Appends one field to a text dump. A list becomes one line per element, all under the same name.
 * Strings and byte strings are escaped inside quotes. An UnknownFieldSet prints its own fields two
 * spaces deeper, between braces.
 */
package ads.internal;

import java.util.List;

/** Prints a field as an indented "name: value" line; a group's fields follow inside braces. */
public final class IndentedBuilder {
    private IndentedBuilder() {
    }

    public static void printField(StringBuilder buffer, int indent, String name, Object value) {
        // An empty list prints nothing, not even the name.
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                printField(buffer, indent, name, element);
            }
            return;
        }
        buffer.append('\n');
        for (int i = 0; i < indent; i++) {
            buffer.append(' ');
        }
        buffer.append(name);
        if (value instanceof String) {
            // Strings are turned into UTF-8 bytes first, so strings and byte strings share one
            // escaper.
            buffer.append(": \"").append(TextEscaper.escape(ByteString.copyFromUtf8((String) value))).append('"');
        } else if (value instanceof ByteString) {
            buffer.append(": \"").append(TextEscaper.escape((ByteString) value)).append('"');
        } else if (value instanceof UnknownFieldSet) {
            buffer.append(" {");
            ((UnknownFieldSet) value).printWithIndent(buffer, indent + 2);
            buffer.append('\n');
            for (int i = 0; i < indent; i++) {
                buffer.append(' ');
            }
            buffer.append('}');
        } else {
            buffer.append(": ").append(value);
        }
    }
}
