/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package be.belnovik.android.jemmapassdemo;

public final class JemmaApplication_ComponentTreeDeps {
}
