/*
 * Converts a manifest resource entry of an implementation guide to and from a serializable form.
 * Its one primitive, relativePath, is split into a value and an Element, and the rest pass through
 * unchanged apart from empty lists becoming null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Url
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideManifestResourceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var reference: Reference? = null,
  var example: ImplementationGuide.Manifest.Resource.Example? = null,
  var relativePath: String? = null,
  var _relativePath: Element? = null,
) {
  /**
   * reference is required: the !! throws a NullPointerException when it is missing. relativePath
   * is rebuilt by Url.of from the string and its Element. The example choice is passed through as
   * the model type.
   */
  fun toModel(): ImplementationGuide.Manifest.Resource = ImplementationGuide.Manifest.Resource(
    id = this@ImplementationGuideManifestResourceSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    reference = reference!!,
    example = example,
    relativePath = Url.of(relativePath, _relativePath),
  )

  companion object {
    // Both extension lists become null when empty, so they pair with the orEmpty calls in toModel.
    fun fromModel(model: ImplementationGuide.Manifest.Resource): ImplementationGuideManifestResourceSurrogate = ImplementationGuideManifestResourceSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      reference = model.reference,
      example = model.example,
      relativePath = model.relativePath?.value,
      _relativePath = model.relativePath?.toElement(),
    )
  }
}
