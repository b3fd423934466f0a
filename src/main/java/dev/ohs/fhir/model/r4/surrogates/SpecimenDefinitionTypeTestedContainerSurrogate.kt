/*
 * Converts a specimen definition container between its domain model and a flat, serializable shape
 * that mirrors the FHIR JSON layout. Decoding fills the surrogate and toModel builds the model
 * from it. Encoding goes through fromModel, which splits each primitive string into a plain value
 * field and an underscore-prefixed Element field. Lists are empty in the model but null in the
 * surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerAdditiveSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object missing any key still decodes.
 * Nested types are bound to their own serializers explicitly.
 */
@Serializable
data class SpecimenDefinitionTypeTestedContainerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var material: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var cap: CodeableConcept? = null,
  @SerialName("description") var description: String? = null,
  @SerialName("_description") var _description: Element? = null,
  @Serializable(with = QuantitySerializer::class) var capacity: Quantity? = null,
  @Serializable(with = SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer::class) var minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null,
  var additive: List<@Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveSerializer::class) SpecimenDefinition.TypeTested.Container.Additive>? = null,
  @SerialName("preparation") var preparation: String? = null,
  @SerialName("_preparation") var _preparation: Element? = null
) {
  /** Returns [SpecimenDefinition.TypeTested.Container] model representation of this surrogate. */
  fun toModel(): SpecimenDefinition.TypeTested.Container {
    // Missing lists become empty lists so model callers never see null. Each string is rebuilt
    // from its value and its underscore Element together, so id and extensions on the primitive
    // survive.
    return SpecimenDefinition.TypeTested.Container(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      material = material,
      type = type,
      cap = cap,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      capacity = capacity,
      minimumVolume = minimumVolume,
      additive = additive ?: emptyList(),
      preparation = dev.ohs.fhir.model.r4.String.of(preparation, _preparation)
    )
  }

  /**
   * Holds the only conversion in the model-to-surrogate direction.
   */
  companion object {
    /**
     * Returns [SpecimenDefinitionTypeTestedContainerSurrogate] surrogate representation of the given
     * [model].
     */
    fun fromModel(model: SpecimenDefinition.TypeTested.Container):
        SpecimenDefinitionTypeTestedContainerSurrogate {
      // takeIf maps an empty list to null, so a model with no extensions gives extension = null,
      // and toModel turns that back into an empty list. A null description leaves both description
      // and _description null.
      return SpecimenDefinitionTypeTestedContainerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        material = model.material,
        type = model.type,
        cap = model.cap,
        description = model.description?.value,
        _description = model.description?.toElement(),
        capacity = model.capacity,
        minimumVolume = model.minimumVolume,
        additive = model.additive.takeIf { it.isNotEmpty() },
        preparation = model.preparation?.value,
        _preparation = model.preparation?.toElement()
      )
    }
  }
}
