package c.g.a.c.j.c;

public final class gd implements fd {
  public final m9 a;

  public gd(m9 source) {
    this.a = source;
  }

  @Override
  public final byte a(int index) {
    // Reads and size go straight to the wrapped m9, with no copy or checks here.
    return a.e(index);
  }

  @Override
  public final int size() {
    return a.size();
  }
}
