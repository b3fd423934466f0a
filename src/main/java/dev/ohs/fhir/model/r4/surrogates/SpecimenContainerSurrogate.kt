/*
 * Converts a Specimen.Container to and from the flat shape used for serialization, with each
 * nested FHIR type handled by its own serializer. The description primitive is held as two fields:
 * its value in description and its element data in _description. toModel rebuilds the model from
 * both fields, and fromModel splits it back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenContainerAdditiveSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null rather than
 * failing.
 */
@Serializable
internal data class SpecimenContainerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var capacity: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var specimenQuantity: Quantity? = null,
  @Serializable(with = SpecimenContainerAdditiveSerializer::class)
  var additive: Specimen.Container.Additive? = null,
) {
  /**
   * Null lists become empty lists, and description is rebuilt from both its value and its
   * _description element.
   */
  fun toModel(): Specimen.Container =
    Specimen.Container(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      description =
        dev.ohs.fhir.model.r4.String.of(description, _description),
      type = type,
      capacity = capacity,
      specimenQuantity = specimenQuantity,
      additive = additive,
    )

  companion object {
    // Empty lists become null, so for example an empty extension list goes out as null and comes
    // back empty through toModel. A null description leaves both fields null.
    fun fromModel(model: Specimen.Container): SpecimenContainerSurrogate =
      SpecimenContainerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type,
        capacity = model.capacity,
        specimenQuantity = model.specimenQuantity,
        additive = model.additive,
      )
  }
}
