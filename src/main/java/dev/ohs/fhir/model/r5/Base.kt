package dev.ohs.fhir.model.r5

/** Root of every FHIR R5 type: resources and elements. */
abstract class Base
