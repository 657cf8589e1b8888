/*
 * A growable list of non-null elements that starts with four slots, grows by about half when full,
 * and copies its array before writing whenever the shared flag is set.
 */
package cast.ui;

import java.util.Arrays;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public class ElementList<E> extends SafeList<E> {
    private static String[] strings = new String[] {StringDecoder.decode("ScKit-d2fd56a617f002e33033e2a42ebd7921"), StringDecoder.decode("ScKit-8e093fd3eea2bda707145fc1a7a52c6ce4b81d53e7731133ea181bcbff18c0617c8d1782e307da496edc535878695af9")};
    public Object[] elements;
    public int size;
    public boolean shared;

    // The capacity is fixed at four; the argument is not used.
    public ElementList(int initialCapacity) {
        Preconditions.checkNonNegative(4, strings[0]);
        this.elements = new Object[4];
        this.size = 0;
    }

    public ElementList<E> append(E element) {
        Preconditions.checkNotNull(element);
        int newSize = this.size + 1;
        Object[] objArr = this.elements;
        if (objArr.length < newSize) {
            int capacity = objArr.length;
            // newSize turns negative only when size was already Integer.MAX_VALUE and the
            // increment overflowed.
            if (newSize < 0) {
                throw new AssertionError(strings[1]);
            }
            // Grows to one and a half times plus one: a full array of 4 becomes 7, then 7 becomes
            // 11.
            int newCapacity = capacity + (capacity >> 1) + 1;
            if (newCapacity < newSize) {
                newCapacity = Integer.highestOneBit(newSize - 1) << 1;
            }
            // Clamps a capacity that overflowed into a negative value.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, newCapacity);
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
        Object[] objArr2 = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr2[i] = element;
        return this;
    }
}
