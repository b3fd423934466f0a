/*
 * Converts an implementation guide manifest page between its model form and a flat serializable
 * form, where each primitive is split into a value field and an underscore-prefixed Element field.
 * fromModel flattens a page and toModel rebuilds one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideManifestPageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var anchor: List<String?>? = null,
  var _anchor: List<Element?>? = null,
) {
  companion object {
    /**
     * Empty extension lists become null. Anchor lists whose entries are all null also become null.
     * Null element entries are replaced with an empty Element so each position still lines up with
     * its value.
     */
    fun fromModel(model: ImplementationGuide.Manifest.Page) = ImplementationGuideManifestPageSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      name = model.name.value,
      _name = model.name.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      anchor = model.anchor.map { it.value }.takeUnless { values -> values.all { it == null } },
      _anchor = model.anchor.map { it.toElement() }.takeUnless { values -> values.all { it == null } }?.map { it ?: Element() }
    )
  }

  /**
   * The !! on name throws a NullPointerException whenever String.of yields null for this required
   * field.
   */
  fun toModel() = ImplementationGuide.Manifest.Page(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
    title = dev.ohs.fhir.model.r5.String.of(title, _title),
    anchor = if (anchor == null && _anchor == null) {
      // When neither anchor list is present, the page gets no anchors.
      emptyList()
    } else {
      // Pair values with their elements, padding the missing side with nulls
      (anchor ?: List(_anchor!!.size) { null }).zip(_anchor ?: List(anchor!!.size) { null }).map {
        // For example, anchor ["a", null] with no _anchor is zipped with [null, null], giving two
        // pairs. The !! throws if any pair yields null.
        dev.ohs.fhir.model.r5.String.of(it.first, it.second)!!
      }
    }
  )
}
