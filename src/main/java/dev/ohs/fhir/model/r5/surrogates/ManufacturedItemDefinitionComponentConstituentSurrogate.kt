/*
 * Converts a manufactured item component constituent between its model and its serializable form.
 * Every field besides id is a list, so the mapping is a set of list conversions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any of the lists may be absent from the input.
 */
@Serializable
internal data class ManufacturedItemDefinitionComponentConstituentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var amount: List<@Serializable(with = QuantitySerializer::class) Quantity>? = null,
  var location: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var function: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var hasIngredient: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
) {
  /**
   * orEmpty turns each absent list into an empty one, so the model gets a non-null value for every
   * list.
   */
  fun toModel(): ManufacturedItemDefinition.Component.Constituent =
    ManufacturedItemDefinition.Component.Constituent(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      amount = amount.orEmpty(),
      location = location.orEmpty(),
      function = function.orEmpty(),
      hasIngredient = hasIngredient.orEmpty(),
    )

  companion object {
    // ifEmpty reverses that step by storing an empty list as null. After a round trip, amount,
    // location, function and hasIngredient with no entries look the same as absent ones.
    fun fromModel(model: ManufacturedItemDefinition.Component.Constituent): ManufacturedItemDefinitionComponentConstituentSurrogate =
      ManufacturedItemDefinitionComponentConstituentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        amount = model.amount.ifEmpty { null },
        location = model.location.ifEmpty { null },
        function = model.function.ifEmpty { null },
        hasIngredient = model.hasIngredient.ifEmpty { null },
      )
  }
}
