/*
 * Converts a ManufacturedItemDefinition.Component to and from a serializable form in which every
 * list is nullable. Empty model lists are stored as null here, and null lists become empty lists
 * again on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

/**
 * The type field has no default, so decoding input that lacks it fails. All other fields may be
 * missing.
 */
@Serializable
internal data class ManufacturedItemDefinitionComponentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var function: List<CodeableConcept>? = null,
  var amount: List<Quantity>? = null,
  var constituent: List<ManufacturedItemDefinition.Component.Constituent>? = null,
  var property: List<ManufacturedItemDefinition.Property>? = null,
  var component: List<ManufacturedItemDefinition.Component>? = null,
) {
  /**
   * The arguments are positional, so their order must match the Component constructor's
   * parameters. Each null list becomes an empty list.
   */
  fun toModel() =
    ManufacturedItemDefinition.Component(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      type,
      function.orEmpty(),
      amount.orEmpty(),
      constituent.orEmpty(),
      property.orEmpty(),
      component.orEmpty(),
    )

  companion object {
    // An empty list maps to null. So a surrogate holding emptyList() comes back from
    // fromModel(toModel()) holding null.
    fun fromModel(model: ManufacturedItemDefinition.Component) =
      ManufacturedItemDefinitionComponentSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.type,
        model.function.ifEmpty { null },
        model.amount.ifEmpty { null },
        model.constituent.ifEmpty { null },
        model.property.ifEmpty { null },
        model.component.ifEmpty { null },
      )
  }
}
