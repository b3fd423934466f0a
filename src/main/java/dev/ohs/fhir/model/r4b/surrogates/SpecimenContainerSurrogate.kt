/*
 * Converts a Specimen.Container to and from a flat shape that kotlinx.serialization can encode,
 * with nested types handled by their own serializers. fromModel splits the description into its
 * raw string value and its element-level part, and toModel joins them back. Lists are held as null
 * when empty and come back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenContainerAdditiveSerializer

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so an encoded object may omit any of them. The
 * underscore-prefixed property holds the element-level part of description, kept apart from its
 * string value.
 */
@Serializable
public data class SpecimenContainerSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  @Serializable(QuantitySerializer::class)
  public var capacity: Quantity? = null,
  @Serializable(QuantitySerializer::class)
  public var specimenQuantity: Quantity? = null,
  @Serializable(SpecimenContainerAdditiveSerializer::class)
  public var additive: Specimen.Container.Additive? = null,
) {
  /**
   * Null lists become empty lists, so the model never sees null for extension, modifierExtension
   * or identifier. description is rebuilt from both its value and its element part, and the other
   * fields pass through unchanged.
   */
  public fun toModel(): Specimen.Container =
    Specimen.Container(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      type = type,
      capacity = capacity,
      specimenQuantity = specimenQuantity,
      additive = additive,
    )

  public companion object {
    // takeIf turns an empty list into null, so a container with no identifiers gets identifier =
    // null. A null description yields null for both description fields.
    public fun fromModel(model: Specimen.Container): SpecimenContainerSurrogate =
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
