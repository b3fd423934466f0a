/*
 * Converts a DeviceDefinition.Classification to and from a flat form that kotlinx.serialization
 * can encode, using the listed serializers for the model types throughout the file. The model's
 * lists are never null; here an absent list is null, and the two conversion methods map between
 * these forms.
 */
@file:UseSerializers(
  CodeableConceptSerializer::class,
  ExtensionSerializer::class,
  RelatedArtifactSerializer::class,
)

package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Only type has no default, so decoding fails when it is missing.
 */
@Serializable
public data class DeviceDefinitionClassificationSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var type: CodeableConcept,
  public var justification: List<RelatedArtifact>? = null,
) {
  /**
   * Null lists become empty lists, so a decoded classification without extensions still gets an
   * empty list.
   */
  public fun toModel(): DeviceDefinition.Classification {
    return DeviceDefinition.Classification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      justification = justification.orEmpty(),
    )
  }

  public companion object {
    /**
     * Empty lists become null, so they are left out when encoded rather than written as an empty
     * array.
     */
    public fun fromModel(model: DeviceDefinition.Classification): DeviceDefinitionClassificationSurrogate {
      return DeviceDefinitionClassificationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        justification = model.justification.ifEmpty { null },
      )
    }
  }
}
