package androidx.databinding.library.baseAdapters;

/** Normally generated for the databinding-adapters library, whose mapper reads it. */
public class BR {
  public static final int _all = 0;
}
