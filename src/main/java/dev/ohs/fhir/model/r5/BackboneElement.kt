package dev.ohs.fhir.model.r5

import kotlin.collections.List

/** Base of the nested elements of resources, which may carry modifier extensions. */
abstract class BackboneElement : Element() {
  abstract val modifierExtension: List<Extension>
}
