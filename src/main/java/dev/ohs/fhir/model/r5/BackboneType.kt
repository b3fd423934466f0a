package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** Base of the data types that may carry modifier extensions (Dosage, Timing, ...). */
abstract class BackboneType : DataType() {
  abstract val modifierExtension: List<Extension>
}
