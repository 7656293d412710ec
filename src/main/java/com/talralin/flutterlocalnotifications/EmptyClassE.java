/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.talralin.flutterlocalnotifications;

public final class EmptyClassE {}
