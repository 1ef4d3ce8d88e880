/*
 * Empty final class with no fields, constants or methods of its own.
 */
package com.jallenia.novel;

public final class R$anim {
}
