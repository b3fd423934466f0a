/*
 * Converts an ImplementationGuide manifest page to and from a flat serializable form where each
 * string's value and its Element (id and extensions) sit in parallel fields. toModel rebuilds the
 * page; fromModel splits it back out, turning empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import kotlinx.serialization.Serializable

/** Serialization surrogate for [ImplementationGuide.Manifest.Page], holding primitive values and their elements separately. */
@Serializable
internal data class ImplementationGuideManifestPageSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val name: String? = null,
  val _name: Element? = null,
  val title: String? = null,
  val _title: Element? = null,
  val anchor: List<String?>? = null,
  val _anchor: List<Element?>? = null,
) {
  /**
   * When only one anchor list is present, the other is filled with the same number of nulls before
   * zipping, so anchor ["a","b"] with no _anchor gives two entries. Zip stops at the shorter list.
   * The !! throws whenever String.of returns null.
   */
  fun toModel(): ImplementationGuide.Manifest.Page = ImplementationGuide.Manifest.Page(id = id, extension = extension ?: listOf(), modifierExtension = modifierExtension ?: listOf(), name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!, title = dev.ohs.fhir.model.r4b.String.of(title, _title), anchor = if (anchor != null || _anchor != null) (anchor ?: _anchor?.map { null })!!.zip(_anchor ?: anchor?.map { null }!!).map { dev.ohs.fhir.model.r4b.String.of(it.first, it.second)!! }.toList() else listOf())

  companion object {
    // Each anchor list is kept only if some entry is non-null. Null elements become Element() so
    // positions stay aligned with anchor.
    fun fromModel(model: ImplementationGuide.Manifest.Page): ImplementationGuideManifestPageSurrogate = ImplementationGuideManifestPageSurrogate(
  id = model.id,
  extension = model.extension.ifEmpty { null },
  modifierExtension = model.modifierExtension.ifEmpty { null },
  name = model.name.value,
  _name = model.name.toElement(),
  title = model.title?.value,
  _title = model.title?.toElement(),
  anchor = model.anchor.map { it.value }.toList().takeIf { it.any { it != null }},
  _anchor = model.anchor.map { it.toElement() }.takeIf { it.any { it != null }}?.map { it ?: Element() }?.toList(),
)
  }
}
