package dev.ohs.fhir.model.r4b

/** Base for the nested (backbone) elements of resources and datatypes: adds modifierExtension. */
abstract class BackboneElement : Element() {
  abstract val modifierExtension: kotlin.collections.List<Extension>
}
