package dev.ohs.fhir;

public final class R {
    private R() {}
}
