/*
 * Declares an interface with no members, usable only as a type.
 */
package com.teltalix.mathsmatch.listener;

public interface ShowHintOnClickListener {
}
