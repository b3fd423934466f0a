/*
 * Converts an implementation guide manifest between its model form and a flat serializable shape
 * where each primitive is split into a value field and an underscore-prefixed element field.
 * toModel turns absent lists into empty ones and rejoins values with their elements, and fromModel
 * reverses this by turning empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Url
import kotlinx.serialization.Serializable

/**
 * Null fields stand for absent keys, and image/_image and other/_other are parallel lists matched
 * by index.
 */
@Serializable
internal data class ImplementationGuideManifestSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var rendering: String? = null,
  var _rendering: Element? = null,
  var resource: List<ImplementationGuide.Manifest.Resource>? = null,
  var page: List<ImplementationGuide.Manifest.Page>? = null,
  var image: List<String?>? = null,
  var _image: List<Element?>? = null,
  var other: List<String?>? = null,
  var _other: List<Element?>? = null,
) {
  /**
   * Values and elements are paired by position with zip, which stops at the shorter list if both
   * are present with different sizes. For example, image of two strings with _image null yields
   * two String.of(value, null) calls. Each pair must produce a non-null String or the !! throws.
   */
  fun toModel(): ImplementationGuide.Manifest {
    return ImplementationGuide.Manifest(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      rendering = Url.of(this.rendering, this._rendering),
      resource = this.resource ?: listOf(),
      page = this.page ?: listOf(),
      // A missing value or element list is padded with nulls before pairing.
      image =
        if (image == null && _image == null) listOf()
        else
          (image ?: List(_image!!.size) { null })
            .zip(_image ?: List(image!!.size) { null })
            .map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! }
            .toList(),
      other =
        if (other == null && _other == null) listOf()
        else
          (other ?: List(_other!!.size) { null })
            .zip(_other ?: List(other!!.size) { null })
            .map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! }
            .toList(),
    )
  }

  companion object {
    /**
     * A list whose values or elements are all null is dropped to null. Kept element lists fill
     * gaps with Element() so indices stay aligned. For example, images a (no element) and b (with
     * element e) give image [a, b] and _image [Element(), e].
     */
    fun fromModel(model: ImplementationGuide.Manifest): ImplementationGuideManifestSurrogate {
      return ImplementationGuideManifestSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        rendering = model.rendering?.value,
        _rendering = model.rendering?.toElement(),
        resource = model.resource.takeIf { it.isNotEmpty() },
        page = model.page.takeIf { it.isNotEmpty() },
        image = model.image.map { it.value }.toList().takeUnless { it.all { it == null } },
        _image =
          model.image
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        other = model.other.map { it.value }.toList().takeUnless { it.all { it == null } },
        _other =
          model.other
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
    }
  }
}
