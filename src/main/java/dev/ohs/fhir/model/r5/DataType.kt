package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** Base of the FHIR R5 data types. */
abstract class DataType(
  id: kotlin.String? = null,
  extension: List<Extension> = listOf(),
) : Element(id, extension)
