/*
 * Converts a BiologicallyDerivedProduct.Processing model to and from a flat serializable form,
 * where the description's primitive value and its element metadata travel as separate
 * "description" and "_description" fields. fromModel splits the description and turns empty
 * extension lists into null. toModel reverses this, turning null lists back into empty ones and
 * rejoining the two description halves through String.of. The procedure, additive and time fields
 * pass through unchanged, each encoded by its named serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductProcessingTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode without error.
 */
@Serializable
data class BiologicallyDerivedProductProcessingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("description") var description: String? = null,
  @SerialName("_description") var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var procedure: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var additive: Reference? = null,
  @Serializable(with = BiologicallyDerivedProductProcessingTimeSerializer::class)
  var time: BiologicallyDerivedProduct.Processing.Time? = null,
) {

  companion object {
    /**
     * A model with no description leaves both description and _description null.
     */
    fun fromModel(model: BiologicallyDerivedProduct.Processing) =
      BiologicallyDerivedProductProcessingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { model.extension.isNotEmpty() },
        modifierExtension =
          model.modifierExtension.takeIf { model.modifierExtension.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        procedure = model.procedure,
        additive = model.additive,
        time = model.time,
      )
  }

  /**
   * The extension and modifierExtension lists handed to the model are never null, even when the
   * input had no such keys.
   */
  fun toModel() =
    BiologicallyDerivedProduct.Processing(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      procedure = procedure,
      additive = additive,
      time = time,
    )
}
