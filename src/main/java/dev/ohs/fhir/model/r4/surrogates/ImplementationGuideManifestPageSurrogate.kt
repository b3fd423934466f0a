/*
 * Converts a manifest page between its model form and a flat serializable form that keeps each
 * primitive's value and its extension element as separate sibling fields; toModel merges these
 * pairs and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideManifestPageSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var name: kotlin.String? = null,
  var _name: Element? = null, // Extensions for name
  var title: kotlin.String? = null,
  var _title: Element? = null, // Extensions for title
  var anchor: kotlin.collections.List<kotlin.String?>? = null,
  var _anchor: kotlin.collections.List<Element?>? = null, // Extensions for anchor
) {
  /**
   * Throws if String.of returns null for name or for any anchor pair.
   */
  fun toModel() =
    ImplementationGuide.Manifest.Page(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = String.of(name, _name)!!,
      title = String.of(title, _title),
      anchor =
        when {
          // If only one anchor list exists, the other is padded with nulls of equal length, e.g.
          // two anchor values and no _anchor give two (value, null) pairs.
          anchor == null && _anchor == null -> emptyList()
          else -> {
            val vs = anchor ?: List(_anchor!!.size) { null }
            val es = _anchor ?: List(anchor!!.size) { null }
            // zip stops at the shorter list, so surplus entries are dropped.
            vs.zip(es).map { String.of(it.first, it.second)!! }
          }
        },
    )

  companion object {
    @Suppress("NAME_SHADOWING")
    fun fromModel(model: ImplementationGuide.Manifest.Page): ImplementationGuideManifestPageSurrogate {
      // Each anchor list is kept only if some entry is non-null; null elements become Element() to
      // keep positions aligned.
      return ImplementationGuideManifestPageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        anchor =
          model.anchor
            .map { it.value }
            .let { if (it.any { it != null }) it else null },
        _anchor =
          model.anchor
            .map { it.toElement() }
            .let { if (it.any { it != null }) it else null }
            ?.map { it ?: Element() },
      )
    }
  }
}
