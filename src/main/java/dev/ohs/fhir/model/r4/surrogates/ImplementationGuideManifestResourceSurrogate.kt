/*
 * Holds the serialized shape of an implementation guide manifest resource and converts between it
 * and the model class: fromModel flattens the model for encoding, and toModel rebuilds it after
 * decoding. The relativePath primitive travels as two fields, its string value and a sibling
 * _relativePath element, following the FHIR JSON convention for primitives. List fields hold null
 * rather than empty lists on this side.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideManifestResourceExampleSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * reference is the only property with no default, so decoding requires it to be present.
 */
@Serializable
data class ImplementationGuideManifestResourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
  @Serializable(with = ImplementationGuideManifestResourceExampleSerializer::class)
  var example: ImplementationGuide.Manifest.Resource.Example? = null,
  var relativePath: String? = null,
  var _relativePath: Element? = null,
) {
  /**
   * Absent extension lists become empty lists, and Url.of merges the value and its element back
   * into one field.
   */
  fun toModel(): ImplementationGuide.Manifest.Resource {
    return ImplementationGuide.Manifest.Resource(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      reference = reference,
      example = example,
      relativePath = Url.of(relativePath, _relativePath)
    )
  }

  companion object {
    /**
     * Empty extension lists become null, the constructor default, and a null relativePath leaves
     * both of its halves null.
     */
    fun fromModel(model: ImplementationGuide.Manifest.Resource): ImplementationGuideManifestResourceSurrogate {
      return ImplementationGuideManifestResourceSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        reference = model.reference,
        example = model.example,
        relativePath = model.relativePath?.value,
        _relativePath = model.relativePath?.toElement(),
      )
    }
  }
}
