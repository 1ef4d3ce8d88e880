package com.jallenia.novel;

/**
 * Binding variable ids of the app's layouts. The layouts declare no variables, so only the id 0
 * ("_all", as the app's mapper names it) is defined.
 */
public class BR {
  public static final int _all = 0;
}
