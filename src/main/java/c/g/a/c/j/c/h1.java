/*
 * Walks indices 0 to b-1 in both directions, asking the subclass method a for each element; c_4 is
 * a cursor between elements, so next reads at c_4 and then advances, while previous steps back and
 * then reads. Example: with b=3 and c_4=1, next returns a(1), and a following previous returns
 * a(1) again.
 */
package c.g.a.c.j.c;

import java.util.NoSuchElementException;

import app.service.connection.Preconditions;

public abstract class h1<E> extends z1<E> {
	public final int b;
	public int c_4;

	public h1(int size, int position) {
		Preconditions.checkPositionIndex(position, size);
		this.b = size;
		this.c_4 = position;
	}

	public abstract E a(int index);

	@Override
	public final boolean hasNext() {
		return c_4 < b;
	}

	@Override
	public final E next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return a(c_4++);
	}

	@Override
	public final int nextIndex() {
		return c_4;
	}

	@Override
	public final boolean hasPrevious() {
		return c_4 > 0;
	}

	@Override
	public final E previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		return a(--c_4);
	}

	@Override
	public final int previousIndex() {
		// Gives -1 when the cursor is at the start.
		return c_4 - 1;
	}
}
