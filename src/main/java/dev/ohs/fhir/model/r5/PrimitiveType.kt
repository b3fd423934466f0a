package dev.ohs.fhir.model.r5

/** Base of the FHIR R5 primitive types; [T] is the Kotlin type of the value. */
abstract class PrimitiveType<T> : DataType()
