/*
 * Converts an implementation guide manifest between its domain model and a flat serializable form.
 * In the flat form, each primitive is split into a value field and an underscore-prefixed element
 * field. toModel rebuilds the model by pairing those fields by index. fromModel splits them back
 * out, replacing empty lists with null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.Url
import kotlinx.serialization.Serializable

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
   * Absent lists become empty lists, which is the reverse of fromModel's ifEmpty step, so empty
   * and missing lists round-trip the same way.
   */
  fun toModel(): ImplementationGuide.Manifest {
    val id = id
    val extension = extension.orEmpty()
    val modifierExtension = modifierExtension.orEmpty()
    val rendering = Url.of(rendering, _rendering)
    val resource = resource.orEmpty()
    val page = page.orEmpty()
    // A missing side is padded with nulls so values and elements pair up by index.
    val image =
      if (image == null && _image == null) emptyList()
      else
        (image ?: List(_image!!.size) { null })
          .zip(_image ?: List(image!!.size) { null })
          .map { (value, element) -> dev.ohs.fhir.model.r4.String.of(value, element)!! }
          .toList()
    // Pairs values with elements the same way as image. If both lists are present but differ in
    // length, zip stops at the shorter one, so three values and two elements give two entries.
    val other =
      if (other == null && _other == null) emptyList()
      else
        (other ?: List(_other!!.size) { null })
          .zip(_other ?: List(other!!.size) { null })
          .map { (value, element) -> dev.ohs.fhir.model.r4.String.of(value, element)!! }
          .toList()
    return ImplementationGuide.Manifest(
      id,
      extension,
      modifierExtension,
      rendering,
      resource,
      page,
      image,
      other,
    )
  }

  companion object {
    fun fromModel(model: ImplementationGuide.Manifest): ImplementationGuideManifestSurrogate {
      val id = model.id
      // Empty model lists become null here, and toModel turns null back into an empty list.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val rendering = model.rendering?.value
      val _rendering = model.rendering?.toElement()
      val resource = model.resource.ifEmpty { null }
      val page = model.page.ifEmpty { null }
      // The value list is dropped only when every entry's value is null, for example when entries
      // carry only extensions.
      val image: List<String?>? =
        model.image.map { it.value }.toList().takeUnless { values -> values.all { it == null } }
      // The element list is kept if any entry has an element, and its null gaps are filled with
      // Element() so indices stay aligned with the values; for example, [null, e] becomes
      // [Element(), e].
      val _image: List<Element?>? =
        model.image
          .map { it.toElement() }
          .takeUnless { elements -> elements.all { it == null } }
          ?.map { it ?: Element() }
          ?.toList()
      val other: List<String?>? =
        model.other.map { it.value }.toList().takeUnless { values -> values.all { it == null } }
      val _other: List<Element?>? =
        model.other
          .map { it.toElement() }
          .takeUnless { elements -> elements.all { it == null } }
          ?.map { it ?: Element() }
          ?.toList()
      // The arguments are positional, so they must follow the constructor's field order.
      return ImplementationGuideManifestSurrogate(
        id,
        extension,
        modifierExtension,
        rendering,
        _rendering,
        resource,
        page,
        image,
        _image,
        other,
        _other,
      )
    }
  }
}
