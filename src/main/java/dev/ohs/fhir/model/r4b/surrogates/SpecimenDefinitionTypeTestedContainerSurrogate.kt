/*
 * Converts a specimen definition's tested-container element between the domain model and a flat
 * kotlinx.serialization shape. The surrogate holds each field as the wire format carries it, with
 * string primitives split into a value and an underscore-prefixed Element sibling. fromModel
 * builds the surrogate before encoding, toModel rebuilds the model after decoding, and each
 * reverses the other's list and string handling.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerAdditiveSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that leaves out any of them; nested
 * values use the serializer named on each field.
 */
@Serializable
internal data class SpecimenDefinitionTypeTestedContainerSurrogate(
  val id: String? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val material: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  val type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  val cap: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  val description: String? = null,
  val _description: Element? = null,
  val capacity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  val minimumVolume:
    @Serializable(with = SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer::class)
    SpecimenDefinition.TypeTested.Container.MinimumVolume? =
    null,
  val additive:
    List<@Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveSerializer::class)
    SpecimenDefinition.TypeTested.Container.Additive>? =
    null,
  val preparation: String? = null,
  val _preparation: Element? = null,
) {
  /**
   * Null lists become empty lists because the model's list fields are non-null, so a missing
   * additive yields additive = listOf(). Each string field is rebuilt by passing both its value
   * and its underscore Element to String.of.
   */
  fun toModel(): SpecimenDefinition.TypeTested.Container {
    return SpecimenDefinition.TypeTested.Container(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      material = material,
      type = type,
      cap = cap,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      capacity = capacity,
      minimumVolume = minimumVolume,
      additive = additive ?: listOf(),
      preparation = dev.ohs.fhir.model.r4b.String.of(preparation, _preparation),
    )
  }

  companion object {
    /**
     * Empty lists become null, and each string splits into value and toElement(), both null when
     * the model field is null. An empty extension list therefore encodes like an absent one and
     * decodes back to an empty list.
     */
    fun fromModel(model: SpecimenDefinition.TypeTested.Container) =
      SpecimenDefinitionTypeTestedContainerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        material = model.material,
        type = model.type,
        cap = model.cap,
        description = model.description?.value,
        _description = model.description?.toElement(),
        capacity = model.capacity,
        minimumVolume = model.minimumVolume,
        additive = model.additive.ifEmpty { null },
        preparation = model.preparation?.value,
        _preparation = model.preparation?.toElement(),
      )
  }
}
