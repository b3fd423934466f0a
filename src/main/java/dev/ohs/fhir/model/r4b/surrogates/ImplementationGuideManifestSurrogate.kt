/*
 * Converts between the ImplementationGuide.Manifest model and a flat serializable form. In that
 * form each primitive is split into a value field and an underscore-prefixed Element field.
 * toModel rebuilds the model and turns absent lists into empty ones. fromModel goes the other way
 * and turns empty lists into null. The repeated primitives image and other travel as two parallel
 * lists paired by position.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.Url
import kotlinx.serialization.Serializable

/**
 * Surrogate for serialization/deserialization of ImplementationGuide.Manifest.
 *
 * Note: [rendering] is a single URL, [image] and [other] are lists of strings.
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
   * For image and other, a missing side is padded with nulls to the other side's length, then zip
   * pairs items by index. For example, image ["a","b"] with _image null gives ("a",null) and
   * ("b",null). zip stops at the shorter list, so extra items are dropped. Each result of
   * String.of goes through !!, which throws if it is null.
   */
  fun toModel(): ImplementationGuide.Manifest {
    return ImplementationGuide.Manifest(
        id = this.id,
        extension = this.extension ?: emptyList(),
        modifierExtension = this.modifierExtension ?: emptyList(),
        rendering = Url.of(this.rendering, this._rendering),
        resource = this.resource ?: emptyList(),
        page = this.page ?: emptyList(),
        image = if (this.image == null && this._image == null) emptyList()
        else {
          (this.image ?: List(this._image!!.size) { null })
              .zip(this._image ?: List(this.image!!.size) { null })
              .map { (value, element) -> dev.ohs.fhir.model.r4b.String.of(value, element)!! }
              .toList()
        },
        other = if (this.other == null && this._other == null) emptyList()
        else {
          (this.other ?: List(this._other!!.size) { null })
              .zip(this._other ?: List(this.other!!.size) { null })
              .map { (value, element) -> dev.ohs.fhir.model.r4b.String.of(value, element)!! }
              .toList()
        },
    )
  }

  companion object {
    /**
     * A value list is sent as null when every value is null, and the element list is sent as null
     * when every toElement() is null. Otherwise null elements become empty Element() so positions
     * stay aligned. For example, elements [null, e] give _image [Element(), e].
     */
    fun fromModel(model: ImplementationGuide.Manifest): ImplementationGuideManifestSurrogate {
      return ImplementationGuideManifestSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          rendering = model.rendering?.value,
          _rendering = model.rendering?.toElement(),
          resource = model.resource.ifEmpty { null },
          page = model.page.ifEmpty { null },
          image = model.image.map { it.value }.toList().takeUnless { values -> values.all { it == null } },
          _image =
              model.image
                  .map { it.toElement() }
                  .takeUnless { elements -> elements.all { it == null } }
                  ?.map { it ?: Element() }
                  ?.toList(),
          other = model.other.map { it.value }.toList().takeUnless { values -> values.all { it == null } },
          _other =
              model.other
                  .map { it.toElement() }
                  .takeUnless { elements -> elements.all { it == null } }
                  ?.map { it ?: Element() }
                  ?.toList(),
      )
    }
  }
}
